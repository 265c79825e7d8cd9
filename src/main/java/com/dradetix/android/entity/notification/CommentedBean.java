/*
 * Describes one received comment: who commented, whose content and which item it targets, the
 * comment body and time, and the commenter's user info, which can be set afterwards. initDelet
 * must run after the data is filled, because until then isDelete stays false even when commentable
 * is null.
 */
package com.dradetix.android.entity.notification;

import com.dradetix.android.entity.account.UserInfoBean;

import java.io.Serializable;

/**
 * 收到的评论
 */
public class CommentedBean implements Serializable {
    private Long id;
    //评论者
    private long user_id;
    //被评论内容的作者
    private Long target_user;
    //被回复的用户，0 表示没有回复对象
    private Long reply_user;
    //被评论内容的 id
    private long target_id;
    //被评论内容的类型，如 feeds、news
    private String commentable_type;
    //被评论的内容，已删除时为空
    private Object commentable;
    private String body;
    private String created_at;
    private UserInfoBean commentUserInfo;
    //被评论的内容是否已删除
    private boolean isDelete;

    /**
     * 根据被评论的内容是否还在，标记是否已删除
     */
    public void initDelet() {
        // This checks only for null, so any non-null object, even an empty one, counts as present
        // and leaves isDelete false.
        isDelete = commentable == null;
    }

    public Long getId() {
        return id;
    }

    public long getUser_id() {
        return user_id;
    }

    public Long getTarget_user() {
        return target_user;
    }

    /**
     * A boxed Long can be null as well as 0, so a check for no reply target should handle both.
     */
    public Long getReply_user() {
        return reply_user;
    }

    public long getTarget_id() {
        return target_id;
    }

    public String getCommentable_type() {
        return commentable_type;
    }

    public Object getCommentable() {
        return commentable;
    }

    public String getBody() {
        return body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserInfoBean getCommentUserInfo() {
        return commentUserInfo;
    }

    /**
     * Only commentUserInfo can be set from outside; isDelete changes only through initDelet.
     */
    public void setCommentUserInfo(UserInfoBean commentUserInfo) {
        this.commentUserInfo = commentUserInfo;
    }

    public boolean getIsDelete() {
        return isDelete;
    }
}
