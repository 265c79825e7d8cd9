/*
 * Describes one red-packet income entry by avatar, name and total_packages, all read-only Strings.
 * total_packages must be parsed before any arithmetic.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;

/**
 * 红包收益
 */
public class RedIncomeItemBean implements Serializable {
    private String avatar;
    private String name;
    private String total_packages;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getTotal_packages() {
        return total_packages;
    }
}
