/*
 * Collects a counterparty account, address and amount, asks for the payment password, then sends a
 * transfer between markets. Confirm checks the agreement flag and then the three fields in order,
 * and stops at the first failure with a toast. Only after all checks pass does the password dialog
 * open, and its callback starts the request with a retry budget of 3. A success response shows a
 * success dialog. Errors whose text contains either of two markers are sent again after two
 * seconds, until the budget runs out.
 */
package com.dradetix.android.ui2.activity;

import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.ActivityTransferTradeOtherBinding;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui2.dialog.TransferSucceedDialog;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * Description：转交易账户其他账户
 */
public class TransferTradeOtherActivity
        extends TitleBarBindingActivity<ActivityTransferTradeOtherBinding> {

    /**
     * Agreement checkbox state. It starts ticked, so confirm works without touching the checkbox;
     * each tap on ivCheck flips it and swaps the icon to match.
     */
    private boolean isCheck = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_trade_other;
    }

    @Override
    protected void initView() {
        mBinding.tvConfirm.setOnClickListener(view -> {
            if (!isCheck) {
                DradetixUtils.toast("请先阅读并勾选协议");
                return;
            }

            // Values are trimmed, so a field holding only spaces counts as empty in the checks
            // below.
            String account = mBinding.etAccount.getText().toString().trim();
            String address = mBinding.etAddress.getText().toString().trim();
            String amount = mBinding.etAmount.getText().toString().trim();

            if (TextUtils.isEmpty(account)) {
                DradetixUtils.toast("请输入对方账号");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                DradetixUtils.toast("请输入对方IP");
                return;
            }
            if (TextUtils.isEmpty(amount)) {
                DradetixUtils.toast("请输入金额");
                return;
            }

            showPayPasswordDialog(account, address, amount);
        });

        mBinding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(10001, new String[]{"http://h5.example/h5/#/consulting/40"});
            }
        });
        mBinding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCheck = !isCheck;
                mBinding.ivCheck.setImageResource(isCheck ? R.mipmap.icon_checkbox_selected : R.mipmap.icon_checkbox_unselect);
            }
        });
    }

    /**
     * The listener captures the three values, so the request uses the text as it was when confirm
     * was tapped, even if a field is edited while the dialog is open.
     */
    private void showPayPasswordDialog(final String account, final String address, final String amount) {
        InputPayPwdDialog dialog = new InputPayPwdDialog(this, false);
        dialog.setOnInputOkListener(new InputPayPwdDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String password) {
                // The first call gets a budget of 3, which allows at most 3 resends after the
                // initial attempt, 4 requests in all.
                requestTransferToOtherMarket(account, address, amount, password, 3);
            }
        });
        dialog.showDialog();
    }

    private void requestTransferToOtherMarket(final String account,
                                              final String address,
                                              final String amount,
                                              final String password,
                                              int times) {
        HttpOceanRepository.getSanShengPayRepository()
                .transferToOtherMarket(account, address, amount, password)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // The dialog is built from the current text of the amount and account
                        // fields.
                        new TransferSucceedDialog(TransferTradeOtherActivity.this, mBinding.etAmount.getText().toString(), mBinding.etAccount.getText().toString()).showDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first; the retry decision
                        // below is added on top of it.
                        super.onError(e);
                        // Matching uses the exception's toString, so errors without either marker
                        // end here. Example: times 3 resends with 2, then 1, then 0, and at 0 no
                        // further resend happens.
                        if ((e.toString().contains("错误码") || e.toString().contains("获取数据异常"))
                                && times > 0) {
                            // The delay is posted on a view of this screen, and the check inside
                            // skips the resend once the activity is finishing or destroyed.
                            mBinding.etAccount.postDelayed(() -> {
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                }
                                requestTransferToOtherMarket(account, address, amount, password, times - 1);
                            }, 2000);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    public String setCenterTitle() {
        return "转交易账户（市场间）";
    }
}
