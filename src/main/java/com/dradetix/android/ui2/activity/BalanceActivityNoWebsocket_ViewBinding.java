/*
 * ButterKnife binder that finds the indicator view in the activity's view tree and puts it into
 * the activity's field, then nulls the field again on unbind.
 */
package com.dradetix.android.ui2.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BalanceActivityNoWebsocket_ViewBinding implements Unbinder {
  private BalanceActivityNoWebsocket target;

  public BalanceActivityNoWebsocket_ViewBinding(BalanceActivityNoWebsocket target) {
    // With no source given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivityNoWebsocket_ViewBinding(BalanceActivityNoWebsocket target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a MagicIndicator; the quoted field name
    // is used in that error.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    BalanceActivityNoWebsocket target = this.target;
    // Unbinding twice throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
  }
}
