/*
 * Hosts the home screen layout and passes hide and show changes on to a child fragment tagged
 * "video", if one is attached. A click on the notice icon opens the notice list. initView and
 * initData do nothing, so all content comes from the layout and any child fragments.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.activity.aaocean.NoticeListActivity;
import com.dradetix.android.ui.widget.AdRewardView;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;

public class HomeFragment extends BaseFragment {

  /**
   * Tag used to look up a child video fragment. Nothing here adds such a child, so it may be
   * absent.
   */
  private static final String FRAGMENT_TAG_VIDEO = "video";

  @BindView(R.id.view_ad_reward)
  AdRewardView adRewardView;
  @BindView(R.id.ll_top_container)
  LinearLayout llTopContainer;

  @Override
  protected void initView(View view) {
  }

  @Override
  protected void initData() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home_ocean;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Hiding this fragment does not call onHiddenChanged on its children, so the call is repeated
    // here. The lookup is redone each time and skipped if no such child is added.
    if (getVideoFragment()!= null && getVideoFragment().isAdded()) {
      getVideoFragment().onHiddenChanged(hidden);
    }
  }

  private Fragment getVideoFragment() {
    return getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_VIDEO);
  }

  /**
   * Only iv_notice is bound here, so the id check passes for every click routed to this method.
   */
  @OnClick({R.id.iv_notice})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.iv_notice) {
      DradetixUtils.startActivity(NoticeListActivity.class);
    }
  }
}
