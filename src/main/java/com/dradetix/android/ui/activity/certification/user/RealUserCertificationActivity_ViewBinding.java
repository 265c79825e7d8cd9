/*
 * Binds RealUserCertificationActivity's two input fields and its next button to views looked up
 * under a root view, and unbind reverses this. The button listener forwards clicks to the
 * activity's onClick, and unbind must be called at most once.
 */
package com.dradetix.android.ui.activity.certification.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class RealUserCertificationActivity_ViewBinding implements Unbinder {
    private RealUserCertificationActivity target;

    /**
     * Kept so unbind can detach the click listener from the same button.
     */
    private View btNextView;

    public RealUserCertificationActivity_ViewBinding(RealUserCertificationActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public RealUserCertificationActivity_ViewBinding(final RealUserCertificationActivity target,
                                                     View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view is not an EditText, so a layout
        // change fails at bind time.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
        btNextView = view;
        // The debouncing listener drops further clicks until the first one has been handled, so a
        // quick double tap starts the flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RealUserCertificationActivity target = this.target;
        // A second unbind fails fast instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtNumber = null;

        // Removing the listener drops the reference from the button to this binding and the
        // activity.
        btNextView.setOnClickListener(null);
        btNextView = null;
    }
}
