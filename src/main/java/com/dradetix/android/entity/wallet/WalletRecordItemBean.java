/*
 * One wallet transaction row: title, a type code and type name, amount, the after value, an int
 * state and creation time. Amount is the only field with a setter, so code can rewrite it while
 * every other value stays as received.
 */
package com.dradetix.android.entity.wallet;

import java.io.Serializable;

/**
 * 钱包记录
 */
public class WalletRecordItemBean implements Serializable {
    private String id;
    private String title;
    //1：收入
    private String type;
    private String type_name;
    private String amount;
    private String after;
    /**
     * An int here, unlike the string state in WithdrawRecordItemBean; defaults to 0.
     */
    private int state;
    private String created_at;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAfter() {
        return after;
    }

    public int getState() {
        return state;
    }

    public String getCreated_at() {
        return created_at;
    }
}
