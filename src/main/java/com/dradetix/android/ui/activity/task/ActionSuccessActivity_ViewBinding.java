/*
 * Binds ActionSuccessActivity's tvTip field to the tv_tip view found under a given root, and
 * clears that field again on unbind.
 */
package com.dradetix.android.ui.activity.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ActionSuccessActivity_ViewBinding implements Unbinder {
  private ActionSuccessActivity target;

  public ActionSuccessActivity_ViewBinding(ActionSuccessActivity target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ActionSuccessActivity_ViewBinding(ActionSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a TextView, and names the
    // field in its message.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionSuccessActivity target = this.target;
    // unbind may run only once. A second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
  }
}
