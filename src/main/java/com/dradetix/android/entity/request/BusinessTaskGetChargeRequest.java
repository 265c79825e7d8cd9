/*
 * Request body with one price string, kept unparsed and fixed at construction, for looking up the
 * service fee.
 */
package com.dradetix.android.entity.request;

import java.io.Serializable;

/**
 * 查询发布任务的服务费
 */
public class BusinessTaskGetChargeRequest implements Serializable {
    private String price;

    public BusinessTaskGetChargeRequest(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
