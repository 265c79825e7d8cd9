/*
 * Holds a gift total as text and a list of GiftItemBean entries. Both are stored and returned as
 * given with no parsing, so either may be null.
 */
package com.dradetix.android.entity.gift;

import java.util.List;

public class GiftAssetBean {

    private String total_num;
    private List<GiftItemBean> list;

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public List<GiftItemBean> getList() {
        return list;
    }

    public void setList(List<GiftItemBean> list) {
        this.list = list;
    }
}
