/*
 * Result of a report submission, carrying only the server's message text.
 */
package com.dradetix.android.entity.report;

import java.io.Serializable;

/**
 * 举报结果
 */
public class ReportBean implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }
}
