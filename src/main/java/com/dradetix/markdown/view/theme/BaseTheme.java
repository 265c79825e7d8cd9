/*
 * Abstract theme that gives fixed normal and accent item colours and leaves the background colours
 * to subclasses; both constructors forward to AbstractTheme.
 */
package com.dradetix.markdown.view.theme;

import android.graphics.Color;
import android.os.Parcel;

/**
 * 主题的默认颜色：菜单项灰色，选中时为强调色；背景色由子类给出
 */
public abstract class BaseTheme extends AbstractTheme {

    public BaseTheme() {
        // AbstractTheme 不保存状态，不从 Parcel 读取
        super((Parcel) null);
    }

    protected BaseTheme(Parcel in) {
        super(in);
    }

    @Override
    public int getNormalColor() {
        return Color.rgb(153, 153, 153);
    }

    @Override
    public int getAccentColor() {
        return Color.parseColor("#22716F");
    }
}
