/*
 * Concrete binding for activity_transfer: it fixes which array slot each id-bearing entry lands
 * in, has mapBindings fill that array from the inflated tree, and passes the slots to the abstract
 * parent. The root here is a ScrollView, held as mboundView0. No variables or observable fields
 * are bound, so setVariable and onFieldChange always return false and executeBindings does no more
 * than clear the dirty flags. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock, so pending bindings are reported from construction
 * until the first pass.
 */
package com.dradetix.android.databinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityTransferBindingImpl extends ActivityTransferBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 follow the entries' layout order; slot 0 is kept for the root ScrollView,
        // which needs no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_to_san_sheng_wallet, 1);
        sViewsWithIds.put(R.id.ll_transfer_trade_account, 2);
        sViewsWithIds.put(R.id.ll_transfer_trade_other, 3);
        sViewsWithIds.put(R.id.ll_transfer_bank_card, 4);
        sViewsWithIds.put(R.id.ll_transfer_bank_card_trade, 5);
        sViewsWithIds.put(R.id.ll_transfer_alipay, 6);
        sViewsWithIds.put(R.id.ll_transfer_weixin, 7);
        sViewsWithIds.put(R.id.ll_cash_record, 8);
        sViewsWithIds.put(R.id.ll_trade_record, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus the nine ids above and sets the bindings array size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the parent's alphabetical parameters, so indexes come from the id table
        // by name: llCashRecord is slot 8, llToSanShengWallet 1, llTradeRecord 9 and
        // llTransferWeixin 7. If the table and these indexes drift apart, fields receive the wrong
        // entries.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Here the root is cast to ScrollView, so a layout whose root is another type would throw
        // ClassCastException during construction.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag after the lookup; setRootTag then keeps this binding
        // reachable from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so 0x1 marks the whole binding stale; requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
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
        // No variables are declared for this layout, so any id yields false.
        boolean variableSet = true;
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so there is no case and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step so a concurrent invalidateAll is
            // not dropped; no expressions exist to apply the read value to.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // Listener Stub Implementations
    // callback impls

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
