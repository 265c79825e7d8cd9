/*
 * Binds the change and forgot payment-password buttons into PayPasswordManageActivity and routes
 * clicks on both to its onClick, which tells them apart by view id. Each button is looked up by
 * id, cast to CombinationButton, saved to the activity and given a debouncing listener. The copies
 * in view139 and view140 let unbind detach those listeners. A second unbind throws.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.CombinationButton;

public class PayPasswordManageActivity_ViewBinding implements Unbinder {
  private PayPasswordManageActivity target;

  public PayPasswordManageActivity_ViewBinding(PayPasswordManageActivity target) {
    // The decor view as root lets the lookups cover the activity's entire layout.
    this(target, target.getWindow().getDecorView());
  }

  public PayPasswordManageActivity_ViewBinding(final PayPasswordManageActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.bt_change_pay_password, "field 'mBtChangePayPassword' and method 'onClick'");
    target.mBtChangePayPassword = Utils.castView(view, R.id.bt_change_pay_password, "field 'mBtChangePayPassword'", CombinationButton.class);
    // Kept only so unbind can clear this button's listener.
    view139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forget_pay_password, "field 'mBtForgetPayPassword' and method 'onClick'");
    target.mBtForgetPayPassword = Utils.castView(view, R.id.bt_forget_pay_password, "field 'mBtForgetPayPassword'", CombinationButton.class);
    view140 = view;
    // The same debouncing listener type as the first button, so a fast double tap is also ignored
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayPasswordManageActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtChangePayPassword = null;
    target.mBtForgetPayPassword = null;

    // Detaching the listeners drops their reference to the activity.
    view139.setOnClickListener(null);
    view139 = null;
    view140.setOnClickListener(null);
    view140 = null;
  }

  private View view139;

  private View view140;
}
