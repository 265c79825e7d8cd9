/*
 * One row of the team direct-referral ranking: avatar, name, rank and count, all held as strings,
 * so no ordering is computed or parsed here.
 */
package com.dradetix.android.entity.team;

import java.io.Serializable;

/**
 * 团队直推排行
 */
public class TeamRankItemBean implements Serializable {
    private String avatar;
    private String name;
    private String rank;
    private String num;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public String getNum() {
        return num;
    }
}
