/*
 * Holds one visit record with its id, a user id and embedded user info, all read-only through
 * getters.
 */
package com.dradetix.android.entity.social;

import com.dradetix.android.entity.account.UserInfoBean;

public class UserVisitBean {

    private int id;
    private int user_id;
    private UserInfoBean user;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
