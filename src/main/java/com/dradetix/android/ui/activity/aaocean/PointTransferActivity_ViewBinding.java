/*
 * Connects PointTransferActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields, then attaches debounced click listeners on tv_all and
 * tv_confirm that forward to onViewClicked with the clicked view. unbind undoes this once by
 * nulling the fields and detaching the listeners, and a second call throws.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

/**
 * Binds PointTransferActivity's views; clicks on tv_all, tv_confirm go to onViewClicked.
 */
public class PointTransferActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind, which treats null as the sign that bindings
     * were already cleared.
     */
    private PointTransferActivity target;

    /**
     * Kept only so unbind can remove the listeners it attached; the activity has no fields for
     * these two views.
     */
    private View tvAllView;
    private View tvConfirmView;

    public PointTransferActivity_ViewBinding(PointTransferActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PointTransferActivity_ViewBinding(final PointTransferActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing or the
        // view has another type, instead of leaving the field null.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvTransferRate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_rate, "field 'tvTransferRate'", TextView.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.tvNumberTo = Utils.findRequiredViewAsType(source, R.id.tv_number_to, "field 'tvNumberTo'", TextView.class);
        tvAllView = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
        // The debouncing listener drops a quick repeat tap, so a double tap calls onViewClicked
        // once.
        tvAllView.setOnClickListener(new DebouncingOnClickListener() {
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
        PointTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumber = null;
        target.tvTransferRate = null;
        target.etNumber = null;
        target.tvNumberTo = null;
        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the activity.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
