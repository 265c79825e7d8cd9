/*
 * Gives typed access to the four text views of the exchange-balance dialog layout. It declares no
 * bindable variables, so it only carries view references. The inflate overloads create the layout
 * and the bind overloads wrap an existing view; in both cases the layout's implementation subclass
 * completes construction.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

public abstract class DialogExchangeBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExchange;

  /**
   * Views arrive already located in the layout and are stored in final fields, so they never
   * change after construction.
   */
  protected DialogExchangeBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAmount, TextView tvCancel, TextView tvCount,
      TextView tvExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvExchange = tvExchange;
  }

  @NonNull
  public static DialogExchangeBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExchangeBalanceBinding>inflateInternal(inflater, R.layout.dialog_exchange_balance, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExchangeBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExchangeBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, so the returned root is not added to any
    // view group.
    return ViewDataBinding.<DialogExchangeBalanceBinding>inflateInternal(inflater, R.layout.dialog_exchange_balance, null, false, component);
  }

  public static DialogExchangeBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExchangeBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_exchange_balance.
    return (DialogExchangeBalanceBinding)bind(component, view, R.layout.dialog_exchange_balance);
  }
}
