/*
 * Attaches debounced click listeners to the fl_bank and fl_exchange views that forward to
 * WalletActivity.onClick. It keeps each view in a field so unbind can detach its listener.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view7f0901b4;

  private View view7f0901c1;

  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_bank, "method 'onClick'");
    view7f0901b4 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so a
    // rapid double tap on a tile calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_exchange, "method 'onClick'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only methods are bound, so there are no activity fields to clear. Removing both listeners
    // stops the views from calling back into the activity after unbind, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
  }
}
