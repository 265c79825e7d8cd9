/*
 * Exposes the views of the layout_drop_down_date layout as public fields, plus a nullable Integer
 * dateType that a subclass turns into view styling. Callers get an instance from one of two
 * sources: the inflate overloads build a new view tree, and bind wraps an existing one. Both reach
 * the library's inflateInternal or bind with that layout id. setDateType is abstract, so the
 * subclass decides how a new value reaches the views, while getDateType returns the stored field.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

public abstract class LayoutDropDownDateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  @Bindable
  protected Integer mDateType;

  /**
   * Receives each view already located by the subclass. The subclass must pass them in this
   * parameter order, or views land in the wrong fields.
   */
  protected LayoutDropDownDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayout, TextView tvAll, TextView tvConfirm, TextView tvEndTime,
      TextView tvMonth, TextView tvReset, TextView tvStartTime, TextView tvToday,
      TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
    this.tvAll = tvAll;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvMonth = tvMonth;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
  }

  public abstract void setDateType(@Nullable Integer dateType);

  @Nullable
  public Integer getDateType() {
    return mDateType;
  }

  /**
   * Inflates a new view tree with the default binding component. When attachToParent is true, the
   * inflated root is added to parent.
   */
  @NonNull
  public static LayoutDropDownDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropDownDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutDropDownDateBinding>inflateInternal(inflater, R.layout.layout_drop_down_date, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static LayoutDropDownDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropDownDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutDropDownDateBinding>inflateInternal(inflater, R.layout.layout_drop_down_date, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from layout_drop_down_date instead of inflating a new one.
   */
  @NonNull
  public static LayoutDropDownDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDropDownDateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutDropDownDateBinding)bind(bindingComponent, view, R.layout.layout_drop_down_date);
  }
}
