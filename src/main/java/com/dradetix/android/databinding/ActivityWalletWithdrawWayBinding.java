/*
 * Declares the three tappable way rows and three boolean variables, one per way, plus factories
 * that inflate or bind activity_wallet_withdraw_way. The subclass turns each boolean into a status
 * label on its own row, and callers set the three flags after creating the binding.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

/**
 * Withdraw ways with their bound state.
 */
public abstract class ActivityWalletWithdrawWayBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlBank;

  @NonNull
  public final RelativeLayout rlWechat;

  /**
   * Each flag is false until its setter runs, so a way that is never set shows the unbound label.
   */
  @Bindable
  protected boolean mBindAlipay;

  @Bindable
  protected boolean mBindWechat;

  @Bindable
  protected boolean mBindBank;

  /**
   * Row views arrive in the order rlAlipay, rlBank, rlWechat, and the subclass casts its slots to
   * match that order.
   */
  protected ActivityWalletWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlAlipay,
      RelativeLayout rlBank,
      RelativeLayout rlWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAlipay = rlAlipay;
    this.rlBank = rlBank;
    this.rlWechat = rlWechat;
  }

  /**
   * Each setter is implemented to store the value, set that flag's own dirty bit and schedule a
   * rebind, so setting one flag refreshes only its own label.
   */
  public abstract void setBindAlipay(boolean bindAlipay);

  public boolean getBindAlipay() {
    return mBindAlipay;
  }

  public abstract void setBindWechat(boolean bindWechat);

  public boolean getBindWechat() {
    return mBindWechat;
  }

  public abstract void setBindBank(boolean bindBank);

  public boolean getBindBank() {
    return mBindBank;
  }

  @NonNull
  public static ActivityWalletWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<ActivityWalletWithdrawWayBinding>inflateInternal(inflater, R.layout.activity_wallet_withdraw_way, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletWithdrawWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned root carries no container layout params.
    return ViewDataBinding.<ActivityWalletWithdrawWayBinding>inflateInternal(inflater, R.layout.activity_wallet_withdraw_way, null, false, component);
  }

  public static ActivityWalletWithdrawWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletWithdrawWayBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view tree. The cast assumes the view came from
    // activity_wallet_withdraw_way.
    return (ActivityWalletWithdrawWayBinding)bind(component, view, R.layout.activity_wallet_withdraw_way);
  }
}
