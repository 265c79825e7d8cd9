/*
 * Connects TrimVideoActivity's cover image, start seek bar, range text and duration text fields to
 * views found by id under a root view, and nulls them again in unbind. The one-argument
 * constructor uses the window's decor view as that root, and unbind may run at most once per
 * binding.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

/**
 * Binds TrimVideoActivity's views.
 */
public class TrimVideoActivity_ViewBinding implements Unbinder {

    private TrimVideoActivity target;

    public TrimVideoActivity_ViewBinding(TrimVideoActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TrimVideoActivity_ViewBinding(final TrimVideoActivity target, View source) {
        this.target = target;

        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mSbStart = Utils.findRequiredViewAsType(source, R.id.sb_start, "field 'mSbStart'", SeekBar.class);
        target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    }

    @Override
    public void unbind() {
        TrimVideoActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCover = null;
        target.mSbStart = null;
        target.mTvRange = null;
        target.mTvDuration = null;
    }
}
