/*
 * Declares the view references and five bindable variables of the wallet receive layout, plus
 * static factories that inflate that layout or bind an existing view tree. The factories pass the
 * layout id to ViewDataBinding or DataBindingUtil, which create the concrete subclass and hand the
 * found views to the protected constructor. Getters return the stored fields directly. Setters are
 * abstract so the subclass can mark each change dirty and schedule a rebind.
 */
package com.dradetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradetix.android.R;

/**
 * The constructor is protected, so callers get instances through the static inflate and bind
 * methods.
 */
@SuppressWarnings("unused")
public abstract class ActivityWalletReceiveBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Written by the subclass setters and read by the subclass when it rebinds. Assigning the
     * field directly skips the dirty bit, so no view would update.
     */
    @Bindable
    protected String mAmount;
    @Bindable
    protected String mNickname;
    @Bindable
    protected String mRealName;
    @Bindable
    protected String mRemark;
    /**
     * Boxed and nullable; the receive binding implementation unboxes null as 0.
     */
    @Bindable
    protected Integer mType;

    @NonNull
    public final TextView tvAggregate;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final TextView tvSansheng;
    @NonNull
    public final TextView tvSavePicture;
    @NonNull
    public final TextView tvSetAmount;

    /**
     * Each view argument is stored as given. The subclass decides which bindings slot feeds which
     * parameter, so this parameter order must match its call.
     */
    protected ActivityWalletReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView ivQrCode, LinearLayout llTop, TextView tvAggregate, TextView tvAmount, TextView tvRecord, TextView tvSansheng, TextView tvSavePicture, TextView tvSetAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivQrCode = ivQrCode;
        this.llTop = llTop;
        this.tvAggregate = tvAggregate;
        this.tvAmount = tvAmount;
        this.tvRecord = tvRecord;
        this.tvSansheng = tvSansheng;
        this.tvSavePicture = tvSavePicture;
        this.tvSetAmount = tvSetAmount;
    }

    public String getAmount() {
        return mAmount;
    }

    public String getRemark() {
        return mRemark;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getRealName() {
        return mRealName;
    }

    public Integer getType() {
        return mType;
    }

    /**
     * The subclass implements this by storing the value, flagging it dirty and requesting a
     * rebind; the other four setters follow the same pattern.
     */
    public abstract void setAmount(@Nullable String mAmount);

    public abstract void setNickname(@Nullable String mNickname);

    public abstract void setRealName(@Nullable String mRealName);

    public abstract void setRemark(@Nullable String mRemark);

    public abstract void setType(@Nullable Integer mType);

    @NonNull
    public static ActivityWalletReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWalletReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWalletReceiveBinding>inflateInternal(inflater, R.layout.activity_wallet_receive, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWalletReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWalletReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the new tree is not added to any
        // view.
        return ViewDataBinding.<ActivityWalletReceiveBinding>inflateInternal(inflater, R.layout.activity_wallet_receive, null, false, component);
    }

    public static ActivityWalletReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWalletReceiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_wallet_receive tree; the generic
        // result is cast to this type.
        return (ActivityWalletReceiveBinding)bind(component, view, R.layout.activity_wallet_receive);
    }
}
