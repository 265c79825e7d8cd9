/*
 * One performance detail row with goods name, goods amount and creation time. All are strings that
 * nothing in the class assigns, so missing ones are null.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 业绩明细
 */
public class PerformanceItemBean implements Serializable {
    private String goods_name;
    private String goods_money;
    private String create_time;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
