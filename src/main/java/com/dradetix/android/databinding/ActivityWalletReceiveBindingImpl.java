/*
 * Turns five variables into view state for a receive screen. Nickname is shown as text. The
 * real-name line is built from a string resource and hidden when empty. The remark is hidden when
 * empty. The amount is shown with a "￥" prefix, plus a matching label on tvSetAmount. The type
 * value decides which of tvSansheng and tvAggregate is highlighted and whether mboundView8 shows.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits, computes derived values only for groups whose inputs changed,
 * then writes only those groups. Bits are realName 0x1, type 0x2, remark 0x4, nickname 0x8, amount
 * 0x10, and 0x20 forces every group.
 */
package com.dradetix.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dradetix.android.R;

public class ActivityWalletReceiveBindingImpl extends ActivityWalletReceiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These five views have ids but no binding expressions, so mapBindings finds them by id
        // and puts them at slots 9 to 13. Slots 0 to 8 hold the views that carry bindings.
        sViewsWithIds.put(R.id.ll_top, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.iv_qr_code, 11);
        sViewsWithIds.put(R.id.tv_save_picture, 12);
        sViewsWithIds.put(R.id.tv_record, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView8;

    public ActivityWalletReceiveBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWalletReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. Giving a slot to the wrong
        // parameter would either fail the cast at run time or bind the wrong view.
        super(bindingComponent, root, 0
            , (CardView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAggregate.setTag(null);
        this.tvAmount.setTag(null);
        this.tvSansheng.setTag(null);
        this.tvSetAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask tested in executeBindings (0x21, 0x22, 0x24, 0x28,
                // 0x30), so one invalidateAll refreshes all views.
                mDirtyFlags = 0x20L;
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
        // Dispatches by variable id to the typed setter. A value of the wrong type makes the cast
        // throw ClassCastException. An unknown id stores nothing and returns false.
        boolean variableSet = true;
        // 19: realName
        if (19 == variableId) {
            setRealName((String) variable);
        }
        // 24: type
        else if (24 == variableId) {
            setType((Integer) variable);
        }
        // 20: remark
        else if (20 == variableId) {
            setRemark((String) variable);
        }
        // 16: nickname
        else if (16 == variableId) {
            setNickname((String) variable);
        }
        // 1: amount
        else if (1 == variableId) {
            setAmount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRealName(@Nullable String RealName) {
        this.mRealName = RealName;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x21, the real-name line on mboundView4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setRemark(@Nullable String Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setNickname(@Nullable String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock keeps bits set by setters during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String realName = mRealName;
        java.lang.Integer type = mType;
        java.lang.String remark = mRemark;
        java.lang.String nickname = mNickname;
        java.lang.String amount = mAmount;
        java.lang.String userNameText = null;
        int realNameVisibility = 0;
        Drawable sanshengBackground = null;
        int sanshengTextColor = 0;
        Drawable aggregateBackground = null;
        int aggregateTextColor = 0;
        int mboundView8Visibility = 0;
        int remarkVisibility = 0;
        java.lang.String amountText = null;
        java.lang.String setAmountText = null;
        int amountVisibility = 0;
        long dirtyFlagsForInteractable = 0;

        // Each group checks its own mask before computing. For example, setRemark alone (0x4)
        // skips the string lookup and drawable loads of the other groups.
        dirtyFlagsForInteractable = dirtyFlags & 0x21L;

        if (dirtyFlagsForInteractable != 0) {
            boolean realNameIsEmpty = TextUtils.isEmpty(realName);
            // Formatted whenever this group is dirty, even for an empty name; mboundView4 is
            // hidden in that case.
            userNameText = mboundView4.getResources().getString(R.string.str_wallet_user_name, realName);
            if((dirtyFlagsForInteractable != 0) ) {
                if(realNameIsEmpty) {
                        // The branch bits set here and in the blocks below go only into the local
                        // copy. They lie outside every mask tested later, so they do not change
                        // which views get written.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read TextUtils.isEmpty(realName) ? View.GONE : View.VISIBLE
            realNameVisibility = ((realNameIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        dirtyFlagsForInteractable = dirtyFlags & 0x22L;

        if (dirtyFlagsForInteractable != 0) {
            // safeUnbox turns a null type into 0, so an unset type highlights tvAggregate and
            // shows mboundView8.
            int typeValue = ViewDataBinding.safeUnbox(type);
            boolean typeValueOne = typeValue == 1;
            boolean typeValueZero = typeValue == 0;
            if((dirtyFlagsForInteractable != 0) ) {
                if(typeValueOne) {
                        dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if(((dirtyFlags & 0x22L) != 0) ) {
                if(typeValueZero) {
                        dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x400000L;
                }
            }

            // tvSansheng is highlighted for type 1, tvAggregate for type 0
            sanshengBackground = ((typeValueOne) ? (AppCompatResources.getDrawable(tvSansheng.getContext(), R.drawable.shape_corner_4dp_bg_white)) : (null));
            // Example for type 1: tvSansheng gets the white rounded background and colorPrimary
            // text, while tvAggregate gets no background and white text. A type such as 2 matches
            // neither case, so both get white text and no background.
            sanshengTextColor = ((typeValueOne) ? (getColorFromResource(tvSansheng, R.color.colorPrimary)) : (getColorFromResource(tvSansheng, R.color.white)));
            aggregateBackground = ((typeValueZero) ? (AppCompatResources.getDrawable(tvAggregate.getContext(), R.drawable.shape_corner_4dp_bg_white)) : (null));
            // mboundView8 is visible only for type 0 (or null) and gone for every other value.
            mboundView8Visibility = ((typeValueZero) ? (View.VISIBLE) : (View.GONE));
            aggregateTextColor = ((typeValueZero) ? (getColorFromResource(tvAggregate, R.color.colorPrimary)) : (getColorFromResource(tvAggregate, R.color.white)));
        }
        dirtyFlagsForInteractable = dirtyFlags & 0x24L;

        if (dirtyFlagsForInteractable != 0) {
            // TextUtils.isEmpty treats both null and "" as empty.
            boolean remarkIsEmpty = TextUtils.isEmpty(remark);
            if((dirtyFlagsForInteractable != 0) ) {
                if(remarkIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            // read TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE
            remarkVisibility = ((remarkIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        dirtyFlagsForInteractable = dirtyFlags & 0x30L;

        if (dirtyFlagsForInteractable != 0) {
            boolean amountIsEmpty = TextUtils.isEmpty(amount);
            // read "￥" + amount
            amountText = "￥" + amount;

            if((dirtyFlagsForInteractable != 0) ) {
                if(amountIsEmpty) {
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L ;
                }
                else {
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L ;
                }
            }

            // An empty amount gets the set-amount label and a non-empty one gets the clear-amount
            // label.
            if (amountIsEmpty) {
                    setAmountText = "设置金额";
                }
            else {
                    setAmountText = "清除金额";
                }

            // read TextUtils.isEmpty(amount) ? View.GONE : View.VISIBLE
            amountVisibility = ((amountIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // Nickname has no derived values, so it is written directly under its own bit or the
            // rebind-all bit.
            TextViewBindingAdapter.setText(this.mboundView3, nickname);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, userNameText);
            this.mboundView4.setVisibility(realNameVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, remark);
            this.mboundView6.setVisibility(remarkVisibility);
        }
        // The five type-derived values are written together, so changing the highlight also resets
        // the other tab's background and text color.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView8.setVisibility(mboundView8Visibility);
            ViewBindingAdapter.setBackground(this.tvAggregate, aggregateBackground);
            this.tvAggregate.setTextColor(aggregateTextColor);
            ViewBindingAdapter.setBackground(this.tvSansheng, sanshengBackground);
            this.tvSansheng.setTextColor(sanshengTextColor);
        }
        // Example: setAmount("50") sets 0x10, so tvAmount shows "￥50" and becomes visible, and
        // tvSetAmount shows the clear-amount label.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, amountText);
            this.tvAmount.setVisibility(amountVisibility);
            TextViewBindingAdapter.setText(this.tvSetAmount, setAmountText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
