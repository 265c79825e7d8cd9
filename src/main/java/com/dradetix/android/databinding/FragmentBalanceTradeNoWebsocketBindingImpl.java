/*
 * Shows the equity, balance and profit strings of a NetValueBean in three TextViews, and hands the
 * two CombinationButtons and the RecyclerView to the parent by id. The public constructor collects
 * the views into a seven-slot array, and the private constructor casts them into fields. Setting
 * the bean sets a dirty bit and schedules executeBindings, which takes and clears the bits under
 * the instance lock and then writes the texts. No field of the bean is observed, so a changed bean
 * must be set again before the screen refreshes.
 */
package com.dradetix.android.databinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class FragmentBalanceTradeNoWebsocketBindingImpl extends FragmentBalanceTradeNoWebsocketBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are slots in the bindings array; slots 0 to 3 have no entry
        // here, so mapBindings must find them without an id.
        sViewsWithIds.put(R.id.cb_fund_transfer, 4);
        sViewsWithIds.put(R.id.cb_record, 5);
        sViewsWithIds.put(R.id.rv_content, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView tvEquity;
    @NonNull
    private final android.widget.TextView tvBalance;
    @NonNull
    private final android.widget.TextView tvProfit;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBalanceTradeNoWebsocketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers slots 0 to 6 and must be raised if a higher slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBalanceTradeNoWebsocketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dradetix.baseproject.widget.CombinationButton) bindings[4]
            , (com.dradetix.baseproject.widget.CombinationButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEquity = (android.widget.TextView) bindings[1];
        this.tvEquity.setTag(null);
        this.tvBalance = (android.widget.TextView) bindings[2];
        this.tvBalance.setTag(null);
        this.tvProfit = (android.widget.TextView) bindings[3];
        this.tvProfit.setTag(null);
        // setRootTag records this binding on the root view, so DataBindingUtil.getBinding can
        // return it later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 test in executeBindings, so the first pass
                // writes the texts even when no bean has been set, and writes them as null in that
                // case.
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
        // Only BR.netValue is accepted, and the cast throws ClassCastException for anything but a
        // NetValueBean; any other id returns false so the caller learns this layout does not use
        // it.
        if (BR.netValue == variableId) {
            setNetValue((com.dradetix.android.ui2.bean.NetValueBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNetValue(@Nullable com.dradetix.android.ui2.bean.NetValueBean NetValue) {
        this.mNetValue = NetValue;
        synchronized(this) {
            // OR-ing in 0x1 keeps any 0x2 already set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.netValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no field change ever causes a rebind
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setNetValue from another thread
            // during the pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradetix.android.ui2.bean.NetValueBean netValue = mNetValue;

        // Example: after setNetValue alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the texts
        // update; with flags 0 the test gives 0 and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String equity = null;
            java.lang.String balance = null;
            java.lang.String profit = null;
            // A null bean leaves all three strings null, so the three fields are blanked instead
            // of keeping their old text.
            if (netValue != null) {
                equity = netValue.getEquity();
                balance = netValue.getBalance();
                profit = netValue.getProfit();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEquity, equity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, balance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfit, profit);
        }
    }
    // Listener Stub Implementations
    // callback impls

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): netValue
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
