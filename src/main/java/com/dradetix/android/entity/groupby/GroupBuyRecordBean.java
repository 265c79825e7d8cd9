/*
 * Wraps a list of group-buy record items behind a single getter. The list may be null.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;
import java.util.List;

/**
 * 拼团记录
 */
public class GroupBuyRecordBean implements Serializable {
    private List<GroupBuyRecordItemBean> list;

    public List<GroupBuyRecordItemBean> getList() {
        return list;
    }
}
