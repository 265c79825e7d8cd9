/*
 * Drives the withdraw screen from a single int. setWithdrawType stores the value, sets a dirty bit
 * and schedules a rebind. executeBindings later reads the flags under the lock and clears them. If
 * the variable bit or the full-invalidate bit is pending, it sets the way name text and toggles
 * the bank row against the account row. Eleven views are found by id and handed to the parent,
 * while slots 0 to 3 hold the scroll root and the three views the bindings change.
 */
package com.dradetix.android.databinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityWalletWithdrawBindingImpl extends ActivityWalletWithdrawBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 4 to 14, after the root and the three views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_way, 4);
        sViewsWithIds.put(R.id.iv_bank, 5);
        sViewsWithIds.put(R.id.tv_bank_account, 6);
        sViewsWithIds.put(R.id.et_account, 7);
        sViewsWithIds.put(R.id.rv_money, 8);
        sViewsWithIds.put(R.id.et_num, 9);
        sViewsWithIds.put(R.id.tv_total, 10);
        sViewsWithIds.put(R.id.iv_check, 11);
        sViewsWithIds.put(R.id.tv_protocol, 12);
        sViewsWithIds.put(R.id.tv_confirm, 13);
        sViewsWithIds.put(R.id.tv_withdraw_tip, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView tvWayName;
    @NonNull
    private final android.widget.LinearLayout llBank;
    @NonNull
    private final android.widget.LinearLayout llAccount;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWalletWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 15 slots: 0 to 3 for the root and the views with expressions, and 4 to 14 for the
        // ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWalletWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot its id was mapped to, in the order the parent constructor
        // lists its parameters.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that marked each expression view for mapBindings, which leaves the tag
        // free for other use.
        this.mboundView0.setTag(null);
        this.tvWayName = (android.widget.TextView) bindings[1];
        this.tvWayName.setTag(null);
        this.llBank = (android.widget.LinearLayout) bindings[2];
        this.llBank.setTag(null);
        this.llAccount = (android.widget.LinearLayout) bindings[3];
        this.llAccount.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and 0x1 belongs to withdrawType; either one makes
                // executeBindings apply.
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
        if (BR.withdrawType == variableId) {
            // safeUnbox turns a null Integer into 0. A value that is not an Integer fails the cast
            // with ClassCastException.
            setWithdrawType(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWithdrawType(int WithdrawType) {
        this.mWithdrawType = WithdrawType;
        synchronized(this) {
            // The bit is ORed in under the lock, so a pending invalidate bit is kept and a
            // concurrent executeBindings cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.withdrawType);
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
            // Taking the flags and clearing them in one locked step means a setter that runs
            // during the apply below sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int withdrawType = mWithdrawType;

        // 0x3 covers withdrawType and invalidate. For example, withdrawType 3 sets the third
        // label, shows llBank and hides llAccount. withdrawType 2 sets the second label, hides
        // llBank and shows llAccount. Any value outside 1 to 3 leaves the label empty and shows
        // llAccount.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String wayName = withdrawType == 1 ? "支付宝" : (withdrawType == 2 ? "微信" : (withdrawType == 3 ? "银行卡" : null));
            boolean isBank = withdrawType == 3;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWayName, wayName);
            this.llBank.setVisibility(isBank ? View.VISIBLE : View.GONE);
            this.llAccount.setVisibility(isBank ? View.GONE : View.VISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdrawType
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
