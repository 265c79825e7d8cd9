/*
 * Withdrawal amount option: a money string and content text fixed by the constructor, plus a
 * selected flag that the setter flips. Nothing here clears the flag on other options, so single
 * selection, if wanted, must be kept by the code holding the list.
 */
package com.dradetix.android.entity.wallet;

import java.io.Serializable;

/**
 * 提现金额选项
 */
public class WithdrawConfigItemBean implements Serializable {
    private String money;
    private String content;
    private boolean selected;

    public WithdrawConfigItemBean(String money, String content, boolean selected) {
        this.money = money;
        this.content = content;
        this.selected = selected;
    }

    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
