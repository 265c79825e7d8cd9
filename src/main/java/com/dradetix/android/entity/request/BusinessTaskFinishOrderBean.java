/*
 * Request body that finishes a task order, holding the order's receiving_id and the user's pay
 * password as plain Strings, exactly as given.
 */
package com.dradetix.android.entity.request;

/**
 * 完成订单 请求
 */

public class BusinessTaskFinishOrderBean {

    private String receiving_id;
    private String pay_password;

    /**
     * Neither argument is checked, so null or empty values pass through unchanged.
     */
    public BusinessTaskFinishOrderBean(String receiving_id, String pay_password) {
        this.receiving_id = receiving_id;
        this.pay_password = pay_password;
    }

    public String getReceiving_id() {
        return receiving_id;
    }

    public void setReceiving_id(String receiving_id) {
        this.receiving_id = receiving_id;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }
}
