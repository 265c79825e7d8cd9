/*
 * Starts WeChat or Alipay payments and reports each outcome either to one shared listener or, when
 * none is set, as a broadcast scoped to this package using the PayFilter actions. WeChat results
 * arrive later through WXPayEntryActivity, which reads the same static listener and app id, so
 * both must be set before paying. Alipay runs its blocking request on an I/O thread, delivers the
 * result on the main thread, and clears the listener when the stream ends.
 */
package com.dradetix.paylib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dradetix.paylib.alipay.PayResult;
import com.dradetix.paylib.interfaces.IPayResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 微信、支付宝支付的封装类
 */
public class PayLib {

    /**
     * Shared by both payment paths and by WXPayEntryActivity; each toWxPay or toAlipay call
     * replaces it, and it is reset to null once a result is delivered.
     */
    public static IPayResultListener payResultListener;
    public static String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 微信支付
     * @param context
     * @param payInfo
     */
    public static void toWxPay(Context context, PayReq payInfo) {
        toWxPay(context, payInfo, null);
    }
    /**
     * 微信支付
     * @param context
     * @param payInfo
     * @param listener
     */
    public static void toWxPay(Context context, PayReq payInfo, IPayResultListener listener) {
        payResultListener = listener;
        // The request always carries the configured app id, overriding any value the caller set.
        payInfo.appId = WX_APP_ID;
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID);
        wxapi.sendReq(payInfo);
    }
    /**
     * 支付宝支付
     * @param activity
     * @param orderInfo
     */
    public static void toAlipay(Activity activity, String orderInfo) {
        toAlipay(activity, orderInfo, null);
    }

    /**
     * 支付宝支付
     * @param activity
     * @param orderInfo
     * @param listener
     */
    public static void toAlipay(Activity activity, String orderInfo, IPayResultListener listener) {
        payResultListener = listener;
        // The Alipay call blocks, so it is wrapped in an Observable; after an error, the emitter
        // ignores the trailing onComplete because the stream has already ended.
        Observable.<PayResult>create(emitter -> {
            try {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo,true);
                emitter.onNext(new PayResult(result));
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()) // 耗时的支付请求在io线程执行
            .observeOn(AndroidSchedulers.mainThread())  // 回调在主线程处理
            .subscribe(new Observer<PayResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(PayResult payResult) {
                    // The listener is read when the result arrives, not when the payment started.
                    // With no listener, only success or error is broadcast, so a cancelled payment
                    // goes out as PAY_ERROR.
                    if (payResultListener == null) {
                        activity.sendBroadcast(new Intent(payResult.isSuccess()?PayFilter.PAY_SUCCESS:PayFilter.PAY_ERROR)
                                .setPackage(activity.getPackageName()));
                    }else{
                        if (payResult.isSuccess()) {
                            payResultListener.onPaySuccess();
                        } else {
                            // A failed result whose status is "6001" is reported as a cancel; any
                            // other failed status goes to onPayError with the memo text.
                            if (TextUtils.equals(payResult.getResultStatus(), "6001")) {
                                payResultListener.onPayCancel();
                            } else {
                                payResultListener.onPayError(payResult.getMemo());
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (payResultListener == null) {
                        activity.sendBroadcast(new Intent(PayFilter.PAY_ERROR).setPackage(activity.getPackageName()));
                    }else{
                        payResultListener.onPayError(e.getMessage());
                    }
                    payResultListener = null;
                }

                @Override
                public void onComplete() {
                    payResultListener = null;
                }

            });
    }
}
