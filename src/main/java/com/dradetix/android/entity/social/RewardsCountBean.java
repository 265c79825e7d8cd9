/*
 * Reward tally with getters only; count defaults to 0 when unset, and amount stays a string.
 */
package com.dradetix.android.entity.social;

import java.io.Serializable;

/**
 * 打赏统计
 */
public class RewardsCountBean implements Serializable {
    private long count;
    private String amount;

    public long getCount() {
        return count;
    }

    public String getAmount() {
        return amount;
    }
}
