/*
 * Connects the find-password screen to its layout. Four input fields are looked up by id in a root
 * view and stored in the activity. The send-code and confirm views both call the activity's
 * onClick, which tells them apart by view id. Both clickable views are kept so unbind can remove
 * their listeners.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class FindLoginPasswordActivity_ViewBinding implements Unbinder {
  private FindLoginPasswordActivity target;

  private View sendCodeView;
  private View confirmView;

  public FindLoginPasswordActivity_ViewBinding(FindLoginPasswordActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FindLoginPasswordActivity_ViewBinding(final FindLoginPasswordActivity target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtPwdRe = Utils.findRequiredViewAsType(source, R.id.et_pwd_re, "field 'mEtPwdRe'", EditText.class);
    View view;
    // These views are only clicked, never stored in the activity, so they are found without a type
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
    sendCodeView = view;
    // Debouncing stops a quick double tap from sending two code requests or two resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindLoginPasswordActivity target = this.target;
    // Throws on a repeated call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtPwdRe = null;

    // Detaching the listeners drops their references to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
