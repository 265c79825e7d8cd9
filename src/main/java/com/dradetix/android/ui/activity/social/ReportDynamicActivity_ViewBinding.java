/*
 * Binds ReportDynamicActivity to its layout for Butter Knife. The constructor fills the title and
 * report-input fields from the given root view and sends report-button clicks to onViewClicked. It
 * keeps the button so unbind can remove its listener and clear the fields.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.view.UserInfoInroduceInputView;

public class ReportDynamicActivity_ViewBinding implements Unbinder {
  private ReportDynamicActivity target;

  private View view;

  /**
   * Uses the window's decor view as the lookup root, so each required id must exist somewhere in
   * the activity's content.
   */
  public ReportDynamicActivity_ViewBinding(ReportDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportDynamicActivity_ViewBinding(final ReportDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtReportContent = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'mEtReportContent'", UserInfoInroduceInputView.class);
    // The report button has no field of its own. It is kept only in view so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtReportContent = null;

    view.setOnClickListener(null);
    view = null;
  }
}
