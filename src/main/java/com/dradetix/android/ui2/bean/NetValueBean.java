/*
 * Read-only account figures (balance, equity and profit) kept as strings. Any arithmetic must
 * parse them first and handle null for missing values.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * MT4 账户净值
 */
public class NetValueBean implements Serializable {
    private String balance;
    private String equity;
    private String profit;

    public String getBalance() {
        return balance;
    }

    public String getEquity() {
        return equity;
    }

    public String getProfit() {
        return profit;
    }
}
