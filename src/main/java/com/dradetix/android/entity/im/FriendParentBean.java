/*
 * Groups friends under one heading for a two-level list, exposing the name as the title and the
 * friend list as the children.
 */
package com.dradetix.android.entity.im;

import com.dradetix.android.entity.objectbox.FriendInfoBean;

import java.util.List;

public class FriendParentBean {
    private String name;
    private List<FriendInfoBean> group;

    public void setName(String name) {
        this.name = name;
    }

    public void setGroup(List<FriendInfoBean> friends) {
        this.group = friends;
    }

    public String getTitle() {
        return name;
    }

    public List<FriendInfoBean> getChild() {
        return group;
    }
}
