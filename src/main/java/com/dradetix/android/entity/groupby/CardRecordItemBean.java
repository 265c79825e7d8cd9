/*
 * Describes one card ledger entry with its shop, description, time and amount, all as read-only
 * Strings.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;

/**
 * 卡券记录
 */
public class CardRecordItemBean implements Serializable {
    private String id;
    private String shopName;
    private String content;
    private String add_time;
    /**
     * The amount is kept as text, and its direction is given separately by number_type, so the two
     * should be read together.
     */
    private String number;
    //in：收入
    private String number_type;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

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
