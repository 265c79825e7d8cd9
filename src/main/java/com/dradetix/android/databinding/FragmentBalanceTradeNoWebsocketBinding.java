/*
 * Declares handles for two combination buttons and a list, and a single nullable NetValueBean
 * variable, with factories that inflate or bind fragment_balance_trade_no_websocket. Unlike the
 * six string variables of the balance binding above, every value for this layout comes through the
 * one object passed to setNetValue.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.ui2.bean.NetValueBean;
import com.dradetix.baseproject.widget.CombinationButton;

/**
 * Trade account net value (equity, balance, floating profit) over the rate list.
 */
public abstract class FragmentBalanceTradeNoWebsocketBinding extends ViewDataBinding {
  @NonNull
  public final CombinationButton cbFundTransfer;

  @NonNull
  public final CombinationButton cbRecord;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * getNetValue returns this field as it stands, so it is null before any value is stored.
   */
  @Nullable
  @Bindable
  protected NetValueBean mNetValue;

  /**
   * Stores the three views the subclass casts from its slots; the subclass supplies
   * _localFieldCount.
   */
  protected FragmentBalanceTradeNoWebsocketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CombinationButton cbFundTransfer,
      CombinationButton cbRecord,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFundTransfer = cbFundTransfer;
    this.cbRecord = cbRecord;
    this.rvContent = rvContent;
  }

  public abstract void setNetValue(@Nullable NetValueBean netValue);

  @Nullable
  public NetValueBean getNetValue() {
    return mNetValue;
  }

  @NonNull
  public static FragmentBalanceTradeNoWebsocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentBalanceTradeNoWebsocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot picks whether the new tree joins root or only uses it for layout params.
    return ViewDataBinding.<FragmentBalanceTradeNoWebsocketBinding>inflateInternal(inflater, R.layout.fragment_balance_trade_no_websocket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceTradeNoWebsocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceTradeNoWebsocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<FragmentBalanceTradeNoWebsocketBinding>inflateInternal(inflater, R.layout.fragment_balance_trade_no_websocket, null, false, component);
  }

  public static FragmentBalanceTradeNoWebsocketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceTradeNoWebsocketBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree that is already inflated. The cast assumes the view came from
    // fragment_balance_trade_no_websocket.
    return (FragmentBalanceTradeNoWebsocketBinding)bind(component, view, R.layout.fragment_balance_trade_no_websocket);
  }
}
