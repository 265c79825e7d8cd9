/*
 * Describes a gift pack as an InfoBean holding its title, count, status and times, plus one
 * UserBean each for the sender and the receiver. Both nested classes are static, so they can be
 * built without an outer instance, and UserBean is reused for both parties.
 */
package com.dradetix.android.entity.im;

import java.io.Serializable;

/**
 * 礼包详情：礼包信息、发送人与领取人
 */
public class GiftPackDetailBean implements Serializable {
    private InfoBean info;
    private UserBean send_info;
    /**
     * Nothing here sets a default, so either user object may be null.
     */
    private UserBean receive_info;

    public InfoBean getInfo() {
        return info;
    }

    public UserBean getSend_info() {
        return send_info;
    }

    public UserBean getReceive_info() {
        return receive_info;
    }

    public static class InfoBean implements Serializable {
        private String id;
        private String title;
        private String num;
        /**
         * Status is the only field in this file with a setter, so it can change after the object
         * is built while every other value stays as read.
         */
        private int status;
        private String receive_time;
        /**
         * Despite its name this is a String, so parse it before doing time arithmetic.
         */
        private String receive_time_int;
        private String return_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public String getReceive_time_int() {
            return receive_time_int;
        }

        public String getReturn_time() {
            return return_time;
        }
    }

    public static class UserBean implements Serializable {
        private String user_id;
        private String name;
        private String avatar;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
