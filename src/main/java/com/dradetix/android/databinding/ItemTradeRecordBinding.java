/*
 * Typed binding for the item_trade_record layout: seven public text-view fields set once in the
 * constructor, plus static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_trade_record, and both bind overloads pass
 * the same layout id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

/**
 * One trade bill row.
 */
public abstract class ItemTradeRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDescTrade;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTrade;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTrade;

  /**
   * Parameters arrive in field-name order, so a subclass must pass its mapped views in exactly
   * this order. _localFieldCount is how many observable fields the subclass watches.
   */
  protected ItemTradeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount,
      TextView tvBalance,
      TextView tvDescTrade,
      TextView tvTime,
      TextView tvTimeTrade,
      TextView tvTitle,
      TextView tvTitleTrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvDescTrade = tvDescTrade;
    this.tvTime = tvTime;
    this.tvTimeTrade = tvTimeTrade;
    this.tvTitle = tvTitle;
    this.tvTitleTrade = tvTitleTrade;
  }

  @NonNull
  public static ItemTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the new row to root at once. Passing false still lets root
    // supply layout parameters for the row's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTradeRecordBinding>inflateInternal(inflater, R.layout.item_trade_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view's layout attributes are not resolved against any
    // container.
    return ViewDataBinding.<ItemTradeRecordBinding>inflateInternal(inflater, R.layout.item_trade_record, null, false, component);
  }

  public static ItemTradeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTradeRecordBinding)bind(component, view, R.layout.item_trade_record);
  }
}
