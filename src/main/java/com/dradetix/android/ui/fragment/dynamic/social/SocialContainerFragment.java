/*
 * The social-circle screen: three tabs, "推荐", "关注" and "同城", each backed by its own fragment in a
 * ViewPager. ThemeNavigatorAdapter draws the tabs with black selected text and no indicator, while
 * a separate trigger view opens a topic recommendation popup. ViewPagerFragment combines the
 * delegate's titles, fragments and navigator, so the list positions must line up.
 */
package com.dradetix.android.ui.fragment.dynamic.social;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.popupwindow.TopicRecommendPop;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * 社交圈
 */
public class SocialContainerFragment extends ViewPagerFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social_container;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        View tv_open_topic = view.findViewById(R.id.tv_open_topic);
        // The lookup may return null if the layout has no such view; in that case the popup
        // trigger is simply not wired.
        if (tv_open_topic != null) {
            tv_open_topic.setOnClickListener(v -> showTopic(tv_open_topic));
        }
    }

    private void showTopic(View tv_open_topic) {
        // The popup drops down from the trigger but is moved up by 50dp, so it overlaps the
        // trigger instead of opening below it.
        new TopicRecommendPop(mActivity).showAsDropDown(tv_open_topic, 0, -DradetixUtils.dip2px(mActivity, 50f));
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                return new ThemeNavigatorAdapter(mTitleList, mViewPager) {

                    @Override
                    protected int getSelectedTextColor() {
                        return Color.BLACK;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        return null;// 不用指示器
                    }
                };
            }

            @Override
            public List<Fragment> setupFragments() {
                // The order must match setupTitles index by index; reordering only one list gives
                // tabs the wrong pages.
                return Arrays.asList(
                        SocialRecommendFragment.newInstance(),
                        SocialFollowDynamicFragment.newInstance(),
                        SocialLocationFragment.newInstance());
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("推荐", "关注", "同城");
            }

            @Override
            public boolean isAdjustMode() {
                // Adjust mode in MagicIndicator's CommonNavigator spreads the three tabs evenly
                // across the full width instead of letting them scroll.
                return true;
            }
        };
    }
}
