/*
 * Describes one entry in a race reward ranking: avatar, name, total and rank, all read-only. Rank
 * is an int and can be compared directly, while total_num needs parsing.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;

/**
 * 竞赛奖励排名
 */
public class RaceRewardItemBean implements Serializable {
    private String avatar;
    private String name;
    private String total_num;
    private int rank;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getTotal_num() {
        return total_num;
    }

    public int getRank() {
        return rank;
    }
}
