/*
 * One account option in a payout choice list, with a type code, a display name and a selected
 * flag. The constructor fixes type and name; only choose can change, so a list can move the
 * selection between options.
 */
package com.dradetix.android.entity.reward;

import java.io.Serializable;

/**
 * 兑换/收款到账的账户
 */
public class ExchangeToAccountBean implements Serializable {
    private String type;
    private String name;
    private boolean choose;

    public ExchangeToAccountBean(String type, String name, boolean choose) {
        this.type = type;
        this.name = name;
        this.choose = choose;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
