/*
 * Connects GroupBuyRecordActivity to its layout: finds the back button and three counter text
 * views in a root view, assigns them to the activity's fields, and sends back-button clicks to
 * onViewClicked. unbind clears the fields and the listener and may run only once.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class GroupBuyRecordActivity_ViewBinding implements Unbinder {
  private GroupBuyRecordActivity target;

  private View ivBackView;

  public GroupBuyRecordActivity_ViewBinding(GroupBuyRecordActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyRecordActivity_ViewBinding(final GroupBuyRecordActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuccessNumber = Utils.findRequiredViewAsType(source, R.id.tv_success_number, "field 'tvSuccessNumber'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvFailureNumber = Utils.findRequiredViewAsType(source, R.id.tv_failure_number, "field 'tvFailureNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupBuyRecordActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSuccessNumber = null;
    target.tvTotalNumber = null;
    target.tvFailureNumber = null;

    // Detaches the click listener so the back button no longer calls into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
