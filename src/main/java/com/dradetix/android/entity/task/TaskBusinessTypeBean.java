/*
 * Merchant order category pairing a display name with a value string; getters only, no setters.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * 商家订单分类
 */
public class TaskBusinessTypeBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
