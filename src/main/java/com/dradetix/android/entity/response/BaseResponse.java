/*
 * Generic envelope for API replies, holding a code string, a message and a typed payload.
 * isSuccess decides success by comparing code against two constants in Api, so callers should test
 * it before trusting data.
 */
package com.dradetix.android.entity.response;

import com.dradetix.android.http.Api;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 接口统一返回结构：code + message + data
 */
public class BaseResponse<T> implements Serializable {

    private String code;

    /**
     * Gson reads the text from either a message key or a msg key and writes it back out as
     * message.
     */
    @SerializedName(value = "message", alternate = {"msg"})
    private String message;

    private T data;

    public BaseResponse() {
    }

    public BaseResponse(String code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * 请求是否成功（200 或自定义的 10000）
     */
    public boolean isSuccess() {
        // code is passed as the argument to equals, so a null code gives false instead of
        // throwing.
        return Api.RequestSuccess.equals(code) || Api.RequestSuccess2.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
