/*
 * Finds PointWalletActivity's three balance text views by id and stores them in the activity's
 * fields. unbind clears them once and throws if it is called again.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

/**
 * Binds PointWalletActivity's views.
 */
public class PointWalletActivity_ViewBinding implements Unbinder {

    private PointWalletActivity target;

    public PointWalletActivity_ViewBinding(PointWalletActivity target) {
        // Uses the decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public PointWalletActivity_ViewBinding(final PointWalletActivity target, View source) {
        this.target = target;

        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.tvTaskPoint = Utils.findRequiredViewAsType(source, R.id.tv_task_point, "field 'tvTaskPoint'", TextView.class);
        target.tvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tvBean'", TextView.class);
    }

    @Override
    public void unbind() {
        PointWalletActivity target = this.target;
        // target doubles as the unbound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPoint = null;
        target.tvTaskPoint = null;
        target.tvBean = null;
    }
}
