/*
 * Adds shared headers to every outgoing request and, per host, either attaches stored tokens or
 * repacks a form or multipart body into a single "data" field holding JSON with the token and a
 * timestamp, which is encrypted unless the form has a "ddshop" key. On the way back, response text
 * is decrypted when it doesn't already look like JSON, and then passed through
 * parseErrorHttpResult. isUPingRequest and isShopRequest are checked on both sides, so requests to
 * those hosts skip both body wrapping and response decryption.
 */
package com.dradetix.android.http;

import android.content.Context;
import android.text.TextUtils;

import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.response.EncryptedResult;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.MsaUtils;
import com.dradetix.baseproject.http.GlobalHttpHandler;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * <pre>
 *     desc   : 利用 {@link GlobalHttpHandler} 可以给所有的 Http 请求和响应结果提前统一设置的回调
 * </pre>
 */

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {

    private Context context;
    /**
     * Shared parser used by parseErrorHttpResult; getBodyDataString builds its own Gson instead.
     */
    private Gson gson;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
        this.gson = new Gson();
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) throws IOException {
        // Decryption is skipped for the two host groups, for non-2xx responses, for empty text,
        // and for text starting with "{" or "[", which is taken as plain JSON. These bodies are
        // still rebuilt so parseErrorHttpResult is applied.
        if (isUPingRequest(response.request())
                || isShopRequest(response.request())
                || !response.isSuccessful()
                || TextUtils.isEmpty(httpResult)
                || httpResult.startsWith("{")
                || httpResult.startsWith("[")
        ) {
            return response
                    .newBuilder() //创建新的响应体
                    .body(ResponseBody.create(response.body().contentType(), parseErrorHttpResult(httpResult)))
                    .build();
        }
        // EncryptedResult with false decrypts the text. Any exception falls through to the final
        // return, which keeps the original text.
        try {
            //解密
            EncryptedResult result = new EncryptedResult(httpResult, false);
            String realHttpResult = result.getResponseStr();
            Timber.d("HttpLog解密：%s", realHttpResult);
            return response
                    .newBuilder() //创建新的响应体
                    .body(ResponseBody.create(response.body().contentType(), parseErrorHttpResult(realHttpResult)))
                    .build();
        } catch (Exception e) {
            Timber.e(e);
        }
        //解密失败，直接返回
        return response
                .newBuilder() //创建新的响应体
                .body(ResponseBody.create(response.body().contentType(), parseErrorHttpResult(httpResult)))
                .build();
    }

    /**
     * Parses the text as BaseResponse, and when it is not a success replaces every "[]" with
     * "null". For example, a failed body {"data":[]} becomes {"data":null}. If parsing throws, the
     * text comes back unchanged; that includes empty text, for which Gson returns null and the
     * isSuccess call then throws.
     */
    private String parseErrorHttpResult(String httpResult) {
        try {
            BaseResponse result = gson.fromJson(httpResult, BaseResponse.class);
            if (!result.isSuccess() && httpResult.contains("[]")) {
                httpResult = httpResult.replace("[]", "null");
            }
        } catch (Exception e) {
        }
        return httpResult;
    }
    
    /**
     * Compares prefixes of the full URL string, so only these exact schemes and hosts match.
     */
    private boolean isUPingRequest(Request request) {
        String url = request.url().toString();
        return url.startsWith("http://alpha.example/") || url.startsWith("http://beta.example/") || url.startsWith("http://gamma.example/");
    }

    private boolean isShopRequest(Request request) {
        String url = request.url().toString();
        return url.startsWith("http://delta.example/");
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // Starts from chain.request() rather than the request parameter. header() replaces any
        // existing value, so every request ends up with exactly one deviceId and one client
        // header.
        Request.Builder builder = chain.request()
                .newBuilder()
                .header("deviceId", MsaUtils.getDeviceId())
                .header("client", "android");
        // Both tokens fall back to an empty string when no auth bean is stored.
        if (isUPingRequest(request)) {
            OceanAuthBean authBean = HttpOceanRepository.getUserRepository().getAuthBean();
            return builder
                    .header("Accept", "application/json")
                    .header("Authorization", authBean == null ? "" : " Bearer " + authBean.getSns_token())
                    .header("token", authBean == null ? "" : authBean.getSns_token())
                    .header("from", "ocean")
                    .build();
        } else if (isShopRequest(request)) {
            OceanAuthBean authBean = HttpOceanRepository.getUserRepository().getAuthBean();
            return builder
                    .header("Accept", "application/json")
                    .header("tokenValue", authBean == null ? "" : authBean.getShop_token())
                    .build();
        } else if (request.url().toString().contains("http://epsilon.example:30000/")) {
            OceanAuthBean authBean = AppUtils.getCurrentAuth();
            return builder
                    .header("Accept", "application/json")
                    .header("token", authBean == null ? "" : authBean.getToken())
                    .build();
        } else if (request.body() instanceof FormBody || request.body() == null || request.body().contentType() == null) {
            Map<String, Object> formMap = new HashMap<>();
            // Because of the branch condition, a non-null body with a content type here must be a
            // FormBody, so the cast holds.
            if (request.body() != null && request.body().contentType() != null) {
                FormBody oldFormBody = (FormBody) request.body();
                for (int i = 0; i < oldFormBody.size(); i++) {
                    String key = oldFormBody.name(i);
                    String value = oldFormBody.value(i);
                    // A value wrapped in brackets is split on commas into a String[], which Gson
                    // writes as a JSON array. For example, "[a,b]" becomes ["a","b"], and "[]"
                    // becomes a one-element array holding "".
                    if (!TextUtils.isEmpty(value) && value.startsWith("[") && value.endsWith("]")) {
                        String[] tags = value.substring(1, value.length() - 1).split(",");
                        formMap.put(key, tags);
                    } else {
                        formMap.put(key, value);
                    }
                }
            }
            FormBody.Builder newBuilder = new FormBody.Builder();
            // The original fields are replaced by this single "data" field. formMap is also filled
            // with the token and timestamp by getBodyDataString, which is why the "ddshop" check
            // below still sees the original keys.
            newBuilder.add("data", getBodyDataString(formMap));
            // getBodyDataString skips encryption for this same key, so these forms carry plain
            // JSON and get no "encrypt" field.
            if (formMap.containsKey("ddshop")) {
                //h5请求，不加密，且header增加client字段
                builder.header("client", "h5");
                builder.post(newBuilder.build());
            } else {
                newBuilder.add("encrypt", String.valueOf(true));
                builder.post(newBuilder.build());
            }
            return builder.build();
        } else if (request.body() instanceof MultipartBody) {
            // Existing parts are copied unchanged. The added "data" field holds only the token and
            // timestamp, because no form map is passed.
            MultipartBody.Builder newBuilder = new MultipartBody.Builder();
            MultipartBody oldFormBody = (MultipartBody) request.body();
            List<MultipartBody.Part> parts = oldFormBody.parts();
            for (int i = 0; i < parts.size(); i++) {
                newBuilder.addPart(parts.get(i));
            }
            newBuilder.addFormDataPart("data", getBodyDataString(null));
            newBuilder.addFormDataPart("encrypt", String.valueOf(true));
            newBuilder.setType(MultipartBody.FORM);
            builder.post(newBuilder.build());
            return builder.build();
        } else {
            // Any other body type, such as a JSON body, is sent unchanged with only the shared
            // headers.
            return builder.build();
        }
    }

    /**
     * Works on the caller's map in place when one is given. A form field named "token" is
     * overwritten by the current auth token, and "timestamp" is set to the current time in
     * milliseconds.
     */
    private String getBodyDataString(Map<String, Object> formMap) {
        Map<String, Object> map;
        if (formMap == null) {
            map = new HashMap<>();
        } else {
            map = formMap;
        }
        OceanAuthBean authBean = AppUtils.getCurrentAuth();
        if (authBean != null) {
            map.put("token", authBean.getToken());
        }
        map.put("timestamp", System.currentTimeMillis());
        String string = new Gson().toJson(map);
        // only the keys are logged so the token stays out of the log
        Timber.d("HttpLog加密：%s", map.keySet());
        if (!map.containsKey("ddshop")) {
            // EncryptedResult with true encrypts the JSON. If it throws, the plain JSON string is
            // returned instead.
            try {
                //加密
                EncryptedResult result = new EncryptedResult(string, true);
                string = result.getRequestStr();
                return string;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //ddshop使用h5，请求不加密
        return string;
    }

}
