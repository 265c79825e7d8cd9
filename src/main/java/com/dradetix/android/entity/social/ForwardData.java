/*
 * The original post inside a forward, with its id, text, images and video. convertDynamicData maps
 * it onto a DynamicListBean, so code that works with DynamicListBean can open it.
 */
package com.dradetix.android.entity.social;

import java.io.Serializable;
import java.util.List;

/**
 * 被转发的原动态
 */
public class ForwardData implements Serializable {
    private long id;
    private String content;
    private List<ImageBean> img;
    private VideoBean video;

    /**
     * 转成动态数据，用于打开原动态详情
     */
    public DynamicListBean convertDynamicData() {
        // Only these four fields are set: content goes to feed_content and img goes to images, and
        // every other DynamicListBean field keeps its default.
        DynamicListBean dynamicListBean = new DynamicListBean();
        dynamicListBean.setId(id);
        dynamicListBean.setFeed_content(content);
        dynamicListBean.setImages(img);
        dynamicListBean.setVideo(video);
        return dynamicListBean;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageBean> getImg() {
        return img;
    }

    public void setImg(List<ImageBean> img) {
        this.img = img;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }
}
