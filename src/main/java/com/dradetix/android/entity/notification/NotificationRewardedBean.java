/*
 * One received tip: who sent it, the amount and when. The amount and time stay as server strings,
 * so any arithmetic or date formatting has to parse them first.
 */
package com.dradetix.android.entity.notification;

import com.dradetix.android.entity.account.UserInfoBean;

import java.io.Serializable;

/**
 * 收到的打赏
 */
public class NotificationRewardedBean implements Serializable {
    private String id;
    private UserInfoBean user;
    private String amount;
    private String created_at;

    public String getId() {
        return id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }
}
