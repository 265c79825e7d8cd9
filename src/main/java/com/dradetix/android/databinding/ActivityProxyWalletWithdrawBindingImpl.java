/*
 * Concrete withdraw binding: setBank stores a bank-card record and marks it dirty, and
 * executeBindings later turns the record into four texts for private views. These are the bank
 * name with an optional branch, the account number, the holder's name and a labelled fee rate. The
 * three views with IDs go to the abstract parent, and the four tagged text views stay here because
 * only the binding writes to them. A lock on this object guards mDirtyFlags between setters, the
 * invalidate call and the update pass.
 */
package com.dradetix.android.databinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityProxyWalletWithdrawBindingImpl extends ActivityProxyWalletWithdrawBinding  {

    /**
     * Null because no included layout has bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views with IDs take slots 5 to 7; slots 1 to 4 hold the tagged text views, and slot
        // 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_num, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
        sViewsWithIds.put(R.id.tv_withdraw_tip, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 4 are written only in executeBindings, from mBank.
     */
    @NonNull
    private final android.widget.TextView tvBankName;
    @NonNull
    private final android.widget.TextView tvBankAccount;
    @NonNull
    private final android.widget.TextView tvAccountName;
    @NonNull
    private final android.widget.TextView tvFeeRate;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityProxyWalletWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProxyWalletWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, which here matches slots 5, 6 and 7.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the marker that mapBindings used to locate that view.
        this.mboundView0.setTag(null);
        this.tvBankName = (android.widget.TextView) bindings[1];
        this.tvBankName.setTag(null);
        this.tvBankAccount = (android.widget.TextView) bindings[2];
        this.tvBankAccount.setTag(null);
        this.tvAccountName = (android.widget.TextView) bindings[3];
        this.tvAccountName.setTag(null);
        this.tvFeeRate = (android.widget.TextView) bindings[4];
        this.tvFeeRate.setTag(null);
        // Stores this binding on the root so a later bind or getBinding call on it finds the same
        // object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which is within the 0x3 mask, so the next pass
                // rewrites all four texts even when bank is null.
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
        // Only BR.bank is accepted; an object of another type fails at the cast with
        // ClassCastException.
        if (BR.bank == variableId) {
            setBank((com.dradetix.android.entity.ProxyBankCardInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBank(@Nullable com.dradetix.android.entity.ProxyBankCardInfo Bank) {
        // The record is stored before the bit is raised, so the scheduled rebind reads this value.
        this.mBank = Bank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bank);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step; a setBank during the update raises a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradetix.android.entity.ProxyBankCardInfo bank = mBank;

        // Runs after setBank (0x1) or invalidateAll (0x2); a value of 0x3 also passes, and the
        // rebind is done once.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String bankName = null;
            java.lang.String bankAccount = null;
            java.lang.String accountName = null;
            java.lang.String feeRate = null;
            // With a null bank all four locals stay null, which clears the four texts.
            if (bank != null) {
                // Adds the branch after a space only when it is present: a bank name B with branch
                // R gives "B R", and with no branch it gives just "B".
                bankName = bank.bank_name + (bank.bank_branch == null ? "" : " " + bank.bank_branch);
                bankAccount = bank.bank_account;
                accountName = bank.account_name;
                // With a rate present, the text is the fixed label prefix followed by the rate's
                // string form; with no rate the view is cleared rather than showing the label
                // alone.
                feeRate = bank.withdraw_fee_rate == null ? null : "手续费率：" + bank.withdraw_fee_rate;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, bankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankAccount, bankAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, accountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeRate, feeRate);
        }
    }
    // Listener Stub Implementations
    // callback impls

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bank
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
