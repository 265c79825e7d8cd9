/*
 * Binds RewardRecordFragment's four summary TextViews from the given root view and clears them on
 * unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view of another type at
 * that id makes the bind fail. unbind nulls the target before the fields, so it works only once,
 * and a second call throws IllegalStateException.
 */
package com.dradetix.android.entity.groupby;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class RewardRecordFragment_ViewBinding implements Unbinder {
  private RewardRecordFragment target;

  @UiThread
  public RewardRecordFragment_ViewBinding(RewardRecordFragment target, View source) {
    this.target = target;

    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income, "field 'tvYesterdayIncome'", TextView.class);
    target.tvYesterdayIncomeText = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income_text, "field 'tvYesterdayIncomeText'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardRecordFragment target = this.target;
    // Without this check a second unbind would fail with a NullPointerException when it writes
    // through the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalIncome = null;
    target.tvYesterdayIncome = null;
    target.tvYesterdayIncomeText = null;
    target.tvUnit = null;
  }
}
