/*
 * Binds a layout that has no views with IDs exposed, holding only one wallet-record item for the
 * layout's expressions. Callers give the item through setItem, which a concrete subclass
 * implements, and getItem returns whatever was last set, or null. Static factories inflate
 * activity_record_cash_item or bind a view that is already inflated. They use DataBindingUtil's
 * default component when none is given.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;
import com.dradetix.android.entity.wallet.WalletRecordItemBean;

/**
 * Detail of one wallet bill.
 */
public abstract class ActivityRecordCashItemBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected WalletRecordItemBean mItem;

  /**
   * Takes no view parameters, because this class exposes no view fields.
   */
  protected ActivityRecordCashItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable WalletRecordItemBean item);

  @Nullable
  public WalletRecordItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityRecordCashItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root; root, if given, provides the layout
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
  public static ActivityRecordCashItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped to inflateInternal.
    return ViewDataBinding.<ActivityRecordCashItemBinding>inflateInternal(inflater, R.layout.activity_record_cash_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordCashItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordCashItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordCashItemBinding>inflateInternal(inflater, R.layout.activity_record_cash_item, null, false, component);
  }

  public static ActivityRecordCashItemBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_record_cash_item tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordCashItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordCashItemBinding)bind(component, view, R.layout.activity_record_cash_item);
  }
}
