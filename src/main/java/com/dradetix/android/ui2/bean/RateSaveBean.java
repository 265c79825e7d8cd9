/*
 * Saved snapshot of a current rate. It holds in one flat object the exchange name and price, bid
 * and ask, next to the currency icon, Chinese and English names, mark and remark. All nine fields
 * are read-only strings that no code here assigns.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 保存的当前汇率
 */
public class RateSaveBean implements Serializable {
    private String exchange_name;
    private String icon;
    private String currency_name_cn;
    private String currency_name_en;
    private String mark;
    private String remark;
    private String price;
    private String bid;
    private String ask;

    public String getExchange_name() {
        return exchange_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCurrency_name_cn() {
        return currency_name_cn;
    }

    public String getCurrency_name_en() {
        return currency_name_en;
    }

    public String getMark() {
        return mark;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrice() {
        return price;
    }

    public String getBid() {
        return bid;
    }

    public String getAsk() {
        return ask;
    }
}
