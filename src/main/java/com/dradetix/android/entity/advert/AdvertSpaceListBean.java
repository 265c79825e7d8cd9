/*
 * Serializable ad slot with public mutable fields: a numeric id and a space name.
 */
package com.dradetix.android.entity.advert;

import java.io.Serializable;

/**
 * 广告位
 */
public class AdvertSpaceListBean implements Serializable {
    public long id;
    public String space;
}
