/*
 * Represents one comment on a feed: its author, an optional replied-to user, the body, a pin flag,
 * a reply count and a nested list of follow-up comments of the same type. User objects can be
 * embedded directly. When they are absent, getCommentUser and getReplyUser look the user up by id
 * in ObCacheManager. Both plain and lookup getters exist, so getUser can return null while
 * getCommentUser still returns a cached user.
 */
package com.dradetix.android.entity.social;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.utils.manager.ObCacheManager;

import java.io.Serializable;
import java.util.List;

public class DynamicCommentBean implements Serializable {

    private long id;
    private long user_id;
    private long comments_follow_id;
    private long commentable_id;
    private long reply_user//回复：哪一条评论被人回复需要
            , target_user//@：哪个人被@需要
            ;
    private UserInfoBean user;
    private UserInfoBean reply;
    private String created_at;
    private String updated_at;
    private boolean pinned;//是否置顶，默认false，1/true 置顶；0/false 不置顶（0/false为热门评论）
    private int reply_num;

    public long getCommentable_id() {
        return commentable_id;
    }

    public void setCommentable_id(long commentable_id) {
        this.commentable_id = commentable_id;
    }

    private String body;
    /**
     * Follow-up comments use this same class, so each one can hold its own follow list.
     */
    private List<DynamicCommentBean> follow;

    public UserInfoBean getCommentUser() {
        // Uses the embedded user and falls back to the cache lookup by user_id only when that user
        // is null.
        return user != null? user : ObCacheManager.getInstance().getUserInfoBeanById(user_id);
    }

    public UserInfoBean getReplyUser() {
        // Same fallback as getCommentUser, but the lookup is keyed by reply_user.
        return reply != null? reply : ObCacheManager.getInstance().getUserInfoBeanById(reply_user);
    }

    /**
     * Returns the same field as getReply_user.
     */
    public long getReply_to_user_id() {
        return reply_user;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public List<DynamicCommentBean> getFollow() {
        return follow;
    }

    public void setFollow(List<DynamicCommentBean> follow) {
        this.follow = follow;
    }

    public long getId() {
        return id;
    }

    public long getReply_user() {
        return reply_user;
    }

    public long getComments_follow_id() {
        return comments_follow_id;
    }

    public void setComments_follow_id(long comments_follow_id) {
        this.comments_follow_id = comments_follow_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public UserInfoBean getReply() {
        return reply;
    }

    public void setReply(UserInfoBean reply) {
        this.reply = reply;
    }

    public void setReply_user(long reply_user) {
        this.reply_user = reply_user;
    }

    public void setId(long id) {
        this.id = id;
    }
}
