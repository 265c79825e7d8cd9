/*
 * Wraps the list of GroupBuyFrozenRecordItemBean entries, stored and returned as given, possibly
 * null.
 */
package com.dradetix.android.entity.groupby;

import java.util.List;

public class GroupBuyFrozenRecordBean {

    private List<GroupBuyFrozenRecordItemBean> list;

    public List<GroupBuyFrozenRecordItemBean> getList() {
        return list;
    }

    public void setList(List<GroupBuyFrozenRecordItemBean> list) {
        this.list = list;
    }
}
