/*
 * Connects RewardFragment's layout views to its fields and sends clicks on seven views to its
 * onViewClicked. The constructor looks up each required view in source, fills the five view
 * fields, and keeps every clickable view in a field of its own. unbind uses those fields to detach
 * the listeners, then drops all references. unbind may run only once; a second call throws because
 * target is already null.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class RewardFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it becomes null on unbind, which is how a repeated unbind is
     * detected.
     */
    private RewardFragment target;

    /**
     * Clickable views are kept so unbind can remove their listeners and release them.
     */
    private View view7f090259;
    private View view7f09023d;
    private View view7f090268;
    private View view7f090258;
    private View view7f09032c;
    private View view7f0901d0;
    private View view7f090231;

    public RewardFragment_ViewBinding(final RewardFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes the lookup fail, and the quoted text names
        // the field in that error.
        target.tvAccountTaskPoint = Utils.findRequiredViewAsType(source, R.id.tv_account_task_point, "field 'tvAccountTaskPoint'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
        // Each clickable view is found, stored, and given a listener that forwards to
        // onViewClicked with the clicked view, whose id selects the action.
        view = Utils.findRequiredView(source, R.id.iv_gold_bean_task, "method 'onViewClicked'");
        view7f090259 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cash_task, "method 'onViewClicked'");
        view7f09023d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_know_sea_pasture, "method 'onViewClicked'");
        view7f090268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_go_to_play, "method 'onViewClicked'");
        view7f090258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_task_point, "method 'onViewClicked'");
        view7f09032c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_rank, "method 'onViewClicked'");
        view7f0901d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button is wired the same way and reaches the iv_back case, which finishes the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the fragment reachable after the field is cleared.
        RewardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled so it holds no views after unbind.
        target.tvAccountTaskPoint = null;
        target.scrollView = null;
        target.rlToolbar = null;
        target.tvTitle = null;
        target.rvTask = null;

        // Each listener is removed before its view reference is dropped, so no view keeps a
        // listener pointing at the fragment.
        view7f090259.setOnClickListener(null);
        view7f090259 = null;
        view7f09023d.setOnClickListener(null);
        view7f09023d = null;
        view7f090268.setOnClickListener(null);
        view7f090268 = null;
        view7f090258.setOnClickListener(null);
        view7f090258 = null;
        view7f09032c.setOnClickListener(null);
        view7f09032c = null;
        view7f0901d0.setOnClickListener(null);
        view7f0901d0 = null;
        view7f090231.setOnClickListener(null);
        view7f090231 = null;
    }
}
