/*
 * Data-bound list fragment: the subclass provides a ListDelegate that owns the list views and data
 * loading, and this class decides when loading starts. Without lazy loading, initData fetches
 * fresh data right after the view is built; with lazy loading, onResume or becoming visible starts
 * a refresh, but only while the list is still empty.
 */
package com.dradetix.baseproject.base.fragment;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.widget.LoadPageView;

public abstract class ListBindingFragment<T, V extends ViewDataBinding> extends
    BaseBindingFragment<V> {

  protected ListDelegate<T> mListDelegate;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_list;
  }

  @Override
  protected void initView(View rootView) {
    mListDelegate = getListDelegate();
    // The fragment itself fills both arguments; through BaseFragment it implements IProgressBar
    // and IBaseDisposable.
    mListDelegate.setupDPInterface(this, this);
    mListDelegate.initView(mActivity, rootView);
  }

  @Override
  protected void initData() {
    if (mListDelegate.getLoadPageView() != null) {
      // The load page is put in the SUCCESS state before any fetch starts.
      mListDelegate.getLoadPageView().setLoadState(LoadPageView.LoadState.SUCCESS);
    }
    if (!mListDelegate.isLazyLoad()) {
      mListDelegate.getNewDataFromNet();
    }
  }

  @SuppressWarnings("unchecked")
  protected abstract ListDelegate<T> getListDelegate();

  @Override
  public void onResume() {
    super.onResume();
    // Example: a lazy delegate with 0 items refreshes here; once a load has filled it, later
    // resumes skip the refresh.
    if (mListDelegate.isLazyLoad() && mListDelegate.getListData().isEmpty()) {
      mListDelegate.startRefresh();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Only becoming visible (hidden is false) triggers the lazy first load.
    if (mListDelegate.isLazyLoad() && mListDelegate.getListData().isEmpty() && !hidden) {
      mListDelegate.startRefresh();
    }
  }

  public void startRefresh() {
    mListDelegate.startRefresh();
  }
}
