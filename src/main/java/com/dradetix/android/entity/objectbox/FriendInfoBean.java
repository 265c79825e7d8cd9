/*
 * Stores a friend entry whose store id is user_id and which links to a ChatUserBean through a
 * ToOne relation.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

/**
 * 好友信息
 */
public class FriendInfoBean implements Serializable {
    transient BoxStore __boxStore;

    public long user_id;
    public ToOne<ChatUserBean> user = new ToOne<>(this, FriendInfoBean_.user);

    /**
     * When no related user is found, returns a placeholder with this entry's user_id and a fixed
     * deleted-user nickname.
     */
    public ChatUserBean getUserInfo() {
        ChatUserBean userBean = user.getTarget();
        if (userBean == null){
            userBean = new ChatUserBean();
            userBean.setId(user_id);
            userBean.setNickname("该用户已删除");
        }

        return userBean;
    }
}
