/*
 * Holds one bank entry in public mutable fields; the constructor sets only name, leaving id,
 * pinyin and logo null, selected false and iconDefault 0.
 */
package com.dradetix.android.entity.wallet.way;

import java.io.Serializable;

/**
 * 添加银行卡的列表bean
 */

public class BankListBean implements Serializable {
    public String id;
    public String name;
    public String pinyin;
    public String logo;
    public boolean selected;  // 是否是选中的银行卡
    public int iconDefault;

    public BankListBean(String name) {
        this.name = name;
    }
}
