/*
 * Pays an amount described by a ScanResultBean that arrives as the "item" extra. The screen shows
 * the amount rounded to two decimals and the shop phone, and the confirm button opens a
 * pay-password dialog. The entered password is sent through payReceiveMoney together with the
 * bean's shop, pay and code fields. Success closes this screen and opens WalletSanShengActivity,
 * while failure reopens the password dialog so the user can try again.
 */
package com.dradetix.android.ui2.activity;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.ActivityWalletMoneySendInfoBinding;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui2.bean.ScanResultBean;
import com.dradetix.android.ui2.utils.BigDecimalUtils;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class MoneySendInfoActivity extends TitleBarBindingActivity<ActivityWalletMoneySendInfoBinding> {

    private ScanResultBean scanResultBean;

    @Override
    protected void initView() {
        // The extra is read in initView, and initData is left empty.
        scanResultBean = (ScanResultBean) getIntent().getSerializableExtra("item");
        if (scanResultBean != null) {
            // Rounding changes only the displayed amount; the payment request sends the unrounded
            // getMoney() value.
            mBinding.setAmount(BigDecimalUtils.round(scanResultBean.getMoney(), 2));
            mBinding.setPhone(scanResultBean.getShop_phone());
        }
        mBinding.tvConfirm.setOnClickListener(v -> showInputPayPwdDialog());
    }

    @Override
    protected void initData() {

    }

    private void showInputPayPwdDialog() {
        InputPayPwdDialog inputPayPwdDialog = new InputPayPwdDialog(this, false);
        inputPayPwdDialog.setOnInputOkListener(new InputPayPwdDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String pwd) {
                // The amount comes from the scanned bean, not from user input, and the seventh
                // argument is always an empty string.
                HttpOceanRepository.getSanShengPayRepository()
                        .payReceiveMoney(scanResultBean.getShop_id(), scanResultBean.getPay_id(),
                                scanResultBean.getMoney(), scanResultBean.getT1(),
                                scanResultBean.getT2(), pwd, "",
                                scanResultBean.getPay_code_number())
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(MoneySendInfoActivity.this,
                                MoneySendInfoActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                DradetixUtils.toast("付款成功");
                                finish();
                                // finish runs before the wallet screen is started, so going back
                                // from the wallet does not return to this screen.
                                DradetixUtils.startActivity(WalletSanShengActivity.class);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // After the base error handling, a new dialog object is built, so
                                // each failure gives exactly one new password prompt.
                                super.onError(e);
                                showInputPayPwdDialog();
                            }
                        });
            }
        });
        inputPayPwdDialog.showDialog();
    }

    @Override
    public String setCenterTitle() {
        return "转出";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_money_send_info;
    }
}
