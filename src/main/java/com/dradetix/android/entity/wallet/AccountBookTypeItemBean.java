/*
 * Carries only a selection flag, false at creation, written by setChoose and read by isChoose.
 */
package com.dradetix.android.entity.wallet;

// 账单明细 分类中的小项
public class AccountBookTypeItemBean {
    private boolean isChoose;


    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

}
