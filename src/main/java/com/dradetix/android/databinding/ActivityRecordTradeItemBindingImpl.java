/*
 * Fills six TextViews in the activity_record_trade_item layout from a RecordTradeItemBean. A
 * seventh TextView, tvContent, is passed up to the base class and left unbound. setItem or
 * setVariable stores the bean, sets dirty bit 0x1 under the object's lock and requests a rebind.
 * executeBindings takes and clears the flags and writes symbol, profit or loss, order id, create
 * time, close time and balance. invalidateAll in the constructor sets bit 0x2, so the first pass
 * writes all six views even if no item has been given.
 */
package com.dradetix.android.databinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityRecordTradeItemBindingImpl extends ActivityRecordTradeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_content is found by id rather than by binding tag, and it goes into slot 7,
        // after the six tagged TextViews.
        sViewsWithIds.put(R.id.tv_content, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvSymbol;
    @NonNull
    private final android.widget.TextView tvProfitLoss;
    @NonNull
    private final android.widget.TextView tvOrderId;
    @NonNull
    private final android.widget.TextView tvCreateTime;
    @NonNull
    private final android.widget.TextView tvCloseTime;
    @NonNull
    private final android.widget.TextView tvBalance;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRecordTradeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 8 slots: root at 0, the tagged TextViews at 1 to 6 and tv_content at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRecordTradeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only tvContent is passed to the superclass; the rest are kept in private fields below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the tagged views have their tags cleared; tv_content keeps its own.
        this.mboundView0.setTag(null);
        this.tvSymbol = (android.widget.TextView) bindings[1];
        this.tvSymbol.setTag(null);
        this.tvProfitLoss = (android.widget.TextView) bindings[2];
        this.tvProfitLoss.setTag(null);
        this.tvOrderId = (android.widget.TextView) bindings[3];
        this.tvOrderId.setTag(null);
        this.tvCreateTime = (android.widget.TextView) bindings[4];
        this.tvCreateTime.setTag(null);
        this.tvCloseTime = (android.widget.TextView) bindings[5];
        this.tvCloseTime.setTag(null);
        this.tvBalance = (android.widget.TextView) bindings[6];
        this.tvBalance.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones starting value so that only the invalidate-all bit
                // 0x2 is left.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true until executeBindings has run at least once after construction or
            // after a setItem.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled; other ids return false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.dradetix.android.ui2.bean.RecordTradeItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dradetix.android.ui2.bean.RecordTradeItemBean Item) {
        this.mItem = Item;
        // This lock is shared with executeBindings, so the bit is never lost between that method's
        // read and its clear.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because the local field count is 0, so this returns false for any
        // input.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step, so a bit set during the pass waits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradetix.android.ui2.bean.RecordTradeItemBean item = mItem;

        // The views are rewritten when the item bit, the invalidate-all bit or both are set. For
        // example, a setItem after a finished pass gives 0x1 & 0x3 = 0x1, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String symbol = null;
            java.lang.String profitLoss = null;
            java.lang.String orderId = null;
            java.lang.String createTime = null;
            java.lang.String closeTime = null;
            java.lang.String balance = null;
            // A null item leaves all six locals null, so each view is set to null text.
            if (item != null) {
                symbol = item.getSymbol();
                profitLoss = item.getProfitLoss();
                // Order id and balance are turned into text here with String.valueOf; the other
                // four getters' results are used as returned.
                orderId = java.lang.String.valueOf(item.getOrderId());
                createTime = item.getCreateTime();
                closeTime = item.getCloseTime();
                balance = java.lang.String.valueOf(item.getBalance());
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSymbol, symbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfitLoss, profitLoss);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, orderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, createTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCloseTime, closeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, balance);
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
