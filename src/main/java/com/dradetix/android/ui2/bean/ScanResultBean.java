/*
 * Result of scanning a code: shop id and phone, pay id, money, t1, t2 and pay code number, all
 * read-only strings. Nothing in the class assigns them, so each is null unless filled from
 * outside, and money must be parsed before use.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 扫码结果
 */
public class ScanResultBean implements Serializable {
    private String shop_id;
    private String shop_phone;
    private String pay_id;
    private String money;
    private String t1;
    private String t2;
    private String pay_code_number;

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getMoney() {
        return money;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }

    public String getPay_code_number() {
        return pay_code_number;
    }
}
