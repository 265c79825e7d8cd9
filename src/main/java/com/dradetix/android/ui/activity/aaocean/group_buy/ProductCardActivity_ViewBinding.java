/*
 * Connects the ProductCardActivity layout to the activity's view fields and sends clicks on the
 * back button and both action views to onViewClicked. The constructor looks up each view in source
 * by id, throwing if one is missing or of the wrong type. It also keeps the three clickable views
 * so that unbind can detach their listeners. unbind clears the activity fields and listeners and
 * may run only once per binding.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class ProductCardActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind; a null value means unbind has already run.
	 */
	private ProductCardActivity target;

	private View ivBackClickView;
	private View tvAction1ClickView;
	private View tvAction2ClickView;

	public ProductCardActivity_ViewBinding(ProductCardActivity target) {
		// Binding against the window's decor view lets every id be found anywhere in the
		// activity's content.
		this(target, target.getWindow().getDecorView());
	}

	public ProductCardActivity_ViewBinding(final ProductCardActivity target, View source) {
		this.target = target;

		View view;
		target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		ivBackClickView = view;
		// DebouncingOnClickListener ignores a click that arrives before the previous one has been
		// released, so a fast double tap runs onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_action1, "field 'tvAction1' and method 'onViewClicked'");
		target.tvAction1 = Utils.castView(view, R.id.tv_action1, "field 'tvAction1'", TextView.class);
		tvAction1ClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_action2, "field 'tvAction2' and method 'onViewClicked'");
		target.tvAction2 = Utils.castView(view, R.id.tv_action2, "field 'tvAction2'", TextView.class);
		tvAction2ClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
		target.tvNumberUsable = Utils.findRequiredViewAsType(source, R.id.tv_number_usable, "field 'tvNumberUsable'", TextView.class);
	}

	@Override
	public void unbind() {
		ProductCardActivity target = this.target;
		// A second unbind throws here instead of failing on the nulled click views below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvNumber = null;
		target.ivBack = null;
		target.tvAction1 = null;
		target.tvAction2 = null;
		target.tvCardType = null;
		target.tvNumberUsable = null;

		// Listeners are removed because each anonymous listener holds the activity through target.
		ivBackClickView.setOnClickListener(null);
		ivBackClickView = null;
		tvAction1ClickView.setOnClickListener(null);
		tvAction1ClickView = null;
		tvAction2ClickView.setOnClickListener(null);
		tvAction2ClickView = null;
	}
}
