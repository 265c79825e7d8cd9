/*
 * Hosts a tabbed pager of four task lists for one shop platform, each list sorted differently.
 * newInstance stores the platform in the arguments, and the pager delegate reads it back for every
 * child page. The delegate also supplies the titles, the pages and a themed tab indicator to the
 * base ViewPagerFragment. Titles and pages are matched by position, so both lists must keep the
 * same length and order.
 */
package com.dradetix.android.ui.fragment.task.ds;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dradetix.android.R;
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 点赏任务 根据具体的电商平台 如 淘宝，京东 区别于普通的任务列表
 */
public class TaskContainerForDsFragment extends ViewPagerFragment {
    /**
     * Use this to create the fragment, because getShopPlatform reads and casts the "platform"
     * argument.
     */
    public static TaskContainerForDsFragment newInstance(ShopPlatformBean shopItem) {
        TaskContainerForDsFragment fragment = new TaskContainerForDsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("platform", shopItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ShopPlatformBean getShopPlatform() {
        return (ShopPlatformBean) getArguments().getSerializable("platform");
    }
    
    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        // The tab titles in display order are default, high commission, completion count and
        // newest. The title at index i pairs with sort code "i" in setupFragments.
        String[] sorts = new String[]{"默认排序", "高佣金", "完成量", "最新"};
        return new ViewPagerDelegate() {
            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                return new ThemeNavigatorAdapter(mTitleList, mViewPager){
                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // MODE_EXACTLY draws the line at exactly the set width. Width and height
                        // are both 4dp and the round radius is 2dp, so the indicator is drawn as a
                        // small round dot, offset 6dp vertically.
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        float lineWidth = DradetixUtils.dip2px(context, 4.0F);
                        indicator.setLineWidth(lineWidth);
                        indicator.setLineHeight(lineWidth);
                        indicator.setYOffset(DradetixUtils.dip2px(context, 6.0F));
                        indicator.setColors(Color.BLACK);
                        indicator.setRoundRadius(DradetixUtils.dip2px(context, 2.0F));
                        return indicator;
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return Color.BLACK;
                    }
                };
            }

            @Override
            public List<Fragment> setupFragments() {
                // Only the first page uses the default-sort subclass, which adds a header. The
                // codes "0" to "3" are sent as the sortType of each page's list request.
                return Arrays.asList(
                        TaskListForDsDefaultFragment.newInstance(getShopPlatform(), "0"),
                        TaskListForDsFragment.newInstance(getShopPlatform(), "1"), 
                        TaskListForDsFragment.newInstance(getShopPlatform(), "2"),
                        TaskListForDsFragment.newInstance(getShopPlatform(), "3") 
                );
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList(sorts);
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_container_for_ds;
    }
}
