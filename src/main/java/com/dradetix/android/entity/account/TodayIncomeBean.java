/*
 * Serializable income entry; both the income amount and its time are kept as Strings, with no
 * parsing here.
 */
package com.dradetix.android.entity.account;

import java.io.Serializable;

/**
 * 今日收益记录
 */
public class TodayIncomeBean implements Serializable {
    private String income;
    private String add_time;

    public String getIncome() {
        return income;
    }

    public String getAdd_time() {
        return add_time;
    }
}
