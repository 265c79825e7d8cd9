/*
 * Plain data holder with no logic: the dates and level name are Strings and the performance
 * figures are BigDecimal. Each private field has a getter and a setter.
 */
package com.dradetix.android.ui2.bean;

import java.math.BigDecimal;

public class PerformanceInfoBean {

    /**
     * Is_valid is a public int with no accessor, so callers read and write it directly. As a
     * primitive it defaults to 0 rather than null.
     */
    public int is_valid;
    private String start_date;
    private String end_date;
    /**
     * The now and last figures each sit beside a need figure. Nothing here compares them or
     * computes a difference, and each can be null until set.
     */
    private BigDecimal now_performance;
    private BigDecimal need_performance;
    private BigDecimal last_performance;
    private BigDecimal last_need_performance;
    private String level_name;

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public BigDecimal getNow_performance() {
        return now_performance;
    }

    public void setNow_performance(BigDecimal now_performance) {
        this.now_performance = now_performance;
    }

    public BigDecimal getNeed_performance() {
        return need_performance;
    }

    public void setNeed_performance(BigDecimal need_performance) {
        this.need_performance = need_performance;
    }

    public BigDecimal getLast_performance() {
        return last_performance;
    }

    public void setLast_performance(BigDecimal last_performance) {
        this.last_performance = last_performance;
    }

    public BigDecimal getLast_need_performance() {
        return last_need_performance;
    }

    public void setLast_need_performance(BigDecimal last_need_performance) {
        this.last_need_performance = last_need_performance;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }
}
