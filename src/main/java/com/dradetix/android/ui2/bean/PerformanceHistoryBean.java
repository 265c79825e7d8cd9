/*
 * One period of a performance review: achieved and required performance, start and end dates as
 * strings, and an int flag for whether the target was met.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 历史业绩考核
 */
public class PerformanceHistoryBean implements Serializable {
    private String performance;
    private String need_performance;
    private String start_date;
    private String end_date;
    //1：达标
    private int is_standard;

    public String getPerformance() {
        return performance;
    }

    public String getNeed_performance() {
        return need_performance;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    /**
     * Compare with 1 to test for met; any other value, including the int default 0 when absent, is
     * not the met code.
     */
    public int getIs_standard() {
        return is_standard;
    }
}
