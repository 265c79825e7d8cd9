/*
 * Fills one list row of five TextViews from a WalletRecordItemBean. Callers pass the bean to
 * setItem or setVariable. Either one stores it in the inherited mItem, sets a dirty bit under the
 * object's lock and asks for a rebind. executeBindings later takes and clears the bits, then
 * copies the bean's title, amount, type name, creation time and after value into the views. The
 * constructor takes the six views from the array that mapBindings builds from the layout and then
 * calls invalidateAll, so the first pass writes every view even before any item is set.
 */
package com.dradetix.android.databinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityRecordCashItemBindingImpl extends ActivityRecordCashItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views located only by id, so mapBindings finds
        // every bound view through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView tvAmount;
    @NonNull
    private final android.widget.TextView tvTypeName;
    @NonNull
    private final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.TextView tvAfter;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRecordCashItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: the root LinearLayout at index 0 and the five
        // TextViews at indices 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRecordCashItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once it has been read, and setRootTag then puts this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[2];
        this.tvAmount.setTag(null);
        this.tvTypeName = (android.widget.TextView) bindings[3];
        this.tvTypeName.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTime.setTag(null);
        this.tvAfter = (android.widget.TextView) bindings[5];
        this.tvAfter.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the initial all-ones value is replaced by the
                // single 0x2 bit that executeBindings treats as "rebind everything".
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
        // Any id other than BR.item returns false and changes nothing; a value of another type
        // fails the cast with a ClassCastException.
        if (BR.item == variableId) {
            setItem((com.dradetix.android.entity.wallet.WalletRecordItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dradetix.android.entity.wallet.WalletRecordItemBean Item) {
        this.mItem = Item;
        // This lock pairs with the one in executeBindings, so a bit set from another thread is
        // either seen by the running pass or kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count passed to super is 0, so
        // this returns false for any input.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step; anything set after this raises new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradetix.android.entity.wallet.WalletRecordItemBean item = mItem;

        // The 0x3 mask covers the item bit and the invalidate-all bit. For example, after
        // construction and one setItem the flags are 0x2 | 0x1 = 0x3, so all five views are
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String title = null;
            java.lang.String amount = null;
            java.lang.String typeName = null;
            java.lang.String time = null;
            java.lang.String after = null;
            // With a null item all five locals stay null and every view is given null text.
            if (item != null) {
                title = item.getTitle();
                amount = item.getAmount();
                typeName = item.getType_name();
                time = item.getCreated_at();
                // Only this value goes through String.valueOf, so whatever getAfter returns is
                // turned into text here.
                after = java.lang.String.valueOf(item.getAfter());
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, amount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, typeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAfter, after);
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
