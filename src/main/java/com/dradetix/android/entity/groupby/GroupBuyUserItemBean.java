/*
 * Describes one participant in a group buy, or an empty placeholder slot when the blank flag is
 * true.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;

/**
 * 拼团参与用户
 */
public class GroupBuyUserItemBean implements Serializable {
    private String user_id;
    private String name;
    private String avatar;
    private String rank;
    private String add_time;
    //预计参与时间
    private String expec_time;
    //占位
    private boolean blank;

    /**
     * This constructor sets only blank and leaves every other field null, so objects built through
     * it carry no participant data.
     */
    public GroupBuyUserItemBean(boolean blank) {
        this.blank = blank;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRank() {
        return rank;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getExpec_time() {
        return expec_time;
    }

    public boolean isBlank() {
        return blank;
    }
}
