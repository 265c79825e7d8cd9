/*
 * Request body carrying one receiving id, fixed at construction with no setter.
 */
package com.dradetix.android.entity.request;

import java.io.Serializable;

/**
 * 任务订单 id
 */
public class TaskOrderIdRequest implements Serializable {
    private String receiving_id;

    public TaskOrderIdRequest(String receiving_id) {
        this.receiving_id = receiving_id;
    }

    public String getReceiving_id() {
        return receiving_id;
    }
}
