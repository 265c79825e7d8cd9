/*
 * Holds typed references to the frame container, refresh layout and RecyclerView of
 * fragment_interal_value, and offers static factories that inflate that layout or bind a view
 * already built from it. Each factory without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated overload. That overload gives the layout
 * id to ViewDataBinding.inflateInternal or to bind.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Integral value list.
 */
public abstract class FragmentInteralValueBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flListContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses pass in views they have already found; the fields are final, so they stay fixed for
   * the life of the binding.
   */
  protected FragmentInteralValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flListContainer,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flListContainer = flListContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentInteralValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout parameters, and only when attachToRoot is true is the new view also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentInteralValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInteralValueBinding>inflateInternal(inflater, R.layout.fragment_interal_value, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInteralValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInteralValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the view is created detached, and the layout parameters of
    // its outer element are not resolved against any container.
    return ViewDataBinding.<FragmentInteralValueBinding>inflateInternal(inflater, R.layout.fragment_interal_value, null, false, component);
  }

  public static FragmentInteralValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInteralValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding bind creates, and the cast narrows it to this abstract
    // type.
    return (FragmentInteralValueBinding)bind(component, view, R.layout.fragment_interal_value);
  }
}
