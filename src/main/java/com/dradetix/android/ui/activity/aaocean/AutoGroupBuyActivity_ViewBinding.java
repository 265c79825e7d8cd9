/*
 * Looks up five TextViews of an AutoGroupBuyActivity by id and assigns them to its fields. It also
 * wires the recharge view's clicks to onViewClicked. findRequiredViewAsType throws when an id is
 * missing from the layout or the view has another type, so a layout that drops one of these ids
 * fails at bind time. unbind reverses all of this once and throws on a second call.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class AutoGroupBuyActivity_ViewBinding implements Unbinder {
  private AutoGroupBuyActivity target;

  private View view7f090607;

  public AutoGroupBuyActivity_ViewBinding(AutoGroupBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoGroupBuyActivity_ViewBinding(final AutoGroupBuyActivity target, View source) {
    this.target = target;

    View view;
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
    target.tvSuccessNumber = Utils.findRequiredViewAsType(source, R.id.tv_success_number, "field 'tvSuccessNumber'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvFailureNumber = Utils.findRequiredViewAsType(source, R.id.tv_failure_number, "field 'tvFailureNumber'", TextView.class);
    // The clicked view is not passed on, because onViewClicked takes no arguments.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener.
    view7f090607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AutoGroupBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAvailable = null;
    target.tvFreeze = null;
    target.tvSuccessNumber = null;
    target.tvTotalNumber = null;
    target.tvFailureNumber = null;

    // Removing the listener releases its captured reference to the activity before the view
    // reference is dropped.
    view7f090607.setOnClickListener(null);
    view7f090607 = null;
  }
}
