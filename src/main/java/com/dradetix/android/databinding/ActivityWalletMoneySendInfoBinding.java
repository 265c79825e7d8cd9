/*
 * Holds the three text views of the activity_wallet_money_send_info layout and two bindable
 * strings, amount and phone, whose setters are left to a concrete subclass. Callers create the
 * binding with a static inflate or bind factory and call setAmount and setPhone. The getters
 * return the last stored values, or null until set. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

/**
 * Confirms a payment: payee phone and amount.
 */
public abstract class ActivityWalletMoneySendInfoBinding extends ViewDataBinding {
  /**
   * Typed TextView here, unlike the EditText fields of the same name in the send and receive
   * bindings, so shared code cannot treat all three alike.
   */
  @NonNull
  public final TextView etAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNameSend;

  @Nullable
  @Bindable
  protected String mAmount;

  @Nullable
  @Bindable
  protected String mPhone;

  protected ActivityWalletMoneySendInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etAmount,
      TextView tvConfirm,
      TextView tvNameSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.tvConfirm = tvConfirm;
    this.tvNameSend = tvNameSend;
  }

  /**
   * Abstract: the concrete subclass decides how the value reaches the views.
   */
  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  /**
   * Delegates with the default component.
   */
  @NonNull
  public static ActivityWalletMoneySendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityWalletMoneySendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletMoneySendInfoBinding>inflateInternal(inflater, R.layout.activity_wallet_money_send_info, root, attachToRoot, component);
  }

  /**
   * Inflates unattached, with no parent.
   */
  @NonNull
  public static ActivityWalletMoneySendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletMoneySendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletMoneySendInfoBinding>inflateInternal(inflater, R.layout.activity_wallet_money_send_info, null, false, component);
  }

  /**
   * Binds an existing view of this layout.
   */
  public static ActivityWalletMoneySendInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletMoneySendInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletMoneySendInfoBinding)bind(component, view, R.layout.activity_wallet_money_send_info);
  }
}
