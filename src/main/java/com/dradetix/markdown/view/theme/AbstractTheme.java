/*
 * Abstract base for themes that exposes two theme identifier constants and leaves the colors to
 * subclasses. Its parcel methods write nothing and its parcel constructor reads nothing, so the
 * two stay matched.
 */
package com.dradetix.markdown.view.theme;

import android.os.Parcel;

import com.dradetix.markdown.view.api.ITheme;

/**
 * 主题接口的抽象实现类
 */

public abstract class AbstractTheme implements ITheme{

    // 主题标识
    public static final int LIGHT_THEME = 0x01;
    public static final int DARK_THEME = 0x02;

    @Override
    public abstract int[] getBackGroundColors();

    @Override
    public abstract int getNormalColor();

    @Override
    public abstract int getAccentColor();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected AbstractTheme(Parcel in) {
    }

}
