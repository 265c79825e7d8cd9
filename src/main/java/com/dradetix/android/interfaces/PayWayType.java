/*
 * Annotation kept only in source that lists the string codes used for each payment method.
 */
package com.dradetix.android.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayWayType {
    String ALIPAY = "alipay";
    String WECHAT = "wechatPay";
    String BALANCE = "balance";

}
