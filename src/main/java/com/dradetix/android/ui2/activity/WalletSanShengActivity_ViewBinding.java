/*
 * ButterKnife-style binder that finds the tv_total view in a source view, by default the activity
 * window's decor view, and stores it in the activity's tvTotal field. unbind clears that field and
 * drops the reference to the activity.
 */
package com.dradetix.android.ui2.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class WalletSanShengActivity_ViewBinding implements Unbinder {
  private WalletSanShengActivity target;

  public WalletSanShengActivity_ViewBinding(WalletSanShengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletSanShengActivity_ViewBinding(WalletSanShengActivity target, View source) {
    this.target = target;

    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletSanShengActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
  }
}
