/*
 * Binds TaskShopRejectActivity's reason field and routes clicks on the confirm view to
 * onViewClicked. unbind clears both.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class TaskShopRejectActivity_ViewBinding implements Unbinder {
  private TaskShopRejectActivity target;

  private View view2131297536;

  public TaskShopRejectActivity_ViewBinding(TaskShopRejectActivity target) {
    // The decor view serves as the root, so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public TaskShopRejectActivity_ViewBinding(final TaskShopRejectActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The lookup throws when the id is absent. Clicks then pass through DebouncingOnClickListener,
    // which suppresses rapid repeats.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131297536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local reference so the activity field can be cleared after target is nulled. Calling
    // unbind twice throws.
    TaskShopRejectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    view2131297536.setOnClickListener(null);
    view2131297536 = null;
  }
}
