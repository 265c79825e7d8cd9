/*
 * Describes one gift purchase record with no setters. Every field, including number, amount and
 * create_time, is kept as a String, so callers must parse them before doing arithmetic or date
 * handling.
 */
package com.dradetix.android.entity.gift;

import java.io.Serializable;

/**
 * 礼物购买记录
 */
public class GiftBuyRecordItemBean implements Serializable {
    private String id;
    private String name;
    private String pic;
    private String number;
    private String amount;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }
}
