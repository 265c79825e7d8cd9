/*
 * Connects CircleNavigationFragment to its layout by looking up each of its seven views by id and
 * assigning them to the fragment's fields; unbind sets those fields back to null and may run only
 * once.
 */
package com.dradetix.android.ui.fragment.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class CircleNavigationFragment_ViewBinding implements Unbinder {
  private CircleNavigationFragment target;

  public CircleNavigationFragment_ViewBinding(CircleNavigationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type; the quoted text names the field in that error.
    target.mLlMemberContainer = Utils.findRequiredViewAsType(source, R.id.ll_member_container, "field 'mLlMemberContainer'", CombinationButton.class);
    target.mTvExitCircle = Utils.findRequiredViewAsType(source, R.id.tv_exit_circle, "field 'mTvExitCircle'", TextView.class);
    target.mLlEarningsContainer = Utils.findRequiredViewAsType(source, R.id.ll_earnings_container, "field 'mLlEarningsContainer'", CombinationButton.class);
    target.mBtReportCircle = Utils.findRequiredViewAsType(source, R.id.bt_report_circle, "field 'mBtReportCircle'", CombinationButton.class);
    target.mLlPermissionContainer = Utils.findRequiredViewAsType(source, R.id.ll_permission_container, "field 'mLlPermissionContainer'", CombinationButton.class);
    target.mLlBlackContainer = Utils.findRequiredViewAsType(source, R.id.ll_black_container, "field 'mLlBlackContainer'", CombinationButton.class);
    target.mLlReportContainer = Utils.findRequiredViewAsType(source, R.id.ll_report_container, "field 'mLlReportContainer'", CombinationButton.class);
  }

  @Override
  public void unbind() {
    CircleNavigationFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMemberContainer = null;
    target.mTvExitCircle = null;
    target.mLlEarningsContainer = null;
    target.mBtReportCircle = null;
    target.mLlPermissionContainer = null;
    target.mLlBlackContainer = null;
    target.mLlReportContainer = null;
  }
}
