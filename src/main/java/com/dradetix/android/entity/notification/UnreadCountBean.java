/*
 * One unread like or comment entry: the user who acted and the time as a server string, both
 * read-only.
 */
package com.dradetix.android.entity.notification;

import com.dradetix.android.entity.account.UserInfoBean;

import java.io.Serializable;

/**
 * 点赞/评论未读项
 */
public class UnreadCountBean implements Serializable {
    private UserInfoBean user;
    private String time;

    public UserInfoBean getUser() {
        return user;
    }

    public String getTime() {
        return time;
    }
}
