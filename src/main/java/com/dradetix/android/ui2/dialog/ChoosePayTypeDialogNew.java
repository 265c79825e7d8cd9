/*
 * Lets the user pick one of three pay options in a centered dialog, then acts on that choice when
 * confirm is tapped. Tapping an option row only updates the bound chooseType value. The confirm
 * button reads that value back from the binding, routes on it, and then closes the dialog.
 */
package com.dradetix.android.ui2.dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.dradetix.android.R;
import com.dradetix.android.databinding.DialogChoosePayTypeBinding;
import com.dradetix.android.ui2.activity.SetAmountActivity;
import com.dradetix.android.ui2.activity.WalletSendActivity;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 功能：选择支付方式弹窗
 */
public class ChoosePayTypeDialogNew extends BaseDialog {

    private final DialogChoosePayTypeBinding mBinding;

    public ChoosePayTypeDialogNew(Activity activity) {
        super(activity, R.layout.dialog_choose_pay_type, false);
        setGravity(android.view.Gravity.CENTER);
        // Binds to the root view the base dialog has already inflated instead of inflating again,
        // so mBinding exists before any listener below touches it.
        mBinding = DataBindingUtil.bind(getView(R.id.rl_layout));

        // Option 0 is selected by default, so confirming without tapping a row takes case 0.
        mBinding.setChooseType(0);
        initView();
    }

    private void initView() {
        mBinding.ivClose.setOnClickListener(v -> {
            dismissDialog();
        });
        mBinding.rlWx.setOnClickListener(v -> {
            mBinding.setChooseType(0);
        });
        mBinding.rlAlipay.setOnClickListener(v -> {
            mBinding.setChooseType(1);
        });
        mBinding.rlSansheng.setOnClickListener(v -> {
            mBinding.setChooseType(2);
        });
        mBinding.tvConfirm.setOnClickListener(v -> {
            // Case 0 only shows a toast; case 1 opens SetAmountActivity with the choice, which is
            // always 1 here, as the "type" extra; case 2 opens WalletSendActivity.
            switch (mBinding.getChooseType()){
                case 0:
                    DradetixUtils.toast("功能正在开发中");
                    break;
                case 1:
                    Intent intent = new Intent(mContext, SetAmountActivity.class);
                    intent.putExtra("type", mBinding.getChooseType());
                    DradetixUtils.startActivity(intent);
                    break;
                case 2:
                    mContext.startActivity(new Intent(mContext, WalletSendActivity.class));
                    break;
            }

            // Runs after every case, including the toast-only one, so confirm always closes the
            // dialog.
            dismissDialog();
        });
    }
}
