/*
 * Holds a feed's collect count and a status flag. DynamicListBean changes the count through
 * feedCollectIncrease and feedCollectDecrease.
 */
package com.dradetix.android.entity.social;

import java.io.Serializable;

public class DynamicCollectBean implements Serializable {
    /**
     * counts : 0
     * status : false
     */

    private int counts;
    private boolean status;

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
