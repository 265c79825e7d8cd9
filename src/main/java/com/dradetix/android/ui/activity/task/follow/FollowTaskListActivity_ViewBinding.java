/*
 * Finds FollowTaskListActivity's empty-tip TextView by id under a root view and assigns it to the
 * activity field. On unbind it nulls that field and drops the activity reference, and a second
 * unbind throws.
 */
package com.dradetix.android.ui.activity.task.follow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

/**
 * Binds FollowTaskListActivity's views.
 */
public class FollowTaskListActivity_ViewBinding implements Unbinder {

    private FollowTaskListActivity target;

    public FollowTaskListActivity_ViewBinding(FollowTaskListActivity target) {
        // The window's decor view is the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FollowTaskListActivity_ViewBinding(final FollowTaskListActivity target, View source) {
        this.target = target;

        target.mTvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'mTvEmptyTip'", TextView.class);
    }

    @Override
    public void unbind() {
        FollowTaskListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvEmptyTip = null;
    }
}
