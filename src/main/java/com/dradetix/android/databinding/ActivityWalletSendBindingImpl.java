/*
 * Turns the send screen's four values into view state. type switches between two containers and
 * restyles their labels, remark and amount show their text only when non-empty, and wayType shows
 * or hides one text view. Each setter stores its value, sets its own dirty bit (type 0x1, remark
 * 0x2, amount 0x4, wayType 0x8), notifies listeners and requests a rebind. invalidateAll sets
 * 0x10, which every mask in executeBindings includes. executeBindings takes the flags under the
 * lock and computes only the values whose masks match, so one setter call updates only the views
 * that depend on it.
 */
package com.dradetix.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dradetix.android.R;

public class ActivityWalletSendBindingImpl extends ActivityWalletSendBinding {
@Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Id-only views take slots 9 to 14; slots 0 to 8 go to the root and the eight views whose state
 * executeBindings sets.
 */
@Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.iv_barcode, 10);
        sViewsWithIds.put(R.id.iv_qrcode, 11);
        sViewsWithIds.put(R.id.tv_refresh, 12);
        sViewsWithIds.put(R.id.iv_qrcode_1, 13);
        sViewsWithIds.put(R.id.tv_scan, 14);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout aggregationContainer;
    @NonNull
    private final android.widget.LinearLayout sanShengContainer;
    /**
     * Slot 3; its visibility follows wayType.
     */
    @NonNull
    private final android.widget.TextView wayTypeView;
    /**
     * Bits 0x1 to 0x8 track the four setters and 0x10 a full invalidate; the initial -1 is
     * replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityWalletSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, one past the highest id slot 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWalletSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor, for example slot 1 becomes
        // tvAggregation, slot 2 tvSanSheng and slot 8 tvSetAmount.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.dradetix.baseproject.widget.TitleBar) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wayTypeView = (android.widget.TextView) bindings[3];
        this.wayTypeView.setTag(null);
        this.aggregationContainer = (android.widget.LinearLayout) bindings[4];
        this.aggregationContainer.setTag(null);
        this.sanShengContainer = (android.widget.LinearLayout) bindings[5];
        this.sanShengContainer.setTag(null);
        // Tags on these views were only needed to find them during mapping.
        this.tvAggregation.setTag(null);
        this.tvAmount.setTag(null);
        this.tvRemark.setTag(null);
        this.tvSanSheng.setTag(null);
        this.tvSetAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, since every mask in executeBindings includes it and so all
                // views are recomputed.
                mDirtyFlags = 0x10L;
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
        if (24 == variableId) {
            setType((Integer) variable);
        }
        else if (20 == variableId) {
            setRemark((String) variable);
        }
        else if (1 == variableId) {
            setAmount((String) variable);
        }
        else if (25 == variableId) {
            setWayType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the bit is set, so the pass that requestRebind schedules reads
     * the new value; the other three setters follow the same order.
     */
    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setRemark(@Nullable String Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setAmount(@Nullable String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setWayType(@Nullable Integer WayType) {
        this.mWayType = WayType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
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
        // Copies and clears the flags in one locked step, so a setter running during the pass sets
        // a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every computation in this pass uses the same
        // values.
        java.lang.Integer type = mType;
        java.lang.String remark = mRemark;
        java.lang.String amount = mAmount;
        java.lang.Integer wayType = mWayType;

        // Defaults stay unused: a value is applied only under the same mask that computed it.
        int aggregationVisibility = 0;
        int sanShengVisibility = 0;
        Drawable aggregationBackground = null;
        Drawable sanShengBackground = null;
        int aggregationTextColor = 0;
        int sanShengTextColor = 0;
        int remarkVisibility = 0;
        int amountVisibility = 0;
        int wayTypeVisibility = 0;
        java.lang.String setAmountText = null;

        // Runs when type changed or on a full invalidate. Example: type 1 makes the SanSheng
        // container VISIBLE with the white corner drawable and color_4AA7F7 text, and hides the
        // aggregation side with white text and no background. Type 2 matches neither case, so both
        // containers are GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns null into 0, so an unset type selects the aggregation side.
            int typeValue = ViewDataBinding.safeUnbox(type);
            boolean isTypeOne = typeValue == 1;
            boolean isTypeZero = typeValue == 0;
            sanShengTextColor = getColorFromResource(tvSanShengColorView(), isTypeOne ? R.color.color_4AA7F7 : R.color.white);
            sanShengBackground = isTypeOne
                    ? AppCompatResources.getDrawable(this.tvSanSheng.getContext(), R.drawable.shape_corner_4dp_bg_white)
                    : null;
            sanShengVisibility = isTypeOne ? View.VISIBLE : View.GONE;
            aggregationBackground = isTypeZero
                    ? AppCompatResources.getDrawable(this.tvAggregation.getContext(), R.drawable.shape_corner_4dp_bg_white)
                    : null;
            aggregationTextColor = getColorFromResource(this.tvAggregation, isTypeZero ? R.color.color_4AA7F7 : R.color.white);
            aggregationVisibility = isTypeZero ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Null or zero-length remark hides tvRemark.
            remarkVisibility = TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE;
        }
        // The type bit is in this mask because the tvSetAmount label depends on type as well as
        // amount.
        if ((dirtyFlags & 0x15L) != 0) {
            boolean amountIsEmpty = TextUtils.isEmpty(amount);
            // This inner check keeps a type-only change from recomputing amountVisibility, which
            // is applied only under the same 0x14 mask below.
            if ((dirtyFlags & 0x14L) != 0) {
                amountVisibility = amountIsEmpty ? View.GONE : View.VISIBLE;
            }
            // "set amount" unless an amount is present and the type is neither 0 nor 1, then "clear amount"
            if (amountIsEmpty) {
                setAmountText = "\u8bbe\u7f6e\u91d1\u989d";
            } else {
                // Example: amount "5" with type 2 picks the second label, while with type null the
                // unboxed 0 keeps the first.
                int typeValue = ViewDataBinding.safeUnbox(type);
                setAmountText = typeValue == 0 || typeValue == 1 ? "\u8bbe\u7f6e\u91d1\u989d" : "\u6e05\u9664\u91d1\u989d";
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: wayType 3 makes wayTypeView VISIBLE, while null, 0 or 1 hide it.
            int wayTypeValue = ViewDataBinding.safeUnbox(wayType);
            wayTypeVisibility = wayTypeValue == 0 || wayTypeValue == 1 ? View.GONE : View.VISIBLE;
        }

        // Values are applied only after all are computed, each under the mask that computed it, so
        // a view is written only when its inputs changed or on a full invalidate.
        if ((dirtyFlags & 0x18L) != 0) {
                this.wayTypeView.setVisibility(wayTypeVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                this.aggregationContainer.setVisibility(aggregationVisibility);
                this.sanShengContainer.setVisibility(sanShengVisibility);
                // A null drawable clears the background, which is how the unselected label loses
                // its corner shape.
                ViewBindingAdapter.setBackground(this.tvAggregation, aggregationBackground);
                this.tvAggregation.setTextColor(aggregationTextColor);
                ViewBindingAdapter.setBackground(this.tvSanSheng, sanShengBackground);
                this.tvSanSheng.setTextColor(sanShengTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // Text and visibility are set together so a cleared amount both empties and hides
                // tvAmount.
                TextViewBindingAdapter.setText(this.tvAmount, amount);
                this.tvAmount.setVisibility(amountVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                TextViewBindingAdapter.setText(this.tvRemark, remark);
                this.tvRemark.setVisibility(remarkVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // Applied under 0x15 so that a type change alone still updates this label.
                TextViewBindingAdapter.setText(this.tvSetAmount, setAmountText);
        }
    }

    /**
     * Returns tvSanSheng as a View for getColorFromResource, which resolves the color through that
     * view's context.
     */
    private View tvSanShengColorView() {
        return this.tvSanSheng;
    }

}
