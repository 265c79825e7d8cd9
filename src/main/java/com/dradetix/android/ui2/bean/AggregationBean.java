/*
 * Serializable holder for one page of aggregated collection records: a date, total and totalAmount
 * strings, and a list of item rows with content, amount, buyer account and add time. Nothing in
 * either class assigns a field, so each stays null until it is set from outside.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 聚合收款记录
 */
public class AggregationBean implements Serializable {
    private String date;
    private String total;
    private String totalAmount;
    /**
     * May be null when no rows were supplied, so check it before iterating.
     */
    private List<AggregationItemBean> list;

    public String getDate() {
        return date;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<AggregationItemBean> getList() {
        return list;
    }

    public static class AggregationItemBean implements Serializable {
        private String content;
        private String amount;
        private String buyer_account;
        private String add_time;

        public String getContent() {
            return content;
        }

        public String getAmount() {
            return amount;
        }

        public String getBuyer_account() {
            return buyer_account;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
