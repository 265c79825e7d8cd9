/*
 * Binds PayWayActivity's fields to views in its layout with ButterKnife and sends clicks on the
 * four method buttons and the pay button to target.onClick. The constructor looks up each required
 * view, stores it in the activity, and attaches a debouncing click listener. It keeps its own
 * reference to each clickable view so that unbind() can later remove the listeners. Unbinding also
 * nulls the activity's fields and this object's references, and it may run only once.
 */
package com.dradetix.android.ui.activity.nshop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class PayWayActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind(), and a null target marks the bindings as cleared.
   */
  private PayWayActivity target;

  private View cbBalanceView;
  private View cbAlipayView;
  private View cbWechatView;
  private View tvPayView;
  private View cbFrozenView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public PayWayActivity_ViewBinding(PayWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayWayActivity_ViewBinding(final PayWayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if the id is missing from the
    // layout.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onClick'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CombinationButton.class);
    cbBalanceView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // on a button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onClick'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CombinationButton.class);
    cbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onClick'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CombinationButton.class);
    cbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button shares the same onClick as the method buttons, and onClick tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_frozen, "field 'cbFrozen' and method 'onClick'");
    target.cbFrozen = Utils.castView(view, R.id.cb_frozen, "field 'cbFrozen'", CombinationButton.class);
    cbFrozenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayWayActivity target = this.target;
    // A second unbind() call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the bindings read as cleared from this
    // point on.
    this.target = null;

    target.tvMoney = null;
    target.cbBalance = null;
    target.cbAlipay = null;
    target.cbWechat = null;
    target.tvPay = null;
    target.cbFrozen = null;

    // The listeners are removed because each one references the activity through target.
    cbBalanceView.setOnClickListener(null);
    cbBalanceView = null;
    cbAlipayView.setOnClickListener(null);
    cbAlipayView = null;
    cbWechatView.setOnClickListener(null);
    cbWechatView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    cbFrozenView.setOnClickListener(null);
    cbFrozenView = null;
  }
}
