/*
 * Wires SettingsActivity's nine setting buttons to its onViewClicked handler with Butter Knife and
 * binds the clean-cache button into the mBtCleanCache field. Every button is looked up in the
 * given root view, kept in a private field and given a debouncing click listener that forwards the
 * clicked view. Only the clean-cache button is also cast into a field of the activity. unbind
 * clears that field, removes all nine listeners and drops the kept views; calling it again throws.
 */
package com.dradetix.android.ui.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class SettingsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SettingsActivity target;

    /**
     * Each of these fields exists only so unbind can detach the listener, including for buttons
     * the activity has no field for.
     */
    private View viewCleanCache;
    private View viewBlacklist;
    private View viewChangePassword;
    private View viewMsgRemind;
    private View viewChangePrivacy;
    private View viewAboutUs;
    private View viewUserAgreement;
    private View viewPrivacyAgreement;
    private View viewLoginOut;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs, or the required lookups throw.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is read by the listeners below and is never reassigned, so the anonymous classes can
     * capture it.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        View view;
        // This one lookup serves both a field and the click method, so its error text names both.
        view = Utils.findRequiredView(source, R.id.bt_clean_cache, "field 'mBtCleanCache' and method 'onViewClicked'");
        // castView throws if the view found is not a CombinationButton.
        target.mBtCleanCache = Utils.castView(view, R.id.bt_clean_cache, "field 'mBtCleanCache'", CombinationButton.class);
        viewCleanCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onViewClicked tells the buttons apart by view id, so the same forwarding body
                // works for all nine.
                target.onViewClicked(clicked);
            }
        });
        // From here on, buttons get only a click listener, because the activity has no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.bt_blacklis, "method 'onViewClicked'");
        viewBlacklist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A tap here makes onViewClicked open OceanSettingsActivity.
        view = Utils.findRequiredView(source, R.id.bt_change_password, "method 'onViewClicked'");
        viewChangePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_msg_remind, "method 'onViewClicked'");
        viewMsgRemind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A tap here leads to UserPrivacyActivity through onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_change_privacy, "method 'onViewClicked'");
        viewChangePrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // About-us, user agreement and privacy agreement all end in AgreementActivity.start, each
        // with a different number.
        view = Utils.findRequiredView(source, R.id.bt_about_us, "method 'onViewClicked'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_user_agreement, "method 'onViewClicked'");
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_privacy_agreement, "method 'onViewClicked'");
        viewPrivacyAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Logout is bound the same way; its click reaches AppUtils.exitLogin through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_login_out, "method 'onViewClicked'");
        viewLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // Throws on a second call rather than dereferencing views that were already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity field is cleared before the listeners are detached; the kept view fields
        // still hold the same button.
        target.mBtCleanCache = null;

        // Listeners are removed because each captures target and would keep the activity reachable
        // from its views.
        viewCleanCache.setOnClickListener(null);
        viewCleanCache = null;
        viewBlacklist.setOnClickListener(null);
        viewBlacklist = null;
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
        viewMsgRemind.setOnClickListener(null);
        viewMsgRemind = null;
        viewChangePrivacy.setOnClickListener(null);
        viewChangePrivacy = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        viewPrivacyAgreement.setOnClickListener(null);
        viewPrivacyAgreement = null;
        viewLoginOut.setOnClickListener(null);
        viewLoginOut = null;
    }
}
