/*
 * Describes one reward record: the money amount and the time added, both read-only Strings.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;

/**
 * 奖励记录
 */
public class RewardRecordItemBean implements Serializable {
    private String money;
    private String add_time;

    public String getMoney() {
        return money;
    }

    public String getAdd_time() {
        return add_time;
    }
}
