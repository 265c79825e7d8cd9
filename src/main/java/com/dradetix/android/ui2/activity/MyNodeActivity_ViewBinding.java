/*
 * Binds MyNodeActivity's three TextView fields to their layout views and clears them again. The
 * one-argument constructor searches the activity window's decor view, so it must run after the
 * content view is set. Each lookup fails if its view is missing or is not a TextView.
 */
package com.dradetix.android.ui2.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class MyNodeActivity_ViewBinding implements Unbinder {
  private MyNodeActivity target;

  public MyNodeActivity_ViewBinding(MyNodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNodeActivity_ViewBinding(MyNodeActivity target, View source) {
    this.target = target;

    target.tvMyPower = Utils.findRequiredViewAsType(source, R.id.tv_my_power, "field 'tvMyPower'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income, "field 'tvYesterdayIncome'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNodeActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyPower = null;
    target.tvTotalIncome = null;
    target.tvYesterdayIncome = null;
  }
}
