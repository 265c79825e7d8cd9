/*
 * Recharge option for a selectable list: two int ids, resId for the normal state and resIdSelected
 * for the selected one, a label, and a mutable selected flag. Only the flag can change after
 * construction. Choosing which id to draw from isSelected, and keeping a single option selected,
 * is left to the code that holds the list.
 */
package com.dradetix.android.entity.wallet;

import java.io.Serializable;

/**
 * 充值方式
 */
public class PayPlatformBean implements Serializable {
    private int resId;
    private int resIdSelected;
    private String text;
    private boolean selected;

    public PayPlatformBean(int resId, int resIdSelected, String text, boolean selected) {
        this.resId = resId;
        this.resIdSelected = resIdSelected;
        this.text = text;
        this.selected = selected;
    }

    public int getResId() {
        return resId;
    }

    public int getResIdSelected() {
        return resIdSelected;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
