/*
 * Fills six text views on a balance screen from six nullable strings. Each setter stores its
 * string, ORs in a distinct bit from 0x1 to 0x20, notifies listeners of that property and
 * schedules a rebind. executeBindings then snapshots and clears the flags, and rewrites only the
 * views whose bit, or the 0x40 invalidate bit, is set. The two combination buttons and the list
 * are found by id and passed to the parent, while the root and the six text views hold slots 0 to
 * 6. The constructor's invalidateAll makes the first pass write every text.
 */
package com.dradetix.android.databinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class FragmentBalanceTradeBindingImpl extends FragmentBalanceTradeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids come after the root and the six text views, at slots 7 to 9, so the array needs 10
        // slots.
        sViewsWithIds.put(R.id.cb_fund_transfer, 7);
        sViewsWithIds.put(R.id.cb_record, 8);
        sViewsWithIds.put(R.id.rv_content, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView tvMt4Balance;
    @NonNull
    private final android.widget.TextView tvCurrentProfitLoss;
    @NonNull
    private final android.widget.TextView tvYesterdayProfitLoss;
    @NonNull
    private final android.widget.TextView tvTodayProfitLoss;
    @NonNull
    private final android.widget.TextView tvProfitLossPercentage;
    @NonNull
    private final android.widget.TextView tvDeposit;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBalanceTradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBalanceTradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no observed fields. The slots for cb_fund_transfer, cb_record and rv_content are
        // cast to the widget types the parent expects.
        super(bindingComponent, root, 0
            , (com.dradetix.baseproject.widget.CombinationButton) bindings[7]
            , (com.dradetix.baseproject.widget.CombinationButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root and each text view drop the tag that mapBindings located them by.
        this.mboundView0.setTag(null);
        this.tvMt4Balance = (android.widget.TextView) bindings[1];
        this.tvMt4Balance.setTag(null);
        this.tvCurrentProfitLoss = (android.widget.TextView) bindings[2];
        this.tvCurrentProfitLoss.setTag(null);
        this.tvYesterdayProfitLoss = (android.widget.TextView) bindings[3];
        this.tvYesterdayProfitLoss.setTag(null);
        this.tvTodayProfitLoss = (android.widget.TextView) bindings[4];
        this.tvTodayProfitLoss.setTag(null);
        this.tvProfitLossPercentage = (android.widget.TextView) bindings[5];
        this.tvProfitLossPercentage.setTag(null);
        this.tvDeposit = (android.widget.TextView) bindings[6];
        this.tvDeposit.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 6 (0x40). Every mask in executeBindings includes that bit, so a
                // full pass rewrites all six texts.
                mDirtyFlags = 0x40L;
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
        // Matches the id against six variables, and any other id returns false. A value that is
        // not a String fails the cast with ClassCastException, while null is accepted and later
        // shown as empty text.
        if (BR.mt4Balance == variableId) {
            setMt4Balance((java.lang.String) variable);
        }
        else if (BR.currentProfitLoss == variableId) {
            setCurrentProfitLoss((java.lang.String) variable);
        }
        else if (BR.yesterdayProfitLoss == variableId) {
            setYesterdayProfitLoss((java.lang.String) variable);
        }
        else if (BR.todayProfitLoss == variableId) {
            setTodayProfitLoss((java.lang.String) variable);
        }
        else if (BR.profitLossPercentage == variableId) {
            setProfitLossPercentage((java.lang.String) variable);
        }
        else if (BR.deposit == variableId) {
            setDeposit((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMt4Balance(@Nullable java.lang.String Mt4Balance) {
        this.mMt4Balance = Mt4Balance;
        // setMt4Balance uses bit 0x1. The setters that follow use 0x2, 0x4, 0x8, 0x10 and 0x20 in
        // the order they appear, one bit per variable.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies any listener registered on this binding for the mt4Balance property before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.mt4Balance);
        super.requestRebind();
    }

    public void setCurrentProfitLoss(@Nullable java.lang.String CurrentProfitLoss) {
        this.mCurrentProfitLoss = CurrentProfitLoss;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentProfitLoss);
        super.requestRebind();
    }

    public void setYesterdayProfitLoss(@Nullable java.lang.String YesterdayProfitLoss) {
        this.mYesterdayProfitLoss = YesterdayProfitLoss;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.yesterdayProfitLoss);
        super.requestRebind();
    }

    public void setTodayProfitLoss(@Nullable java.lang.String TodayProfitLoss) {
        this.mTodayProfitLoss = TodayProfitLoss;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.todayProfitLoss);
        super.requestRebind();
    }

    public void setProfitLossPercentage(@Nullable java.lang.String ProfitLossPercentage) {
        this.mProfitLossPercentage = ProfitLossPercentage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.profitLossPercentage);
        super.requestRebind();
    }

    public void setDeposit(@Nullable java.lang.String Deposit) {
        this.mDeposit = Deposit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.deposit);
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
            // Taking and clearing the flags in one locked step means a setter that runs during the
            // writes below sets its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // The strings are read after the lock is released, so each check below writes the value
        // stored at this read, even if its bit was set after the snapshot.
        java.lang.String mt4Balance = mMt4Balance;
        java.lang.String currentProfitLoss = mCurrentProfitLoss;
        java.lang.String yesterdayProfitLoss = mYesterdayProfitLoss;
        java.lang.String todayProfitLoss = mTodayProfitLoss;
        java.lang.String profitLossPercentage = mProfitLossPercentage;
        java.lang.String deposit = mDeposit;

        // Each mask joins one variable bit with 0x40. For example, after setDeposit alone the
        // flags are 0x20. 0x20 & 0x41 is 0, so this balance is skipped, while 0x20 & 0x60 is 0x20,
        // so only tvDeposit is written.
        if ((dirtyFlags & 0x41L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMt4Balance, mt4Balance);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentProfitLoss, currentProfitLoss);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYesterdayProfitLoss, yesterdayProfitLoss);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayProfitLoss, todayProfitLoss);
        }
        // 0x50 pairs profitLossPercentage (0x10) with invalidate. The string is written as given,
        // with no formatting here.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfitLossPercentage, profitLossPercentage);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeposit, deposit);
        }
    }
    // Listener Stub Implementations
    // callback impls

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mt4Balance
        flag 1 (0x2L): currentProfitLoss
        flag 2 (0x4L): yesterdayProfitLoss
        flag 3 (0x8L): todayProfitLoss
        flag 4 (0x10L): profitLossPercentage
        flag 5 (0x20L): deposit
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
