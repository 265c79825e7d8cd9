/*
 * Value for one payment method entry: a display name, a number string and an int icon resource.
 * All three are fixed by the constructor, and there are no setters.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 支付方式（银行卡/微信/支付宝）
 */
public class BankcardBean implements Serializable {
    private String name;
    private String number;
    private int icon;

    public BankcardBean(String name, String number, int icon) {
        this.name = name;
        this.number = number;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getIcon() {
        return icon;
    }
}
