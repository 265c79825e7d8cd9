/*
 * Keeps a four-option selector in step with an Integer trade type. The option whose code matches
 * is drawn with white text on the theme shape, and the others with normal text on grey. The
 * constructor finds the views and calls invalidateAll. setTradeType and setVariable store the
 * value, set a dirty bit and ask for a rebind. Later, executeBindings takes and clears the dirty
 * bits under the object lock and, if either known bit is set, recomputes and applies every
 * option's colour and background. Codes are 0 for tvAll, 1 for tvProfitLoss, 2 for tvIn and 3 for
 * tvOut.
 */
package com.dradetix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.android.R;

public class LayoutDropDownTradeNewBindingImpl extends LayoutDropDownTradeNewBinding {

    /**
     * Null because this layout pulls in no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are found by id: tv_confirm goes into slot 5,
        // after the five views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public LayoutDropDownTradeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array mapBindings fills, one slot per view this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDropDownTradeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, so onFieldChange never has work to do. Each cast
        // throws ClassCastException if the layout puts a different kind of view in that slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Resets the tags that marked these views for mapBindings; tvConfirm, found by id, is not
        // touched.
        this.llLayout.setTag(null);
        this.tvAll.setTag(null);
        this.tvIn.setTag(null);
        this.tvOut.setTag(null);
        this.tvProfitLoss.setTag(null);
        setRootTag(root);
        // Queues a first pass so all four options get colours even if tradeType is never set; with
        // tradeType still null that pass highlights tvAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone passes the 0x3 test in executeBindings,
                // so a pending 0x1 is covered and the initial all-ones value is replaced.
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
        // 23 is the same id setTradeType passes to notifyPropertyChanged; any other id returns
        // false and changes nothing. A non-Integer value throws ClassCastException, while null is
        // stored and later treated as 0.
        if (23 == variableId) {
            setTradeType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTradeType(@Nullable java.lang.Integer TradeType) {
        this.mTradeType = TradeType;
        synchronized(this) {
            // Bit 0x1 marks the trade type as changed; requestRebind then schedules
            // executeBindings instead of running it here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing to react to, since the constructor registers zero observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter call made during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tradeType = mTradeType;
        boolean tradeTypeAll = false;
        boolean tradeTypeIn = false;
        boolean tradeTypeOut = false;
        boolean tradeTypeProfitLoss = false;
        int tvAllTextColor = 0;
        int tvInTextColor = 0;
        int tvOutTextColor = 0;
        int tvProfitLossTextColor = 0;
        android.graphics.drawable.Drawable tvAllBackground = null;
        android.graphics.drawable.Drawable tvInBackground = null;
        android.graphics.drawable.Drawable tvOutBackground = null;
        android.graphics.drawable.Drawable tvProfitLossBackground = null;

        // 0x3 covers the bit from setTradeType and the bit from invalidateAll; with neither set,
        // the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // a null tradeType unboxes to 0
                tradeTypeAll = androidx.databinding.ViewDataBinding.safeUnbox(tradeType) == 0;
                tradeTypeIn = androidx.databinding.ViewDataBinding.safeUnbox(tradeType) == 2;
                tradeTypeOut = androidx.databinding.ViewDataBinding.safeUnbox(tradeType) == 3;
                tradeTypeProfitLoss = androidx.databinding.ViewDataBinding.safeUnbox(tradeType) == 1;


                if ((dirtyFlags & 0x3L) != 0) {
                    if (tradeTypeAll) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (tradeTypeIn) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (tradeTypeOut) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (tradeTypeProfitLoss) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
            // Example: tradeType 2 gives tvIn white text on the theme shape, and the other three
            // get normal text on grey. A code outside 0 to 3, such as 5, leaves all four grey.
            // Each drawable is loaded with its own view's context.
            if ((dirtyFlags & 0x3L) != 0) {

                    // tradeType == 0 ? @color/white : @color/text_color_normal
                    tvAllTextColor = ((tradeTypeAll) ? (getColorFromResource(tvAll, R.color.white)) : (getColorFromResource(tvAll, R.color.text_color_normal)));
                    // tradeType == 0 ? @drawable/shape_corner_2dp_bg_theme : @drawable/shape_corner_2dp_bg_grey
                    tvAllBackground = ((tradeTypeAll) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAll.getContext(), R.drawable.shape_corner_2dp_bg_theme)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAll.getContext(), R.drawable.shape_corner_2dp_bg_grey)));

                    // tradeType == 2 ? @color/white : @color/text_color_normal
                    tvInTextColor = ((tradeTypeIn) ? (getColorFromResource(tvIn, R.color.white)) : (getColorFromResource(tvIn, R.color.text_color_normal)));
                    // tradeType == 2 ? @drawable/shape_corner_2dp_bg_theme : @drawable/shape_corner_2dp_bg_grey
                    tvInBackground = ((tradeTypeIn) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvIn.getContext(), R.drawable.shape_corner_2dp_bg_theme)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvIn.getContext(), R.drawable.shape_corner_2dp_bg_grey)));

                    // tradeType == 3 ? @color/white : @color/text_color_normal
                    tvOutTextColor = ((tradeTypeOut) ? (getColorFromResource(tvOut, R.color.white)) : (getColorFromResource(tvOut, R.color.text_color_normal)));
                    // tradeType == 3 ? @drawable/shape_corner_2dp_bg_theme : @drawable/shape_corner_2dp_bg_grey
                    tvOutBackground = ((tradeTypeOut) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvOut.getContext(), R.drawable.shape_corner_2dp_bg_theme)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvOut.getContext(), R.drawable.shape_corner_2dp_bg_grey)));

                    // tradeType == 1 ? @color/white : @color/text_color_normal
                    tvProfitLossTextColor = ((tradeTypeProfitLoss) ? (getColorFromResource(tvProfitLoss, R.color.white)) : (getColorFromResource(tvProfitLoss, R.color.text_color_normal)));
                    // tradeType == 1 ? @drawable/shape_corner_2dp_bg_theme : @drawable/shape_corner_2dp_bg_grey
                    tvProfitLossBackground = ((tradeTypeProfitLoss) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvProfitLoss.getContext(), R.drawable.shape_corner_2dp_bg_theme)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvProfitLoss.getContext(), R.drawable.shape_corner_2dp_bg_grey)));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four options are written in the same pass, so the old highlight is cleared
            // whenever a new one is applied.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAll, tvAllBackground);
            this.tvAll.setTextColor(tvAllTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvIn, tvInBackground);
            this.tvIn.setTextColor(tvInTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOut, tvOutBackground);
            this.tvOut.setTextColor(tvOutTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvProfitLoss, tvProfitLossBackground);
            this.tvProfitLoss.setTextColor(tvProfitLossTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
