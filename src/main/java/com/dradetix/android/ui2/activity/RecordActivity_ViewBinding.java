/*
 * Binds RecordActivity's indicator field using ButterKnife. The one-argument constructor searches
 * the window's decor view, and findRequiredViewAsType throws if R.id.indicator is missing or is
 * not a MagicIndicator. unbind clears the field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.dradetix.android.ui2.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(RecordActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
  }
}
