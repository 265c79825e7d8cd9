/*
 * Holds the race reward summary: the overall total, the user's rank and the user's own count. All
 * three are Strings, so numeric comparisons need parsing.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;

/**
 * 竞赛奖励头部信息
 */
public class RaceRewardHeaderBean implements Serializable {
    private String total_num;
    private String my_rank;
    private String my_num;

    public String getTotal_num() {
        return total_num;
    }

    public String getMy_rank() {
        return my_rank;
    }

    public String getMy_num() {
        return my_num;
    }
}
