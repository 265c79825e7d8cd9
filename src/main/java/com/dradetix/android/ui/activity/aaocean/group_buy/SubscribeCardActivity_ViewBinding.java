/*
 * Connects SubscribeCardActivity's annotated fields to views in its layout and routes taps on the
 * back button and both action labels to onViewClicked. unbind undoes all of it. The one-argument
 * constructor searches from the window's decor view, so the activity's content view must already
 * be set when it runs. Each clickable view is also kept in a private field of this class so that
 * unbind can detach its listener.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class SubscribeCardActivity_ViewBinding implements Unbinder {
  private SubscribeCardActivity target;

  private View ivBackView;

  private View tvAction1View;

  private View tvAction2View;

  public SubscribeCardActivity_ViewBinding(SubscribeCardActivity target) {
    // Using the decor view as the root lets every id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeCardActivity_ViewBinding(final SubscribeCardActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception that names the field when the id is absent from
    // the layout or the view has a different type.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeated taps that arrive before it re-enables itself. A
    // quick double tap on an action label therefore opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action1, "field 'tvAction1' and method 'onViewClicked'");
    target.tvAction1 = Utils.castView(view, R.id.tv_action1, "field 'tvAction1'", TextView.class);
    tvAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action2, "field 'tvAction2' and method 'onViewClicked'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumberUsable = Utils.findRequiredViewAsType(source, R.id.tv_number_usable, "field 'tvNumberUsable'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscribeCardActivity target = this.target;
    // unbind may run only once. The first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding.
    target.tvNumber = null;
    target.ivBack = null;
    target.tvCardType = null;
    target.tvAction1 = null;
    target.tvAction2 = null;
    target.tvNumberUsable = null;

    // Removing each listener drops the last reference from the views back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAction1View.setOnClickListener(null);
    tvAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
  }
}
