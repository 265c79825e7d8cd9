/*
 * Pairs a drawable resource id with a label for one menu row; RightTopMenu leaves out the icon
 * when the id is 0.
 */
package com.dradetix.baseproject.widget.righttopmenu;

import androidx.annotation.DrawableRes;

/**
 * 右上角菜单项：图标 + 文字
 */
public class MenuItem {

    private int icon;
    private String text;

    public MenuItem(@DrawableRes int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
