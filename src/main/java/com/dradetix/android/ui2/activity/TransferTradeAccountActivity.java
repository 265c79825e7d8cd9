/*
 * Collects a counterparty account and an amount for a transfer to a trade account, asks for the
 * pay password, and submits the transfer through the SanSheng pay repository. The agreement
 * checkbox must be ticked; it starts ticked and each tap flips it. Failures whose error text
 * matches certain markers are retried after two seconds with the same arguments, up to three
 * times. A success shows TransferSucceedDialog with the entered amount and account.
 */
package com.dradetix.android.ui2.activity;

import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.ActivityTransferTradeAccountBinding;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui2.dialog.TransferSucceedDialog;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class TransferTradeAccountActivity extends TitleBarBindingActivity<ActivityTransferTradeAccountBinding> {

    /**
     * Starts true; ivCheck's handler flips it and swaps the icon to match.
     */
    private boolean isCheck = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_trade_account;
    }

    @Override
    protected void initView() {
        // Validation stops at the first failure: agreement, then account, then amount, and each
        // empty check shows its own toast.
        mBinding.tvConfirm.setOnClickListener(v -> {
            if (!isCheck){
                DradetixUtils.toast("请先阅读并勾选协议");
                return;
            }
            String account = mBinding.etAccount.getText().toString();
            if (TextUtils.isEmpty(account)){
                DradetixUtils.toast("请输入对方账号");
                return;
            }
            String amount = mBinding.etAmount.getText().toString();
            if (TextUtils.isEmpty(amount)){
                DradetixUtils.toast("请输入转账金额");
                return;
            }
            // The amount comes first and the account second, and this order is carried through to
            // transferToAccount.
            showPayPasswordDialog(amount, account);
        });
        mBinding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(10001, new String[]{"http://h5.payapp.example/h5/#/consulting/40"});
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

    @Override
    protected void initData() {

    }

    private void showPayPasswordDialog(String amount, String account) {
        InputPayPwdDialog dialog = new InputPayPwdDialog(this, false);
        dialog.setOnInputOkListener(new InputPayPwdDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String payPwd) {
                // 3 is the starting retry budget.
                transferToAccount(amount, account, payPwd,3);
            }
        });
        dialog.showDialog();
    }

    /**
     * times is the remaining retry count, so a call that starts at 3 sends at most four requests
     * in all.
     */
    private void transferToAccount(String amount, String to, String password, int times) {
        HttpOceanRepository.getSanShengPayRepository().transferToAccount(amount,to,password)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this,this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // Uses the current field text at success time, not the request arguments.
                        new TransferSucceedDialog(TransferTradeAccountActivity.this, mBinding.etAmount.getText().toString(), mBinding.etAccount.getText().toString())
                                .showDialog();
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // Only errors whose text contains either marker are retried. For example,
                        // if every attempt fails this way, retries run with times 2, 1 and 0, and
                        // the attempt at 0 gives up after the base error handling.
                        if ((error.toString().contains("错误码") || error.toString().contains("获取数据异常")) && times>0){
                            // Posting through a view schedules the retry on the main thread after
                            // 2000 ms; the check skips it if the activity is finishing or
                            // destroyed by then.
                            mBinding.etAccount.postDelayed(()->{
                                if (!isFinishing() && !isDestroyed()){
                                    transferToAccount(amount, to, password, times-1);
                                }
                            },2000);
                        }
                    }
                });

    }

    @Override
    public String setCenterTitle() {
        return "转交易账户（市场内）";
    }
}
