/*
 * Gives typed access to the four ID-bearing views of the frozen-amount layout, and static
 * factories that inflate activity_proxy_wallet_freeze or bind a view that is already inflated. The
 * concrete subclass finds the views and passes them to the protected constructor, which sets each
 * public final field once. Every factory leads to ViewDataBinding's inflateInternal or bind with
 * this layout's ID, and uses DataBindingUtil's default component when none is given. No variables
 * are declared, so callers fill tvAmount and set up the list through these fields.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Agent wallet frozen total over the frozen log.
 */
public abstract class ActivityProxyWalletFreezeBinding extends ViewDataBinding {
  /**
   * Non-null after construction, since the subclass fills it from a slot found by layout ID.
   */
  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAmount;

  /**
   * The parameter order of the views is the order that the subclass's casts must follow.
   */
  protected ActivityProxyWalletFreezeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flListContainer,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flListContainer = flListContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAmount = tvAmount;
  }

  @NonNull
  public static ActivityProxyWalletFreezeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; root, if given, provides the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityProxyWalletFreezeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and passed through as-is to inflateInternal.
    return ViewDataBinding.<ActivityProxyWalletFreezeBinding>inflateInternal(inflater, R.layout.activity_proxy_wallet_freeze, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProxyWalletFreezeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProxyWalletFreezeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProxyWalletFreezeBinding>inflateInternal(inflater, R.layout.activity_proxy_wallet_freeze, null, false, component);
  }

  public static ActivityProxyWalletFreezeBinding bind(@NonNull View view) {
    // The view is expected to be the root of a view tree inflated from
    // activity_proxy_wallet_freeze.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProxyWalletFreezeBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first, matching the base class's signature.
    return (ActivityProxyWalletFreezeBinding)bind(component, view, R.layout.activity_proxy_wallet_freeze);
  }
}
