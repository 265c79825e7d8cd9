/*
 * Request body for a merchant rejecting a task receipt. Its fields match
 * BusinessConfirmSubmitRequest exactly, so only the type tells a reject from a confirm, and the
 * values are fixed at construction.
 */
package com.dradetix.android.entity.request;

import java.io.Serializable;

/**
 * 商家驳回任务
 */
public class BusinessRejectSubmitRequest implements Serializable {
    private String receiving_id;
    private String content;
    private String imgurls;

    public BusinessRejectSubmitRequest(String receiving_id, String content, String imgurls) {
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
