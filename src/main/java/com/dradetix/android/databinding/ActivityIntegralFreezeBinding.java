/*
 * Abstract binding for activity_integral_freeze that exposes a SmartRefreshLayout, a RecyclerView
 * and a FrameLayout as final fields. It holds one nullable IntegralInfoBean behind the abstract
 * setItem and the plain getItem. The static inflate and bind overloads all end in the library's
 * inflateInternal or bind with this layout id, and the shorter ones pass DataBindingUtil's default
 * component.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.ui2.bean.IntegralInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Frozen integral: the frozen amount and its money value above the frozen log.
 */
public abstract class ActivityIntegralFreezeBinding extends ViewDataBinding {
  /**
   * Final and fixed at construction. The binding only holds these views, so adapters, refresh
   * listeners and paging are set up by callers.
   */
  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setItem runs, and getItem returns it unchanged, so readers must handle null.
   */
  @Nullable
  @Bindable
  protected IntegralInfoBean mItem;

  /**
   * The three views arrive from the subclass in this order. Each has a distinct type, so a mix-up
   * would fail at the cast.
   */
  protected ActivityIntegralFreezeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flListContainer,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flListContainer = flListContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract. getItem reads mItem, so it returns the new bean only if the implementation writes
   * that field.
   */
  public abstract void setItem(@Nullable IntegralInfoBean item);

  @Nullable
  public IntegralInfoBean getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityIntegralFreezeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityIntegralFreezeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree joins root. Otherwise root only supplies layout parameters,
    // and it may be null.
    return ViewDataBinding.<ActivityIntegralFreezeBinding>inflateInternal(inflater, R.layout.activity_integral_freeze, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralFreezeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralFreezeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityIntegralFreezeBinding>inflateInternal(inflater, R.layout.activity_integral_freeze, null, false, component);
  }

  public static ActivityIntegralFreezeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralFreezeBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_integral_freeze, whose id is passed along for
    // the lookup.
    return (ActivityIntegralFreezeBinding)bind(component, view, R.layout.activity_integral_freeze);
  }
}
