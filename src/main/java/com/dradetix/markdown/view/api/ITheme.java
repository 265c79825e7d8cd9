package com.dradetix.markdown.view.api;

import android.os.Parcelable;

/**
 * 编辑器底部菜单的主题
 */
public interface ITheme extends Parcelable {

    /**
     * 背景色：[0] 菜单背景，[1] 展开的子菜单背景
     */
    int[] getBackGroundColors();

    /**
     * 菜单项普通状态的颜色
     */
    int getNormalColor();

    /**
     * 菜单项选中状态的颜色
     */
    int getAccentColor();
}
