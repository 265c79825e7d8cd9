/*
 * Request body for a merchant confirming a task receipt: the receiving id, a text note and images
 * in one string. The constructor sets all three, and there are no setters.
 */
package com.dradetix.android.entity.request;

import java.io.Serializable;

/**
 * 商家确认任务完成
 */
public class BusinessConfirmSubmitRequest implements Serializable {
    private String receiving_id;
    private String content;
    private String imgurls;

    public BusinessConfirmSubmitRequest(String receiving_id, String content, String imgurls) {
        this.receiving_id = receiving_id;
        this.content = content;
        this.imgurls = imgurls;
    }

    public String getReceiving_id() {
        return receiving_id;
    }

    public String getContent() {
        return content;
    }

    public String getImgurls() {
        return imgurls;
    }
}
