/*
 * Builds a two-tab pager of friends and chat groups, with tabs sized to fit the width and a
 * navigator whose selected text and indicator use the same dark gray.
 */
package com.dradetix.android.ui.fragment.chat;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * 社交通讯录
 */
public class SocialContactFragment extends ViewPagerFragment {






    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {

            @Override
            public List<Fragment> setupFragments() {
                // The order must match setupTitles: index 0 is friends and index 1 is groups.
                return Arrays.asList(new FriendListFragment(), new ChatGroupListFragment2());
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("好友", "群聊");
            }

            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                return new ThemeNavigatorAdapter(mTitleList, mViewPager) {
                    @Override
                    protected int getSelectedTextColor() {
                        // The selected text and the indicator share one color, so the active tab
                        // and its underline match.
                        return Color.parseColor("#333333");
                    }

                    @Override
                    protected int getIndicatorColor() {
                        return Color.parseColor("#333333");
                    }
                };
            }
        };
    }
}
