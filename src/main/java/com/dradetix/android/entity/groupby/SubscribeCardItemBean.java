/*
 * Describes one subscribe-card ledger entry: a description, time, amount and direction code, all
 * read-only Strings.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;

/**
 * 认购卡记录
 */
public class SubscribeCardItemBean implements Serializable {
    private String content;
    private String add_time;
    /**
     * Read the amount together with number_type, which gives the direction the amount moved.
     */
    private String number;
    //in：收入
    private String number_type;

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getNumber() {
        return number;
    }

    public String getNumber_type() {
        return number_type;
    }
}
