/*
 * Butter Knife binding for the password screen. The constructor finds both required buttons under
 * the given root and attaches debouncing listeners that forward to target.onClick. unbind detaches
 * those listeners and drops the references, and a second unbind throws.
 */
package com.dradetix.android.ui.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class PasswordManagerActivity_ViewBinding implements Unbinder {
  private PasswordManagerActivity target;

  private View btChangePasswordView;

  private View btChangePayPasswordView;

  /**
   * Uses the activity window's decor view as the root to search for the buttons.
   */
  public PasswordManagerActivity_ViewBinding(PasswordManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordManagerActivity_ViewBinding(final PasswordManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.bt_change_password, "method 'onClick'");
    btChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_pay_password, "method 'onClick'");
    // Kept only so unbind can remove this button's listener later.
    btChangePayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled first, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btChangePasswordView.setOnClickListener(null);
    btChangePasswordView = null;
    btChangePayPasswordView.setOnClickListener(null);
    btChangePayPasswordView = null;
  }
}
