/*
 * Attaches SearchTargetFragment.onClick to each of the five target views in the source layout and
 * detaches them again on unbind. No fragment field is bound; the views are held here only so
 * unbind can reach them. Every view is required, so a layout missing any of the ids fails in the
 * constructor.
 */
package com.dradetix.android.ui.fragment.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class SearchTargetFragment_ViewBinding implements Unbinder {
    private SearchTargetFragment target;

    /**
     * One field per bound view; each is set in the constructor and cleared in unbind.
     */
    private View view7f090590;
    private View view7f090552;
    private View view7f09066c;
    private View view7f0904b7;
    private View view7f0904e1;

    public SearchTargetFragment_ViewBinding(final SearchTargetFragment target, View source) {
        this.target = target;

        // A local reused for each lookup; each view is stored in its field before its listener is
        // attached.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_moments, "method 'onClick'");
        view7f090590 = view;
        // Debounced so fast repeat taps reach onClick once; the tapped view is passed on so
        // onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_function, "method 'onClick'");
        view7f090552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_topic, "method 'onClick'");
        view7f09066c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address_book, "method 'onClick'");
        view7f0904b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat_record, "method 'onClick'");
        view7f0904e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchTargetFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the fragment.
        view7f090590.setOnClickListener(null);
        view7f090590 = null;
        view7f090552.setOnClickListener(null);
        view7f090552 = null;
        view7f09066c.setOnClickListener(null);
        view7f09066c = null;
        view7f0904b7.setOnClickListener(null);
        view7f0904b7 = null;
        view7f0904e1.setOnClickListener(null);
        view7f0904e1 = null;
    }
}
