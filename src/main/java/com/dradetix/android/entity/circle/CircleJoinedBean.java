/*
 * Serializable membership record for one user in one group, with a getter and setter for each
 * field. Two enums give the numeric audit and disabled codes, and role holds one of the
 * CircleInfo.CircleRole strings.
 */
package com.dradetix.android.entity.circle;

import com.dradetix.android.entity.account.UserInfoBean;

import java.io.Serializable;

/**
 * 当前用户在圈子中的加入信息
 */
public class CircleJoinedBean implements Serializable {
    private int user_id;
    private int group_id;
    //founder / administrator / member / blacklist
    private String role;
    private int audit;
    /**
     * Compare with DisableStatus values; the field itself is a bare int.
     */
    private int disabled;
    private UserInfoBean user;

    /**
     * The only constructor takes just the role. The ids, audit and disabled start at 0 and user at
     * null, so a record built here reads as reviewing and not disabled.
     */
    public CircleJoinedBean(String role) {
        this.role = role;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public int getDisabled() {
        return disabled;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    /**
     * 审核状态
     */
    public enum AuditStatus {
            /**
             * Codes for the audit field: 0, 1 and 2.
             */
            REVIEWING(0),
            PASS(1),
            REJECTED(2);
    
            public final int value;
    
            AuditStatus(int value) {
                this.value = value;
            }
    }

    /**
     * 是否被拉黑
     */
    public enum DisableStatus {
            NORMAL(0),
            DISABLED(1);
    
            public final int value;
    
            DisableStatus(int value) {
                this.value = value;
            }
    }
}
