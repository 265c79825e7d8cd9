/*
 * Builds a tabbed pager of the posts one user has published. Every tab is a
 * UserDynamicPublishListFragment for the same user id with a different type argument: null for the
 * first tab, "1" for the second, and "@" for a third tab that exists only when the viewed user is
 * the signed-in user. The base ViewPagerFragment takes both the fragment list and the title list
 * from the delegate, so the two lists must keep the same length and order.
 */
package com.dradetix.android.ui.fragment.dynamic.user.publish;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dradetix.android.R;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * 个人发布动态列表
 */
public class UserDynamicPublishFragment extends ViewPagerFragment {

    public static UserDynamicPublishFragment newInstance(long userId) {
        UserDynamicPublishFragment dynamicPublishFragment = new UserDynamicPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        dynamicPublishFragment.setArguments(bundle);
        return dynamicPublishFragment;
    }

    private long getUserId() {
        // Falls back to 0 when the fragment was created without arguments, such as when
        // newInstance was not used, and that id is then passed to every tab.
        return getArguments() == null ? 0 : getArguments().getLong("userId");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_dynamic_publish;
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                return new ThemeNavigatorAdapter(mTitleList, mViewPager) {
                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // Returning null leaves the tab bar with no indicator drawn under the
                        // selected title.
                        return null;
                    }
                };
            }

            @Override
            public List<Fragment> setupFragments() {
                List<Fragment> fragmentList = new ArrayList<>();
                fragmentList.add(UserDynamicPublishListFragment.newInstance(null, getUserId()));
                fragmentList.add(UserDynamicPublishListFragment.newInstance("1", getUserId()));
                // The same check as in setupTitles decides the third tab. Someone viewing another
                // user's posts gets two fragments and two titles, and the owner gets three of
                // each.
                if (getUserId() == AppUtils.getCurrentUserId()) {
                    fragmentList.add(UserDynamicPublishListFragment.newInstance("@", getUserId()));
                }

                return fragmentList;
            }

            @Override
            public List<String> setupTitles() {
                List<String> titleList = new ArrayList<>();
                titleList.add("全部");
                titleList.add("话题");
                if (getUserId() == AppUtils.getCurrentUserId()) {
                    titleList.add("@我");
                }

                return titleList;
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }
        };
    }


}
