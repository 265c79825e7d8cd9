/*
 * Request body for raising a dissent on a task order, with the order's receiving_id, a dissent
 * type, text, pictures and a video. All five values are plain Strings set by the constructor and
 * can be replaced through the setters; nothing is validated or reformatted here.
 */
package com.dradetix.android.entity.request;

/**
 * 任务订单异议提交 请求
 */

public class BusinessTaskDissentOrderSubmitRequest {
    private String type;
    private String receiving_id;
    private String dissent_info;
    private String picture_str;
    private String video;

    /**
     * Each argument is stored in the field of the same name, in the same order, and null is
     * accepted for any of them.
     */
    public BusinessTaskDissentOrderSubmitRequest(String type, String receiving_id, String dissent_info, String picture_str, String video) {
        this.type = type;
        this.receiving_id = receiving_id;
        this.dissent_info = dissent_info;
        this.picture_str = picture_str;
        this.video = video;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReceiving_id() {
        return receiving_id;
    }

    public void setReceiving_id(String receiving_id) {
        this.receiving_id = receiving_id;
    }

    public String getDissent_info() {
        return dissent_info;
    }

    public void setDissent_info(String dissent_info) {
        this.dissent_info = dissent_info;
    }

    public String getPicture_str() {
        return picture_str;
    }

    public void setPicture_str(String picture_str) {
        this.picture_str = picture_str;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
