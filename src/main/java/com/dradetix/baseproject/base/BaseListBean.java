/*
 * Data holder whose only value, maxId, is exposed read-only.
 */
package com.dradetix.baseproject.base;

public class BaseListBean {
    private long maxId;

    public long getMaxId() {
        return maxId;
    }
}
