/*
 * Wraps a list of RedIncomeItemBean entries, stored and returned as given, possibly null.
 */
package com.dradetix.android.entity.groupby;

import java.util.List;

public class RedIncomeBean {

    private List<RedIncomeItemBean> list;

    public List<RedIncomeItemBean> getList() {
        return list;
    }

    public void setList(List<RedIncomeItemBean> list) {
        this.list = list;
    }
}
