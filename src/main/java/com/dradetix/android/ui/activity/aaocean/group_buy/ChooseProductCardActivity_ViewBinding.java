/*
 * Binds the count text and the count-down control from the layout into the activity's fields, and
 * clears them on unbind. The one-argument constructor searches the window's decor view. Each
 * lookup is required, so a missing view or a wrong type fails at bind time. A second unbind
 * throws.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.CountDownView;

public class ChooseProductCardActivity_ViewBinding implements Unbinder {
  private ChooseProductCardActivity target;

  public ChooseProductCardActivity_ViewBinding(ChooseProductCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseProductCardActivity_ViewBinding(ChooseProductCardActivity target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.vCountDown = Utils.findRequiredViewAsType(source, R.id.v_count_down, "field 'vCountDown'", CountDownView.class);
  }

  @Override
  public void unbind() {
    ChooseProductCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.vCountDown = null;
  }
}
