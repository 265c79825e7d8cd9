/*
 * Exposes the six radio buttons of layout_drop_down_trade as public fields and holds a nullable
 * Integer tradeType for a subclass to handle. The inflate overloads create a new view tree and the
 * bind overloads wrap an existing one, all through the library's inflateInternal or bind with the
 * same layout id. The overloads without a binding component pass DataBindingUtil's default one.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

public abstract class LayoutDropDownTradeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbAccess;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbIn;

  @NonNull
  public final RadioButton rbInout;

  @NonNull
  public final RadioButton rbOut;

  @NonNull
  public final RadioButton rbProfitLoss;

  /**
   * The last value given to setTradeType, null until set. getTradeType reads it directly.
   */
  @Bindable
  protected Integer mTradeType;

  /**
   * Assigns the views in parameter order, so the subclass must pass its array slots in exactly
   * this order.
   */
  protected LayoutDropDownTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbAccess, RadioButton rbAll, RadioButton rbIn, RadioButton rbInout,
      RadioButton rbOut, RadioButton rbProfitLoss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAccess = rbAccess;
    this.rbAll = rbAll;
    this.rbIn = rbIn;
    this.rbInout = rbInout;
    this.rbOut = rbOut;
    this.rbProfitLoss = rbProfitLoss;
  }

  public abstract void setTradeType(@Nullable Integer tradeType);

  @Nullable
  public Integer getTradeType() {
    return mTradeType;
  }

  /**
   * When attachToParent is true, the inflated root is added to parent.
   */
  @NonNull
  public static LayoutDropDownTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropDownTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutDropDownTradeBinding>inflateInternal(inflater, R.layout.layout_drop_down_trade, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static LayoutDropDownTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropDownTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutDropDownTradeBinding>inflateInternal(inflater, R.layout.layout_drop_down_trade, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutDropDownTradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's bind result, so the view must come from layout_drop_down_trade to bind to
   * this type.
   */
  @NonNull
  @Deprecated
  public static LayoutDropDownTradeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutDropDownTradeBinding)bind(bindingComponent, view, R.layout.layout_drop_down_trade);
  }
}
