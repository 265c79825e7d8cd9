/*
 * Annotation kept only in source, with shop payment method strings that differ from PayWayType's
 * values, for example "alipay_pay" rather than "alipay".
 */
package com.dradetix.android.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShopPayWayType {
    String ALIPAY = "alipay_pay";
    String WECHAT = "wechat_pay";
    String BALANCE = "balance_pay";
    String TEAM_FROZEN_PAY = "team_frozen_pay";
}
