/*
 * Binds the MineTaskPointActivity layout: four views go into the activity's fields, and clicks on
 * the filter and income-description views go to its onViewClicked. Those two clickable views are
 * also held here so unbind can remove their listeners and drop the references. unbind then clears
 * the activity's fields and throws if it is called a second time.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class MineTaskPointActivity_ViewBinding implements Unbinder {

    private MineTaskPointActivity target;
    private View tvFilterView;
    private View tvIncomeDescriptionView;

    public MineTaskPointActivity_ViewBinding(MineTaskPointActivity target) {
        // Searches the activity's whole window, so the layout holding these ids must already be
        // attached or the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MineTaskPointActivity_ViewBinding(final MineTaskPointActivity target, View source) {
        this.target = target;

        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        // tv_tip is bound as a field only, with no click listener, which matches the ids listed in
        // the activity's @OnClick.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        tvFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.llIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.ll_indicator_container, "field 'llIndicatorContainer'", LinearLayout.class);

        // Bound for its click only; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_income_description, "method 'onViewClicked'");
        tvIncomeDescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        MineTaskPointActivity target = this.target;
        // Checked before target is nulled, so a repeated unbind fails here instead of calling
        // setOnClickListener on view references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumber = null;
        target.tvTip = null;
        target.tvFilter = null;
        target.llIndicatorContainer = null;

        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
        tvIncomeDescriptionView.setOnClickListener(null);
        tvIncomeDescriptionView = null;
    }
}
