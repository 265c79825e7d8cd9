/*
 * Connects WalletOceanActivity to its layout. The constructor fills the eight view fields from the
 * root view and attaches debouncing click listeners to tv_alipay, tv_wechat, tv_confirm and
 * tv_withdraw_record, all forwarding to onViewClicked. The stored view references let unbind
 * detach those four listeners after it nulls the fields, and unbind may run only once.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class WalletOceanActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second call is rejected.
     */
    private WalletOceanActivity target;

    private View view7f0904be;
    private View view7f090690;
    private View view7f090500;
    private View view7f090696;

    public WalletOceanActivity_ViewBinding(WalletOceanActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public WalletOceanActivity_ViewBinding(final WalletOceanActivity target, View source) {
        this.target = target;

        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
        View view;
        // tv_alipay is looked up once and serves both as the tvAlipay field, after castView's type
        // check, and as a click source, so both refer to the same view; tv_wechat below is handled
        // the same way.
        view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onViewClicked'");
        target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
        view7f0904be = view;
        // All four listeners call the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
        target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        view7f090690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etAccount, etName, tvWithdrawTip and etNum must exist in the layout with these types, or
        // binding fails inside this constructor.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvWithdrawTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'", TextView.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        // tv_confirm and tv_withdraw_record have no field in the activity, so only their listener
        // is bound.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view7f090500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_record, "method 'onViewClicked'");
        view7f090696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletOceanActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields are nulled first, so the activity must not touch its bound views after
        // unbind.
        target.tvTotal = null;
        target.rvMoney = null;
        target.tvAlipay = null;
        target.tvWechat = null;
        target.etAccount = null;
        target.etName = null;
        target.tvWithdrawTip = null;
        target.etNum = null;

        // Removing each listener drops the anonymous listener's reference back to the activity.
        view7f0904be.setOnClickListener(null);
        view7f0904be = null;
        view7f090690.setOnClickListener(null);
        view7f090690 = null;
        view7f090500.setOnClickListener(null);
        view7f090500 = null;
        view7f090696.setOnClickListener(null);
        view7f090696 = null;
    }
}
