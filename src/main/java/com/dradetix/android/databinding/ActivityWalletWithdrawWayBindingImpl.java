/*
 * Shows the bound state of three withdraw ways. Each boolean setter stores its value, ORs in its
 * own dirty bit and schedules a rebind. executeBindings snapshots and clears the flags, then
 * refreshes only the status texts whose bit or the invalidate bit is set. Three rows are found by
 * id for the parent, and three status texts sit in slots 1 to 3 with no id. Because the
 * constructor calls invalidateAll, the first pass writes all three labels.
 */
package com.dradetix.android.databinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityWalletWithdrawWayBindingImpl extends ActivityWalletWithdrawWayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 4 to 6, after the root and the three status texts, so mapBindings needs 7
        // slots.
        sViewsWithIds.put(R.id.rl_alipay, 4);
        sViewsWithIds.put(R.id.rl_wechat, 5);
        sViewsWithIds.put(R.id.rl_bank, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvAlipayState;
    @NonNull
    private final android.widget.TextView tvWechatState;
    @NonNull
    private final android.widget.TextView tvBankState;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWalletWithdrawWayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWalletWithdrawWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (rl_bank) is passed ahead of slot 5 (rl_wechat) to match the parent parameters
        // rlAlipay, rlBank, rlWechat.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlipayState = (android.widget.TextView) bindings[1];
        this.tvAlipayState.setTag(null);
        this.tvWechatState = (android.widget.TextView) bindings[2];
        this.tvWechatState.setTag(null);
        this.tvBankState = (android.widget.TextView) bindings[3];
        this.tvBankState.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit above the three variable bits, and every label mask
                // includes it.
                mDirtyFlags = 0x8L;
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
        if (BR.bindAlipay == variableId) {
            // safeUnbox turns a null Boolean into false, so clearing the variable shows the
            // unbound label.
            setBindAlipay(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.bindWechat == variableId) {
            setBindWechat(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (BR.bindBank == variableId) {
            setBindBank(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindAlipay(boolean BindAlipay) {
        this.mBindAlipay = BindAlipay;
        synchronized(this) {
            // setBindAlipay uses 0x1, setBindWechat 0x2 and setBindBank 0x4. Separate bits let one
            // pass refresh only the labels that changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bindAlipay);
        super.requestRebind();
    }

    public void setBindWechat(boolean BindWechat) {
        this.mBindWechat = BindWechat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bindWechat);
        super.requestRebind();
    }

    public void setBindBank(boolean BindBank) {
        this.mBindBank = BindBank;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bindBank);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so a setter running after this leaves
            // its bit set for the next pass.
            mDirtyFlags = 0;
        }
        // Values are read outside the lock, so a pass may show a value newer than its bits record.
        // The next pass then writes the same value again.
        boolean bindAlipay = mBindAlipay;
        boolean bindWechat = mBindWechat;
        boolean bindBank = mBindBank;

        // 0x9 is bindAlipay (0x1) plus invalidate (0x8). For example, after only
        // setBindWechat(true) the flags are 0x2, so 0x2 & 0x9 is 0 and this label is skipped while
        // the 0xa check passes.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlipayState, bindAlipay ? "已绑定" : "未绑定");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWechatState, bindWechat ? "已绑定" : "未绑定");
        }
        // 0xc is bindBank (0x4) plus invalidate (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankState, bindBank ? "已绑定" : "未绑定");
        }
    }
    // Listener Stub Implementations
    // callback impls

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindAlipay
        flag 1 (0x2L): bindWechat
        flag 2 (0x4L): bindBank
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
