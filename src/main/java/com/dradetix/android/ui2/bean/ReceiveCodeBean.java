/*
 * Receiving code content. The user id and QR token are read-only, while money has a setter, so an
 * amount can be attached after the code is obtained.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 收款码内容
 */
public class ReceiveCodeBean implements Serializable {
    private String uid;
    private String qr_token;
    private String money;

    public String getUid() {
        return uid;
    }

    public String getQr_token() {
        return qr_token;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
