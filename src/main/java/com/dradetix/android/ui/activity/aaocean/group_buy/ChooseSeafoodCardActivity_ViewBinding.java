/*
 * Butter Knife binding that looks up the required confirm view under the given root and sends its
 * debounced clicks to the activity's onViewClicked. The view is kept in a field so unbind can
 * detach the listener later. A second unbind throws.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ChooseSeafoodCardActivity_ViewBinding implements Unbinder {
  private ChooseSeafoodCardActivity target;

  private View view7f090500;

  /**
   * Searches from the window's decor view, so the activity's content must already be set; a
   * missing confirm view makes the lookup throw.
   */
  public ChooseSeafoodCardActivity_ViewBinding(ChooseSeafoodCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSeafoodCardActivity_ViewBinding(final ChooseSeafoodCardActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f090500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind call fail fast instead of touching the released
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090500.setOnClickListener(null);
    view7f090500 = null;
  }
}
