/*
 * Connects GroupBuyDetailActivity2 to its layout: finds the back button and refresh layout in a
 * root view, assigns them to the activity's fields, and sends clicks on the back button and the
 * list view to onViewClicked. unbind reverses this by clearing the fields and listeners, and may
 * run only once.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupBuyDetailActivity2_ViewBinding implements Unbinder {
  private GroupBuyDetailActivity2 target;

  private View ivBackView;

  private View recyclerViewView;

  public GroupBuyDetailActivity2_ViewBinding(GroupBuyDetailActivity2 target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyDetailActivity2_ViewBinding(final GroupBuyDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout has no iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "method 'onViewClicked'");
    recyclerViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuyDetailActivity2 target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    recyclerViewView.setOnClickListener(null);
    recyclerViewView = null;
  }
}
