/*
 * Exchange rate entry that pairs a symbol, a name and price, bid and ask strings with a nested
 * Currency description. Only price, bid and ask have setters, and clone() produces a shallow copy.
 * A caller can therefore clone an entry and write converted figures into the copy through those
 * setters.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 汇率
 */
public class RateBean implements Serializable, Cloneable {
    private String symbol;
    private String name;
    private String price;
    private String bid;
    private String ask;
    /**
     * Copied by reference in clone(). Currency exposes no setters, so this class offers no way for
     * one copy to change the currency data another copy sees.
     */
    private Currency currency;

    /**
     * Every argument is stored as given, with no null checks.
     */
    public RateBean(String symbol, String name, String price, String bid, String ask, Currency currency) {
        this.symbol = symbol;
        this.name = name;
        this.price = price;
        this.bid = bid;
        this.ask = ask;
        this.currency = currency;
    }

    /**
     * 复制一份，换算时修改副本不影响原数据（currency 共用）
     */
    @Override
    public RateBean clone() throws CloneNotSupportedException {
        // Object.clone() copies each field reference; the class must declare Cloneable, or this
        // call would throw CloneNotSupportedException.
        return (RateBean) super.clone();
    }

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Replaces only this instance's reference. On a clone this leaves the source entry's price
     * untouched, because the two objects hold separate fields that pointed at the same immutable
     * String.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * 币种
     */
    public static class Currency implements Serializable {
        private String icon;
        private String currency_name_cn;
        private String currency_name_en;
        private String symbol;
        private String mark;
        private String remark;

            /**
             * All six values are set only here, and the class has getters alone, so a Currency
             * keeps its constructor values.
             */
            public Currency(String icon, String currency_name_cn, String currency_name_en, String symbol, String mark, String remark) {
                this.icon = icon;
                this.currency_name_cn = currency_name_cn;
                this.currency_name_en = currency_name_en;
                this.symbol = symbol;
                this.mark = mark;
                this.remark = remark;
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

        public String getSymbol() {
            return symbol;
        }

        public String getMark() {
            return mark;
        }

        public String getRemark() {
            return remark;
        }
    }
}
