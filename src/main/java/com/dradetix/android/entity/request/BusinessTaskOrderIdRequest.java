/*
 * Request body wrapping one order id, keyed order_id rather than receiving_id and fixed at
 * construction.
 */
package com.dradetix.android.entity.request;

import java.io.Serializable;

/**
 * 商家任务 id
 */
public class BusinessTaskOrderIdRequest implements Serializable {
    private String order_id;

    public BusinessTaskOrderIdRequest(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }
}
