package com.dradetix.android.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class TempChatActivity_ViewBinding implements Unbinder {
  private TempChatActivity target;

  public TempChatActivity_ViewBinding(TempChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempChatActivity_ViewBinding(TempChatActivity target, View source) {
    this.target = target;

    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    TempChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoading = null;
  }
}
