/*
 * Binds the pay-type chooser dialog layout to code. It holds final references to the close icon,
 * three pay-option rows, an outer row container and the confirm text, plus a nullable chooseType
 * value. The inflate overloads build a fresh layout and the bind overloads wrap an already
 * inflated view. Both paths end in the layout's subclass, which fills the view fields through the
 * protected constructor and implements the chooseType setter.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

public abstract class DialogChoosePayTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlSansheng;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The selected pay type, boxed so it can be null before any choice; only the subclass setter
   * writes it, and its value decides which checkbox icon shows as selected.
   */
  @Bindable
  protected Integer mChooseType;

  /**
   * Views arrive already located in the layout and sit in final fields, so callers may keep the
   * references for the binding's life.
   */
  protected DialogChoosePayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RelativeLayout rlAlipay, RelativeLayout rlLayout,
      RelativeLayout rlSansheng, RelativeLayout rlWx, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlAlipay = rlAlipay;
    this.rlLayout = rlLayout;
    this.rlSansheng = rlSansheng;
    this.rlWx = rlWx;
    this.tvConfirm = tvConfirm;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind rather than updating views
   * at once.
   */
  public abstract void setChooseType(@Nullable Integer chooseType);

  @Nullable
  public Integer getChooseType() {
    // Returns the raw field, so it reads null until a value is set.
    return mChooseType;
  }

  @NonNull
  public static DialogChoosePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChoosePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChoosePayTypeBinding>inflateInternal(inflater, R.layout.dialog_choose_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChoosePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChoosePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChoosePayTypeBinding>inflateInternal(inflater, R.layout.dialog_choose_pay_type, null, false, component);
  }

  public static DialogChoosePayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoosePayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChoosePayTypeBinding)bind(component, view, R.layout.dialog_choose_pay_type);
  }
}
