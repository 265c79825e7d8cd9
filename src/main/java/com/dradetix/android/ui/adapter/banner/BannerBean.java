package com.dradetix.android.ui.adapter.banner;

/**
 * <pre>
 *     desc  : banner适配器数据类型约定类
 * </pre>
 */
public interface BannerBean {

    /**
     * CommBannerAdapter loads getImage() and, when getUrl() is not empty, opens that link on tap.
     */
    String getImage();

    String getUrl();
}
