/*
 * Finds every view of the wallet layout once, keeps the views it sets state on, and on each rebind
 * applies a fixed visibility pattern. The public constructor calls mapBindings with 22 slots.
 * sViewsWithIds places id-only views at indices 8 to 21, while indices 0 to 7 hold the root and
 * the views whose state is set here. The private constructor passes the public views to the parent
 * and keeps the rest in private fields. A single dirty bit, set by invalidateAll and taken under
 * the object's lock in executeBindings, decides whether the visibility pass runs.
 */
package com.dradetix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.android.R;

public class ActivityWalletSanshengBindingImpl extends ActivityWalletSanshengBinding {
/**
 * The layout has no included layouts, so null is passed to mapBindings.
 */
@Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Maps each view id to its slot in the bindings array; slots start at 8 because 0 through 7 go to
 * the root and the seven views whose visibility executeBindings sets.
 */
@Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_head, 8);
        sViewsWithIds.put(R.id.my_title_bar, 9);
        sViewsWithIds.put(R.id.tv_current_label, 10);
        sViewsWithIds.put(R.id.tv_current, 11);
        sViewsWithIds.put(R.id.tv_total, 12);
        sViewsWithIds.put(R.id.ll_wallet_receive, 13);
        sViewsWithIds.put(R.id.ll_wallet_send, 14);
        sViewsWithIds.put(R.id.ll_wallet_recharge, 15);
        sViewsWithIds.put(R.id.ll_wallet_withdraw, 16);
        sViewsWithIds.put(R.id.ll_bank_card, 17);
        sViewsWithIds.put(R.id.ll_scan, 18);
        sViewsWithIds.put(R.id.ll_wallet_detail, 19);
        sViewsWithIds.put(R.id.ll_transfer, 20);
        sViewsWithIds.put(R.id.ll_fund_transfer, 21);
    }
    /**
     * Root from slot 0, kept so its mapping tag can be cleared before setRootTag marks it.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * These views, from slots 2 to 6, have no public field, so only executeBindings here changes
     * them.
     */
    @NonNull
    private final android.widget.LinearLayout boundLayout;
    @NonNull
    private final androidx.cardview.widget.CardView boundCardFirst;
    @NonNull
    private final androidx.cardview.widget.CardView boundCardSecond;
    @NonNull
    private final androidx.cardview.widget.CardView boundCardThird;
    @NonNull
    private final android.widget.TextView boundTextView;
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to bit 0, the only
     * bit used; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    public ActivityWalletSanshengBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, one more than the highest index 21 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityWalletSanshengBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameters, for example slot 7
        // becomes cardZjhz, slot 1 ivExchange and slot 9 myTitleBar.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.dradetix.baseproject.widget.TitleBar) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags mapBindings used to find these views; setRootTag then tags the root with
        // this binding.
        this.cardZjhz.setTag(null);
        this.ivExchange.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.boundTextView = (android.widget.TextView) bindings[2];
        this.boundTextView.setTag(null);
        this.boundLayout = (android.widget.LinearLayout) bindings[3];
        this.boundLayout.setTag(null);
        this.boundCardFirst = (androidx.cardview.widget.CardView) bindings[4];
        this.boundCardFirst.setTag(null);
        this.boundCardSecond = (androidx.cardview.widget.CardView) bindings[5];
        this.boundCardSecond.setTag(null);
        this.boundCardThird = (androidx.cardview.widget.CardView) bindings[6];
        this.boundCardThird.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the visibility pattern is applied even though no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings reads with, so the bit cannot be lost
        // to a concurrent pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which does the actual view updates.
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

    /**
     * No variables are declared, so nothing is stored for any id and the flag starts and stays
     * true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a request arriving during the
        // pass sets a fresh bit and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set only by invalidateAll, so this block runs after construction and after each
        // later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) { // bit 0


                // Of the four cards only boundCardFirst stays visible; cardZjhz, the exchange
                // icon, boundTextView and boundLayout are taken out of layout with GONE.
                this.cardZjhz.setVisibility(android.view.View.GONE);
                this.ivExchange.setVisibility(android.view.View.GONE);
                this.boundTextView.setVisibility(android.view.View.GONE);
                this.boundLayout.setVisibility(android.view.View.GONE);
                this.boundCardFirst.setVisibility(android.view.View.VISIBLE);
                this.boundCardSecond.setVisibility(android.view.View.GONE);
                this.boundCardThird.setVisibility(android.view.View.GONE);
        }
    }

}
