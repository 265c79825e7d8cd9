/*
 * Pairs a display name with an image reference and a video flag. It also serves as a BannerBean
 * whose image is that reference and whose link is always null.
 */
package com.dradetix.android.entity.task;

import com.dradetix.android.ui.adapter.banner.BannerBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskImgBean implements BannerBean, Serializable {

    private String name;

    /**
     * Gson reads this field from img_value, or from url or img when one of those keys appears
     * instead, so the class accepts three JSON shapes.
     */
    @SerializedName(value = "img_value", alternate = {"url", "img"})
    private String img;

    private boolean isVideo = false;

    public TaskImgBean(String name, String img, boolean isVideo) {
        this.name = name;
        this.img = img;
        this.isVideo = isVideo;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    @Override
    public String getImage() {
        return this.img;
    }

    @Override
    public String getUrl() {
        return null;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
