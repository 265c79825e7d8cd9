/*
 * Connects the three header views of TaskShopActivity (back, more and search) to its onClick
 * method and disconnects them again in unbind. Each view is looked up in the given root view.
 * Clicks pass through DebouncingOnClickListener, which suppresses rapid repeated clicks.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class TaskShopActivity_ViewBinding implements Unbinder {
  private TaskShopActivity target;

  /**
   * Each view field keeps its bound view so unbind can remove the listener later.
   */
  private View view2131296817;

  private View view2131296882;

  private View view2131297837;

  public TaskShopActivity_ViewBinding(TaskShopActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TaskShopActivity_ViewBinding(final TaskShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root, naming the onClick method in
    // its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131297837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently. Clearing the listeners and references
    // stops the views from holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131297837.setOnClickListener(null);
    view2131297837 = null;
  }
}
