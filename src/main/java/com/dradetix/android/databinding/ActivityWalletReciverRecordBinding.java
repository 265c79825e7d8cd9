/*
 * Holds the view references of the activity_wallet_reciver_record layout: a list container, a
 * SmartRefreshLayout and a RecyclerView. It also offers static inflate and bind factories for that
 * layout. It declares no bindable variables, so the binding only gives typed access to these
 * views.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public abstract class ActivityWalletReciverRecordBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flListContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The views arrive already looked up by the subclass; this class stores them and keeps no
     * other state of its own.
     */
    protected ActivityWalletReciverRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flListContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flListContainer = flListContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityWalletReciverRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component-less overloads pass DataBindingUtil's default component, and every
        // overload ends in inflateInternal with this layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWalletReciverRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWalletReciverRecordBinding>inflateInternal(inflater, R.layout.activity_wallet_reciver_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWalletReciverRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWalletReciverRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the new tree is not added to any
        // view.
        return ViewDataBinding.<ActivityWalletReciverRecordBinding>inflateInternal(inflater, R.layout.activity_wallet_reciver_record, null, false, component);
    }

    public static ActivityWalletReciverRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWalletReciverRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated record layout; the generic result is cast to
        // this type.
        return (ActivityWalletReciverRecordBinding)bind(component, view, R.layout.activity_wallet_reciver_record);
    }
}
