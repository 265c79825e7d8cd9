/*
 * Detaches a view from its parent so it can be added elsewhere, since Android throws
 * IllegalStateException when adding a view that already has a parent.
 */
package com.dradetix.video.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 播放器相关的视图工具
 */
public class VideoUtils {

    private VideoUtils() {
    }

    /**
     * 把视图从它的父容器中移除（共用的 VideoView 换页前调用）
     */
    public static void removeViewFormParent(View view) {
        // Null views and views with no ViewGroup parent are left untouched.
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
