/*
 * Abstract binding for activity_calendar_select that exposes its single CalendarList view and has
 * no bindable variables. The subclass supplies the list through the constructor. The static
 * inflate and bind overloads all end in the library's inflateInternal or bind with this layout id,
 * and the shorter ones pass DataBindingUtil's default component.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;
import com.dradetix.android.ui2.view.CalendarList;

/**
 * Holds the range calendar; the activity listens for the chosen dates.
 */
public abstract class ActivityCalendarSelectBinding extends ViewDataBinding {
  /**
   * Final and set once. The subclass casts the mapped view to CalendarList, so the cast fails if
   * the layout holds another type under that id.
   */
  @NonNull
  public final CalendarList calendarList;

  protected ActivityCalendarSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarList calendarList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list is kept only as a reference; nothing in the binding attaches to it.
    this.calendarList = calendarList;
  }

  @NonNull
  public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree joins root. Otherwise root only supplies layout parameters,
    // and it may be null.
    return ViewDataBinding.<ActivityCalendarSelectBinding>inflateInternal(inflater, R.layout.activity_calendar_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityCalendarSelectBinding>inflateInternal(inflater, R.layout.activity_calendar_select, null, false, component);
  }

  public static ActivityCalendarSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_calendar_select, whose id is passed along for
    // the lookup.
    return (ActivityCalendarSelectBinding)bind(component, view, R.layout.activity_calendar_select);
  }
}
