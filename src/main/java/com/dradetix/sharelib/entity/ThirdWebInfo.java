/*
 * Carries the title, description, link and thumbnail for a share request; the two constructors
 * differ only in whether the thumbnail is given as a URL or as a Bitmap.
 */
package com.dradetix.sharelib.entity;

import android.graphics.Bitmap;

/**
 * 第三方平台分享数据
 */

public class ThirdWebInfo {
    public String title;
    public String content;
    public Bitmap thumbBitmap;
    public String thumbUrl;
    public String url;

    public ThirdWebInfo(String title, String content, String thumbUrl, String url) {
        this.title = title;
        this.content = content;
        this.thumbUrl = thumbUrl;
        this.url = url;
    }

    /**
     * thumbUrl stays null here; this is the form ShareTools reads, since it uses thumbBitmap both
     * as the web thumbnail and as the shared image.
     */
    public ThirdWebInfo(String title, String content, Bitmap bitmap, String url) {
        this.title = title;
        this.content = content;
        this.thumbBitmap = bitmap;
        this.url = url;
    }
}
