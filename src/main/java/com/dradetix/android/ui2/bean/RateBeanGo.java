/*
 * Minimal rate from the market service: a symbol and its price string, both read-only and null if
 * never filled.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 行情服务返回的汇率
 */
public class RateBeanGo implements Serializable {
    private String symbol;
    private String price;

    public String getSymbol() {
        return symbol;
    }

    public String getPrice() {
        return price;
    }
}
