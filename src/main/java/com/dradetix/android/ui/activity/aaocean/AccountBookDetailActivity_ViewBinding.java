/*
 * Connects AccountBookDetailActivity to its layout. The constructor looks up each annotated view
 * by id under a root view and stores it in the matching activity field, and unbind clears those
 * fields again. The activity must not touch these fields before binding, since they stay null
 * until then; after unbind they are null once more.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class AccountBookDetailActivity_ViewBinding implements Unbinder {
  private AccountBookDetailActivity target;

  public AccountBookDetailActivity_ViewBinding(AccountBookDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public AccountBookDetailActivity_ViewBinding(AccountBookDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view is not of the requested
    // class. The quoted field name is used in that error message.
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'llOrderNo'", LinearLayout.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llTargetType = Utils.findRequiredViewAsType(source, R.id.ll_target_type, "field 'llTargetType'", LinearLayout.class);
    target.llTargetAccount = Utils.findRequiredViewAsType(source, R.id.ll_target_account, "field 'llTargetAccount'", LinearLayout.class);
    target.llTargetTag = Utils.findRequiredViewAsType(source, R.id.ll_target_tag, "field 'llTargetTag'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTargetType = Utils.findRequiredViewAsType(source, R.id.tv_target_type, "field 'tvTargetType'", TextView.class);
    target.tvTargetAccount = Utils.findRequiredViewAsType(source, R.id.tv_target_account, "field 'tvTargetAccount'", TextView.class);
    target.tvTargetTag = Utils.findRequiredViewAsType(source, R.id.tv_target_tag, "field 'tvTargetTag'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountBookDetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, and code that touches
    // them after unbind sees null.
    target.llStatus = null;
    target.llOrderNo = null;
    target.llFee = null;
    target.llType = null;
    target.llTargetType = null;
    target.llTargetAccount = null;
    target.llTargetTag = null;
    target.tvNumber = null;
    target.tvCurrency = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvOrderNo = null;
    target.tvFee = null;
    target.tvType = null;
    target.tvTargetType = null;
    target.tvTargetAccount = null;
    target.tvTargetTag = null;
    target.tvRemark = null;
  }
}
