/*
 * Serializable set of four user counts with read-only getters. Each is a primitive int, so an
 * absent count reads as 0 rather than null.
 */
package com.dradetix.android.entity.account;

import java.io.Serializable;

/**
 * 用户统计数据
 */
public class UserInfoExtraBean implements Serializable {
    private int likes_count;
    private int feeds_count;
    private int followings_count;
    private int followers_count;

    public int getLikes_count() {
        return likes_count;
    }

    public int getFeeds_count() {
        return feeds_count;
    }

    public int getFollowings_count() {
        return followings_count;
    }

    public int getFollowers_count() {
        return followers_count;
    }
}
