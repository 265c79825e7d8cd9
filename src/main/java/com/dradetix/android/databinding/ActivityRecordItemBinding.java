/*
 * Holds the views for the activity_record_item layout: one public TextView and a bindable
 * RecordTradeItemBean slot. Its static inflate and bind methods are the ways to create it. The
 * short overloads pass the default DataBindingComponent to the deprecated long ones. Those give
 * the layout id to ViewDataBinding, which returns the concrete subclass for that layout; setItem
 * is implemented there.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;
import com.dradetix.android.ui2.bean.RecordTradeItemBean;

/**
 * Detail of one trade bill; tvContent is written by the activity.
 */
public abstract class ActivityRecordItemBinding extends ViewDataBinding {
  /**
   * This is exposed so code that holds the binding can reach the view; no binding expression in
   * ActivityRecordItemBindingImpl fills it.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Only the subclass's setItem writes this, and getItem returns it as is, so it stays null until
   * setItem runs.
   */
  @Nullable
  @Bindable
  protected RecordTradeItemBean mItem;

  protected ActivityRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public abstract void setItem(@Nullable RecordTradeItemBean item);

  @Nullable
  public RecordTradeItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using whatever component DataBindingUtil has as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRecordItemBinding>inflateInternal(inflater, R.layout.activity_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and nothing is attached, so the root view's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ActivityRecordItemBinding>inflateInternal(inflater, R.layout.activity_record_item, null, false, component);
  }

  public static ActivityRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_record_item.
    return (ActivityRecordItemBinding)bind(component, view, R.layout.activity_record_item);
  }
}
