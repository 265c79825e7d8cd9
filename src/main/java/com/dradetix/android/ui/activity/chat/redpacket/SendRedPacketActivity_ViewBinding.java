/*
 * Attaches SendRedPacketActivity to its layout. Seven views are found by id and written into the
 * activity's fields. The currency row and the confirm button get debounced listeners that call
 * onViewClicked with the clicked view. unbind clears all the fields and listeners once and throws
 * on any later call, because the first call sets this.target to null.
 */
package com.dradetix.android.ui.activity.chat.redpacket;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

/**
 * Binds SendRedPacketActivity's views; clicks on ll_currency, tv_confirm go to onViewClicked.
 */
public class SendRedPacketActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks that bindings were already cleared.
     */
    private SendRedPacketActivity target;

    /**
     * Only these two views are held here, because unbind must detach their listeners and the
     * activity has no fields for them.
     */
    private View llCurrencyView;
    private View tvConfirmView;

    public SendRedPacketActivity_ViewBinding(SendRedPacketActivity target) {
        // The decor view is the search root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SendRedPacketActivity_ViewBinding(final SendRedPacketActivity target, View source) {
        this.target = target;

        target.mTvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'mTvCurrency'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
        // ll_count is requested as a plain View, so any layout class matches; the activity only
        // toggles its visibility.
        target.mLlCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'mLlCount'", View.class);
        target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        llCurrencyView = Utils.findRequiredView(source, R.id.ll_currency, "method 'onViewClicked'");
        // Debounced so a quick repeat tap is dropped instead of calling onViewClicked twice.
        llCurrencyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        tvConfirmView = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SendRedPacketActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCurrency = null;
        target.mTvBalance = null;
        target.mEtMoney = null;
        target.mLlCount = null;
        target.mEtCount = null;
        target.mEtTitle = null;
        target.mTvTotal = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        llCurrencyView.setOnClickListener(null);
        llCurrencyView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
