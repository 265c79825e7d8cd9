/*
 * Shows three pages of FindSomeOneListFragment, created with indices 0, 1 and 2, inside
 * ViewPagerActivity's paged layout. A title bar sits on top, and its right search icon opens
 * SearchUserActivity.
 */
package com.dradetix.android.ui.activity.social;

import androidx.fragment.app.Fragment;

import com.dradetix.android.R;
import com.dradetix.android.ui.fragment.user.FindSomeOneListFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.Arrays;
import java.util.List;

public class FindSomeOneActivity extends ViewPagerActivity {

    @Override
    protected void initData() {

    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "添加好友";
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_search_black;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // The base class handler runs first, and then the search screen is started.
        DradetixUtils.startActivity(SearchUserActivity.class);
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Each fragment receives its tab index. This list must stay in the same order as
                // setupTitles, so index 0 sits under the first title, 1 under the second and 2
                // under the third.
                return Arrays.asList(FindSomeOneListFragment.newInstance(0),
                        FindSomeOneListFragment.newInstance(1),
                        FindSomeOneListFragment.newInstance(2));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("热门","最新","推荐");
            }
        };
    }
}
