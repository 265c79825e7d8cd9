/*
 * Declares the views and four bindable values of the wallet send layout, plus factories that
 * inflate or bind it. amount, remark, type and wayType live in protected fields. The getters here
 * read those fields, and the abstract setters write them. The concrete subclass implements each
 * setter to store the value, flag it dirty and schedule a rebind. Overloads without a component
 * use the default component and forward to deprecated ones that pass the layout id to
 * ViewDataBinding.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.widget.TitleBar;

public abstract class ActivityWalletSendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivQrcode1;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAggregation;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSanSheng;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSetAmount;

  /**
   * Written only through setAmount; getAmount returns it as stored, null included.
   */
  @Nullable
  @Bindable
  protected String mAmount;

  @Nullable
  @Bindable
  protected String mRemark;

  /**
   * The subclass compares this with 0 and 1, and treats null as 0.
   */
  @Nullable
  @Bindable
  protected Integer mType;

  /**
   * Compared with 0 and 1 by the subclass to hide or show one view; null counts as 0.
   */
  @Nullable
  @Bindable
  protected Integer mWayType;

  /**
   * Called by the subclass with views already taken from its mapped array; only views are set
   * here, and all four values start null.
   */
  protected ActivityWalletSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBarcode, ImageView ivQrcode, ImageView ivQrcode1, TitleBar titleBar,
      TextView tvAggregation, TextView tvAmount, TextView tvRefresh, TextView tvRemark,
      TextView tvSanSheng, TextView tvScan, TextView tvSetAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBarcode = ivBarcode;
    this.ivQrcode = ivQrcode;
    this.ivQrcode1 = ivQrcode1;
    this.titleBar = titleBar;
    this.tvAggregation = tvAggregation;
    this.tvAmount = tvAmount;
    this.tvRefresh = tvRefresh;
    this.tvRemark = tvRemark;
    this.tvSanSheng = tvSanSheng;
    this.tvScan = tvScan;
    this.tvSetAmount = tvSetAmount;
  }

  /**
   * Abstract so the implementation can mark its dirty bit and request a rebind together with
   * storing the value.
   */
  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  public abstract void setRemark(@Nullable String remark);

  @Nullable
  public String getRemark() {
    return mRemark;
  }

  /**
   * Changing type also changes the label of tvSetAmount, not only the two containers.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setWayType(@Nullable Integer wayType);

  @Nullable
  public Integer getWayType() {
    return mWayType;
  }

  /**
   * Default-component path; with a null parent nothing is attached regardless of attachToParent.
   */
  @NonNull
  public static ActivityWalletSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalletSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletSendBinding>inflateInternal(inflater, R.layout.activity_wallet_send, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityWalletSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent, so the root is not attached to anything.
   */
  @Deprecated
  @NonNull
  public static ActivityWalletSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletSendBinding>inflateInternal(inflater, R.layout.activity_wallet_send, null, false, component);
  }

  @NonNull
  public static ActivityWalletSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view tree already inflated from activity_wallet_send; the cast relies on that layout
   * id.
   */
  @Deprecated
  @NonNull
  public static ActivityWalletSendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletSendBinding)bind(component, view, R.layout.activity_wallet_send);
  }
}
