/*
 * Pager adapter that serves a fixed list of Fragments to a ViewPager. Its constructors use either
 * a parent Fragment's child FragmentManager or an activity's support FragmentManager. The list is
 * kept by reference, so later changes to the caller's list show up in getCount and getItem.
 */
package com.dradetix.baseproject.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 通用 Fragment 适配器
 * 传入 Fragment 时用其 ChildFragmentManager（嵌套页面），传入 Activity 时用其 SupportFragmentManager
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;

    public CommonFragmentPagerAdapter(Fragment parentFragment, List<Fragment> fragmentList) {
        this(parentFragment.getChildFragmentManager(), fragmentList);
    }

    public CommonFragmentPagerAdapter(FragmentActivity activity, List<Fragment> fragmentList) {
        this(activity.getSupportFragmentManager(), fragmentList);
    }

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // Only the visible page is resumed; the other pages this adapter has added stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        mFragmentList = fragmentList == null ? new ArrayList<>() : fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
