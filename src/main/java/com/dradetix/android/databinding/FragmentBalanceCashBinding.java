/*
 * Describes the cash-balance fragment layout. It keeps final references to four CombinationButton
 * actions, an exchange row, a list and a current-label text. It also holds two bindable strings,
 * symbol and balance, which together form the shown balance text. The setters are abstract and the
 * getters read the stored fields directly. The inflate and bind overloads build or wrap the
 * layout.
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
import com.dradetix.baseproject.widget.CombinationButton;

public abstract class FragmentBalanceCashBinding extends ViewDataBinding {
  @NonNull
  public final CombinationButton cbFundTransfer;

  @NonNull
  public final CombinationButton cbRecharge;

  @NonNull
  public final CombinationButton cbRecord;

  @NonNull
  public final CombinationButton cbWithdraw;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCurrent;

  /**
   * Prefix placed before the formatted balance; null is allowed here.
   */
  @Bindable
  protected String mSymbol;

  /**
   * Raw balance string; when it is null the subclass shows empty text instead of formatting it.
   */
  @Bindable
  protected String mBalance;

  /**
   * Views arrive already located; each is kept in a final field for the binding's life.
   */
  protected FragmentBalanceCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CombinationButton cbFundTransfer, CombinationButton cbRecharge, CombinationButton cbRecord,
      CombinationButton cbWithdraw, LinearLayout llExchange, RecyclerView rvContent,
      TextView tvCurrent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFundTransfer = cbFundTransfer;
    this.cbRecharge = cbRecharge;
    this.cbRecord = cbRecord;
    this.cbWithdraw = cbWithdraw;
    this.llExchange = llExchange;
    this.rvContent = rvContent;
    this.tvCurrent = tvCurrent;
  }

  /**
   * The change shows only after the next binding pass.
   */
  public abstract void setSymbol(@Nullable String symbol);

  @Nullable
  public String getSymbol() {
    return mSymbol;
  }

  public abstract void setBalance(@Nullable String balance);

  @Nullable
  public String getBalance() {
    return mBalance;
  }

  @NonNull
  public static FragmentBalanceCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_balance_cash, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentBalanceCashBinding>inflateInternal(inflater, R.layout.fragment_balance_cash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent view, so the result is detached.
    return ViewDataBinding.<FragmentBalanceCashBinding>inflateInternal(inflater, R.layout.fragment_balance_cash, null, false, component);
  }

  public static FragmentBalanceCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_balance_cash.
    return (FragmentBalanceCashBinding)bind(component, view, R.layout.fragment_balance_cash);
  }
}
