/*
 * Base for tab-switching screens that hands its content container to a ViewPagerDelegate supplied
 * by the subclass, and hides the title bar by default.
 */
package com.dradetix.baseproject.base.activity;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;

/**
 * ViewPager Tab 切换基类
 */
public abstract class ViewPagerActivity extends TitleBarActivity {

  protected ViewPagerDelegate mViewPagerDelegate;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_view_pager;
  }

  @Override
  protected void initView() {
    mViewPagerDelegate = getViewPagerDelegate();
    // Null is passed for the fragment argument because an activity hosts the pager; getContView
    // returns null until setContentView has run.
    mViewPagerDelegate.initView(this, null, getContView());
  }

  protected abstract ViewPagerDelegate getViewPagerDelegate();

  @Override
  public boolean isUseTitleBar() {
    return false;
  }

}
