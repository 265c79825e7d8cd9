/*
 * Declares the typed view handles and the one int variable for the withdraw screen, plus static
 * factories that inflate or bind the activity_wallet_withdraw layout and return the concrete
 * binding. The constructor only stores the views it is given, and the subclass decides which slot
 * feeds which handle. Callers set withdrawType after creation, and the subclass turns it into
 * which rows show.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;

/**
 * Withdraw the wallet balance; withdrawType (1 Alipay, 2 WeChat, 3 bank card) picks the account row.
 */
public abstract class ActivityWalletWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlWay;

  @NonNull
  public final RecyclerView rvMoney;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWithdrawTip;

  /**
   * Holds 0 until it is set. The subclass maps only 1, 2 and 3 to a label, so 0 leaves the way
   * name empty and shows the account row.
   */
  @Bindable
  protected int mWithdrawType;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ActivityWalletWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount,
      EditText etNum,
      ImageView ivBank,
      ImageView ivCheck,
      RelativeLayout rlWay,
      RecyclerView rvMoney,
      TextView tvBankAccount,
      TextView tvConfirm,
      TextView tvProtocol,
      TextView tvTotal,
      TextView tvWithdrawTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etNum = etNum;
    this.ivBank = ivBank;
    this.ivCheck = ivCheck;
    this.rlWay = rlWay;
    this.rvMoney = rvMoney;
    this.tvBankAccount = tvBankAccount;
    this.tvConfirm = tvConfirm;
    this.tvProtocol = tvProtocol;
    this.tvTotal = tvTotal;
    this.tvWithdrawTip = tvWithdrawTip;
  }

  /**
   * The subclass stores the value, sets its dirty bit, notifies listeners of the withdrawType
   * property and schedules a rebind.
   */
  public abstract void setWithdrawType(int withdrawType);

  public int getWithdrawType() {
    return mWithdrawType;
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding. With attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityWalletWithdrawBinding>inflateInternal(inflater, R.layout.activity_wallet_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the returned root gets no layout params from a container.
    return ViewDataBinding.<ActivityWalletWithdrawBinding>inflateInternal(inflater, R.layout.activity_wallet_withdraw, null, false, component);
  }

  public static ActivityWalletWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view tree that is already inflated instead of inflating a new one. The cast assumes
    // the view came from activity_wallet_withdraw.
    return (ActivityWalletWithdrawBinding)bind(component, view, R.layout.activity_wallet_withdraw);
  }
}
