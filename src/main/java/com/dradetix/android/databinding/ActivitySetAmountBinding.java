/*
 * Holds the views for the activity_set_amount layout: an amount EditText, four TextViews and a
 * bindable remark string. The static inflate and bind methods are the ways to create it. The short
 * overloads pass DataBindingUtil's default component to the deprecated long ones, which hand the
 * layout id to ViewDataBinding. The concrete subclass implements setRemark and uses the remark to
 * drive tvRemark and tvUpdate.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

/**
 * Amount and remark for a code; remark fills tvRemark and shows the edit link.
 */
public abstract class ActivitySetAmountBinding extends ViewDataBinding {
  /**
   * Nothing is bound to this field; ActivitySetAmountBindingImpl locates it by id and never writes
   * to it.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Only the subclass's setRemark assigns this, and getRemark returns it as is, so it stays null
   * until setRemark is called.
   */
  @Nullable
  @Bindable
  protected String mRemark;

  /**
   * The parameters follow the order the subclass passes its array slots: 4, 5, 1, 3, 2.
   */
  protected ActivitySetAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount,
      TextView tvConfirm,
      TextView tvRemark,
      TextView tvTitle,
      TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.tvConfirm = tvConfirm;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  public abstract void setRemark(@Nullable String remark);

  @Nullable
  public String getRemark() {
    return mRemark;
  }

  @NonNull
  public static ActivitySetAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivitySetAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ActivitySetAmountBinding>inflateInternal(inflater, R.layout.activity_set_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivitySetAmountBinding>inflateInternal(inflater, R.layout.activity_set_amount, null, false, component);
  }

  public static ActivitySetAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_set_amount.
    return (ActivitySetAmountBinding)bind(component, view, R.layout.activity_set_amount);
  }
}
