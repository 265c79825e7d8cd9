/*
 * Binds the fragment's views by ID after inflation. The parent RecyclerView and the title text go
 * into the fragment's fields, and the search icon gets a debounced click listener that forwards to
 * the fragment's onClick. The constructor wires everything, and unbind must be called once
 * afterward to clear the fields and the listener.
 */
package com.dradetix.android.ui.fragment.aaocean.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class NShopClassifyFragment_ViewBinding implements Unbinder {
    private NShopClassifyFragment target;
    /**
     * Kept so unbind can detach the click listener from the search icon.
     */
    private View ivSearchView;

    @UiThread
    public NShopClassifyFragment_ViewBinding(NShopClassifyFragment target, View source) {
        this.target = target;

        target.mRvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'mRvParent'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NShopClassifyFragment target = this.target;
        // A second unbind call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvParent = null;
        target.tvTitle = null;

        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
