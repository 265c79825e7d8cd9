/*
 * Exposes the amount, time and title TextViews of one item_proxy_wallet row, along with static
 * factories that inflate the row or bind an existing row view. The overloads without a component
 * use DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those pass the
 * layout id to inflateInternal or bind.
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
 * One agent wallet log row.
 */
public abstract class ItemProxyWalletBinding extends ViewDataBinding {
  /**
   * No expression writes to these views, so their text comes only from callers.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three arguments share a type, so their order has to match the field order here exactly.
   */
  protected ItemProxyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount,
      TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemProxyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root lends layout parameters, and the row is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ItemProxyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal builds for the row.
    return ViewDataBinding.<ItemProxyWalletBinding>inflateInternal(inflater, R.layout.item_proxy_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProxyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProxyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent leaves the outer element's layout parameters unresolved.
    return ViewDataBinding.<ItemProxyWalletBinding>inflateInternal(inflater, R.layout.item_proxy_wallet, null, false, component);
  }

  public static ItemProxyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProxyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that bind creates for item_proxy_wallet.
    return (ItemProxyWalletBinding)bind(component, view, R.layout.item_proxy_wallet);
  }
}
