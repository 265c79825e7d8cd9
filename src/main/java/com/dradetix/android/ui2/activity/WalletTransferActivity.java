/*
 * Transfers wallet balance to another user by phone number. The confirm button checks the
 * agreement box, then that the phone and amount are non-empty, and only then asks for the pay
 * password. The password, phone and amount go to transferMoney, and a success shows
 * TransferSucceedDialog. Any RESULT_OK that comes back to this activity closes it.
 */
package com.dradetix.android.ui2.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.ActivityWalletTransferBinding;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui2.dialog.TransferSucceedDialog;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 钱包转账
 *
 */

public class WalletTransferActivity extends TitleBarBindingActivity<ActivityWalletTransferBinding> {

    /**
     * Agreement box state, checked at start. ivCheck flips it and its icon together, and confirm
     * is refused while it is false.
     */
    private boolean isCheck = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_transfer;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.str_wallet_balance_transfer);
    }

    @Override
    protected void initData() {


    }


    @Override
    protected void initView() {

        mBinding.tvConfirm.setOnClickListener(v -> {

            // Checks run in the order agreement, phone, amount and stop at the first failure; only
            // emptiness is tested, not the format of either value.
            if (!isCheck) {
                DradetixUtils.toast("请先阅读并勾选协议");
                return;
            }

            String phone = mBinding.etPhone.getText().toString();
            String amount = mBinding.etAmount.getText().toString();

            if (TextUtils.isEmpty(phone)) {
                DradetixUtils.toast("请输入对方手机号");
                return;
            }

            if (TextUtils.isEmpty(amount)) {
                DradetixUtils.toast("请输入转账金额");
                return;
            }

            showInputPayPwdDialog(phone, amount);
        });

        mBinding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in WebActivity.
                WebActivity.start(10001,
                        new String[]{"http://app.example/h5/#/consulting/40"});
            }
        });

        mBinding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheck = !isCheck;
                mBinding.ivCheck.setImageResource(isCheck ? R.mipmap.icon_checkbox_selected : R.mipmap.icon_checkbox_unselect);

            }
        });
    }




    private void showInputPayPwdDialog(String phone,String amount) {
        // Phone and amount are the values read when confirm was tapped, so editing the fields
        // while the dialog is open does not change the request.
        InputPayPwdDialog payPwdDialog = new InputPayPwdDialog(this, false);
        // Only an OK listener is set on this dialog.
        payPwdDialog.setOnInputOkListener(new InputPayPwdDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String payPwd) {
                HttpOceanRepository.getSanShengPayRepository()
                        .transferMoney(phone,amount,payPwd)
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(WalletTransferActivity.this, WalletTransferActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                               // The success dialog gets the same amount and phone; the activity
                               // itself stays open.
                               new TransferSucceedDialog(WalletTransferActivity.this, amount, phone).showDialog();

                            }
                        });
            }
        });

        payPwdDialog.showDialog();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result returned with RESULT_OK closes the
        // transfer screen.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
