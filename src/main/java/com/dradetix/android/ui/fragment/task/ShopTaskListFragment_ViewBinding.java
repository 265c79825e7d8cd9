/*
 * Wires the iv_publish view to ShopTaskListFragment.onClick through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind removes that listener and
 * drops both references; a second call throws IllegalStateException.
 */
package com.dradetix.android.ui.fragment.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ShopTaskListFragment_ViewBinding implements Unbinder {
  private ShopTaskListFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f090282;

  public ShopTaskListFragment_ViewBinding(final ShopTaskListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onClick'");
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090282.setOnClickListener(null);
    view7f090282 = null;
  }
}
