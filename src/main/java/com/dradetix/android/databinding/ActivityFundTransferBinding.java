/*
 * Abstract binding for activity_fund_transfer that exposes seven views as final fields: one
 * EditText, one ImageView and five TextViews. It has no bindable variables, so the binding writes
 * nothing into them, and reading input or reacting to taps is left to the code that holds these
 * fields. The static inflate and bind overloads all end in the library's inflateInternal or bind
 * with this layout id, and the shorter ones pass the default component.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

/**
 * Moves money between the wallet and the trade account.
 */
public abstract class ActivityFundTransferBinding extends ViewDataBinding {
  /**
   * The only editable view. No two-way binding or listener is set here, so callers read its text
   * themselves.
   */
  @NonNull
  public final EditText etAmount;

  /**
   * Only a reference; any click handling must be attached by callers.
   */
  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvAccountDeal;

  @NonNull
  public final TextView tvAccountShop;

  @NonNull
  public final TextView tvAll;

  /**
   * Like the other fields, fixed at construction and never reassigned.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMax;

  /**
   * The parameters include five TextViews of the same type, so an order mix-up in the subclass
   * would compile and silently bind the wrong views.
   */
  protected ActivityFundTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount,
      ImageView ivSwitch,
      TextView tvAccountDeal,
      TextView tvAccountShop,
      TextView tvAll,
      TextView tvConfirm,
      TextView tvMax) {
    // Registers the root view and the local field count with the library before the view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.ivSwitch = ivSwitch;
    this.tvAccountDeal = tvAccountDeal;
    this.tvAccountShop = tvAccountShop;
    this.tvAll = tvAll;
    this.tvConfirm = tvConfirm;
    this.tvMax = tvMax;
  }

  @NonNull
  public static ActivityFundTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityFundTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree joins root. Otherwise root only supplies layout parameters,
    // and it may be null.
    return ViewDataBinding.<ActivityFundTransferBinding>inflateInternal(inflater, R.layout.activity_fund_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFundTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityFundTransferBinding>inflateInternal(inflater, R.layout.activity_fund_transfer, null, false, component);
  }

  public static ActivityFundTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFundTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_fund_transfer, whose id is passed along for the
    // lookup.
    return (ActivityFundTransferBinding)bind(component, view, R.layout.activity_fund_transfer);
  }
}
