/*
 * MagicIndicator adapter that makes one title per string, with a colour that blends between normal
 * and selected as the pager scrolls. The underline indicator matches the width of the title text.
 * Tapping a title moves the ViewPager to that page. The selected colour comes from the ViewPager's
 * context, so a null pager still works but falls back to black.
 */
package com.dradetix.baseproject.widget.navigator;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 下划线导航适配器：标题颜色在 {@link #getNormalColor()} 和 {@link #getSelectedColor()} 之间渐变，
 * 下方为与文字同宽的下划线；点击标题切换 ViewPager 页面
 * 标题控件为 {@link SimplePagerTitleView}（{@link ColorTransitionPagerTitleView}）
 */
public class LineNavigatorAdapter extends CommonNavigatorAdapter {

    protected ViewPager mViewPager;
    protected List<String> mTitleList;

    public LineNavigatorAdapter(ViewPager viewPager, List<String> titleList) {
        mViewPager = viewPager;
        mTitleList = titleList;
    }

    @Override
    public int getCount() {
        // A null title list yields zero titles, so getTitleView is not asked for any.
        return mTitleList == null ? 0 : mTitleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // ColorTransitionPagerTitleView blends between the normal and selected colours by scroll
        // progress, not only when a page is picked.
        SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(mTitleList.get(index));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setNormalColor(getNormalColor());
        titleView.setSelectedColor(getSelectedColor());
        // Every title starts in the normal colour. The selected look arrives through the
        // navigator's selection callbacks.
        titleView.setTextColor(getNormalColor());
        titleView.setOnClickListener(v -> {
            if (mViewPager != null) {
                // index is captured per title, so each click jumps to its own page.
                mViewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the line to the title's text width instead of the whole tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(DradetixUtils.dip2px(context, 2));
        // The indicator shares the titles' selected colour, so both change together when
        // getSelectedColor is overridden.
        indicator.setColors(getSelectedColor());
        return indicator;
    }

    protected int getSelectedColor() {
        if (mViewPager != null) {
            // Resolved through the pager's context on every call. Without a pager, black is used.
            return ContextCompat.getColor(mViewPager.getContext(), R.color.colorPrimary);
        }
        return Color.BLACK;
    }

    protected int getNormalColor() {
        return Color.parseColor("#666666");
    }
}
