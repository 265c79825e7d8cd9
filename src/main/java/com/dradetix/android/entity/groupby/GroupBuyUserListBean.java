/*
 * Holds a list of GroupBuyUserItemBean entries with an int open_num, which stays 0 when never set.
 * The list is returned as stored, possibly null.
 */
package com.dradetix.android.entity.groupby;

import java.util.List;

public class GroupBuyUserListBean {

    private int open_num;
    private List<GroupBuyUserItemBean> list;

    public int getOpen_num() {
        return open_num;
    }

    public void setOpen_num(int open_num) {
        this.open_num = open_num;
    }

    public List<GroupBuyUserItemBean> getList() {
        return list;
    }

    public void setList(List<GroupBuyUserItemBean> list) {
        this.list = list;
    }
}
