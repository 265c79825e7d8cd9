/*
 * Abstract binding for the activity_bank_card_detail layout that holds one nullable
 * IncomeWayListBean. The subclass in this package pushes that bean into the views. Views are not
 * exposed as fields, so callers work through setItem, getItem and the root view. Every static
 * inflate and bind overload ends in the library's inflateInternal or bind with this layout id, and
 * the shorter overloads pass DataBindingUtil's default component.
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
import com.dradetix.android.entity.wallet.way.IncomeWayListBean;

/**
 * One bound bank card: its type icon, bank name and account.
 */
public abstract class ActivityBankCardDetailBinding extends ViewDataBinding {
  /**
   * Null until setItem runs, and getItem returns it unchanged, so readers must handle null.
   */
  @Nullable
  @Bindable
  protected IncomeWayListBean mItem;

  protected ActivityBankCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the item, raises its dirty bit, notifies observers and requests a
   * rebind.
   */
  public abstract void setItem(@Nullable IncomeWayListBean item);

  @Nullable
  public IncomeWayListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityBankCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityBankCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<ActivityBankCardDetailBinding>inflateInternal(inflater, R.layout.activity_bank_card_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityBankCardDetailBinding>inflateInternal(inflater, R.layout.activity_bank_card_detail, null, false, component);
  }

  public static ActivityBankCardDetailBinding bind(@NonNull View view) {
    // Uses the default component for a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_bank_card_detail, whose layout id is
    // passed along for the lookup.
    return (ActivityBankCardDetailBinding)bind(component, view, R.layout.activity_bank_card_detail);
  }
}
