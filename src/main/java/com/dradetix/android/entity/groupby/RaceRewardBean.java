/*
 * Wraps a list of RaceRewardItemBean entries, stored and returned as given, possibly null.
 */
package com.dradetix.android.entity.groupby;

import java.util.List;

public class RaceRewardBean {

    private List<RaceRewardItemBean> list;

    public List<RaceRewardItemBean> getList() {
        return list;
    }

    public void setList(List<RaceRewardItemBean> list) {
        this.list = list;
    }
}
