/*
 * Exposes the root LinearLayout and five text views of layout_drop_down_trade_new as public
 * fields. It also holds a nullable Integer tradeType whose handling is left to the abstract
 * setTradeType. Instances come from the inflate overloads, which build a new view tree, or the
 * bind overloads, which wrap an existing one. Each passes layout_drop_down_trade_new to the
 * library, using DataBindingUtil's default component unless one is given.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

public abstract class LayoutDropDownTradeNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvProfitLoss;

  /**
   * Holds the last tradeType given to the subclass setter and is null until set.
   */
  @Bindable
  protected Integer mTradeType;

  /**
   * Fields are assigned in parameter order, so a subclass passing view slots out of order would
   * bind the wrong views.
   */
  protected LayoutDropDownTradeNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llLayout, TextView tvAll, TextView tvConfirm,
      TextView tvIn, TextView tvOut, TextView tvProfitLoss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
    this.tvAll = tvAll;
    this.tvConfirm = tvConfirm;
    this.tvIn = tvIn;
    this.tvOut = tvOut;
    this.tvProfitLoss = tvProfitLoss;
  }

  public abstract void setTradeType(@Nullable Integer tradeType);

  @Nullable
  public Integer getTradeType() {
    return mTradeType;
  }

  @NonNull
  public static LayoutDropDownTradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component. The three-argument form forwards here with
   * the default component.
   */
  @NonNull
  @Deprecated
  public static LayoutDropDownTradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutDropDownTradeNewBinding>inflateInternal(inflater, R.layout.layout_drop_down_trade_new, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static LayoutDropDownTradeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the returned root to a
   * container.
   */
  @NonNull
  @Deprecated
  public static LayoutDropDownTradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutDropDownTradeNewBinding>inflateInternal(inflater, R.layout.layout_drop_down_trade_new, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutDropDownTradeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view from layout_drop_down_trade_new and casts the library's result to this
   * type.
   */
  @NonNull
  @Deprecated
  public static LayoutDropDownTradeNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutDropDownTradeNewBinding)bind(bindingComponent, view, R.layout.layout_drop_down_trade_new);
  }
}
