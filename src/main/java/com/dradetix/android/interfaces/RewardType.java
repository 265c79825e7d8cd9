/*
 * Annotation kept only in source that groups the int reward type codes, numbered 1 to 3; it is not
 * present at runtime.
 */
package com.dradetix.android.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RewardType {
    int RACE = 1; //竞拍
    int BIG_CARD_RED_INCOME = 2; //大卡实名他人
    int PRODUCT_CARD_RED_INCOME = 3; //产品卡实名会员
}
