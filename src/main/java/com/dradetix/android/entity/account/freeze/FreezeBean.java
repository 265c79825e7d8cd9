/*
 * Pairs a frozen-wallet amount, kept as text, with a list of FreezeItemBean entries. Both are
 * stored and returned as given, so either may be null.
 */
package com.dradetix.android.entity.account.freeze;

import java.util.List;

public class FreezeBean {

    private String freeze_wallet;

    private List<FreezeItemBean> freezeWalletList;

    public String getFreeze_wallet() {
        return freeze_wallet;
    }

    public void setFreeze_wallet(String freeze_wallet) {
        this.freeze_wallet = freeze_wallet;
    }

    public List<FreezeItemBean> getFreezeWalletList() {
        return freezeWalletList;
    }

    public void setFreezeWalletList(List<FreezeItemBean> freezeWalletList) {
        this.freezeWalletList = freezeWalletList;
    }
}
