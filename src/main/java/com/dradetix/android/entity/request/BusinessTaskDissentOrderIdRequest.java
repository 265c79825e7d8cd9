/*
 * Request body carrying only a receiving id, keyed receiving_id like TaskOrderIdRequest and fixed
 * at construction.
 */
package com.dradetix.android.entity.request;

import java.io.Serializable;

/**
 * 异议订单 id
 */
public class BusinessTaskDissentOrderIdRequest implements Serializable {
    private String receiving_id;

    public BusinessTaskDissentOrderIdRequest(String receiving_id) {
        this.receiving_id = receiving_id;
    }

    public String getReceiving_id() {
        return receiving_id;
    }
}
