/*
 * Binds a HomeFragment to views found under a root view and later releases them. The constructor
 * fills two required view fields and gives the notice icon a debounced click listener that calls
 * the fragment's onViewClicked. unbind nulls those fields and removes the listener. A second
 * unbind call throws, because the first one clears target.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.AdRewardView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The notice icon view is kept so that unbind can detach its click listener afterwards.
   */
  private View view7f090277;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", LinearLayout.class);
    target.adRewardView = Utils.findRequiredViewAsType(source, R.id.view_ad_reward, "field 'adRewardView'", AdRewardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onViewClicked'");
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopContainer = null;
    target.adRewardView = null;

    view7f090277.setOnClickListener(null);
    view7f090277 = null;
  }
}
