/*
 * Finds RedPoolActivity's two option views and its confirm view by id and sends clicks on all
 * three to onViewClicked. The confirm view has no field in the activity, so this class is its only
 * holder, kept just for its listener. unbind clears the option fields and all three listeners, and
 * it throws on a second call.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class RedPoolActivity_ViewBinding implements Unbinder {
	private RedPoolActivity target;

	/**
	 * Kept so unbind can remove each listener; the confirm view is reachable only through this
	 * field.
	 */
	private View tvOneClickView;
	private View tvTwoClickView;
	private View tvConfirmClickView;

	public RedPoolActivity_ViewBinding(RedPoolActivity target) {
		// Searches the whole activity content by using the window's decor view as the source.
		this(target, target.getWindow().getDecorView());
	}

	public RedPoolActivity_ViewBinding(final RedPoolActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
		target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
		tvOneClickView = view;
		// The debounced listener ignores a repeat tap that arrives before the previous click has
		// been released, so a quick double tap on confirm opens one dialog.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
		target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
		tvTwoClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
		tvConfirmClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		RedPoolActivity target = this.target;
		// A null target means bindings were already cleared, so the second call stops here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvOne = null;
		target.tvTwo = null;

		tvOneClickView.setOnClickListener(null);
		tvOneClickView = null;
		tvTwoClickView.setOnClickListener(null);
		tvTwoClickView = null;
		tvConfirmClickView.setOnClickListener(null);
		tvConfirmClickView = null;
	}
}
