/*
 * Binds an auth screen to one boolean, isAuth, which decides whether the form and tvAuth are shown
 * or tvAuthed is shown instead. The public constructor maps the view tree into seven slots and
 * passes four of them up to the parent. It clears the tags on the views it keeps and then
 * invalidates everything. setIsAuth and invalidateAll raise bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings later takes and clears those bits in one locked step,
 * and it writes visibility only when bit 0 or bit 1 was set.
 */
package com.dradetix.android.databinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityAlipayAuthBindingImpl extends ActivityAlipayAuthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression get fixed slots 4 to 6. The parent constructor
        // receives slots 6, 5, 3 and 4 in that order.
        sViewsWithIds.put(R.id.tv_auth_tips, 4);
        sViewsWithIds.put(R.id.et_real_name, 5);
        sViewsWithIds.put(R.id.et_people_id, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout llForm;
    @NonNull
    private final android.widget.TextView tvAuthed;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAlipayAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: slots 0 to 3 hold tagged views and slots 4 to 6 hold the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAlipayAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, not slot order. Two
        // EditText slots swapped here would still compile.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping, which leaves the tag free for other
        // uses.
        this.mboundView0.setTag(null);
        this.llForm = (android.widget.LinearLayout) bindings[1];
        this.llForm.setTag(null);
        this.tvAuthed = (android.widget.TextView) bindings[2];
        this.tvAuthed.setTag(null);
        this.tvAuth.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it. It still falls inside the 0x3 mask, so a full
                // invalidate reapplies visibility even if isAuth was never set; an unset mIsAuth
                // reads as false.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isAuth == variableId) {
            // safeUnbox turns a null Boolean into false, so passing null shows the form.
            setIsAuth(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsAuth(boolean IsAuth) {
        // The field is written before the dirty bit is raised, so the rebind requested below reads
        // the new value.
        this.mIsAuth = IsAuth;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isAuth);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observable change is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs during the rebind
            // raises a fresh bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAuth = mIsAuth;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: isAuth true sets llForm and tvAuth to GONE and tvAuthed to VISIBLE; false
            // does the reverse. GONE also removes the views' layout space.
            int formVisibility = isAuth ? View.GONE : View.VISIBLE;
            this.llForm.setVisibility(formVisibility);
            this.tvAuth.setVisibility(formVisibility);
            this.tvAuthed.setVisibility(isAuth ? View.VISIBLE : View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAuth
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
