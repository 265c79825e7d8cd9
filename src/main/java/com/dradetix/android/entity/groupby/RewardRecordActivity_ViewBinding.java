/*
 * Connects RewardRecordActivity's indicator field to the MagicIndicator with id indicator and
 * releases it on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails if the view is absent or of another type. unbind clears the target
 * first, so a second call throws IllegalStateException.
 */
package com.dradetix.android.entity.groupby;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RewardRecordActivity_ViewBinding implements Unbinder {
  private RewardRecordActivity target;

  @UiThread
  public RewardRecordActivity_ViewBinding(RewardRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardRecordActivity_ViewBinding(RewardRecordActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
  }
}
