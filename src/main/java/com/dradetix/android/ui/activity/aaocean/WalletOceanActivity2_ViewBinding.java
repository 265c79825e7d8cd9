/*
 * Connects WalletOceanActivity2 to its layout. The constructor looks up tvTotal and tvAvailable
 * and attaches debouncing click listeners to the recharge, withdraw and tv_withdraw_alipay views,
 * all forwarding to onViewClicked. The three view references are kept so unbind can detach the
 * listeners after nulling the fields, and unbind may run only once.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class WalletOceanActivity2_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private WalletOceanActivity2 target;

    private View view7f090607;
    private View view7f090695;
    private View view7f090694;

    public WalletOceanActivity2_ViewBinding(WalletOceanActivity2 target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public WalletOceanActivity2_ViewBinding(final WalletOceanActivity2 target, View source) {
        this.target = target;

        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
        view7f090607 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
        view7f090694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_alipay, "method 'onViewClicked'");
        view7f090695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletOceanActivity2 target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotal = null;
        target.tvAvailable = null;

        // Removing each listener drops the anonymous listener's reference back to the activity.
        view7f090607.setOnClickListener(null);
        view7f090607 = null;
        view7f090694.setOnClickListener(null);
        view7f090694 = null;
        view7f090695.setOnClickListener(null);
        view7f090695 = null;
    }
}
