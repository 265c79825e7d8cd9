/*
 * Three order-count strings, order_num_1 to order_num_3, each with a getter and a setter. Because
 * they are kept as text, callers must parse them and handle null when they are unset.
 */
package com.dradetix.android.entity.account;

public class ShopInfoBean {
    private String order_num_1;
    private String order_num_2;
    private String order_num_3;

    public String getOrder_num_1() {
        return order_num_1;
    }

    public void setOrder_num_1(String order_num_1) {
        this.order_num_1 = order_num_1;
    }

    public String getOrder_num_2() {
        return order_num_2;
    }

    public void setOrder_num_2(String order_num_2) {
        this.order_num_2 = order_num_2;
    }

    public String getOrder_num_3() {
        return order_num_3;
    }

    public void setOrder_num_3(String order_num_3) {
        this.order_num_3 = order_num_3;
    }
}
