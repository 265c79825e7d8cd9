/*
 * Mutable parameter holder for editing a published task: order id, platform and task type, title,
 * link, price, award, quantity, description and pay choice, all as strings. Media appears in three
 * groups: picture_str and video, localePic and localeVideo, and uploadedPic and uploadedVideo.
 * Nothing here keeps these groups in step, so code that changes one group must update the others
 * itself. Every field has a plain getter and setter with no checks.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;
import java.util.List;

/**
 * 修改任务的参数
 */
public class UpdateTaskBean implements Serializable {
    private String order_id;
    private String platform_type;
    private String task_type;
    private String title;
    private String link;
    /**
     * Price, award and number are strings; no parsing happens here, so numeric checks belong to
     * the caller.
     */
    private String good_price;
    private String award_number;
    private String number;
    private String description;
    private String select_pay;
    /**
     * A single string beside the picture lists; nothing here builds it from either list.
     */
    private String picture_str;
    private String video;
    /**
     * Null until set; setLocalePic stores the given list itself, so later changes to that list
     * show through here.
     */
    private List<String> localePic;
    private String localeVideo;
    /**
     * Same as localePic: null until set, and the passed list is kept, not copied.
     */
    private List<String> uploadedPic;
    private String uploadedVideo;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getGood_price() {
        return good_price;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }

    public String getAward_number() {
        return award_number;
    }

    public void setAward_number(String award_number) {
        this.award_number = award_number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSelect_pay() {
        return select_pay;
    }

    public void setSelect_pay(String select_pay) {
        this.select_pay = select_pay;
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

    public List<String> getLocalePic() {
        return localePic;
    }

    public void setLocalePic(List<String> localePic) {
        this.localePic = localePic;
    }

    public String getLocaleVideo() {
        return localeVideo;
    }

    public void setLocaleVideo(String localeVideo) {
        this.localeVideo = localeVideo;
    }

    public List<String> getUploadedPic() {
        return uploadedPic;
    }

    public void setUploadedPic(List<String> uploadedPic) {
        this.uploadedPic = uploadedPic;
    }

    public String getUploadedVideo() {
        return uploadedVideo;
    }

    public void setUploadedVideo(String uploadedVideo) {
        this.uploadedVideo = uploadedVideo;
    }
}
