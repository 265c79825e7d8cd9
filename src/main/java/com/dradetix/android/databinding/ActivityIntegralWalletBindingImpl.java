/*
 * Fills the integral-wallet screen from an IntegralInfoBean: amount, computed total value, address
 * and price. The constructor places the inflated views in fifteen slots, passes eleven to the base
 * class in its parameter order and keeps the root and three text views. setItem records the bean
 * and sets bit 0x1 in mDirtyFlags. executeBindings clears the flags under the lock, derives four
 * strings and writes them to the text views. The total is computed here by multiplying price and
 * amount before any rounding.
 */
package com.dradetix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;
import com.dradetix.android.ui2.utils.BigDecimalUtils;

public class ActivityIntegralWalletBindingImpl extends ActivityIntegralWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 0 to 4 are left for the root and the tagged text views; these ids take slots 5
        // to 14.
        sViewsWithIds.put(R.id.tv_point_title, 5);
        sViewsWithIds.put(R.id.ll_current_price, 6);
        sViewsWithIds.put(R.id.tv_point_money, 7);
        sViewsWithIds.put(R.id.tv_wallet_address_label, 8);
        sViewsWithIds.put(R.id.tv_copy, 9);
        sViewsWithIds.put(R.id.tv_point_detail, 10);
        sViewsWithIds.put(R.id.tv_integral_freeze, 11);
        sViewsWithIds.put(R.id.fl_list_container, 12);
        sViewsWithIds.put(R.id.refresh_layout, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityIntegralWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indices 0 through 14, matching the highest index put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityIntegralWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvPointValue is taken from slot 1, a tagged view without an id entry, which is why its
        // tag is cleared below along with the private views.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Cleared because tvPointValue receives the price text in executeBindings.
        this.tvPointValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to pass the 0x3 mask, so a full pass runs even when no
                // item was set.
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
        // Same variable id 13 as the freeze screen uses for its item.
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
            // OR-ing leaves an invalidateAll bit in place, so both requests fold into one pass.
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
        synchronized(this) {
            // Taking and zeroing the flags together means a setItem during this pass triggers a
            // later pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradetix.android.ui2.bean.IntegralInfoBean item = mItem;
        java.lang.String bigDecimalsRounds = null;
        java.lang.String integralPrice = null;
        java.lang.String itemAmountString = null;
        java.lang.String itemPriceString = null;
        java.lang.String itemTotalString = null;
        java.lang.String itemAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {
                java.math.BigDecimal itemAmount = null;
                java.math.BigDecimal itemPrice = null;
                java.math.BigDecimal itemTotal = null;

                // A null item leaves every derived value null; itemAddress is passed to its view
                // as is.
                if (item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.amount
                    itemAmount = item.getAmount();
                    // read item.price
                    itemPrice = item.getPrice();
                }

                if (itemAmount != null) {
                    itemAmountString = itemAmount.toString();
                }
                if (itemPrice != null) {
                    // total value: price times amount
                    if (itemAmount != null) {
                        // The product is computed only when both values exist; for price 0.5 and
                        // amount 3 it is 1.5, whose string "1.5" is then passed to round with 2
                        // decimals.
                        itemTotal = itemPrice.multiply(itemAmount);
                    }
                    // The price string is taken from toString, so a value like 1E+3 reaches round
                    // in scientific form.
                    itemPriceString = itemPrice.toString();
                }
                if (itemTotal != null) {
                    itemTotalString = itemTotal.toString();
                }
                // price rounded to 4 decimals
                integralPrice = BigDecimalUtils.round(itemPriceString, 4);
                // total value rounded to 2 decimals
                bigDecimalsRounds = BigDecimalUtils.round(itemTotalString, 2);
        }
        // All four views are written together; each receives null when its source value was
        // missing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bigDecimalsRounds);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointValue, integralPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
