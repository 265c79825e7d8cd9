/*
 * Binds the EditText with id et_verify_info into VerifyUserActivity's field and nulls it again on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.dradetix.android.ui.activity.chat.verify;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class VerifyUserActivity_ViewBinding implements Unbinder {
  private VerifyUserActivity target;

  public VerifyUserActivity_ViewBinding(VerifyUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyUserActivity_ViewBinding(VerifyUserActivity target, View source) {
    this.target = target;

    target.mEtVerifyInfo = Utils.findRequiredViewAsType(source, R.id.et_verify_info, "field 'mEtVerifyInfo'", EditText.class);
  }

  @Override
  public void unbind() {
    VerifyUserActivity target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtVerifyInfo = null;
  }
}
