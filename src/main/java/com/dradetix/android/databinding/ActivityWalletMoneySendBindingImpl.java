/*
 * Concrete binding for the send layout. setAmount and setVariable store the amount, mark bit 0x1
 * and schedule a rebind, while invalidateAll resets the flags to 0x2. executeBindings copies and
 * zeroes the flags inside a synchronized block, then writes the amount into etAmount and enables
 * the field only for an empty value. Four slots are mapped: the root LinearLayout at 0, etAmount
 * at 1, tvName at 2 and tvConfirm at 3.
 */
package com.dradetix.android.databinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityWalletMoneySendBindingImpl extends ActivityWalletMoneySendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indices the private constructor casts; changing one without
        // the other hands a view to the wrong field.
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWalletMoneySendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, etAmount (which is not in the id table) and the two id-mapped text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWalletMoneySendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the two views the binding itself updates, the root and etAmount.
        this.etAmount.setTag(null);
        setRootTag(root);
        // listeners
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
        // Only the amount id is handled; other ids leave the state untouched and return false.
        if (BR.amount == variableId) {
            setAmount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmount(@Nullable java.lang.String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            // OR keeps an outstanding full-pass bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amount = mAmount;

        // Either bit triggers the update. Example: after setAmount("12.5") the flags are 0x1, so
        // etAmount shows 12.5 and setEnabled(false) disables it. With a null amount, isEmpty is
        // true and the field stays enabled.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean amountEmpty = android.text.TextUtils.isEmpty(amount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, amount);
            this.etAmount.setEnabled(amountEmpty);
        }
    }
    // Listener Stub Implementations
    // callback impls

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
