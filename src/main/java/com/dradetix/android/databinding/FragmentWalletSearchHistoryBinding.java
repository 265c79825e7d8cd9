/*
 * Exposes the title, delete icon and two TagFlowLayouts of fragment_wallet_search_history. Static
 * factories inflate that layout or bind an existing view of it. Each overload without a component
 * forwards the default component to a deprecated overload, which calls inflateInternal or bind
 * with the layout id. The protected constructor only stores the views a subclass has found.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Search history and hot tags.
 */
public abstract class FragmentWalletSearchHistoryBinding extends ViewDataBinding {
  /**
   * The two TagFlowLayouts are separate tag groups; the layout gives them the ids flow_layout and
   * flow_layout_hot.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TagFlowLayout flowLayoutHot;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments are positional, and the two flow layouts share a type, so swapping them
   * still compiles but fills the wrong group.
   */
  protected FragmentWalletSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout flowLayout,
      TagFlowLayout flowLayoutHot,
      ImageView ivDelete,
      TextView tvTitle) {
    // _localFieldCount is the number of observable fields the parent tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.flowLayoutHot = flowLayoutHot;
    this.ivDelete = ivDelete;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentWalletSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentWalletSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to build.
    return ViewDataBinding.<FragmentWalletSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_wallet_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the outer element's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<FragmentWalletSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_wallet_search_history, null, false, component);
  }

  public static FragmentWalletSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that bind creates for this layout id.
    return (FragmentWalletSearchHistoryBinding)bind(component, view, R.layout.fragment_wallet_search_history);
  }
}
