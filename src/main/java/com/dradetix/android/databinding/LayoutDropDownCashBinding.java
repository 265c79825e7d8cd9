/*
 * Typed binding for the layout_drop_down_cash panel: a root LinearLayout, a RecyclerView, a
 * confirm TextView and one bindable Integer variable, tradeType. The getter reads the protected
 * field, while writing it is left to the subclass's setTradeType, which must also mark the binding
 * dirty. The static inflate and bind overloads all use R.layout.layout_drop_down_cash and fall
 * back to DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;

/**
 * Bill-type panel of the wallet bill filter; tradeType is the chosen type.
 */
public abstract class LayoutDropDownCashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvConfirm;

  @Nullable
  @Bindable
  protected Integer mTradeType;

  protected LayoutDropDownCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayout,
      RecyclerView rvContent,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Implementations must store the value and request a rebind; assigning mTradeType alone would
   * not refresh the views.
   */
  public abstract void setTradeType(@Nullable Integer tradeType);

  @Nullable
  public Integer getTradeType() {
    // Returns the last value set, or null if none has been set.
    return mTradeType;
  }

  @NonNull
  public static LayoutDropDownCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static LayoutDropDownCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDropDownCashBinding>inflateInternal(inflater, R.layout.layout_drop_down_cash, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDropDownCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropDownCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDropDownCashBinding>inflateInternal(inflater, R.layout.layout_drop_down_cash, null, false, component);
  }

  public static LayoutDropDownCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDropDownCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_drop_down_cash.
    return (LayoutDropDownCashBinding)bind(component, view, R.layout.layout_drop_down_cash);
  }
}
