/*
 * Supplies the main page's tab strip with a fixed-size white indicator and its text colours, on
 * top of ThemeNavigatorAdapter, which receives the titles and ViewPager unchanged from the
 * constructor.
 */
package com.dradetix.android.ui.widget.navigator;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Description: 主页标题适配器
 */
public class MainNavigatorAdapter extends ThemeNavigatorAdapter {

    public MainNavigatorAdapter(List<String> dataList, ViewPager viewPager) {
        super(dataList,viewPager);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // MODE_EXACTLY makes the line use the width set below instead of the tab's width; equal
        // width and height of 4 with a corner radius of 2, all passed through dip2px, give a round
        // dot.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        float strokeWidth = DradetixUtils.dip2px(context, 4);
        indicator.setLineWidth(strokeWidth);//设置线的宽
        indicator.setLineHeight(strokeWidth);//设置线的高
        float radius = DradetixUtils.dip2px(context, 2);
        indicator.setRoundRadius(radius);
        indicator.setColors(getIndicatorColor());
        float offset = DradetixUtils.dip2px(context, 6);
        indicator.setYOffset(offset);
        return indicator;
    }

    @Override
    protected int getNormalTextColor() {
        // Alpha 0x80 is 128 of 255, so unselected titles are about half-transparent white.
        return Color.parseColor("#80FFFFFF");
    }

    @Override
    protected int getIndicatorColor() {
        return Color.WHITE;
    }

    @Override
    protected int getSelectedTextColor() {
        return Color.WHITE;
    }
}
