/*
 * Broadcast action strings for payment outcomes, each built by appending a suffix to one shared
 * prefix.
 */
package com.dradetix.paylib;

/**
 * 支付结果通信广播过滤字符
 */
public interface PayFilter {

    String PACKAGE = "com.ssgf.android.";
    // 支付成功
    String PAY_SUCCESS = PACKAGE + "PAY_SUCCESS";
    // 支付失败
    String PAY_ERROR = PACKAGE + "PAY_ERROR";
    // 取消支付
    String PAY_CANCEL = PACKAGE + "PAY_CANCEL";

}
