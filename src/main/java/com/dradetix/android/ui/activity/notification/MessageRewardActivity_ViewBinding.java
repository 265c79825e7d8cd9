/*
 * Binds mTvTotal of a MessageRewardActivity to the tv_total view, found under the window's decor
 * view or a given root, and nulls that field again on unbind.
 */
package com.dradetix.android.ui.activity.notification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class MessageRewardActivity_ViewBinding implements Unbinder {
  private MessageRewardActivity target;

  public MessageRewardActivity_ViewBinding(MessageRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageRewardActivity_ViewBinding(MessageRewardActivity target, View source) {
    this.target = target;

    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageRewardActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotal = null;
  }
}
