/*
 * One bill entry with id, title, amount and creation time, all strings with getters only; amount
 * is never parsed here, so any numeric use needs parsing by the caller.
 */
package com.dradetix.android.entity.wallet;

import java.io.Serializable;

/**
 * 账单
 */
public class BillListBean implements Serializable {
    private String id;
    private String title;
    private String amount;
    private String created_at;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }
}
