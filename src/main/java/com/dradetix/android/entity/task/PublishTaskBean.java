/*
 * Collects the values of a task being published. The fields from select_pay to link form the
 * submitted payload, all as strings, and the four fields after the marker comment track media on
 * the client side. Pictures and video are split into locally chosen files and files already
 * uploaded, kept apart from the submitted picture_str and video strings. Every accessor stores or
 * returns the reference as given, with no copying, defaults or validation.
 */
package com.dradetix.android.entity.task;

import java.util.List;

public class PublishTaskBean {

    /**
     * select_pay : 支付Id
     * task_type : 无忧任务类型ID
     * platform_type : 无忧任务平台ID
     * good_price : 商品价格
     * number : 数量
     * title : 无忧任务标题
     * description : 无忧任务描述
     * picture_str : 图片链接
     * video : 视频链接
     */

    private String select_pay;
    /**
     * Numeric values such as good_price, number and award_number are strings here; no formatting
     * or range check happens in this class.
     */
    private String task_type;
    private String platform_type;
    private String good_price;
    private String number;
    private String title;
    /**
     * award_number and link are not in the key list above, but they still sit before the marker
     * comment with the submitted fields.
     */
    private String award_number;

    private String description;
    private String picture_str;
    private String video;

    private String link;

    /**
     * 以上为提交的格式。
     */
    private List<String> uploadedPic;//已经上传服务器的pic
    private String uploadedVideo;//已经上传服务器的video
    private List<String> localePic;//本地图片
    private String localeVideo;//本地视频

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getSelect_pay() {
        return select_pay;
    }

    public void setSelect_pay(String select_pay) {
        this.select_pay = select_pay;
    }
}
