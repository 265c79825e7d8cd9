/*
 * Exposes the cancel and go-to-order text views of the pay-order-success screen and offers inflate
 * and bind entry points for activity_pay_order_sucesss. The two views are stored once by the
 * constructor for the screen to attach listeners or text to. Each overload resolves through
 * ViewDataBinding and returns the binding typed as this class.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

public abstract class ActivityPayOrderSucesssBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvGoOrder;

    /**
     * The two views must arrive in this order, cancel first and then go-to-order.
     */
    protected ActivityPayOrderSucesssBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCancel
        , TextView tvGoOrder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvGoOrder = tvGoOrder;
    }
    @NonNull
    public static ActivityPayOrderSucesssBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayOrderSucesssBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityPayOrderSucesssBinding>inflateInternal(inflater, R.layout.activity_pay_order_sucesss, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPayOrderSucesssBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayOrderSucesssBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller places the returned root.
        return ViewDataBinding.<ActivityPayOrderSucesssBinding>inflateInternal(inflater, R.layout.activity_pay_order_sucesss, null, false, component);
    }
    public static ActivityPayOrderSucesssBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPayOrderSucesssBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_pay_order_sucesss.
        return (ActivityPayOrderSucesssBinding)bind(component, view, R.layout.activity_pay_order_sucesss);
    }
}
