/*
 * One report reason with a numeric id and a display title, both read-only.
 */
package com.dradetix.android.entity.report;

import java.io.Serializable;

/**
 * 举报类型
 */
public class ReportMenuBean implements Serializable {
    private int id;
    private String report_title;

    public int getId() {
        return id;
    }

    public String getReport_title() {
        return report_title;
    }
}
