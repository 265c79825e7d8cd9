/*
 * MagicIndicator adapter whose titles are built through overridable hooks for view type, size,
 * colours, backgrounds and shrink scale. The titles shrink and grey out as they leave selection. A
 * short rounded bar in the theme colour sits under the current tab. Clicking a title moves the
 * pager to that page. Colours are resolved from the pager's context, with black as the fallback
 * when there is no pager. Nested ScaleTransitionPagerTitleView turns scroll progress into a scale
 * between the minimum and 1.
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
 * 主题导航适配器：标题选中时为主题色并放大，未选中时为灰色并按 {@link #getTextMinScale()} 缩小，
 * 下方为主题色的圆角短线指示器；点击标题切换 ViewPager 页面
 * 子类可重写颜色、字号、背景和标题控件
 */
public class ThemeNavigatorAdapter extends CommonNavigatorAdapter {

    protected List<String> mDataList;
    protected ViewPager mViewPager;

    public ThemeNavigatorAdapter(List<String> dataList, ViewPager viewPager) {
        mDataList = dataList;
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null list means no tabs.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Subclasses may return any SimplePagerTitleView. The instanceof checks below apply
        // background and scale settings only to the types that support them.
        SimplePagerTitleView titleView = getPagerTitleView(context);
        titleView.setText(mDataList.get(index));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSizeSp());
        titleView.setNormalColor(getNormalTextColor());
        titleView.setSelectedColor(getSelectedTextColor());
        // Every title starts in the normal colour, and selection callbacks change it later.
        titleView.setTextColor(getNormalTextColor());
        if (titleView instanceof SimpleBgPagerTitleView) {
            ((SimpleBgPagerTitleView) titleView).setSelectedBgRes(getSelectedBgRes());
            ((SimpleBgPagerTitleView) titleView).setNormalBgRes(getNormalBgRes());
        }
        if (titleView instanceof ScaleTransitionPagerTitleView) {
            ((ScaleTransitionPagerTitleView) titleView).setMinScale(getTextMinScale());
        }
        titleView.setOnClickListener(v -> {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY uses the fixed 16 dp line width below instead of following the title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DradetixUtils.dip2px(context, 16));
        indicator.setLineHeight(DradetixUtils.dip2px(context, 3));
        // A radius of 1.5 dp is half the 3 dp height, which gives the bar fully rounded ends.
        indicator.setRoundRadius(DradetixUtils.dip2px(context, 1.5f));
        indicator.setYOffset(DradetixUtils.dip2px(context, 4));
        indicator.setColors(getIndicatorColor());
        return indicator;
    }

    /**
     * 标题控件，默认选中放大、颜色渐变
     */
    protected SimplePagerTitleView getPagerTitleView(Context context) {
        return new ScaleTransitionPagerTitleView(context);
    }

    /**
     * 标题字号（sp）
     */
    protected float getTextSizeSp() {
        // At 16 sp with the default min scale of 0.875, an unselected title looks like 14 sp.
        return 16;
    }

    /**
     * 未选中标题相对选中标题的缩放比例，1 为不缩放
     */
    protected float getTextMinScale() {
        // Passed to ScaleTransitionPagerTitleView only. Other title views ignore it.
        return 0.875f;
    }

    protected int getSelectedTextColor() {
        if (mViewPager != null) {
            return ContextCompat.getColor(mViewPager.getContext(), R.color.colorPrimary);
        }
        return Color.BLACK;
    }

    protected int getNormalTextColor() {
        return Color.parseColor("#999999");
    }

    protected int getIndicatorColor() {
        // Follows the selected text colour by default, so the bar and the active title match.
        return getSelectedTextColor();
    }

    /**
     * 选中背景（仅 {@link SimpleBgPagerTitleView}），0 为无背景
     */
    protected int getSelectedBgRes() {
        return 0;
    }

    /**
     * 未选中背景（仅 {@link SimpleBgPagerTitleView}），0 为无背景
     */
    protected int getNormalBgRes() {
        return 0;
    }

    /**
     * 颜色渐变并缩放的标题
     */
    public static class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

        /**
         * Default that matches getTextMinScale, for use outside the adapter.
         */
        private float mMinScale = 0.875f;

        public ScaleTransitionPagerTitleView(Context context) {
            super(context);
        }

        public void setMinScale(float minScale) {
            mMinScale = minScale;
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            super.onEnter(index, totalCount, enterPercent, leftToRight);
            // Scale rises linearly from the minimum to 1. For example, with 0.875 and enterPercent
            // 0.5, the scale is 0.875 + 0.125 × 0.5 = 0.9375.
            float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
            setScaleX(scale);
            setScaleY(scale);
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            super.onLeave(index, totalCount, leavePercent, leftToRight);
            // The opposite of onEnter: leavePercent 0 keeps full size, and 1 reaches the minimum.
            // For example, 0.5 gives 1 - 0.125 × 0.5 = 0.9375.
            float scale = 1.0f + (mMinScale - 1.0f) * leavePercent;
            setScaleX(scale);
            setScaleY(scale);
        }
    }
}
