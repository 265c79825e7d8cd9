package com.dradetix.paylib.interfaces;

/**
 * 支付的回调；
 */
public interface IPayResultListener {
    /** 支付成功 */
    void onPaySuccess();
    /** 支付取消 */
    void onPayCancel();
    /** 支付失败 */
    void onPayError(String errorMsg);
}
