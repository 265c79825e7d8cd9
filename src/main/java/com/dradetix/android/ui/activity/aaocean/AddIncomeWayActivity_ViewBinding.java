/*
 * Connects AddIncomeWayActivity to its layout. The constructor finds the three text fields, the
 * SMS button and the QR image by id and stores them in the activity. It also wires the SMS, QR and
 * bind views to onViewClicked through debouncing listeners. Those three views are kept here so
 * unbind can detach their listeners after nulling the activity fields.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class AddIncomeWayActivity_ViewBinding implements Unbinder {
  private AddIncomeWayActivity target;

  private View tvGetSmsView;

  private View ivQrCodeView;

  private View tvBindView;

  public AddIncomeWayActivity_ViewBinding(AddIncomeWayActivity target) {
    // The decor view is the default root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddIncomeWayActivity_ViewBinding(final AddIncomeWayActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    // The SMS view is both a field and a click source, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onViewClicked'");
    target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    tvGetSmsView = view;
    // DebouncingOnClickListener ignores rapid repeated taps and passes the tapped view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bind button has no field in the activity. Its view is kept only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddIncomeWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etAccount = null;
    target.etCaptcha = null;
    target.tvGetSms = null;
    target.ivQrCode = null;

    // Listeners are removed so these views no longer reach back into the activity after unbind.
    tvGetSmsView.setOnClickListener(null);
    tvGetSmsView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
