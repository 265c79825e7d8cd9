/*
 * Menu entry pairing an image resource id with a label; the public clazz field is left null by the
 * constructor.
 */
package com.dradetix.android.entity;

public class MineMenuBean {
    public int imgResId;
    public String text;
    public Class clazz;

    public MineMenuBean(int imgResId, String text) {
        this.imgResId = imgResId;
        this.text = text;
    }
}
