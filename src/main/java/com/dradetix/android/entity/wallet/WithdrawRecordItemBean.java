/*
 * One withdrawal record with id, title, amount, state and creation time, all strings with getters
 * only; state is text here, not an int as in WalletRecordItemBean.
 */
package com.dradetix.android.entity.wallet;

import java.io.Serializable;

/**
 * 提现记录
 */
public class WithdrawRecordItemBean implements Serializable {
    private String id;
    private String title;
    private String amount;
    private String state;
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

    public String getState() {
        return state;
    }

    public String getCreated_at() {
        return created_at;
    }
}
