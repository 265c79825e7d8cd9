/*
 * Holds one friend or group-join request as received from the server: the applicant, the target
 * user or group, the reviewer, the reason and a review status. Only status has a setter, so a
 * screen can mark the request as handled in its local copy after acting on it, while every other
 * field stays read-only once filled.
 */
package com.dradetix.android.entity.notification;

import com.dradetix.android.entity.account.UserInfoBean;

import java.io.Serializable;

/**
 * 好友/入群申请审核
 */
public class GroupOrFriendReviewBean implements Serializable {
    private String id;
    private String user_id;
    private UserInfoBean user_data;
    private UserInfoBean friend_data;
    //审核人
    private UserInfoBean shenhe_user_data;
    private GroupDataBean group_data;
    //申请理由
    private String information;
    //0待审核 1同意 2拒绝
    private int status;
    private String created_at;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser_data() {
        return user_data;
    }

    public UserInfoBean getFriend_data() {
        return friend_data;
    }

    public UserInfoBean getShenhe_user_data() {
        return shenhe_user_data;
    }

    public GroupDataBean getGroup_data() {
        return group_data;
    }

    public String getInformation() {
        return information;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only this object; nothing here sends the new status to the server.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public static class GroupDataBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
