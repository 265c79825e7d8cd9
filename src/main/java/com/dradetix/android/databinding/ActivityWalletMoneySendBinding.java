/*
 * Provides the views of the activity_wallet_money_send layout (an editable amount, a confirm text
 * and a name text) and a bindable amount string. Whether that string is empty decides, in the
 * concrete subclass, whether etAmount can be edited. Callers create the binding through a static
 * inflate or bind factory, then call setAmount; getAmount returns what was last stored, or null if
 * nothing was. All factories go through ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this one layout id.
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

/**
 * Pay a receive code; a preset amount is shown and locked.
 */
public abstract class ActivityWalletMoneySendBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  /**
   * Only setAmount should write this, since it also raises the dirty flag that makes the views
   * refresh.
   */
  @Nullable
  @Bindable
  protected String mAmount;

  protected ActivityWalletMoneySendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount,
      TextView tvConfirm,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
  }

  /**
   * Implemented so that any non-empty string disables etAmount and an empty or null one enables
   * it.
   */
  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  /**
   * Supplies DataBindingUtil's default component; with attachToRoot false, root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityWalletMoneySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ActivityWalletMoneySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletMoneySendBinding>inflateInternal(inflater, R.layout.activity_wallet_money_send, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving it to the caller to attach the result.
   */
  @NonNull
  public static ActivityWalletMoneySendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletMoneySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletMoneySendBinding>inflateInternal(inflater, R.layout.activity_wallet_money_send, null, false, component);
  }

  /**
   * Wraps an existing view from this layout.
   */
  public static ActivityWalletMoneySendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletMoneySendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletMoneySendBinding)bind(component, view, R.layout.activity_wallet_money_send);
  }
}
