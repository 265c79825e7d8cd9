/*
 * Base RxJava observer that registers each subscription and turns failures into user-facing
 * behaviour. onError first logs the throwable, then maps it by type to a message. HTTP and
 * server-code 401, and server code 10100, log the user out without a toast. Server code 430, or
 * the message asking for a trading password, opens the pay-password screen. Any other non-empty
 * message is shown as a toast. onComplete does nothing, so subclasses that override it still call
 * super.
 */
package com.dradetix.android.app;

import android.net.ParseException;
import android.text.TextUtils;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.ui.activity.aaocean.account.password.PayPasswordManageActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Observer基类
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    /**
     * May be null, in which case the subscription is simply not handed anywhere.
     */
    private IBaseDisposable mBaseDisposable;

    public BaseSubscriber(IBaseDisposable baseDisposable) {
        this.mBaseDisposable = baseDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mBaseDisposable != null) {
            mBaseDisposable.addDisposable(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        Timber.tag("Catch-Error").w(e);
        // A null throwable, or one with a null message that matches no branch below, leaves
        // errorMsg empty, so nothing is toasted.
        String errorMsg = e == null ? "" : e.getMessage();
        if (e instanceof UnknownHostException) {
            errorMsg = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "请求网络超时";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            errorMsg = convertStatusCode(httpException);
            // For a 401 the message has already been computed, but the method returns before any
            // toast and only logs out.
            if (httpException.code() == 401) {
                toLogin();//登录失效
                return;
            }
        } else if (e instanceof JsonParseException || e instanceof ParseException || e instanceof JSONException) {
            errorMsg = "数据解析错误";
        } else if (e instanceof ServerCodeErrorException) {
            ServerCodeErrorException serverException = (ServerCodeErrorException) e;
            String code = serverException.getCode();
            // Codes are compared as strings, so a null code matches none of these branches and
            // falls through to the server message.
            if (String.valueOf(10100).equals(code)
                    || String.valueOf(401).equals(code)) {
                toLogin();//登录失效
                return;
            } else if ("430".equals(serverException.getCode())
                    || "请先设置交易密码".equals(e.getMessage())) {
                DradetixUtils.startActivity(PayPasswordManageActivity.class);
                return;
            } else {
                errorMsg = e.getMessage();
            }
        }

        // This check runs for every exception type, so any message with this prefix is replaced,
        // whatever produced it.
        if (!TextUtils.isEmpty(errorMsg) && errorMsg.startsWith("do not find this group")) {
            errorMsg = "群已解散";
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            DradetixUtils.toast(errorMsg);
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * 转换状态码对应错误描述
     * <p>
     * 获取错误描述信息
     */
    private String convertStatusCode(HttpException httpException) {
        String errorMsg;
        // Only 500, 404, 403 and 307 get fixed texts; for example a 502 keeps the status message
        // from HttpException.
        if (httpException.code() == 500) {
            errorMsg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            errorMsg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            errorMsg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            errorMsg = "请求被重定向到其他页面";
        } else {
            errorMsg = httpException.message();
        }

        // A message parsed from the error body takes priority over the status text; an empty parse
        // result keeps the status text.
        Response response = httpException.response();
        if (response != null) {
            try {
                if (response.errorBody() != null) {
                    String errBodyString = ConvertUtils.getResponseBodyString(response);
                    Timber.e("------onError-body--------%s", errBodyString);
                    String error = ConvertUtils.praseErrorMessage(errBodyString);
                    if (!TextUtils.isEmpty(error)) {
                        errorMsg = error;
                    }
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return errorMsg;
    }


    private void toLogin() {
        AppUtils.exitLogin();
    }


}
