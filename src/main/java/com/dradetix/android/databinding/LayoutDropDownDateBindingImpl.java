/*
 * Turns the dateType value into styling for the date filter views. One of the four option views
 * gets the theme background and white text, while the others stay grey, and the start and end time
 * text colours follow the 'all' option. setDateType stores the value, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears those
 * bits under the object lock and, if either is set, recomputes and applies every colour and
 * background. The constructor ends with invalidateAll, so the first pass styles the views even if
 * dateType is never set.
 */
package com.dradetix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dradetix.android.R;

public class LayoutDropDownDateBindingImpl extends LayoutDropDownDateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of tv_reset and tv_confirm to slots 7 and 8 of the bindings array. These two
   * views take no values from dateType and are found by id, while slots 0 to 6 hold views located
   * through the layout's binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_reset, 7);
    sViewsWithIds.put(R.id.tv_confirm, 8);
  }

  public LayoutDropDownDateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a nine-slot array, one slot per view this binding keeps.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LayoutDropDownDateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes the slots in the superclass parameter order, so slot 8 becomes tvConfirm and slot 6
    // becomes tvEndTime. Reordering these casts breaks the field mapping.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the binding tags on the tag-located views once they have been found.
    this.llLayout.setTag(null);
    this.tvAll.setTag(null);
    this.tvEndTime.setTag(null);
    this.tvMonth.setTag(null);
    this.tvStartTime.setTag(null);
    this.tvToday.setTag(null);
    this.tvWeek.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags rather than ORing into them, leaving only bit 0x2. executeBindings
        // treats that bit like a dateType change and reapplies all styling.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones starting value, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // dateType variable
    if (10 == variableId) {
      setDateType((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDateType(@Nullable Integer DateType) {
    this.mDateType = DateType;
    synchronized(this) {
      // Bit 0x1 marks dateType as changed. It is set under the same lock executeBindings uses to
      // take the flags, so a change made during a pass is kept for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A setDateType call arriving after this point
    // leaves bit 0x1 set for a later pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer dateType = mDateType;
    boolean dateTypeAll = false;
    boolean dateTypeToday = false;
    boolean dateTypeWeek = false;
    boolean dateTypeMonth = false;
    int tvAllTextColor = 0;
    int tvEndTimeTextColor = 0;
    int tvStartTimeTextColor = 0;
    int tvTodayTextColor = 0;
    int tvWeekTextColor = 0;
    int tvMonthTextColor = 0;
    Drawable tvAllBackground = null;
    Drawable tvTodayBackground = null;
    Drawable tvWeekBackground = null;
    Drawable tvMonthBackground = null;

    // Mask 0x3 covers both the dateType bit and the invalidateAll bit, so either one triggers a
    // full recompute.
    if ((dirtyFlags & 0x3L) != 0) {
        // 0: all, 1: today, 2: week, 3: month
        int dateTypeValue = safeUnbox(dateType);
        dateTypeAll = dateTypeValue == 0;
        dateTypeToday = dateTypeValue == 1;
        dateTypeWeek = dateTypeValue == 2;
        dateTypeMonth = dateTypeValue == 3;
        if((dirtyFlags & 0x3L) != 0) {
            if(dateTypeAll) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(dateTypeToday) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(dateTypeWeek) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(dateTypeMonth) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }
        // Example: dateType 2 makes only dateTypeWeek true. tvWeek then gets
        // shape_corner_2dp_bg_theme and white text, while tvAll, tvToday and tvMonth get the grey
        // drawable and text_color_normal. Because 'all' is false, the start and end times use
        // text_color_normal_dark instead of the light colour.
        tvAllTextColor = dateTypeAll?getColorFromResource(tvAll, R.color.white):getColorFromResource(tvAll, R.color.text_color_normal);
        tvEndTimeTextColor = dateTypeAll?getColorFromResource(tvEndTime, R.color.text_color_normal_light):getColorFromResource(tvEndTime, R.color.text_color_normal_dark);
        tvAllBackground = dateTypeAll?AppCompatResources.getDrawable(tvAll.getContext(), R.drawable.shape_corner_2dp_bg_theme):AppCompatResources.getDrawable(tvAll.getContext(), R.drawable.shape_corner_2dp_bg_grey);
        tvStartTimeTextColor = dateTypeAll?getColorFromResource(tvStartTime, R.color.text_color_normal_light):getColorFromResource(tvStartTime, R.color.text_color_normal_dark);
        tvTodayBackground = dateTypeToday?AppCompatResources.getDrawable(tvToday.getContext(), R.drawable.shape_corner_2dp_bg_theme):AppCompatResources.getDrawable(tvToday.getContext(), R.drawable.shape_corner_2dp_bg_grey);
        tvTodayTextColor = dateTypeToday?getColorFromResource(tvToday, R.color.white):getColorFromResource(tvToday, R.color.text_color_normal);
        tvWeekBackground = dateTypeWeek?AppCompatResources.getDrawable(tvWeek.getContext(), R.drawable.shape_corner_2dp_bg_theme):AppCompatResources.getDrawable(tvWeek.getContext(), R.drawable.shape_corner_2dp_bg_grey);
        tvWeekTextColor = dateTypeWeek?getColorFromResource(tvWeek, R.color.white):getColorFromResource(tvWeek, R.color.text_color_normal);
        tvMonthBackground = dateTypeMonth?AppCompatResources.getDrawable(tvMonth.getContext(), R.drawable.shape_corner_2dp_bg_theme):AppCompatResources.getDrawable(tvMonth.getContext(), R.drawable.shape_corner_2dp_bg_grey);
        tvMonthTextColor = dateTypeMonth?getColorFromResource(tvMonth, R.color.white):getColorFromResource(tvMonth, R.color.text_color_normal);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Applied under the same 0x3 test as the computation above, so the placeholder zeros and
        // nulls are never written to the views.
        ViewBindingAdapter.setBackground(this.tvAll, tvAllBackground);
        this.tvAll.setTextColor(tvAllTextColor);
        this.tvEndTime.setTextColor(tvEndTimeTextColor);
        ViewBindingAdapter.setBackground(this.tvMonth, tvMonthBackground);
        this.tvMonth.setTextColor(tvMonthTextColor);
        this.tvStartTime.setTextColor(tvStartTimeTextColor);
        ViewBindingAdapter.setBackground(this.tvToday, tvTodayBackground);
        this.tvToday.setTextColor(tvTodayTextColor);
        ViewBindingAdapter.setBackground(this.tvWeek, tvWeekBackground);
        this.tvWeek.setTextColor(tvWeekTextColor);
    }
  }
  /**
   * Starts with every bit set. Instance initialisers run before the constructor body, whose
   * invalidateAll then replaces this value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
