/*
 * Holds typed references to nine LinearLayout entries of the activity_transfer layout and provides
 * static factories that inflate this layout or attach to an already inflated copy. The overloads
 * without a component take DataBindingUtil's default component and forward to the deprecated
 * overloads. These pass the layout id to ViewDataBinding's inflateInternal or bind, whose concrete
 * subclass resolves the views and fills the final fields via the protected constructor. Callers
 * use the fields to reach each entry without searching by id, for example to attach click handling
 * to llTransferBankCard.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

/**
 * Transfer menu.
 */
public abstract class ActivityTransferBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCashRecord;

  @NonNull
  public final LinearLayout llToSanShengWallet;

  @NonNull
  public final LinearLayout llTradeRecord;

  @NonNull
  public final LinearLayout llTransferAlipay;

  @NonNull
  public final LinearLayout llTransferBankCard;

  @NonNull
  public final LinearLayout llTransferBankCardTrade;

  @NonNull
  public final LinearLayout llTransferTradeAccount;

  @NonNull
  public final LinearLayout llTransferTradeOther;

  @NonNull
  public final LinearLayout llTransferWeixin;

  /**
   * Parameters follow alphabetical field order (llCashRecord first, llTransferWeixin last), not
   * the order the entries appear in the layout, so a subclass must supply each view by name.
   * _localFieldCount goes to ViewDataBinding as given.
   */
  protected ActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCashRecord,
      LinearLayout llToSanShengWallet,
      LinearLayout llTradeRecord,
      LinearLayout llTransferAlipay,
      LinearLayout llTransferBankCard,
      LinearLayout llTransferBankCardTrade,
      LinearLayout llTransferTradeAccount,
      LinearLayout llTransferTradeOther,
      LinearLayout llTransferWeixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCashRecord = llCashRecord;
    this.llToSanShengWallet = llToSanShengWallet;
    this.llTradeRecord = llTradeRecord;
    this.llTransferAlipay = llTransferAlipay;
    this.llTransferBankCard = llTransferBankCard;
    this.llTransferBankCardTrade = llTransferBankCardTrade;
    this.llTransferTradeAccount = llTransferTradeAccount;
    this.llTransferTradeOther = llTransferTradeOther;
    this.llTransferWeixin = llTransferWeixin;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component may be null when none has been set, which the @Nullable
    // component parameter below allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the inflated root stays
    // detached from it.
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means no parent layout parameters are applied; the caller must add
    // the returned root view.
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, null, false, component);
  }

  public static ActivityTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is keyed by this layout id, so the view passed must be the root of
    // activity_transfer; the cast narrows the general ViewDataBinding result.
    return (ActivityTransferBinding)bind(component, view, R.layout.activity_transfer);
  }
}
