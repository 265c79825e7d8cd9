/*
 * Request body for submitting a report; the constructor fixes every field and only getters follow.
 * images is a single string, so a caller with several images has to encode them into it, and
 * nothing here validates any value.
 */
package com.dradetix.android.entity.report;

import java.io.Serializable;

/**
 * 举报参数
 */
public class ReportRequestBean implements Serializable {
    private int pid;
    private int type;
    private int report_id;
    private String content;
    private String images;

    public ReportRequestBean(int pid, int type, int report_id, String content, String images) {
        this.pid = pid;
        this.type = type;
        this.report_id = report_id;
        this.content = content;
        this.images = images;
    }

    public int getPid() {
        return pid;
    }

    public int getType() {
        return type;
    }

    public int getReport_id() {
        return report_id;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }
}
