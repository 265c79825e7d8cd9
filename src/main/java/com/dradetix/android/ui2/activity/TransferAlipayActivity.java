/*
 * Collects an account, a name and an amount for a transfer to an Alipay account, asks for the pay
 * password, and submits the transfer through the SanSheng pay repository. Confirm is blocked until
 * the agreement checkbox is ticked, and it starts ticked. Failed requests whose error text matches
 * certain markers are retried after two seconds with the same arguments, up to three extra
 * attempts. A success shows TransferSucceedDialog.
 */
package com.dradetix.android.ui2.activity;

import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.ActivityTransferAlipayBinding;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui2.dialog.TransferSucceedDialog;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class TransferAlipayActivity extends TitleBarBindingActivity<ActivityTransferAlipayBinding> {

    /**
     * Starts true, so confirm works until the user unticks the box; each tap on ivCheck flips it
     * and swaps the icon to match.
     */
    private boolean isCheck = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_alipay;
    }

    @Override
    protected void initView() {
        // Checks run in order and stop at the first failure, each with its own toast: agreement,
        // account, name, amount. Only emptiness is checked, so whitespace-only text passes.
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
            String name = mBinding.etName.getText().toString();
            if (TextUtils.isEmpty(name)){
                DradetixUtils.toast("请输入对方姓名");
                return;
            }
            String amount = mBinding.etAmount.getText().toString();
            if (TextUtils.isEmpty(amount)){
                DradetixUtils.toast("请输入转账金额");
                return;
            }
            showPayPasswordDialog(account, name, amount);
        });

        mBinding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in WebActivity; nothing here changes isCheck.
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

    private void showPayPasswordDialog(String account, String name, String amount) {
        InputPayPwdDialog dialog = new InputPayPwdDialog(this, false);
        dialog.setOnInputOkListener(new InputPayPwdDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String payPwd) {
                // 3 is the starting retry budget handed to transferToAlipay.
                transferToAlipay(account, name, amount, payPwd,3);
            }
        });
        dialog.showDialog();
    }

    /**
     * times counts remaining retries: the first call has 3, and each retry passes times-1, so at
     * most four requests go out for one password entry.
     */
    private void transferToAlipay(String account, String name, String amount, String payPwd, int times) {
        HttpOceanRepository.getSanShengPayRepository().transferToAlipay(account,name,amount,payPwd)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this,this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // Reads amount and account from the inputs at success time, not from the
                        // arguments, so edits made while the request was in flight show up in the
                        // dialog.
                        new TransferSucceedDialog(TransferAlipayActivity.this, mBinding.etAmount.getText().toString(), mBinding.etAccount.getText().toString())
                                .showDialog();
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // Retries only when the error's text contains one of the two markers and
                        // budget remains; other errors get just the base handling from
                        // super.onError. Trace: errors on calls with times 3, 2 and 1 schedule
                        // retries, and an error on the call with times 0 stops.
                        if ((error.toString().contains("错误码") || error.toString().contains("获取数据异常")) && times>0){
                            // postDelayed on a view runs the block on the main thread after 2000
                            // ms; the lifecycle check drops the retry if the screen is finishing
                            // or destroyed by then.
                            mBinding.etAccount.postDelayed(()->{
                                if (!isFinishing() && !isDestroyed()){
                                    transferToAlipay(account, name, amount, payPwd, times-1);
                                }
                            },2000);
                        }
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return "转到支付宝账户";
    }
}
