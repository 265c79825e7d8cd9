/*
 * Connects ChangePhoneNextStepActivity's phone field, code field and send-code button to a view
 * tree. Taps on send-code and confirm go to the activity's onViewClicked through debouncing
 * listeners, and both views are kept so unbind can detach them. unbind clears the three fields and
 * may run only once.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ChangePhoneNextStepActivity_ViewBinding implements Unbinder {
    private ChangePhoneNextStepActivity target;

    private View tvSendCodeView;
    private View tvConfirmView;

    public ChangePhoneNextStepActivity_ViewBinding(ChangePhoneNextStepActivity target) {
        // Uses the window's decor view as the root, so the activity must have set its layout
        // before binding or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePhoneNextStepActivity_ViewBinding(final ChangePhoneNextStepActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Fetched as a plain View so the one reference serves the cast field, the listener and the
        // later unbind.
        View view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        tvSendCodeView = view;
        // The debouncing listener ignores taps that come in quick succession before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Confirm is bound only for clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhoneNextStepActivity target = this.target;
        // target is cleared on the first unbind, so any second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvSendCode = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // anonymous listeners.
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
