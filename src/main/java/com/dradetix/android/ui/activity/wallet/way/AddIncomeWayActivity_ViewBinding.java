/*
 * Connects an AddIncomeWayActivity to its layout. The constructor finds each required view by id,
 * checks it against the field's type and assigns it. The QR frame, the ll4 row and the bind button
 * also forward clicks to onViewClicked, which picks the action by view id. unbind nulls every
 * assigned field, detaches the three listeners, and throws if it is called a second time.
 */
package com.dradetix.android.ui.activity.wallet.way;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.R;

public class AddIncomeWayActivity_ViewBinding implements Unbinder {
    private AddIncomeWayActivity target;

    /**
     * Kept only so unbind can remove the listeners it installed.
     */
    private View viewFlQrcode;
    private View viewLl4;
    private View viewBtBind;

    public AddIncomeWayActivity_ViewBinding(AddIncomeWayActivity target) {
        // Uses the decor view as the search root, so the content view must already be set. A
        // missing id makes the required lookup throw an exception that names the field.
        this(target, target.getWindow().getDecorView());
    }

    public AddIncomeWayActivity_ViewBinding(final AddIncomeWayActivity target, View source) {
        this.target = target;

        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
        target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'mEt1'", EditText.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'mEt2'", EditText.class);
        target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLl2'", LinearLayout.class);
        target.mTvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'mTvQrcode'", TextView.class);
        target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        // Found as a plain View first because it is both a field and a click source; castView then
        // checks its type for the field.
        View viewFlQrcode = Utils.findRequiredView(source, R.id.fl_qrcode, "field 'mFlQrcode' and method 'onViewClicked'");
        target.mFlQrcode = Utils.castView(viewFlQrcode, R.id.fl_qrcode, "field 'mFlQrcode'", FrameLayout.class);
        this.viewFlQrcode = viewFlQrcode;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap on the QR frame opens the picker once.
        viewFlQrcode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'mLl3'", LinearLayout.class);
        View viewLl4 = Utils.findRequiredView(source, R.id.ll4, "field 'mLl4' and method 'onViewClicked'");
        target.mLl4 = Utils.castView(viewLl4, R.id.ll4, "field 'mLl4'", LinearLayout.class);
        this.viewLl4 = viewLl4;
        viewLl4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        View viewBtBind = Utils.findRequiredView(source, R.id.bt_bind, "field 'mBtBind' and method 'onViewClicked'");
        target.mBtBind = Utils.castView(viewBtBind, R.id.bt_bind, "field 'mBtBind'", Button.class);
        this.viewBtBind = viewBtBind;
        // A double tap on bind inside that debounce window sends one add request instead of two.
        viewBtBind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'mEtBankAddress'", EditText.class);
        target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    }

    @Override
    public void unbind() {
        AddIncomeWayActivity target = this.target;
        // A null target marks this binding as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv1 = null;
        target.mEt1 = null;
        target.mTv2 = null;
        target.mEt2 = null;
        target.mLl2 = null;
        target.mTvQrcode = null;
        target.mIvQrcode = null;
        target.mIvAdd = null;
        target.mFlQrcode = null;
        target.mLl3 = null;
        target.mLl4 = null;
        target.mEtPwd = null;
        target.mBtBind = null;
        target.mEtBankAddress = null;
        target.mTvBank = null;

        // The anonymous listeners hold the activity through the captured target, so clearing them
        // removes that reference from the views.
        this.viewFlQrcode.setOnClickListener(null);
        this.viewFlQrcode = null;
        this.viewLl4.setOnClickListener(null);
        this.viewLl4 = null;
        this.viewBtBind.setOnClickListener(null);
        this.viewBtBind = null;
    }
}
