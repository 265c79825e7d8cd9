/*
 * Represents the life-service screen, which exposes no views or variables beyond the root, and
 * supplies the standard inflate and bind entry points for the activity_life_service layout. Every
 * overload hands off to ViewDataBinding and casts the result to this type.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

public abstract class ActivityLifeServiceBinding extends ViewDataBinding {
    /**
     * No view parameters, so subclasses pass only the component, root and local field count.
     */
    protected ActivityLifeServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityLifeServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLifeServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new layout becomes a child of root.
        return ViewDataBinding.<ActivityLifeServiceBinding>inflateInternal(inflater, R.layout.activity_life_service, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLifeServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLifeServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the caller must attach the root view.
        return ViewDataBinding.<ActivityLifeServiceBinding>inflateInternal(inflater, R.layout.activity_life_service, null, false, component);
    }
    public static ActivityLifeServiceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLifeServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view inflated from activity_life_service.
        return (ActivityLifeServiceBinding)bind(component, view, R.layout.activity_life_service);
    }
}
