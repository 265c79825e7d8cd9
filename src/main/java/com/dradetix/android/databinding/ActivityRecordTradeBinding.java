/*
 * Holds the views for the activity_record_trade layout, whose only public view is a DropDownMenu.
 * The static inflate and bind methods are the ways to create it. The short overloads pass the
 * default DataBindingComponent to the deprecated long ones, which hand the layout id to
 * ViewDataBinding. There are no binding variables, so callers work with the menu directly.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;
import com.yyydjk.library.DropDownMenu;

/**
 * Bill list under a drop-down filter menu.
 */
public abstract class ActivityRecordTradeBinding extends ViewDataBinding {
  /**
   * This is set once in the constructor; the concrete subclass supplies it from the view it finds
   * by the id drop_down_menu.
   */
  @NonNull
  public final DropDownMenu dropDownMenu;

  protected ActivityRecordTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropDownMenu dropDownMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownMenu = dropDownMenu;
  }

  @NonNull
  public static ActivityRecordTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is taken from DataBindingUtil on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityRecordTradeBinding>inflateInternal(inflater, R.layout.activity_record_trade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivityRecordTradeBinding>inflateInternal(inflater, R.layout.activity_record_trade, null, false, component);
  }

  public static ActivityRecordTradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordTradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_record_trade.
    return (ActivityRecordTradeBinding)bind(component, view, R.layout.activity_record_trade);
  }
}
