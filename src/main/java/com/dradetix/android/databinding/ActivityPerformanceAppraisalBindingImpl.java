/*
 * Binds a performance-appraisal screen: it finds the layout's views, then writes six text fields
 * from one optional PerformanceInfoBean. Calling setItem stores the bean, raises a dirty bit and
 * asks for a rebind. executeBindings later takes and clears the pending bits under the object's
 * lock and copies the bean's values into the private TextViews. The views in the ID table are
 * handed to the abstract parent as public fields, and the tagged text views stay private to this
 * class. The object's monitor guards mDirtyFlags, so flags can be raised while an update is
 * running without being lost.
 */
package com.dradetix.android.databinding;

import com.dradetix.android.R;
import com.dradetix.baseproject.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityPerformanceAppraisalBindingImpl extends ActivityPerformanceAppraisalBinding  {

    /**
     * Null because the layout has no included layouts with their own bindings for mapBindings to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array; these views fill slots 7 to 13, and the
     * tagged views fill slots 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsing_layout, 8);
        sViewsWithIds.put(R.id.iv_level, 9);
        sViewsWithIds.put(R.id.ll_sub_title, 10);
        sViewsWithIds.put(R.id.fl_list_container, 11);
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slots 1 to 6 hold text views that only executeBindings writes, so they are not exposed as
     * public fields.
     */
    @NonNull
    private final android.widget.TextView tvLevelName;
    @NonNull
    private final android.widget.TextView tvDate;
    @NonNull
    private final android.widget.TextView tvNowPerformance;
    @NonNull
    private final android.widget.TextView tvNeedPerformance;
    @NonNull
    private final android.widget.TextView tvLastPerformance;
    @NonNull
    private final android.widget.TextView tvLastNeedPerformance;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPerformanceAppraisalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 14 slots, one for each index
        // from 0 to 13; the private constructor then reads each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPerformanceAppraisalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must stay in the parent constructor's parameter order, and each index must
        // match sViewsWithIds; a mismatch causes a ClassCastException or puts the wrong view in a
        // field. The 0 means no observable fields are tracked, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, so getTag
        // on it returns null afterwards.
        this.mboundView0.setTag(null);
        this.tvLevelName = (android.widget.TextView) bindings[1];
        this.tvLevelName.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[2];
        this.tvDate.setTag(null);
        this.tvNowPerformance = (android.widget.TextView) bindings[3];
        this.tvNowPerformance.setTag(null);
        this.tvNeedPerformance = (android.widget.TextView) bindings[4];
        this.tvNeedPerformance.setTag(null);
        this.tvLastPerformance = (android.widget.TextView) bindings[5];
        this.tvLastPerformance.setTag(null);
        this.tvLastNeedPerformance = (android.widget.TextView) bindings[6];
        this.tvLastNeedPerformance.setTag(null);
        // Stores this binding on the root view so that a later bind or getBinding call on the same
        // root returns this object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 only, not an OR; 0x2 falls inside the 0x3 mask, so the
     * next pass rewrites all six texts, and it clears them when no item is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that setItem and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.item; any other ID returns false and leaves the state
        // unchanged. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dradetix.android.ui2.bean.PerformanceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before the bit is raised, so the rebind that requestRebind schedules sees
     * the new value; notifyPropertyChanged tells observers of BR.item.
     */
    public void setItem(@Nullable com.dradetix.android.ui2.bean.PerformanceInfoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and resets them in one locked step, so a setItem that arrives during
        // the update sets a new bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradetix.android.ui2.bean.PerformanceInfoBean item = mItem;

        // Passes when bit 0x1 (item) or bit 0x2 (invalidateAll) is set; for example, after setItem
        // the flags are 0x1, and 0x1 & 0x3 = 0x1, so the texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String levelName = null;
            java.lang.String date = null;
            java.lang.String now = null;
            java.lang.String need = null;
            java.lang.String last = null;
            java.lang.String lastNeed = null;
            // With a null item all six locals stay null, so every text view is cleared.
            if (item != null) {
                levelName = item.getLevel_name();
                // Joins the start and end dates with " ~ "; for a start S and end E the text reads
                // "S ~ E".
                date = item.getStart_date() + " ~ " + item.getEnd_date();
                // Each amount is converted with toPlainString only when it is present, so a
                // missing amount clears its view instead of throwing a NullPointerException.
                now = item.getNow_performance() == null ? null : item.getNow_performance().toPlainString();
                need = item.getNeed_performance() == null ? null : item.getNeed_performance().toPlainString();
                last = item.getLast_performance() == null ? null : item.getLast_performance().toPlainString();
                lastNeed = item.getLast_need_performance() == null ? null : item.getLast_need_performance().toPlainString();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelName, levelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNowPerformance, now);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeedPerformance, need);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastPerformance, last);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastNeedPerformance, lastNeed);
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
