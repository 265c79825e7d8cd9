package com.dradetix.android.app.exception;

import com.dradetix.android.entity.response.BaseResponse;

/**
 * 服务器返回的业务错误码不是成功时抛出，onError 中按 getCode() 区分处理（如 401/10100 重新登录）。
 * The message is the server's message, so BaseSubscriber can toast it as it stands.
 */
public class ServerCodeErrorException extends RuntimeException {

    private final String code;

    public ServerCodeErrorException(String code, String message) {
        super(message);
        this.code = code;
    }

    public ServerCodeErrorException(BaseResponse response) {
        this(response == null ? null : response.getCode(),
                response == null ? null : response.getMessage());
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ServerCodeErrorException{code='" + code + "', message='" + getMessage() + "'}";
    }
}
