/*
 * A contract for a screen of swipeable fragment pages with a MagicIndicator navigation bar.
 * setupFragments and setupTitles supply the pages and their tab titles. By default adjust mode and
 * centring are off and no CommonNavigatorAdapter is returned.
 */
package com.dradetix.baseproject.interfaces;

import androidx.fragment.app.Fragment;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public interface IBaseViewPager {

    /**
     * 设置滑动Fragment集合
     *
     * @return Fragment集合
     */
    List<Fragment> setupFragments();

    /**
     * 设置标题
     *
     * @return 标题集合
     */
    List<String> setupTitles();

    /**
     * 导航模式设置
     * true:平分并填充到整个区域、false:默认
     *
     * @return true/false
     */
    default boolean isAdjustMode() {
        return false;
    }

    /**
     * 是否居中，默认不居中
     *
     * @return true/false
     */
    default boolean isIndicatorCenter() {
        return false;
    }

    /**
     * 获取导航器Adapter
     *
     * @return CommonNavigatorAdapter
     */
    default CommonNavigatorAdapter getNavigatorAdapter() {
        // Null means the implementer supplies no navigator adapter of its own.
        return null;
    }


}
