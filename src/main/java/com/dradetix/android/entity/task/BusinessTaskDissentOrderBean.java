/*
 * Dissent order with a string id and text content, exposed through getters only and never set
 * here.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 异议订单
 */
public class BusinessTaskDissentOrderBean implements Serializable {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
