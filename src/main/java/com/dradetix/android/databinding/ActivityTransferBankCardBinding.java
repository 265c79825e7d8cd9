/*
 * Holds typed references to the ten widgets of the activity_transfer_bank_card layout (six
 * EditTexts, an ImageView and three TextViews) and supplies static factories to inflate that
 * layout or bind to an existing view of it. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those hand the
 * layout id to ViewDataBinding, which creates the concrete subclass that resolves each view and
 * passes it to the protected constructor. Callers read the widgets through these final fields
 * rather than looking them up by id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

/**
 * Transfer to a bank card.
 */
public abstract class ActivityTransferBankCardBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCardId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSubbranch;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Parameters come in alphabetical order of field name, which differs from the order the views
   * sit in the layout, so a subclass must match them by name, not position. _localFieldCount is
   * passed unchanged to ViewDataBinding.
   */
  protected ActivityTransferBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount,
      EditText etCardId,
      EditText etName,
      EditText etPhone,
      EditText etRemark,
      EditText etSubbranch,
      ImageView ivCheck,
      TextView tvBankCard,
      TextView tvConfirm,
      TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etCardId = etCardId;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.etSubbranch = etSubbranch;
    this.ivCheck = ivCheck;
    this.tvBankCard = tvBankCard;
    this.tvConfirm = tvConfirm;
    this.tvProtocol = tvProtocol;
  }

  @NonNull
  public static ActivityTransferBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was registered; the @Nullable component
    // parameter accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityTransferBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the inflated root is not
    // added to it.
    return ViewDataBinding.<ActivityTransferBankCardBinding>inflateInternal(inflater, R.layout.activity_transfer_bank_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply and the caller must attach the
    // binding's root view.
    return ViewDataBinding.<ActivityTransferBankCardBinding>inflateInternal(inflater, R.layout.activity_transfer_bank_card, null, false, component);
  }

  public static ActivityTransferBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is looked up by this layout id, so the view has to be the root of
    // activity_transfer_bank_card; the cast narrows the base ViewDataBinding type.
    return (ActivityTransferBankCardBinding)bind(component, view, R.layout.activity_transfer_bank_card);
  }
}
