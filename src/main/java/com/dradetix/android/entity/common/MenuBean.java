/*
 * Describes one menu entry whose icon resource id and title are fixed by the constructor. The
 * badge flag starts false and is the only field that can change afterwards.
 */
package com.dradetix.android.entity.common;

import java.io.Serializable;

/**
 * 菜单项：图标、标题与红点
 */
public class MenuBean implements Serializable {
    private int resId;
    private String title;
    private boolean badge;

    public MenuBean(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBadge() {
        return badge;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
    }
}
