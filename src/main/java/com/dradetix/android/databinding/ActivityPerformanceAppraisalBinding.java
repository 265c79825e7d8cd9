/*
 * Abstract binding for activity_performance_appraisal that exposes seven views as final fields.
 * They are an AppBarLayout, a CollapsingToolbarLayout, a FrameLayout, an ImageView, a
 * LinearLayout, a RecyclerView and a SmartRefreshLayout. It holds one nullable PerformanceInfoBean
 * behind the abstract setItem and the plain getItem. The static inflate and bind overloads all end
 * in the library's inflateInternal or bind with this layout id, and the shorter ones pass
 * DataBindingUtil's default component.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.ui2.bean.PerformanceInfoBean;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Performance header (level, period, current and last figures) over the performance list.
 */
public abstract class ActivityPerformanceAppraisalBinding extends ViewDataBinding {
  /**
   * Final and set once. The binding attaches no listener to it, so scroll and collapse handling
   * lies with callers.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final FrameLayout flListContainer;

  /**
   * Only a reference here. Whether a subclass writes its image cannot be seen from this class.
   */
  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayout llSubTitle;

  /**
   * Adapters, layout managers and refresh listeners for this list and refreshLayout are set up by
   * callers, not by the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setItem runs, and getItem returns it unchanged, so readers must handle null.
   */
  @Nullable
  @Bindable
  protected PerformanceInfoBean mItem;

  /**
   * The seven views arrive in this order from the subclass. Each has a distinct type, so an order
   * mix-up would fail at the cast rather than bind silently.
   */
  protected ActivityPerformanceAppraisalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      CollapsingToolbarLayout collapsingLayout,
      FrameLayout flListContainer,
      ImageView ivLevel,
      LinearLayout llSubTitle,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // Registers the root view and the local field count with the library before the view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingLayout = collapsingLayout;
    this.flListContainer = flListContainer;
    this.ivLevel = ivLevel;
    this.llSubTitle = llSubTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract. getItem reads mItem, so it returns the new bean only if the implementation writes
   * that field.
   */
  public abstract void setItem(@Nullable PerformanceInfoBean item);

  @Nullable
  public PerformanceInfoBean getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityPerformanceAppraisalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ActivityPerformanceAppraisalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree joins root. Otherwise root only supplies layout parameters,
    // and it may be null.
    return ViewDataBinding.<ActivityPerformanceAppraisalBinding>inflateInternal(inflater, R.layout.activity_performance_appraisal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerformanceAppraisalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerformanceAppraisalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityPerformanceAppraisalBinding>inflateInternal(inflater, R.layout.activity_performance_appraisal, null, false, component);
  }

  public static ActivityPerformanceAppraisalBinding bind(@NonNull View view) {
    // Uses the default component for a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPerformanceAppraisalBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_performance_appraisal, whose id is passed along
    // for the lookup.
    return (ActivityPerformanceAppraisalBinding)bind(component, view, R.layout.activity_performance_appraisal);
  }
}
