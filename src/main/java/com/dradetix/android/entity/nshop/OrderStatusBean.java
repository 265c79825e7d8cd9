/*
 * Holds four order-status values as strings, each with a plain getter and setter that store and
 * return the value unchanged, with no checks or defaults.
 */
package com.dradetix.android.entity.nshop;

public class OrderStatusBean {

    /**
     * All four values are strings, so a caller that needs a number must parse them and handle null
     * or non-numeric text itself.
     */
    private String wait_pay_order;
    private String get_order;
    private String comment_order;
    private String sale_order;

    public String getWait_pay_order() {
        return wait_pay_order;
    }

    public void setWait_pay_order(String wait_pay_order) {
        this.wait_pay_order = wait_pay_order;
    }

    public String getGet_order() {
        return get_order;
    }

    public void setGet_order(String get_order) {
        this.get_order = get_order;
    }

    public String getComment_order() {
        return comment_order;
    }

    public void setComment_order(String comment_order) {
        this.comment_order = comment_order;
    }

    public String getSale_order() {
        return sale_order;
    }

    public void setSale_order(String sale_order) {
        this.sale_order = sale_order;
    }
}
