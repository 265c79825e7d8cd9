/*
 * Exposes the seven views of the activity_transfer_weixin layout and one bindable string, remark.
 * The concrete subclass also uses remark to decide whether tvUpdate is shown. Callers obtain an
 * instance from a static inflate or bind factory, then call setRemark; getRemark returns the last
 * stored value, or null before any call. Every factory resolves to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

/**
 * Transfer to WeChat by phone; remark fills tvRemark.
 */
public abstract class ActivityTransferWeixinBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Written only by the subclass setter, which also marks the binding dirty. Assigning the field
   * directly would skip the rebind and leave the views stale.
   */
  @Nullable
  @Bindable
  protected String mRemark;

  protected ActivityTransferWeixinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount,
      EditText etPhone,
      ImageView ivCheck,
      TextView tvConfirm,
      TextView tvProtocol,
      TextView tvRemark,
      TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etPhone = etPhone;
    this.ivCheck = ivCheck;
    this.tvConfirm = tvConfirm;
    this.tvProtocol = tvProtocol;
    this.tvRemark = tvRemark;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Implementations store the value, flag it dirty and request a rebind. In the shown
   * implementation, a null or empty value hides tvUpdate.
   */
  public abstract void setRemark(@Nullable String remark);

  @Nullable
  public String getRemark() {
    return mRemark;
  }

  /**
   * Passes the default component; attachToRoot decides whether the new tree is added to root.
   */
  @NonNull
  public static ActivityTransferWeixinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ActivityTransferWeixinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferWeixinBinding>inflateInternal(inflater, R.layout.activity_transfer_weixin, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityTransferWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferWeixinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferWeixinBinding>inflateInternal(inflater, R.layout.activity_transfer_weixin, null, false, component);
  }

  /**
   * Wraps an existing view of this layout rather than inflating one.
   */
  public static ActivityTransferWeixinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferWeixinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTransferWeixinBinding)bind(component, view, R.layout.activity_transfer_weixin);
  }
}
