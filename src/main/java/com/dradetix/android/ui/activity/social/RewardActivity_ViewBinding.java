/*
 * Binds RewardActivity's amount input, confirm button and custom-money label from the layout, and
 * forwards confirm taps to onClick. unbind reverses this by nulling those three fields and
 * removing the confirm listener.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  private View view;

  public RewardActivity_ViewBinding(RewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    View view;
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    // The confirm button is both a field and a click source, so it is looked up once and then cast
    // to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    this.view = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'mTvCustomMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mTvConfirm = null;
    target.mTvCustomMoney = null;

    view.setOnClickListener(null);
    view = null;
  }
}
