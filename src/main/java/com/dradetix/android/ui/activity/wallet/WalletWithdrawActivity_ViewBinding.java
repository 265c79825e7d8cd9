/*
 * Wires a WalletWithdrawActivity to its views. The constructor finds et_num and
 * bt_withdraw_account by id, stores them in the activity's fields, and sends clicks on the account
 * button and on tv_confirm to the activity's onClick. unbind reverses all of this and can run only
 * once after construction.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.EditTextWithDel;

public class WalletWithdrawActivity_ViewBinding implements Unbinder {
    private WalletWithdrawActivity target;

    /**
     * The click targets are kept so unbind can detach their listeners; tv_confirm has no matching
     * field on the activity.
     */
    private View viewBtWithdrawAccount;
    private View viewTvConfirm;

    public WalletWithdrawActivity_ViewBinding(WalletWithdrawActivity target) {
        // Searches from the window's decor view, so the layout must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public WalletWithdrawActivity_ViewBinding(final WalletWithdrawActivity target, View source) {
        this.target = target;

        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditTextWithDel.class);
        View viewBtWithdrawAccount = Utils.findRequiredView(source, R.id.bt_withdraw_account, "field 'mCbWithdrawAccount' and method 'onClick'");
        target.mCbWithdrawAccount = Utils.castView(viewBtWithdrawAccount, R.id.bt_withdraw_account, "field 'mCbWithdrawAccount'", CombinationButton.class);
        this.viewBtWithdrawAccount = viewBtWithdrawAccount;
        // Debouncing drops further clicks until the main thread re-enables it, so a fast double
        // tap calls onClick once.
        viewBtWithdrawAccount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View viewTvConfirm = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        this.viewTvConfirm = viewTvConfirm;
        viewTvConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletWithdrawActivity target = this.target;
        // A null target means this binding was already released, so a second unbind throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNum = null;
        target.mCbWithdrawAccount = null;

        this.viewBtWithdrawAccount.setOnClickListener(null);
        this.viewBtWithdrawAccount = null;
        this.viewTvConfirm.setOnClickListener(null);
        this.viewTvConfirm = null;
    }
}
