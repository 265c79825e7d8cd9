/*
 * One ledger row: id, content, creation time, the other party's name, an amount and a number_type
 * flag, all strings with getters only. It has the same fields as MinePointRecordBean and
 * MineTaskPointRecordBean but is a separate type. The flag is a string, so compare it with string
 * values such as "1".
 */
package com.dradetix.android.entity.wallet;

import java.io.Serializable;

/**
 * 金豆记录
 */
public class GoldBeanRecordBean implements Serializable {
    private String id;
    private String content;
    private String create_time;
    private String to_user_name;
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

    public String getTo_user_name() {
        return to_user_name;
    }

    public String getNumber() {
        return number;
    }

    public String getNumber_type() {
        return number_type;
    }
}
