/*
 * Serializable image ad holding an image reference and a link, both read-only Strings.
 */
package com.dradetix.android.entity.advert;

import java.io.Serializable;

/**
 * 图片广告内容
 */
public class ImageAdvert implements Serializable {
    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
