/*
 * Holds one page of reward records from the server: the item list plus the total and yesterday
 * sums, kept as strings, which RewardRecordFragment rounds to two decimals for its summary texts.
 */
package com.dradetix.android.entity.groupby;

import java.util.List;

public class RewardRecordBean {

    private List<RewardRecordItemBean> list;
    private String total_sum;
    private String yesterday_sum;

    public List<RewardRecordItemBean> getList() {
        return list;
    }

    public void setList(List<RewardRecordItemBean> list) {
        this.list = list;
    }

    public String getTotal_sum() {
        return total_sum;
    }

    public void setTotal_sum(String total_sum) {
        this.total_sum = total_sum;
    }

    public String getYesterday_sum() {
        return yesterday_sum;
    }

    public void setYesterday_sum(String yesterday_sum) {
        this.yesterday_sum = yesterday_sum;
    }

}
