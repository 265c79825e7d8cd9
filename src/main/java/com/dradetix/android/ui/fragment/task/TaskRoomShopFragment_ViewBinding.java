/*
 * Binds a TaskRoomShopFragment's views from a source view. The constructor looks up the text field
 * and attaches debounced click listeners to two views, and both listeners forward clicks to the
 * fragment's onClick. unbind releases all of these, and it may be called only once per binding.
 */
package com.dradetix.android.ui.fragment.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class TaskRoomShopFragment_ViewBinding implements Unbinder {
  private TaskRoomShopFragment target;

  private View view7f0901b0;

  private View view7f090282;

  public TaskRoomShopFragment_ViewBinding(final TaskRoomShopFragment target, View source) {
    this.target = target;

    View view;
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_all, "method 'onClick'");
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    TaskRoomShopFragment target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAll = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
  }
}
