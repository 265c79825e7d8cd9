/*
 * Assigns five views of a BindPhoneActivity from a source view and routes clicks on the SMS and
 * bind buttons to onViewClicked. That method tells the two buttons apart by view id. Each
 * clickable view is found once and used both as the field value and as the click source. unbind
 * clears all five fields, detaches both listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view7f090555;

  private View view7f0904d1;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onViewClicked'");
    // castView checks that the found view is a TextView; a layout that gives tv_get_sms another
    // type fails here.
    target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
    view7f090555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvConfirm' and method 'onViewClicked'");
    // The field tvConfirm is bound to id tv_bind, and the activity rewrites this view's text
    // between bind and unbind.
    target.tvConfirm = Utils.castView(view, R.id.tv_bind, "field 'tvConfirm'", TextView.class);
    view7f0904d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and not clickable; the activity only toggles its visibility.
    target.llCaptcha = Utils.findRequiredViewAsType(source, R.id.ll_captcha, "field 'llCaptcha'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCaptcha = null;
    target.tvGetSms = null;
    target.tvConfirm = null;
    target.llCaptcha = null;

    // Listeners are removed before the view references are dropped, because each listener captures
    // the activity.
    view7f090555.setOnClickListener(null);
    view7f090555 = null;
    view7f0904d1.setOnClickListener(null);
    view7f0904d1 = null;
  }
}
