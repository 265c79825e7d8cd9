/*
 * Binds the gold-bean activity's balance and tip text views, and routes clicks on tv_tip and
 * tv_income_description to onViewClicked through debouncing listeners. The constructor keeps each
 * clicked view so that unbind can remove its listener. unbind clears the fields and listeners and
 * throws if called twice.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class MineGoldBeanActivity_ViewBinding implements Unbinder {
  private MineGoldBeanActivity target;

  private View tvTipView;
  private View tvIncomeDescriptionView;

  public MineGoldBeanActivity_ViewBinding(MineGoldBeanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineGoldBeanActivity_ViewBinding(final MineGoldBeanActivity target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The view is kept here so unbind can detach the listener after the target's tvTip field has
    // been nulled.
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field on the activity; it is kept only here so its click listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_income_description, "method 'onViewClicked'");
    tvIncomeDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineGoldBeanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvTip = null;

    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvIncomeDescriptionView.setOnClickListener(null);
    tvIncomeDescriptionView = null;
  }
}
