/*
 * One uploaded file referenced by id; width and height are public and stay 0 until assigned after
 * construction.
 */
package com.dradetix.android.entity.request;

import java.io.Serializable;

/**
 * 发布动态时的图片/视频文件
 */
public class SendDynamicImageBean implements Serializable {
    public String id;
    public int width;
    public int height;

    public SendDynamicImageBean(String id) {
        this.id = id;
    }
}
