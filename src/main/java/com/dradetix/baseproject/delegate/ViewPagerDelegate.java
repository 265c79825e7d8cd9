/*
 * Builds a tabbed pager: initView finds the ViewPager and MagicIndicator, takes the fragments and
 * titles from setupFragments and setupTitles, attaches a fragment pager adapter, then binds a
 * ThemeNavigator over the same titles to the indicator. The fragment list must exist before the
 * adapter is created, because the adapter is built from mFragmentList, and the title count sets
 * how many pages are kept alive.
 */
package com.dradetix.baseproject.delegate;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.base.adapter.CommonFragmentPagerAdapter;
import com.dradetix.baseproject.interfaces.IBaseViewPager;
import com.dradetix.baseproject.widget.navigator.ThemeNavigator;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * ViewPager管理接口实现类
 */
public abstract class ViewPagerDelegate implements IBaseViewPager {

    protected ViewPager mViewPager;
    protected MagicIndicator mMagicIndicator;
    protected List<Fragment> mFragmentList;
    protected List<String> mTitleList;

    @CallSuper
    public void initView(Activity activity, Fragment rootFragment, View rootView) {
        // 设置ViewPager
        mViewPager = rootView.findViewById(R.id.view_pager);
        mMagicIndicator = rootView.findViewById(R.id.indicator);
        if (isIndicatorCenter()) {
            // Centering shrinks the indicator to its content width; gravity is set only when its
            // layout params are LinearLayout params, and other parents keep their own placement.
            mMagicIndicator.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            if(mMagicIndicator.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) mMagicIndicator.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
            }
        }

        mFragmentList = setupFragments();
        mTitleList = setupTitles();

        mViewPager.setAdapter(getFragmentPagerAdapter(activity, rootFragment));

        // The offscreen limit equals the tab count, so with 4 titles all four pages stay loaded
        // once created.
        mViewPager.setOffscreenPageLimit(mTitleList.size());

        // 设置导航栏
        ThemeNavigator navigator = new ThemeNavigator(activity, mViewPager, mTitleList);
        navigator.setAdjustMode(isAdjustMode());
        CommonNavigatorAdapter adapter = getNavigatorAdapter();
        // A custom navigator adapter, when one is returned, replaces the navigator's default.
        if (adapter != null) {
            navigator.setAdapter(adapter);
        }
        navigator.bind(mMagicIndicator);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    protected PagerAdapter getFragmentPagerAdapter(Activity activity, Fragment rootFragment) {
        PagerAdapter adapter;
        // Inside a parent fragment the adapter is built from that fragment; otherwise the activity
        // must be a FragmentActivity or the cast throws ClassCastException.
        if (rootFragment != null) {
            adapter = new CommonFragmentPagerAdapter(rootFragment, mFragmentList);
        } else {
            adapter = new CommonFragmentPagerAdapter((FragmentActivity) activity, mFragmentList);
        }
        return adapter;
    }

    public List<Fragment> getFragmentList() {
        return mFragmentList;
    }

    public MagicIndicator getMagicIndicator() {
        return mMagicIndicator;
    }

    public List<String> getTitleList() {
        return mTitleList;
    }
}
