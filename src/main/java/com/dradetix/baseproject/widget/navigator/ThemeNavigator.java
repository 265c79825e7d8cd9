/*
 * Navigator that installs ThemeNavigatorAdapter for the given titles and pager. bind then attaches
 * it to a MagicIndicator and links it to the pager so scrolling and selection drive the titles and
 * indicator.
 */
package com.dradetix.baseproject.widget.navigator;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 主题导航栏：默认使用 {@link ThemeNavigatorAdapter}，{@link #bind(MagicIndicator)} 后与 ViewPager 联动
 */
public class ThemeNavigator extends CommonNavigator {

    private final ViewPager mViewPager;

    public ThemeNavigator(Context context, ViewPager viewPager, List<String> titleList) {
        super(context);
        mViewPager = viewPager;
        setAdapter(new ThemeNavigatorAdapter(titleList, viewPager));
    }

    /**
     * 设置到 MagicIndicator 并跟随 ViewPager 滑动、选中
     */
    public void bind(MagicIndicator magicIndicator) {
        // The navigator must be set before ViewPagerHelper.bind, because the helper forwards page
        // events to whatever navigator the indicator holds.
        magicIndicator.setNavigator(this);
        // The helper only forwards page changes that happen later. The current page is pushed by
        // hand so the indicator does not start on page 0 while the pager shows another page.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // 与 ViewPager 当前页同步
        magicIndicator.onPageSelected(mViewPager.getCurrentItem());
    }
}
