/*
 * Fragment base for tabbed pages: the subclass provides a ViewPagerDelegate, which receives the
 * activity, this fragment and the root view, and switchTab moves its pager to a given tab.
 */
package com.dradetix.baseproject.base.fragment;

import android.view.View;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;

public abstract class ViewPagerFragment extends BaseFragment {

  protected ViewPagerDelegate mViewPagerDelegate;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_view_pager;
  }

  @Override
  protected void initView(View rootView) {
    mViewPagerDelegate = getViewPagerDelegate();
    // This fragment is passed as the host, whereas the activity version passes null.
    mViewPagerDelegate.initView(mActivity, this, rootView);
  }

  @Override
  protected void initData() {

  }

  public void switchTab(int index) {
    // Indexes at or past the fragment count are ignored; for example, index 3 with 3 tabs returns
    // without moving the pager.
    if (index >= mViewPagerDelegate.getFragmentList().size()) {
      return;
    }
    mViewPagerDelegate.getViewPager().setCurrentItem(index);
  }

  protected abstract ViewPagerDelegate getViewPagerDelegate();
}
