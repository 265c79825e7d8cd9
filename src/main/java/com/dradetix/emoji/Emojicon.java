/*
 * Pairs an emoji id with its drawable resource; EmojiconDatas builds one per icon and uses the
 * array index as the id.
 */
package com.dradetix.emoji;

import java.io.Serializable;

/**
 * 一个表情：id 与图片资源
 */
public class Emojicon implements Serializable {

    private int id;
    private int icon;

    public Emojicon(int id, int icon) {
        this.id = id;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }
}
