/*
 * Request body that pairs a receiving_id with the trade number from the shopping platform.
 */
package com.dradetix.android.entity.request;

/**
 * 录入订单编号 请求
 */

public class TaskWriteOrderNumberRequest {
    private String receiving_id;
    private String out_trade_no;//电商平台的交易订单号

    public TaskWriteOrderNumberRequest(String receiving_id, String out_trade_no) {
        this.receiving_id = receiving_id;
        this.out_trade_no = out_trade_no;
    }

    /**
     * getOrder_id and setOrder_id read and write receiving_id; there is no separate order_id
     * field.
     */
    public String getOrder_id() {
        return receiving_id;
    }

    public void setOrder_id(String receiving_id) {
        this.receiving_id = receiving_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
