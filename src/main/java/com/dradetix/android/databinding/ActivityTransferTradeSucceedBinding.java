/*
 * Holds direct references to the three text views of the activity_transfer_trade_succeed layout
 * and offers static factories that either inflate that layout or wrap a view that was already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id. The concrete subclass fills the fields through the protected constructor. No
 * variables are declared, so callers write to the text views directly.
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
 * Transfer succeeded page.
 */
public abstract class ActivityTransferTradeSucceedBinding extends ViewDataBinding {
  /**
   * Non-null and fixed at construction. The subclass passes them in this parameter order, so
   * reordering the parameters means reordering its casts too.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTransfer;

  protected ActivityTransferTradeSucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount,
      TextView tvRecord,
      TextView tvTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvRecord = tvRecord;
    this.tvTransfer = tvTransfer;
  }

  /**
   * Uses DataBindingUtil's default component. attachToRoot true adds the inflated tree under root;
   * false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityTransferTradeSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityTransferTradeSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferTradeSucceedBinding>inflateInternal(inflater, R.layout.activity_transfer_trade_succeed, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityTransferTradeSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferTradeSucceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferTradeSucceedBinding>inflateInternal(inflater, R.layout.activity_transfer_trade_succeed, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityTransferTradeSucceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferTradeSucceedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTransferTradeSucceedBinding)bind(component, view, R.layout.activity_transfer_trade_succeed);
  }
}
