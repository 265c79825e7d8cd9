/*
 * Adapts a banner record to BannerBean: getImage returns pic and getUrl returns jump_url, each
 * null until filled.
 */
package com.dradetix.android.entity;

import com.dradetix.android.ui.adapter.banner.BannerBean;

public class BannerListBean implements BannerBean {
    private String jump_url;
    private String pic;

    @Override
    public String getImage() {
        return pic;
    }

    @Override
    public String getUrl() {
        return jump_url;
    }
}
