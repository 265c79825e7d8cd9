/*
 * Same advert record shape as OceanAdvertListBean, except that data is a typed ImageAdvert instead
 * of a raw string. Every field has a getter and a setter, and nothing here turns data into stored
 * text or back.
 */
package com.dradetix.android.entity.objectbox;

import com.dradetix.android.entity.advert.ImageAdvert;

import java.io.Serializable;

/**
 * 广告（ObjectBox 缓存，data 经 ImageAdvertCovert 存为 json）
 */
public class UPAdvertListBean implements Serializable {
    private long id;
    private long space_id;
    private String space_name;
    private String title;
    private String type;
    /**
     * A nested object, so storing this record needs a converter that turns ImageAdvert into a
     * storable value and back.
     */
    private ImageAdvert data;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSpace_id() {
        return space_id;
    }

    public void setSpace_id(long space_id) {
        this.space_id = space_id;
    }

    public String getSpace_name() {
        return space_name;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ImageAdvert getData() {
        return data;
    }

    public void setData(ImageAdvert data) {
        this.data = data;
    }
}
