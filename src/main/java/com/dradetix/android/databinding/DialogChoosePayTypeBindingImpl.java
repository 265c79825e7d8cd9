/*
 * Keeps the three checkbox icons of the pay-type dialog in step with chooseType. The setter sets a
 * dirty bit and requests a rebind. executeBindings later snapshots and clears the bits under the
 * object's lock, compares chooseType with 0, 1 and 2, and gives each icon the selected or
 * unselected image. invalidateAll, called from the constructor, sets a second bit so the icons are
 * drawn even if chooseType is never set. Views come from a nine-slot array that mapBindings fills
 * once.
 */
package com.dradetix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

public class DialogChoosePayTypeBindingImpl extends DialogChoosePayTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 0 to 3 hold the views without
        // an id (the root row container and the three checkbox icons), which mapBindings finds by
        // their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.rl_wx, 5);
        sViewsWithIds.put(R.id.rl_alipay, 6);
        sViewsWithIds.put(R.id.rl_sansheng, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView ivType0;
    @NonNull
    private final android.widget.ImageView ivType1;
    @NonNull
    private final android.widget.ImageView ivType2;

    public DialogChoosePayTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogChoosePayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is tracked; each index here must
        // match its slot in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.ivType0 = (android.widget.ImageView) bindings[1];
        // Clears the binding tag that was used to find this view, now that it is mapped.
        this.ivType0.setTag(null);
        this.ivType1 = (android.widget.ImageView) bindings[2];
        this.ivType1.setTag(null);
        this.ivType2 = (android.widget.ImageView) bindings[3];
        this.ivType2.setTag(null);
        this.rlLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and bit 0x1 a chooseType change; executeBindings
                // acts on either through mask 0x3.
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
        // 7 is the variable id of chooseType
        if (7 == variableId) {
            // The cast throws ClassCastException if a non-Integer value is passed for this id.
            setChooseType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooseType(@Nullable Integer ChooseType) {
        this.mChooseType = ChooseType;
        synchronized(this) {
            // The dirty bit is set before the rebind request, so the pass that runs sees the
            // change; several calls before that pass merge into one update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running during this pass sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer chooseType = mChooseType;
        boolean chooseTypeEqualsIntegerInt1 = false;
        boolean chooseTypeEqualsIntegerInt0 = false;
        boolean chooseTypeEqualsInt2 = false;
        int imageIvType0 = 0;
        int imageIvType1 = 0;
        int imageIvType2 = 0;

        // safeUnbox turns a null chooseType into 0, so with no choice made ivType0 shows as
        // selected; for example chooseType 1 checks only ivType1, and chooseType 5 leaves all
        // three unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
            // read chooseType == 2
            chooseTypeEqualsInt2 = (androidx.databinding.ViewDataBinding.safeUnbox(chooseType)) == (2);
            // read chooseType == 0
            chooseTypeEqualsIntegerInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(chooseType)) == (0);
            // read chooseType == 1
            chooseTypeEqualsIntegerInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(chooseType)) == (1);
        if((dirtyFlags & 0x3L) != 0) {
            if(chooseTypeEqualsInt2) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(chooseTypeEqualsIntegerInt0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(chooseTypeEqualsIntegerInt1) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
            // the chosen pay type shows a checked box, the others an unchecked one
            imageIvType2 = ((chooseTypeEqualsInt2) ? (R.mipmap.icon_checkbox_selected) : (R.mipmap.icon_checkbox_unselect));
            imageIvType1 = ((chooseTypeEqualsIntegerInt1) ? (R.mipmap.icon_checkbox_selected) : (R.mipmap.icon_checkbox_unselect));
            imageIvType0 = ((chooseTypeEqualsIntegerInt0) ? (R.mipmap.icon_checkbox_selected) : (R.mipmap.icon_checkbox_unselect));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivType0.setImageResource(imageIvType0);
            this.ivType1.setImageResource(imageIvType1);
            this.ivType2.setImageResource(imageIvType2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
