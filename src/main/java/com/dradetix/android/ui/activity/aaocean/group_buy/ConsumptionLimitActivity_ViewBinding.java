/*
 * Butter Knife binding for the consumption-limit screen. It fills the toolbar and balance fields
 * from the root view and attaches debounced listeners to the back, right and action views. All
 * three listeners call the same onClick with the clicked view, and each view is kept in its own
 * field for unbind. Any missing id makes construction throw.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ConsumptionLimitActivity_ViewBinding implements Unbinder {
  private ConsumptionLimitActivity target;

  private View view7f090231;

  private View view7f09061f;

  private View view7f0904b0;

  public ConsumptionLimitActivity_ViewBinding(ConsumptionLimitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumptionLimitActivity_ViewBinding(final ConsumptionLimitActivity target, View source) {
    this.target = target;

    View view;
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // The listener views are not stored as activity fields. They are kept here only so that unbind
    // can detach each one.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view7f09061f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onClick'");
    view7f0904b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy allows this.target to be nulled before the activity's fields are cleared, so
    // a repeated unbind throws instead of clearing the fields again.
    ConsumptionLimitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbar = null;
    target.tvValue = null;

    // Removing each listener breaks the link from the views back to the activity. Every view is
    // then nulled so the binding holds no views after unbinding.
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f09061f.setOnClickListener(null);
    view7f09061f = null;
    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
  }
}
