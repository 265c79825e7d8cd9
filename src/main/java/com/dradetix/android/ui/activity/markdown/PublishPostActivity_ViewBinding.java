/*
 * Binds PublishPostActivity's circle label and sends its clicks to onClick through a listener that
 * drops rapid repeat taps. The view is kept so unbind can detach the listener.
 */
package com.dradetix.android.ui.activity.markdown;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class PublishPostActivity_ViewBinding implements Unbinder {
    private PublishPostActivity target;

    /**
     * Held only so unbind can remove the click listener and release the view.
     */
    private View mCircleView;

    public PublishPostActivity_ViewBinding(PublishPostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishPostActivity_ViewBinding(PublishPostActivity target, View source) {
        this.target = target;

        View view;

        // One lookup serves both the field and the click method. The description text only appears
        // in the error thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_circle, "field 'mTvCircle' and method 'onClick'");
        target.mTvCircle = Utils.castView(view, R.id.tv_circle, "field 'mTvCircle'", TextView.class);
        mCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PublishPostActivity target = this.target;
        // Bindings can be cleared once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCircle = null;

        mCircleView.setOnClickListener(null);
        mCircleView = null;
    }
}
