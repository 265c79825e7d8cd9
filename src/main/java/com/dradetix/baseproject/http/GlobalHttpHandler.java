package com.dradetix.baseproject.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局 Http 请求、响应处理：可在请求发出前统一修改 Request，在拿到结果后统一处理 Response
 */
public interface GlobalHttpHandler {

    /**
     * 拿到响应结果后、交给 Retrofit 解析之前调用
     *
     * @param httpResult 响应体字符串（已读出，原 body 不能再读，需要时返回新的 Response）
     * @param chain      {@link Interceptor.Chain}
     * @param response   {@link Response}
     * @return 交给后续处理的 Response
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) throws IOException;

    /**
     * 请求发出前调用，可添加 header、修改请求体等
     *
     * @param chain   {@link Interceptor.Chain}
     * @param request {@link Request}
     * @return 实际发出的 Request
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
