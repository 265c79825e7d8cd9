/*
 * Gives typed access to the wallet layout's views that have IDs, and static factories that either
 * inflate activity_proxy_wallet or bind a view that is already inflated. The concrete subclass
 * finds the views and passes them to the protected constructor, which sets each public final field
 * once. Every factory leads to ViewDataBinding's inflateInternal or bind, and uses
 * DataBindingUtil's default component when none is given. The class declares no variables, so
 * callers set the views' contents directly through these fields.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Agent wallet: available and frozen amounts over the wallet log.
 */
public abstract class ActivityProxyWalletBinding extends ViewDataBinding {
  /**
   * Non-null after construction, since the subclass fills it from a slot found by layout ID.
   */
  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final LinearLayout llFreeze;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAmountFreeze;

  @NonNull
  public final TextView tvEnableAmount;

  /**
   * Holds an ImageView rather than a TextView, so code must use it as an image view.
   */
  @NonNull
  public final ImageView tvProxyAuth;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * _localFieldCount sets how many observable fields the base class tracks; the order of the view
   * parameters is the order the subclass's casts must follow.
   */
  protected ActivityProxyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flListContainer,
      LinearLayout llFreeze,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TextView tvAmountFreeze,
      TextView tvEnableAmount,
      ImageView tvProxyAuth,
      TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flListContainer = flListContainer;
    this.llFreeze = llFreeze;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAmountFreeze = tvAmountFreeze;
    this.tvEnableAmount = tvEnableAmount;
    this.tvProxyAuth = tvProxyAuth;
    this.tvWithdraw = tvWithdraw;
  }

  @NonNull
  public static ActivityProxyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; in either case root, if
    // given, provides the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityProxyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it, cast to this type.
    return ViewDataBinding.<ActivityProxyWalletBinding>inflateInternal(inflater, R.layout.activity_proxy_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProxyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProxyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProxyWalletBinding>inflateInternal(inflater, R.layout.activity_proxy_wallet, null, false, component);
  }

  public static ActivityProxyWalletBinding bind(@NonNull View view) {
    // The view is expected to be the root of a view tree inflated from activity_proxy_wallet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProxyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The arguments are in the base class's order: component first, then the view and layout ID.
    return (ActivityProxyWalletBinding)bind(component, view, R.layout.activity_proxy_wallet);
  }
}
