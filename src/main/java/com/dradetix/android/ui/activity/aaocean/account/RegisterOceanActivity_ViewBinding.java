/*
 * Binds RegisterOceanActivity to its layout by filling six input and agreement fields and sending
 * clicks on the send-code and register views to onViewClicked, which tells them apart by id. The
 * two clicked views are kept in fields so that unbind can remove their listeners. unbind also
 * nulls the six activity fields and throws if it is called twice.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.android.ui.widget.view.AgreementView;
import com.dradetix.baseproject.widget.PasswordEditText;

public class RegisterOceanActivity_ViewBinding implements Unbinder {
  private RegisterOceanActivity target;

  private View view7f080471;

  private View view7f080406;

  public RegisterOceanActivity_ViewBinding(RegisterOceanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any of the eight ids is missing from source, or a field view has the wrong type, this
   * throws with a message naming the field or method, so the activity never runs half-bound.
   */
  public RegisterOceanActivity_ViewBinding(final RegisterOceanActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", PasswordEditText.class);
    target.mEtDealPwd = Utils.findRequiredViewAsType(source, R.id.et_deal_pwd, "field 'mEtDealPwd'", PasswordEditText.class);
    target.mVAgreement = Utils.findRequiredViewAsType(source, R.id.v_agreement, "field 'mVAgreement'", AgreementView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onViewClicked'");
    view7f080471 = view;
    // The debouncing wrapper ignores taps that arrive in quick succession, and the view passes
    // through unchanged so its id reaches the switch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view7f080406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared before the fields, so a repeated unbind throws rather than running against
   * an activity that is already cleared.
   */
  @Override
  public void unbind() {
    RegisterOceanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtLoginPwd = null;
    target.mEtDealPwd = null;
    target.mVAgreement = null;

    view7f080471.setOnClickListener(null);
    view7f080471 = null;
    view7f080406.setOnClickListener(null);
    view7f080406 = null;
  }
}
