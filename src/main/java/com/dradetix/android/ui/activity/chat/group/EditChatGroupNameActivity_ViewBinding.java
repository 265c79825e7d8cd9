/*
 * Binds the name edit box of EditChatGroupNameActivity to its field and clears it again. The
 * one-argument constructor looks the view up in the activity's window decor view. unbind nulls the
 * field and throws if it is called a second time.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class EditChatGroupNameActivity_ViewBinding implements Unbinder {
  private EditChatGroupNameActivity target;

  public EditChatGroupNameActivity_ViewBinding(EditChatGroupNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditChatGroupNameActivity_ViewBinding(EditChatGroupNameActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
  }

  @Override
  public void unbind() {
    EditChatGroupNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
  }
}
