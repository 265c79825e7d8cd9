/*
 * Binds the iv_qrcode ImageView of ChatGroupQrCodeActivity into mIvQrCode, searching the window's
 * decor view when given only the activity. unbind clears the field once and throws
 * IllegalStateException on a second call.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ChatGroupQrCodeActivity_ViewBinding implements Unbinder {
  private ChatGroupQrCodeActivity target;

  public ChatGroupQrCodeActivity_ViewBinding(ChatGroupQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatGroupQrCodeActivity_ViewBinding(ChatGroupQrCodeActivity target, View source) {
    this.target = target;

    // Fails with the field description if iv_qrcode is missing or is not an ImageView.
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatGroupQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrCode = null;
  }
}
