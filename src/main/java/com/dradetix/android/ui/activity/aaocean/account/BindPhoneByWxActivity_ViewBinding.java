/*
 * Connects BindPhoneByWxActivity's view fields and click handling to a view tree. The constructor
 * looks up each required id under source and stores it in the activity's field. It sends taps on
 * the SMS and bind buttons to the activity's onClick through a debouncing listener, and keeps
 * those two views so unbind can detach them. unbind nulls every field it set and may run only
 * once.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class BindPhoneByWxActivity_ViewBinding implements Unbinder {
    private BindPhoneByWxActivity target;

    private View tvGetSmsView;
    private View tvBindView;

    public BindPhoneByWxActivity_ViewBinding(BindPhoneByWxActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneByWxActivity_ViewBinding(final BindPhoneByWxActivity target, View source) {
        this.target = target;

        target.llVerifyCode =Utils.findRequiredViewAsType(source, R.id.ll_verify_code, "field 'llVerifyCode'", LinearLayout.class);
        target.llInviteCode =Utils.findRequiredViewAsType(source, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCaptcha =Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
        // Fetched as a plain View first so the same reference can be cast for the field and also
        // kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_get_sms, "field 'tvGetSms' and method 'onClick'");
        target.tvGetSms = Utils.castView(view, R.id.tv_get_sms, "field 'tvGetSms'", TextView.class);
        tvGetSmsView = view;
        // The debouncing listener ignores taps that arrive in quick succession, which keeps a
        // double tap from sending two SMS or bind requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etInviteCode =Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        tvBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneByWxActivity target = this.target;
        // target is cleared on the first unbind, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llVerifyCode = null;
        target.llInviteCode = null;
        target.etPhone = null;
        target.etCaptcha = null;
        target.tvGetSms = null;
        target.etInviteCode = null;
        target.tvBind = null;

        // Removing the listeners drops their references to the activity, which the anonymous
        // listeners hold through target.
        tvGetSmsView.setOnClickListener(null);
        tvGetSmsView = null;
        tvBindView.setOnClickListener(null);
        tvBindView = null;
    }
}
