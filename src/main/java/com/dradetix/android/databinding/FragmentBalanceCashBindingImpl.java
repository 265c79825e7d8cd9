/*
 * Renders the cash-balance fragment's balance line from symbol and balance. Each setter sets its
 * own dirty bit and requests a rebind. executeBindings snapshots the bits, checks whether balance
 * is null, and writes either empty text or the symbol followed by the formatted balance into one
 * text view. The constructor maps nine views, keeps the untagged scroll root and balance text
 * itself, and forces a first pass through invalidateAll.
 */
package com.dradetix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dradetix.android.R;
import com.dradetix.android.ui2.utils.BigDecimalUtils;

public class FragmentBalanceCashBindingImpl extends FragmentBalanceCashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 are views with ids; slot 0 (the NestedScrollView root) and slot 1 (the
        // balance text) have none and are found by their binding tags.
        sViewsWithIds.put(R.id.tv_current, 2);
        sViewsWithIds.put(R.id.ll_exchange, 3);
        sViewsWithIds.put(R.id.cb_recharge, 4);
        sViewsWithIds.put(R.id.cb_withdraw, 5);
        sViewsWithIds.put(R.id.cb_fund_transfer, 6);
        sViewsWithIds.put(R.id.cb_record, 7);
        sViewsWithIds.put(R.id.rv_content, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    private final android.widget.TextView tvBalanceText;

    public FragmentBalanceCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBalanceCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order, so each index must
        // match its entry in sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.dradetix.baseproject.widget.CombinationButton) bindings[6]
            , (com.dradetix.baseproject.widget.CombinationButton) bindings[4]
            , (com.dradetix.baseproject.widget.CombinationButton) bindings[7]
            , (com.dradetix.baseproject.widget.CombinationButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        this.tvBalanceText = (android.widget.TextView) bindings[1];
        this.tvBalanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh, alongside 0x1 for balance and 0x2 for symbol; the
                // binding pass tests all three through mask 0x7.
                mDirtyFlags = 0x4L;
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
        // 2 and 21 are the variable ids of balance and symbol
        if (2 == variableId) {
            setBalance((String) variable);
        }
        else if (21 == variableId) {
            setSymbol((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalance(@Nullable String Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            // Only the dirty bit is set here; formatting waits for executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSymbol(@Nullable String Symbol) {
        this.mSymbol = Symbol;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter racing with this pass schedules a new
            // one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String balance = mBalance;
        java.lang.String symbol = mSymbol;
        boolean balanceNull = false;
        java.lang.String balanceText = null;
        java.lang.String symbolFormattedBalance = null;

        // Bit 0x8 is added only when balance is non-null, and it gates the formatting step below.
        if ((dirtyFlags & 0x7L) != 0) {
            // read balance == null
            balanceNull = (balance) == (null);
        if((dirtyFlags & 0x7L) != 0) {
            if(balanceNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        }
        // the balance is only formatted when it is present
        if ((dirtyFlags & 0x8L) != 0) {
            // This is plain string concatenation, so a null symbol yields the prefix "null"; for
            // example symbol "$" with a non-null balance gives "$" followed by whatever
            // formatNumber returns.
            symbolFormattedBalance = symbol + BigDecimalUtils.formatNumber(balance);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null balance shows as empty text whatever the symbol is.
            balanceText = ((balanceNull) ? ("") : (symbolFormattedBalance));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three dirty bits rewrites the text, including a symbol change while
            // balance is null.
            TextViewBindingAdapter.setText(this.tvBalanceText, balanceText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
