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

    public static class ReceivingListBean implements Serializable {
        private String id;
        private String user_name;
        private String grade;
        private AccomplishTime accomplishTime;

        public String getId() {
            return id;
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
