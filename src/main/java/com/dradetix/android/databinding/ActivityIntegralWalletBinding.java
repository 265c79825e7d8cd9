/*
 * Declares the views and the bindable item of the integral-wallet screen and offers static ways to
 * get one from the activity_integral_wallet layout. Eleven view references are set once in the
 * constructor and never change. The bean is held in mItem and read back through getItem, while
 * setItem is left abstract for the subclass that turns it into text. Every inflate and bind
 * overload ends in ViewDataBinding, either inflating the layout or attaching to an existing view,
 * and returns it typed as this class.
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

public abstract class ActivityIntegralWalletBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flListContainer;
    @NonNull
    public final android.widget.LinearLayout llCurrentPrice;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvCopy;
    @NonNull
    public final android.widget.TextView tvIntegralFreeze;
    @NonNull
    public final android.widget.TextView tvPointDetail;
    @NonNull
    public final android.widget.TextView tvPointMoney;
    @NonNull
    public final android.widget.TextView tvPointTitle;
    @NonNull
    public final android.widget.TextView tvPointValue;
    @NonNull
    public final android.widget.TextView tvWalletAddressLabel;
    @Bindable
    protected com.dradetix.android.ui2.bean.IntegralInfoBean mItem;

    /**
     * The argument order must match the order in which the subclass passes views from its bindings
     * array, since the parameters are positional.
     */
    protected ActivityIntegralWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flListContainer
        , android.widget.LinearLayout llCurrentPrice
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView tvCopy
        , android.widget.TextView tvIntegralFreeze
        , android.widget.TextView tvPointDetail
        , android.widget.TextView tvPointMoney
        , android.widget.TextView tvPointTitle
        , android.widget.TextView tvPointValue
        , android.widget.TextView tvWalletAddressLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flListContainer = flListContainer;
        this.llCurrentPrice = llCurrentPrice;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvCopy = tvCopy;
        this.tvIntegralFreeze = tvIntegralFreeze;
        this.tvPointDetail = tvPointDetail;
        this.tvPointMoney = tvPointMoney;
        this.tvPointTitle = tvPointTitle;
        this.tvPointValue = tvPointValue;
        this.tvWalletAddressLabel = tvWalletAddressLabel;
    }
    /**
     * The subclass must store the bean, flag it dirty and ask for a rebind.
     */
    public abstract void setItem(@Nullable com.dradetix.android.ui2.bean.IntegralInfoBean Item);
    @Nullable
    public com.dradetix.android.ui2.bean.IntegralInfoBean getItem() {
        return mItem;
    }

    @NonNull
    public static ActivityIntegralWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIntegralWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; root may be null, in
        // which case layout parameters from a parent are not applied.
        return ViewDataBinding.<ActivityIntegralWalletBinding>inflateInternal(inflater, R.layout.activity_integral_wallet, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityIntegralWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIntegralWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return ViewDataBinding.<ActivityIntegralWalletBinding>inflateInternal(inflater, R.layout.activity_integral_wallet, null, false, component);
    }
    public static ActivityIntegralWalletBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIntegralWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from activity_integral_wallet; the layout id is
        // passed so the library can check that.
        return (ActivityIntegralWalletBinding)bind(component, view, R.layout.activity_integral_wallet);
    }
}
