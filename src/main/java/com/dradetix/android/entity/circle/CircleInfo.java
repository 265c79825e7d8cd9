/*
 * Serializable group record with descriptive fields, counters, the founder and the current user's
 * joined entry. mode, and the role string in CircleJoinedBean, are plain Strings. The nested enums
 * hold the expected values, so comparisons go through their value fields. Only users_count and
 * joined have setters, letting callers adjust a loaded record locally.
 */
package com.dradetix.android.entity.circle;

import com.dradetix.android.entity.account.UserInfoBean;

import java.io.Serializable;

/**
 * 圈子信息
 */
public class CircleInfo implements Serializable {
    /**
     * A Long, so it is null when absent rather than 0.
     */
    private Long id;
    private String name;
    private String avatar;
    private String summary;
    private String location;
    //public / private / paid
    private String mode;
    private String permissions;
    //1：加入需审核
    private int audit;
    private int users_count;
    private int posts_count;
    private int blacklist_count;
    private Founder founder;
    /**
     * Null when the record carries no joined entry; setJoined can replace or clear it.
     */
    private CircleJoinedBean joined;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSummary() {
        return summary;
    }

    public String getLocation() {
        return location;
    }

    public String getMode() {
        return mode;
    }

    public String getPermissions() {
        return permissions;
    }

    public int getAudit() {
        return audit;
    }

    public int getUsers_count() {
        return users_count;
    }

    public void setUsers_count(int users_count) {
        this.users_count = users_count;
    }

    public int getPosts_count() {
        return posts_count;
    }

    public int getBlacklist_count() {
        return blacklist_count;
    }

    public Founder getFounder() {
        return founder;
    }

    public CircleJoinedBean getJoined() {
        return joined;
    }

    public void setJoined(CircleJoinedBean joined) {
        this.joined = joined;
    }

    /**
     * 圈内角色
     */
    public enum CircleRole {
            /**
             * Each value string is what CircleJoinedBean.role holds, so compare with FOUNDER.value
             * and the like. The enum name, such as "FOUNDER", differs in case.
             */
            FOUNDER("founder"),
            ADMINISTRATOR("administrator"),
            MEMBER("member"),
            BLACKLIST("blacklist");
    
            public final String value;
    
            CircleRole(String value) {
                this.value = value;
            }
    }

    /**
     * 圈子类型
     */
    public enum CirclePayMode {
            /**
             * Values match the lower-case mode strings listed at the mode field.
             */
            PUBLIC("public"),
            PRIVATE("private"),
            PAID("paid");
    
            public final String value;
    
            CirclePayMode(String value) {
                this.value = value;
            }
    }

    /**
     * 圈主：user_id 与其用户信息
     */
    public static class Founder implements Serializable {
        /**
         * user_id is a primitive long while user may be null, so the id can be read even when no
         * user object was sent.
         */
        private long user_id;
        private UserInfoBean user;

        public long getUser_id() {
            return user_id;
        }

        public UserInfoBean getUser() {
            return user;
        }
    }
}
