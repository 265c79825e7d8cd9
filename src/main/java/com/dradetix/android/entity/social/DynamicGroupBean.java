/*
 * Splits a feed page into three lists of DynamicListBean: ads, ordinary feeds and pinned feeds.
 * Each list stays null until it is set.
 */
package com.dradetix.android.entity.social;

import java.util.List;

public class DynamicGroupBean {

    private List<DynamicListBean> ad;
    private List<DynamicListBean> feeds;
    private List<DynamicListBean> pinned;

    public List<DynamicListBean> getAd() {
        return ad;
    }

    public void setAd(List<DynamicListBean> ad) {
        this.ad = ad;
    }

    public List<DynamicListBean> getPinned() {
        return pinned;
    }

    public void setPinned(List<DynamicListBean> pinned) {
        this.pinned = pinned;
    }

    public List<DynamicListBean> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<DynamicListBean> feeds) {
        this.feeds = feeds;
    }
}
