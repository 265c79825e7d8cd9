/*
 * Binds views of a MinePointActivity layout to its fields and sends clicks on four views to its
 * onViewClicked method; unbind undoes both. The constructor looks up each view under a root view,
 * which defaults to the window's decor view. It stores the text and layout views in the activity's
 * fields and keeps its own references to the four clickable views so unbind can detach their
 * listeners. unbind may run only once, and after it the activity's bound fields are null.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class MinePointActivity_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run, which is how a second unbind is detected and rejected.
     */
    private MinePointActivity target;

    /**
     * The clickable views are kept here as well as on the activity because two of them have no
     * activity field, and all four need their listeners removed in unbind.
     */
    private View tvTipView;
    private View tvFilterView;
    private View tvIncomeDescriptionView;
    private View tvWithdrawToWalletView;

    public MinePointActivity_ViewBinding(MinePointActivity target) {
        // Searches the activity's whole window, so the layout holding these ids must already be
        // attached or the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MinePointActivity_ViewBinding(final MinePointActivity target, View source) {
        this.target = target;

        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        // One lookup serves both the field and the click listener, and the description names both
        // so a missing view reports which binding failed.
        View viewById = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
        target.tvTip = Utils.castView(viewById, R.id.tv_tip, "field 'tvTip'", TextView.class);
        tvTipView  = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        viewById = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(viewById, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        tvFilterView = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.ll_indicator_container, "field 'llIndicatorContainer'", LinearLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);

        // Only a listener is attached here; the activity has no field for this view or for the
        // withdraw view below.
        viewById = Utils.findRequiredView(source, R.id.tv_income_description, "method 'onViewClicked'");
        tvIncomeDescriptionView = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        viewById = Utils.findRequiredView(source, R.id.tv_withdraw_to_wallet, "method 'onViewClicked'");
        tvWithdrawToWalletView = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MinePointActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumber = null;
        target.tvTip = null;
        target.tvFilter = null;
        target.llIndicatorContainer = null;
        target.llContainer = null;

        tvTipView.setOnClickListener(null);
        tvTipView = null;
        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
        tvIncomeDescriptionView.setOnClickListener(null);
        tvIncomeDescriptionView = null;
        tvWithdrawToWalletView.setOnClickListener(null);
        tvWithdrawToWalletView = null;
    }
}
