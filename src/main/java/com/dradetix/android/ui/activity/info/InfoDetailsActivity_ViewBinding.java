/*
 * Binds InfoDetailsActivity's title label and two Markdown views by id, and clears them again. The
 * one-argument constructor searches the window's decor view, and the other searches any root it is
 * given. Each lookup throws if the view is missing or has the wrong type.
 */
package com.dradetix.android.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class InfoDetailsActivity_ViewBinding implements Unbinder {
    private InfoDetailsActivity target;

    public InfoDetailsActivity_ViewBinding(InfoDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InfoDetailsActivity_ViewBinding(InfoDetailsActivity target, View source) {
        this.target = target;

        target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mTvInfoTitle'", TextView.class);
        target.mSubjectView = Utils.findRequiredViewAsType(source, R.id.info_content_subject, "field 'mSubjectView'", MarkdownView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.info_detail_content, "field 'mContentView'", MarkdownView.class);
    }

    @Override
    public void unbind() {
        InfoDetailsActivity target = this.target;
        // The target is nulled below, so a second unbind fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvInfoTitle = null;
        target.mSubjectView = null;
        target.mContentView = null;
    }
}
