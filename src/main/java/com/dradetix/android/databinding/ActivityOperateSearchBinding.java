/*
 * Declares the views and the click-position variable of the operate-search screen and provides
 * inflate and bind entry points for activity_operate_search. Seven view references are set once in
 * the constructor for the screen to use directly. The click position is kept in mClickPosition,
 * read back with getClickPosition and written through the abstract setClickPosition.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

public abstract class ActivityOperateSearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etKeyword;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.FrameLayout llFragmentContent;
    /**
     * Typed as a plain View, so callers can only use View methods on it without casting.
     */
    @NonNull
    public final View rlNoData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvSearch;
    /**
     * A boxed Integer, so it may be null before any position is set.
     */
    @Bindable
    protected Integer mClickPosition;

    /**
     * Views are positional, so the subclass must pass them in exactly this order.
     */
    protected ActivityOperateSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etKeyword
        , android.widget.ImageView ivBack
        , android.widget.FrameLayout llFragmentContent
        , View rlNoData
        , androidx.recyclerview.widget.RecyclerView rvContent
        , android.widget.TextView tvCancel
        , android.widget.TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etKeyword = etKeyword;
        this.ivBack = ivBack;
        this.llFragmentContent = llFragmentContent;
        this.rlNoData = rlNoData;
        this.rvContent = rvContent;
        this.tvCancel = tvCancel;
        this.tvSearch = tvSearch;
    }
    /**
     * The subclass decides whether setting the position also schedules a rebind.
     */
    public abstract void setClickPosition(@Nullable Integer ClickPosition);
    @Nullable
    public Integer getClickPosition() {
        return mClickPosition;
    }

    @NonNull
    public static ActivityOperateSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOperateSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_operate_search and attaches it to root only if attachToRoot is true.
        return ViewDataBinding.<ActivityOperateSearchBinding>inflateInternal(inflater, R.layout.activity_operate_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOperateSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOperateSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, no attachment; the caller places the returned root.
        return ViewDataBinding.<ActivityOperateSearchBinding>inflateInternal(inflater, R.layout.activity_operate_search, null, false, component);
    }
    public static ActivityOperateSearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOperateSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library confirm the view came from activity_operate_search before
        // the cast.
        return (ActivityOperateSearchBinding)bind(component, view, R.layout.activity_operate_search);
    }
}
