/*
 * Light theme whose background is a two-color array: pure white first, then a very light gray of
 * RGB 251, 251, 251.
 */
package com.dradetix.markdown.view.theme;

import android.graphics.Color;

/**
 * 明亮主题，背景为白色与浅灰色
 */

public class LightTheme extends BaseTheme {

    public LightTheme() {
    }

    @Override
    public int[] getBackGroundColors() {
        int backgroundColor1 = Color.WHITE;
        int backgroundColor2 = Color.rgb(251, 251, 251);
        return new int[]{backgroundColor1, backgroundColor2};
    }
}
