/*
 * Declares the trade-balance fragment layout binding. It keeps final references to two
 * CombinationButton actions and a RecyclerView. It also holds six bindable strings: the Mt4
 * balance, current, yesterday's and today's profit or loss, a profit-loss percentage and a
 * deposit. Each string has an abstract setter and a getter that returns the stored field as is,
 * null until set. The inflate and bind overloads create the layout or wrap an existing view.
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
import com.dradetix.baseproject.widget.CombinationButton;

public abstract class FragmentBalanceTradeBinding extends ViewDataBinding {
  @NonNull
  public final CombinationButton cbFundTransfer;

  @NonNull
  public final CombinationButton cbRecord;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Kept as strings; nothing here parses or formats them.
   */
  @Bindable
  protected String mMt4Balance;

  @Bindable
  protected String mCurrentProfitLoss;

  @Bindable
  protected String mYesterdayProfitLoss;

  @Bindable
  protected String mTodayProfitLoss;

  @Bindable
  protected String mProfitLossPercentage;

  @Bindable
  protected String mDeposit;

  /**
   * Takes only the three views that code accesses; each is stored in a final field.
   */
  protected FragmentBalanceTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CombinationButton cbFundTransfer, CombinationButton cbRecord, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFundTransfer = cbFundTransfer;
    this.cbRecord = cbRecord;
    this.rvContent = rvContent;
  }

  public abstract void setMt4Balance(@Nullable String mt4Balance);

  @Nullable
  public String getMt4Balance() {
    // Returns the field directly, so it is null until the matching setter runs.
    return mMt4Balance;
  }

  public abstract void setCurrentProfitLoss(@Nullable String currentProfitLoss);

  @Nullable
  public String getCurrentProfitLoss() {
    return mCurrentProfitLoss;
  }

  public abstract void setYesterdayProfitLoss(@Nullable String yesterdayProfitLoss);

  @Nullable
  public String getYesterdayProfitLoss() {
    return mYesterdayProfitLoss;
  }

  public abstract void setTodayProfitLoss(@Nullable String todayProfitLoss);

  @Nullable
  public String getTodayProfitLoss() {
    return mTodayProfitLoss;
  }

  public abstract void setProfitLossPercentage(@Nullable String profitLossPercentage);

  @Nullable
  public String getProfitLossPercentage() {
    return mProfitLossPercentage;
  }

  public abstract void setDeposit(@Nullable String deposit);

  @Nullable
  public String getDeposit() {
    return mDeposit;
  }

  @NonNull
  public static FragmentBalanceTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_balance_trade, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentBalanceTradeBinding>inflateInternal(inflater, R.layout.fragment_balance_trade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root stays detached.
    return ViewDataBinding.<FragmentBalanceTradeBinding>inflateInternal(inflater, R.layout.fragment_balance_trade, null, false, component);
  }

  public static FragmentBalanceTradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceTradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_balance_trade.
    return (FragmentBalanceTradeBinding)bind(component, view, R.layout.fragment_balance_trade);
  }
}
