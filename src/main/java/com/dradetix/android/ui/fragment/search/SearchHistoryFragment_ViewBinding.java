/*
 * Wires SearchHistoryFragment's annotated fields and its delete click to views found in the source
 * layout, and clears them again on unbind. Both views are required, so a layout lacking either id
 * fails in the constructor.
 */
package com.dradetix.android.ui.fragment.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
    private SearchHistoryFragment target;

    /**
     * Holds the delete view so unbind can detach its click listener.
     */
    private View view7f09024b;

    public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view7f09024b = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to the
        // fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        SearchHistoryFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivDelete = null;
        target.mTagLayout = null;

        view7f09024b.setOnClickListener(null);
        view7f09024b = null;
    }
}
