/*
 * Fills the bank card layout from one IncomeWayListBean: its type icon, its type text and its
 * account name. No view is found by id alone, so sViewsWithIds is null and all four views come
 * from tagged slots 0 to 3. setItem and invalidateAll raise bits in mDirtyFlags and request a
 * rebind. executeBindings clears the bits under the lock and, if bit 0 or bit 1 was set, reads the
 * bean once and writes all three views. A null bean passes null to both texts and leaves the icon
 * as it was.
 */
package com.dradetix.android.databinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityBankCardDetailBindingImpl extends ActivityBankCardDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view is tagged and none is found only by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivIcon;
    @NonNull
    private final android.widget.TextView tvBankName;
    @NonNull
    private final android.widget.TextView tvAccount;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityBankCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, one for each tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBankCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields the bean itself is not observed. Changes inside it show only after
        // setItem or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvBankName = (android.widget.TextView) bindings[2];
        this.tvBankName.setTag(null);
        this.tvAccount = (android.widget.TextView) bindings[3];
        this.tvAccount.setTag(null);
        // Stores this binding on the root, so a later bind call on that view can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone passes the 0x3 mask, so a full invalidate redraws from whatever
                // mItem holds, null included.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A non-null value of another type throws ClassCastException here. Null passes and
            // clears the item.
            setItem((com.dradetix.android.entity.wallet.way.IncomeWayListBean) variable);
        }
        else {
            // Any other id is refused, so the caller learns this layout lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dradetix.android.entity.wallet.way.IncomeWayListBean Item) {
        // Written before the dirty bit, so the rebind requested below reads this bean.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together means an update that arrives mid-rebind sets a
            // new bit rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all three views come from the same bean even if setItem runs meanwhile.
        com.dradetix.android.entity.wallet.way.IncomeWayListBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String typeText = null;
            java.lang.String accountName = null;
            int typeIcon = 0;
            if (item != null) {
                typeText = item.getTypeText();
                accountName = item.getAccountName();
                typeIcon = item.getTypeIcon();
            }
            // 0 means no icon, so setImageResource is skipped. Example: moving from a card with an
            // icon to a null item or an icon of 0 keeps the old image on screen.
            if (typeIcon != 0) {
                this.ivIcon.setImageResource(typeIcon);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, typeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, accountName);
        }
    }
    // Listener Stub Implementations
    // callback impls

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
