/*
 * Read-only payment details: shop id and name, pay id, and the t1 and t2 strings. There are no
 * setters, so the values only come from outside this class and read as null when absent.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 付款信息
 */
public class MoneySendBean implements Serializable {
    private String shop_id;
    private String shop_name;
    private String pay_id;
    private String t1;
    private String t2;

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }
}
