/*
 * Wires the report screen's views: it finds them under the source view, stores them in the
 * activity's fields and attaches debounced click listeners that forward to onViewClicked. unbind
 * undoes every one of these steps and can be called only once.
 */
package com.dradetix.android.ui.activity.report;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    private View tvReasonView;
    private View tvConfirmView;

    public ReportActivity_ViewBinding(ReportActivity target) {
        // Uses the window's decor view as the root to search from.
        this(target, target.getWindow().getDecorView());
    }

    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        // tv_reason is looked up once and serves as both the tvReason field and a click source.
        View view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
        target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
        tvReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_confirm is kept only here for its listener; no field in the activity receives it.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // A second call to unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvImgs = null;
        target.etReason = null;
        target.tvReason = null;

        // Removing the listeners stops the views from holding callbacks into the cleared activity.
        tvReasonView.setOnClickListener(null);
        tvReasonView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
