/*
 * Read-only result of receiving money, holding the amount, order number and status as strings.
 * Nothing here assigns them, so unset values read as null.
 */
package com.dradetix.android.ui2.bean;

import java.io.Serializable;

/**
 * 收款结果
 */
public class MoneyReceiveBean implements Serializable {
    private String money;
    private String order_no;
    private String status;

    public String getMoney() {
        return money;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getStatus() {
        return status;
    }
}
