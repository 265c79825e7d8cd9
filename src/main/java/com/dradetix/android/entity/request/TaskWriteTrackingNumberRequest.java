/*
 * Request body that submits shipment details for a task receipt: the receiving id, the carrier and
 * the tracking number. All three are strings fixed by the constructor, with no validation.
 */
package com.dradetix.android.entity.request;

import java.io.Serializable;

/**
 * 填写物流单号
 */
public class TaskWriteTrackingNumberRequest implements Serializable {
    private String receiving_id;
    private String company;
    private String number;

    public TaskWriteTrackingNumberRequest(String receiving_id, String company, String number) {
        this.receiving_id = receiving_id;
        this.company = company;
        this.number = number;
    }

    public String getReceiving_id() {
        return receiving_id;
    }

    public String getCompany() {
        return company;
    }

    public String getNumber() {
        return number;
    }
}
