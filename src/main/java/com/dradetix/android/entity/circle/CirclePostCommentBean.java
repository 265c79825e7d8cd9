/*
 * Serializable comment record: numeric ids for the author and reply targets, two text fields, a
 * creation time, a pinned flag, and the author and reply-target users. Only pinned and the two
 * user objects have setters, so those can be filled or changed after loading while the rest stays
 * as parsed.
 */
package com.dradetix.android.entity.circle;

import com.dradetix.android.entity.account.UserInfoBean;

import java.io.Serializable;

/**
 * 帖子评论
 */
public class CirclePostCommentBean implements Serializable {
    /**
     * A Long that stays null when absent, unlike the primitive long ids below that default to 0.
     */
    private Long id;
    private long user_id;
    private long reply_to_user_id;
    private long to_user_id;
    private long reply_user;
    private long comments_follow_id;
    private String body;
    private String content;
    private String created_at;
    private boolean pinned;
    private UserInfoBean commentUser;
    private UserInfoBean replyUser;

    public Long getId() {
        return id;
    }

    public long getUser_id() {
        return user_id;
    }

    public long getReply_to_user_id() {
        return reply_to_user_id;
    }

    public long getTo_user_id() {
        return to_user_id;
    }

    public long getReply_user() {
        return reply_user;
    }

    public long getComments_follow_id() {
        return comments_follow_id;
    }

    public String getBody() {
        return body;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public UserInfoBean getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(UserInfoBean commentUser) {
        this.commentUser = commentUser;
    }

    public UserInfoBean getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(UserInfoBean replyUser) {
        this.replyUser = replyUser;
    }
}
