/*
 * OkHttp interceptor that logs each request line and text request body through Timber, times the
 * call down the chain, and logs the response. For text responses it reads the whole body into a
 * string without consuming it. When a GlobalHttpHandler was given, the interceptor returns
 * whatever Response the handler builds from that string. Non-text responses pass through
 * untouched, and so does every response when no handler is set.
 */
package com.dradetix.baseproject.http.log;

import com.dradetix.baseproject.http.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import timber.log.Timber;

/**
 * 请求日志拦截器：打印请求和响应，并把响应体字符串交给 {@link GlobalHttpHandler#onHttpResultResponse} 统一处理
 */
public class RequestInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Timber.d("HttpLog请求：%s %s%s", request.method(), request.url(), requestBodyToString(request));

        long startNs = System.nanoTime();
        Response originalResponse;
        // An IOException from the chain is logged and then rethrown, so the caller still receives
        // the failure.
        try {
            originalResponse = chain.proceed(request);
        } catch (IOException e) {
            Timber.w("HttpLog请求失败：%s %s", request.url(), e.toString());
            throw e;
        }
        // Covers only the time spent in proceed, that is the later interceptors and the network,
        // and not the time spent reading the body.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = originalResponse.body();
        // 只有文本类响应才读出字符串并交给全局处理，图片、文件等原样返回
        if (responseBody == null || !isText(responseBody.contentType())) {
            Timber.d("HttpLog响应：%d %s (%dms)", originalResponse.code(), request.url(), tookMs);
            return originalResponse;
        }

        String bodyString = responseBodyToString(responseBody);
        Timber.d("HttpLog响应：%d %s (%dms)\n%s", originalResponse.code(), request.url(), tookMs, bodyString);

        if (mHandler != null) {
            return mHandler.onHttpResultResponse(bodyString, chain, originalResponse);
        }
        return originalResponse;
    }

    /**
     * 读取响应体字符串，不消耗原响应体（读取的是其缓冲区的副本）
     */
    private static String responseBodyToString(ResponseBody responseBody) throws IOException {
        BufferedSource source = responseBody.source();
        // request(Long.MAX_VALUE) makes the source load the entire body into its buffer. Reading
        // from a clone of that buffer leaves the original bytes for whoever reads the body next.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer().clone();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // The charset comes from Content-Type, with UTF-8 used when none is given; for
            // example, "text/html; charset=GBK" is decoded as GBK.
            charset = contentType.charset(UTF8);
        }
        return buffer.readString(charset);
    }

    private static String requestBodyToString(Request request) {
        RequestBody body = request.body();
        if (body == null) {
            return "";
        }
        if (!isText(body.contentType())) {
            // A non-text body is logged only by its type, for example " (image/png)".
            return " (" + body.contentType() + ")";
        }
        try {
            Buffer buffer = new Buffer();
            // writeTo serializes the body into an in-memory buffer; if it fails, the log line just
            // has no body.
            body.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            return "\n" + buffer.readString(charset);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * 没有类型时按文本处理
     */
    private static boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return true;
        }
        String type = mediaType.type();
        // Only the subtype is lowercased before matching. For example, "application/json;
        // charset=utf-8" has subtype "json" and counts as text, while "image/png" does not and is
        // returned unread.
        String subtype = mediaType.subtype().toLowerCase();
        return "text".equals(type)
                || subtype.contains("json")
                || subtype.contains("xml")
                || subtype.contains("html")
                || subtype.contains("plain")
                || subtype.contains("x-www-form-urlencoded");
    }
}
