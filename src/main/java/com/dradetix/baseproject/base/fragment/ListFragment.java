/*
 * List fragment base: the subclass supplies a ListDelegate that builds the list and fetches data,
 * while this class chooses when loading starts. A non-lazy delegate fetches as soon as initData
 * runs after view creation. A lazy one waits until the fragment resumes or is shown, and refreshes
 * only if it has no items yet.
 */
package com.dradetix.baseproject.base.fragment;

import android.view.View;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.widget.LoadPageView;

public abstract class ListFragment<T> extends BaseFragment {

  /**
   * Public and set in initView, so it is null until onCreateView has run; the lifecycle callbacks
   * below rely on the view having been created.
   */
  public ListDelegate<T> mListDelegate;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_list;
  }

  @Override
  protected void initView(View rootView) {
    mListDelegate = getListDelegate();
    mListDelegate.setupDPInterface(this, this);
    // mActivity is already set here because onAttach runs before onCreateView.
    mListDelegate.initView(mActivity, rootView);
  }

  @Override
  protected void initData() {
    if (mListDelegate.getLoadPageView() != null) {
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
    if (mListDelegate.isLazyLoad() && mListDelegate.getListData().isEmpty()) {
      // The empty-list check keeps a return to this fragment from reloading data that is already
      // shown.
      mListDelegate.startRefresh();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (mListDelegate.isLazyLoad() && mListDelegate.getListData().isEmpty() && !hidden) {
      mListDelegate.startRefresh();
    }
  }

  public void startRefresh() {
    mListDelegate.startRefresh();
  }
}
