/*
 * Tracks the current user's state for a task: whether the order was taken and whether the task is
 * collected, plus receiving_id, order_status and p_user_id as raw strings. The two flags are
 * stored as "1" or "0", and the boolean helpers read and write those strings.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 数据描述: 任务订单状态
 */
public class TaskStatusBean implements Serializable {

    private String is_order;//是否接收任务
    private String is_collect;
    private String receiving_id;
    private String order_status;
    private String p_user_id;

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }

    public String getIs_order() {
        return is_order;
    }

    public void setIs_order(String is_order) {
        this.is_order = is_order;
    }

    public String getReceiving_id() {
        return receiving_id;
    }

    public void setReceiving_id(String receiving_id) {
        this.receiving_id = receiving_id;
    }

    public boolean hasTakenOrder() {
        // Only the exact string "1" counts as taken; null, "0", "true" or any other text returns
        // false.
        return "1".equals(is_order);
    }

    public void setHasTakenOrder(boolean hasTakenOrder) {
        this.is_order = hasTakenOrder ? "1" : "0";
    }

    public boolean hasCollect() {
        return "1".equals(is_collect);
    }

    /**
     * is_collect has no plain getter, so hasCollect and this setter are the only way to reach it.
     */
    public void setHasCollect(boolean hasCollect) {
        this.is_collect = hasCollect ? "1" : "0";
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }
}
