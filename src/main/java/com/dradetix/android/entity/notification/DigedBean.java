/*
 * Describes one received like: who liked, whose content, the content's type and id, the liked
 * object itself, and the liker's user info. Unlike CommentedBean, the likeable fields are
 * protected and can be set, so subclasses or callers can replace them, and initDelet then
 * recomputes isDelete from the current likeable.
 */
package com.dradetix.android.entity.notification;

import com.dradetix.android.entity.account.UserInfoBean;

import java.io.Serializable;

/**
 * 收到的点赞
 */
public class DigedBean implements Serializable {
    /**
     * id is a primitive long, while user_id and target_user are boxed Long values that may be
     * null.
     */
    private long id;
    //点赞的用户
    private Long user_id;
    //被点赞内容的作者
    private Long target_user;
    //被点赞内容的类型，如 feeds、news
    protected String likeable_type;
    protected Long likeable_id;
    //被点赞的内容，已删除时为空
    protected Object likeable;
    private String created_at;
    private UserInfoBean user;
    //被点赞的内容是否已删除
    private boolean isDelete;

    /**
     * 根据被点赞的内容是否还在，标记是否已删除
     */
    public void initDelet() {
        // This reads through getLikeable rather than the field, so a subclass that overrides the
        // getter changes the result. setLikeable does not update isDelete, so call this again
        // after it.
        isDelete = getLikeable() == null;
    }

    public long getId() {
        return id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public Long getTarget_user() {
        return target_user;
    }

    public String getLikeable_type() {
        return likeable_type;
    }

    public void setLikeable_type(String likeable_type) {
        this.likeable_type = likeable_type;
    }

    public Long getLikeable_id() {
        return likeable_id;
    }

    public void setLikeable_id(Long likeable_id) {
        this.likeable_id = likeable_id;
    }

    public Object getLikeable() {
        return likeable;
    }

    /**
     * Replacing likeable leaves isDelete as it was until initDelet runs again.
     */
    public void setLikeable(Object likeable) {
        this.likeable = likeable;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public boolean getIsDelete() {
        return isDelete;
    }
}
