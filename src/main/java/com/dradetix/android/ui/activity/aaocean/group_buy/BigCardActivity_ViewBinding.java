/*
 * Wires the confirm button to the activity's onViewClicked through a click listener that filters
 * rapid repeat clicks. The button is kept in a field so that unbind can remove its listener and
 * drop the reference. unbind throws if the bindings were already cleared.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class BigCardActivity_ViewBinding implements Unbinder {
  private BigCardActivity target;

  private View tvConfirm;

  public BigCardActivity_ViewBinding(BigCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigCardActivity_ViewBinding(final BigCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
