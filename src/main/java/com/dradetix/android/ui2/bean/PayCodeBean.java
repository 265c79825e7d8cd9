/*
 * Payment code content. The user id, phone, QR token and code number are read-only, while money
 * alone has a setter, so a caller can attach an amount to a code it already holds.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 付款码内容
 */
public class PayCodeBean implements Serializable {
    private String uid;
    private String phone;
    private String qr_token;
    private String pay_code_number;
    private String money;

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public String getQr_token() {
        return qr_token;
    }

    public String getPay_code_number() {
        return pay_code_number;
    }

    public String getMoney() {
        return money;
    }

    /**
     * The only mutator; it stores the string exactly as given, null included.
     */
    public void setMoney(String money) {
        this.money = money;
    }
}
