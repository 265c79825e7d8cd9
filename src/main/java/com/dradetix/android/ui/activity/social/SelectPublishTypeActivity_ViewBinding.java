/*
 * Binds the publish-type container and sends clicks from four views (the dynamic, live, community
 * and close items) to one onViewClicked handler. Each view is saved in its own field once its
 * listener is set, so unbind can detach all four and clear mLlContainer.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class SelectPublishTypeActivity_ViewBinding implements Unbinder {
  private SelectPublishTypeActivity target;

  private View view;

  /**
   * view2, view3 and view4 hold the dynamic, live and community items in that order, and view
   * holds the close icon.
   */
  private View view2;

  private View view3;

  private View view4;

  public SelectPublishTypeActivity_ViewBinding(SelectPublishTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPublishTypeActivity_ViewBinding(final SelectPublishTypeActivity target,
      View source) {
    this.target = target;

    // The local view is reused for every lookup, so it must be copied into a field before the next
    // findRequiredView overwrites it.
    View view;
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = view;
    view = Utils.findRequiredView(source, R.id.tv_live, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view3 = view;
    view = Utils.findRequiredView(source, R.id.tv_community, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view4 = view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    this.view = view;
  }

  @Override
  public void unbind() {
    SelectPublishTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;

    // All four listeners are removed so none of the anonymous listeners keeps the activity
    // reachable.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view.setOnClickListener(null);
    view = null;
  }
}
