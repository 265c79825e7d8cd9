/*
 * Serializable holder for one short-video entry. The title has no setter and is set only by the
 * two-argument constructor. Width and height default to 0 and change only together through
 * setVideoSize. The cover URL is set through its own setter, and every field may be null or 0 when
 * the no-argument constructor is used.
 */
package com.dradetix.video.bean;

import java.io.Serializable;

/**
 * 短视频列表的数据：播放地址、封面、标题与视频尺寸，子类可按自己的数据重写各 getter
 */
public class VideoListBean implements Serializable {

    private String videoDownloadUrl;
    private String coverImgUrl;
    private String videoTitle;
    private int videoWidth;
    private int videoHeight;

    public VideoListBean() {
    }

    public VideoListBean(String videoDownloadUrl, String videoTitle) {
        this.videoDownloadUrl = videoDownloadUrl;
        this.videoTitle = videoTitle;
    }

    public String getVideoDownloadUrl() {
        return videoDownloadUrl;
    }

    public void setVideoDownloadUrl(String videoDownloadUrl) {
        this.videoDownloadUrl = videoDownloadUrl;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }
}
