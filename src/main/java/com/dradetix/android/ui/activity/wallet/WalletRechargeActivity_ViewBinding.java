/*
 * Binds WalletRechargeActivity's amount field, platform list, protocol text and check icon into
 * its fields, and routes debounced clicks on tv_confirm to its onClick. unbind reverses both
 * steps.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.EditTextWithDel;

public class WalletRechargeActivity_ViewBinding implements Unbinder {
  private WalletRechargeActivity target;

  private View view7f090500;

  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletRechargeActivity_ViewBinding(final WalletRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under the root view or the view has another
    // type. The message names the field, so every one of these ids must exist in the activity's
    // layout.
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditTextWithDel.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // Only tv_confirm gets a listener here. The protocol text and check icon get their listeners
    // in initView. view7f090500 is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f090500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletRechargeActivity target = this.target;
    // A second unbind throws. Each view field is set back to null on the activity after the
    // binding drops its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNum = null;
    target.mRv = null;
    target.tvProtocol = null;
    target.ivCheck = null;

    view7f090500.setOnClickListener(null);
    view7f090500 = null;
  }
}
