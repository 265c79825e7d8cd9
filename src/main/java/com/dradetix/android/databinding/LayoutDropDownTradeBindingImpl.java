/*
 * Binds the trade drop-down layout by locating its root and six radio buttons, but maps no value
 * onto them. setTradeType only stores the value, and executeBindings only clears the dirty flags.
 * After the first pass, hasPendingBindings reports false until invalidateAll sets bit 0x2 again.
 */
package com.dradetix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

public class LayoutDropDownTradeBindingImpl extends LayoutDropDownTradeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * All six radio buttons are found by id in slots 1 to 6. Slot 0, the root, is found by its
   * binding tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rb_all, 1);
    sViewsWithIds.put(R.id.rb_access, 2);
    sViewsWithIds.put(R.id.rb_profit_loss, 3);
    sViewsWithIds.put(R.id.rb_inout, 4);
    sViewsWithIds.put(R.id.rb_in, 5);
    sViewsWithIds.put(R.id.rb_out, 6);
  }
  /**
   * The root LinearLayout has no public field in the superclass, so it is kept here.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public LayoutDropDownTradeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutDropDownTradeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 becomes rbAccess and slot 1 becomes rbAll, following the superclass parameter order
    // rather than the slot order.
    super(bindingComponent, root, 0
        , (RadioButton) bindings[2]
        , (RadioButton) bindings[1]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's binding tag once it has been located.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // tradeType variable
    if (23 == variableId) {
      setTradeType((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTradeType(@Nullable Integer TradeType) {
    // No dirty bit is set and no rebind is requested, so the views do not change as a result of
    // this call.
    this.mTradeType = TradeType;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass, which makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
