/*
 * Row data for one task in the user's own task list: order identifiers, shop and display fields,
 * payment and status strings, and a nested completion-time record. Every value except the nested
 * AccomplishTimeBean is a string, and only getters exist, so values come in from outside and none
 * is parsed or checked here.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 我的任务
 */
public class MineTaskItemBean implements Serializable {
    private String id;
    /**
     * Kept apart from id; the two are distinct strings and neither is derived from the other here.
     */
    private String order_id;
    private String title;
    private String shop_name;
    private String img;
    private String grade;
    private String sex;
    private String type_name;
    /**
     * Award amount kept as text, so any arithmetic on it needs parsing by the caller.
     */
    private String user_award_number;
    private String time;
    private String create_time;
    private String p_user_id;
    private String out_trade_no;
    private String select_pay;
    private String order_status;
    private String status_name;
    /**
     * Flag held as a string, not a boolean, so comparisons must use string values.
     */
    private String is_user_dissent;
    /**
     * Null when no completion data was filled in, so check it before reading status or end_time.
     */
    private AccomplishTimeBean accomplishTime;

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getImg() {
        return img;
    }

    public String getGrade() {
        return grade;
    }

    public String getSex() {
        return sex;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUser_award_number() {
        return user_award_number;
    }

    public String getTime() {
        return time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getSelect_pay() {
        return select_pay;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getIs_user_dissent() {
        return is_user_dissent;
    }

    public AccomplishTimeBean getAccomplishTime() {
        return accomplishTime;
    }

    /**
     * Completion-time record; status and end_time are both raw strings, and end_time is not turned
     * into a date here.
     */
    public static class AccomplishTimeBean implements Serializable {
        private String status;
        private String end_time;

        public String getStatus() {
            return status;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
