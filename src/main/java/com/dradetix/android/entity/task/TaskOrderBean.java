/*
 * Merchant's view of a published task order: title, link, shop name and creation time, plus the
 * list of users who took it. Each ReceivingListBean describes one taker with identity, grade,
 * tracking number, payment and status strings, and its own nested AccomplishTime record. All
 * members have getters only, so values come from outside and nothing is parsed or checked here.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;
import java.util.List;

/**
 * 商家任务订单
 */
public class TaskOrderBean implements Serializable {
    private String id;
    private String title;
    private String url;
    private String shop_name;
    private String create_time;
    /**
     * Null if never filled, so iterate only after a null check.
     */
    private List<ReceivingListBean> receiving_list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<ReceivingListBean> getReceiving_list() {
        return receiving_list;
    }

    /**
     * One taker of this order; its id is separate from user_id, so the record and the user are
     * keyed apart.
     */
    public static class ReceivingListBean implements Serializable {
        private String id;
        private String user_name;
        private String grade;
        /**
         * Per-taker completion record, a separate type from MineTaskItemBean's AccomplishTimeBean
         * even though both hold status and end_time strings.
         */
        private AccomplishTime accomplishTime;
        private String user_id;
        private String retailers_name;
        private String number;
        private String create_time;
        /**
         * Kept as a string, so leading zeros or letters in a tracking number survive unchanged.
         */
        private String tracking_number;
        private String status_name;
        private String sex;
        private String out_trade_no;
        private String select_pay;
        private String order_status;
        /**
         * Dissent flag stored as text; compare it with string values, not booleans.
         */
        private String is_dissent;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getRetailers_name() {
            return retailers_name;
        }

        public String getNumber() {
            return number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTracking_number() {
            return tracking_number;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getSex() {
            return sex;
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

        public String getIs_dissent() {
            return is_dissent;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getGrade() {
            return grade;
        }

        public AccomplishTime getAccomplishTime() {
            return accomplishTime;
        }

        public static class AccomplishTime implements Serializable {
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
}
