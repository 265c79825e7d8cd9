/*
 * Generic response wrapper that exposes a single String value through getData.
 */
package com.dradetix.android.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 接口通用返回数据封装类
 * <p>
 * 注: 可能需要自定义其中的字段映射及注解, 与接口数据对应
 */
public class SimpleData {

    /**
     * Any one of these JSON keys fills data; if a response carries several, Gson keeps the last
     * one it reads.
     */
    @SerializedName(value = "data_value", alternate = {"data", "value", "id", "sms_mark", "award_number", "avatar", "sns_token"})
    private String data;

    public String getData() {
        return data;
    }

}
