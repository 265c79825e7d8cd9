/*
 * Gives typed access to the withdraw layout's amount input, confirm button and tip text, and holds
 * the bank-card record that the layout displays. Callers pass the record to setBank, which the
 * concrete subclass implements to store it in mBank and schedule a rebind. getBank returns the
 * last value set, or null before any value is set. Static factories inflate
 * activity_proxy_wallet_withdraw or bind a view that is already inflated, and fall back to
 * DataBindingUtil's default component.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;
import com.dradetix.android.entity.ProxyBankCardInfo;

/**
 * Agent withdraw: the bank card from bank, the amount input and the tips.
 */
public abstract class ActivityProxyWalletWithdrawBinding extends ViewDataBinding {
  /**
   * Public so callers can read the amount the user typed; the binding does not write this field.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvWithdrawTip;

  @Nullable
  @Bindable
  protected ProxyBankCardInfo mBank;

  /**
   * The three views arrive in the order etNum, tvConfirm, tvWithdrawTip, which the subclass's
   * casts must follow.
   */
  protected ActivityProxyWalletWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNum,
      TextView tvConfirm,
      TextView tvWithdrawTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.tvConfirm = tvConfirm;
    this.tvWithdrawTip = tvWithdrawTip;
  }

  /**
   * Implementations store the value and request a rebind that refreshes the bank texts.
   */
  public abstract void setBank(@Nullable ProxyBankCardInfo bank);

  @Nullable
  public ProxyBankCardInfo getBank() {
    // Returns the stored reference and performs no copy.
    return mBank;
  }

  @NonNull
  public static ActivityProxyWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root; root, if given, provides the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityProxyWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped to inflateInternal.
    return ViewDataBinding.<ActivityProxyWalletWithdrawBinding>inflateInternal(inflater, R.layout.activity_proxy_wallet_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProxyWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProxyWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProxyWalletWithdrawBinding>inflateInternal(inflater, R.layout.activity_proxy_wallet_withdraw, null, false, component);
  }

  public static ActivityProxyWalletWithdrawBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_proxy_wallet_withdraw tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProxyWalletWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // Component first, following the base class's argument order.
    return (ActivityProxyWalletWithdrawBinding)bind(component, view, R.layout.activity_proxy_wallet_withdraw);
  }
}
