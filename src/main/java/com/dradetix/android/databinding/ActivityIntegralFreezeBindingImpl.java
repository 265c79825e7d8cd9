/*
 * Holds the views of the integral-freeze screen and fills two of its text views from an
 * IntegralInfoBean. The constructor collects the inflated views into six slots, hands three of
 * them to the base class and keeps the root and two text views for itself. setItem stores the
 * bean, marks bit 0x1 in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock, derives both strings from the bean's frozen amount and price, and
 * writes them. All flag access goes through synchronized(this), so setItem and the binding pass
 * can run on different threads.
 */
package com.dradetix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;
import com.dradetix.android.ui2.utils.BigDecimalUtils;

public class ActivityIntegralFreezeBindingImpl extends ActivityIntegralFreezeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its index in the bindings array; indices 0 to 2 are the
        // root and the two bound text views, located by layout tags rather than ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_list_container, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityIntegralFreezeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count, one more than the highest index used (5), so every view listed
        // above and the tagged views fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityIntegralFreezeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag mapBindings used to find this view so it is not matched again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the text views are filled even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which replaces the all-ones start value; 0x2 still passes
                // the 0x3 mask in executeBindings, so a full rebind runs with a null item.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id for the item variable; any other id returns false so the caller knows it
        // was not consumed.
        if (13 == variableId) {
            setItem((com.dradetix.android.ui2.bean.IntegralInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dradetix.android.ui2.bean.IntegralInfoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any bit already pending, so a setItem right after invalidateAll still
            // yields a single full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setItem arriving during this pass
        // sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradetix.android.ui2.bean.IntegralInfoBean item = mItem;
        java.lang.String itemFrozenAmountString = null;
        java.lang.String itemPriceString = null;
        java.lang.String bigDecimalsRounds = null;
        java.lang.String bigDecimalsToAllMoney = null;

        if ((dirtyFlags & 0x3L) != 0) {
                java.math.BigDecimal itemFrozenAmount = null;
                java.math.BigDecimal itemPrice = null;

                // With a null item both BigDecimals stay null, so both strings reach
                // BigDecimalUtils as null.
                if (item != null) {
                    // read item.frozen_amount
                    itemFrozenAmount = item.getFrozen_amount();
                    // read item.price
                    itemPrice = item.getPrice();
                }

                if (itemFrozenAmount != null) {
                    // The utilities receive the BigDecimal.toString form, which can be scientific
                    // notation (for example 1E+3) rather than plain digits.
                    itemFrozenAmountString = itemFrozenAmount.toString();
                }
                if (itemPrice != null) {
                    itemPriceString = itemPrice.toString();
                }
                // frozen amount rounded to 6 decimals
                bigDecimalsRounds = BigDecimalUtils.round(itemFrozenAmountString, 6);
                // frozen amount times price, rounded to 2 decimals
                bigDecimalsToAllMoney = BigDecimalUtils.mul(itemFrozenAmountString, itemPriceString, 2);
        }
        // Same mask as above, so the views are written only when a computation just ran; the
        // strings keep their null defaults otherwise.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bigDecimalsRounds);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bigDecimalsToAllMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
