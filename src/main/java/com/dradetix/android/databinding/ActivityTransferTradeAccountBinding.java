/*
 * Holds typed references to the five widgets of the activity_transfer_trade_account layout and
 * exposes static factories that inflate that layout or bind to a view already built from it. The
 * overloads without a component look up DataBindingUtil's default component and forward to the
 * deprecated overloads. Those hand the layout id to ViewDataBinding, which creates the concrete
 * subclass that resolves each widget and fills these final fields through the protected
 * constructor.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

/**
 * Transfer to a trade account.
 */
public abstract class ActivityTransferTradeAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Parameters appear in alphabetical order of field name, which is not the layout order of the
   * views, so a subclass must supply them by name; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityTransferTradeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount,
      EditText etAmount,
      ImageView ivCheck,
      TextView tvConfirm,
      TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etAmount = etAmount;
    this.ivCheck = ivCheck;
    this.tvConfirm = tvConfirm;
    this.tvProtocol = tvProtocol;
  }

  @NonNull
  public static ActivityTransferTradeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was registered, which the @Nullable component
    // parameter below allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityTransferTradeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root lends only layout parameters and the inflated root is not
    // added to it.
    return ViewDataBinding.<ActivityTransferTradeAccountBinding>inflateInternal(inflater, R.layout.activity_transfer_trade_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferTradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferTradeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no parent layout parameters apply and the caller must attach the root
    // view itself.
    return ViewDataBinding.<ActivityTransferTradeAccountBinding>inflateInternal(inflater, R.layout.activity_transfer_trade_account, null, false, component);
  }

  public static ActivityTransferTradeAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferTradeAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by this layout id, so the view must be the root of
    // activity_transfer_trade_account; the cast narrows the base result.
    return (ActivityTransferTradeAccountBinding)bind(component, view, R.layout.activity_transfer_trade_account);
  }
}
