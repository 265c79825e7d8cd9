/*
 * Describes one frozen-funds entry in a group buy: its description, time, amount and two type
 * codes, all read-only Strings.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;

/**
 * 拼团冻结记录
 */
public class GroupBuyFrozenRecordItemBean implements Serializable {
    private String id;
    private String content;
    private String create_time;
    //1：金贝
    private String currency_type;
    /**
     * The amount is text, and currency_type and number_type are codes compared as strings, so "1"
     * and "01" would not match.
     */
    private String number;
    //1：增加
    private String number_type;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public String getNumber() {
        return number;
    }

    public String getNumber_type() {
        return number_type;
    }
}
