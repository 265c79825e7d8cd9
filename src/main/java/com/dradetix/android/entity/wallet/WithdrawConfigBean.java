/*
 * Holds a withdrawal fee rate as text and a list of amount strings; neither is parsed or checked
 * here, and the getter returns the stored list itself, so a caller's edits change this bean.
 */
package com.dradetix.android.entity.wallet;

import java.util.List;

public class WithdrawConfigBean {

    private String withdraw_fee_rate;
    private List<String> withdraw_num;

    public String getWithdraw_fee_rate() {
        return withdraw_fee_rate;
    }

    public void setWithdraw_fee_rate(String withdraw_fee_rate) {
        this.withdraw_fee_rate = withdraw_fee_rate;
    }

    public List<String> getWithdraw_num() {
        return withdraw_num;
    }

    public void setWithdraw_num(List<String> withdraw_num) {
        this.withdraw_num = withdraw_num;
    }
}
