/*
 * Pays a receiver identified by a scanned receive code. On open, the screen looks up the
 * receiver's payment details, and it charges the entered amount after the user types a pay
 * password. initData reads the ReceiveCodeBean that start() passed and calls requestQrCodeInfo. A
 * successful lookup stores moneySendBean and shows the shop name. Confirm needs both a non-empty
 * amount and a loaded moneySendBean; showInputPayPwdDialog then sends payMoney with fields from
 * moneySendBean plus the password, and closes the screen on success.
 */
package com.dradetix.android.ui2.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.ActivityWalletMoneySendBinding;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui2.bean.MoneySendBean;
import com.dradetix.android.ui2.bean.ReceiveCodeBean;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class MoneySendActivity extends TitleBarBindingActivity<ActivityWalletMoneySendBinding> {

    /**
     * Stores the code as a Serializable extra under "item", which is the key initData reads.
     */
    public static void start(Activity activity, ReceiveCodeBean item) {
        Intent intent = new Intent(activity, MoneySendActivity.class);
        intent.putExtra("item", item);
        activity.startActivity(intent);
    }

    private ReceiveCodeBean receiveCodeBean;
    private MoneySendBean moneySendBean;

    @Override
    protected void initView() {
        // The checks run in this order because showInputPayPwdDialog reads moneySendBean's fields.
        // The handler reaches the dialog only after the lookup has filled that field.
        mBinding.tvConfirm.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.etAmount.getText().toString())) {
                DradetixUtils.toast("请输入金额");
                return;
            }

            if (moneySendBean == null) {
                DradetixUtils.toast("网络异常，请稍候重试");
                // A failed lookup has already closed the screen in onError. This retry therefore
                // covers a tap made before the first lookup has returned.
                requestQrCodeInfo();
                return;
            }

            showInputPayPwdDialog();
        });
    }

    @Override
    protected void initData() {
        receiveCodeBean = (ReceiveCodeBean) getIntent().getSerializableExtra("item");
        if (receiveCodeBean != null) {
            // Only the preset amount is bound here; the shop name is filled in later by the
            // lookup.
            mBinding.setAmount(receiveCodeBean.getMoney());
        }
        requestQrCodeInfo();
    }

    private void showInputPayPwdDialog() {
        InputPayPwdDialog inputPayPwdDialog = new InputPayPwdDialog(this, false);
        inputPayPwdDialog.setOnInputOkListener(new InputPayPwdDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String pwd) {
                // The amount is read from the input field at the moment the password is confirmed,
                // not taken from the preset amount. getT1 and getT2 are passed on from the lookup
                // response as they are.
                HttpOceanRepository.getSanShengPayRepository()
                        .payMoney(moneySendBean.getShop_id(), moneySendBean.getPay_id(),
                                mBinding.etAmount.getText().toString(), moneySendBean.getT1(),
                                moneySendBean.getT2(), pwd)
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(MoneySendActivity.this,
                                MoneySendActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                DradetixUtils.toast("支付成功");
                                finish();
                            }
                        });
            }
        });
        inputPayPwdDialog.showDialog();
    }

    private void requestQrCodeInfo() {
        // Without the launch extra there is nothing to look up, so the screen closes at once.
        if (receiveCodeBean == null) {
            DradetixUtils.toast("数据异常");
            finish();
            return;
        }
        HttpOceanRepository.getSanShengPayRepository()
                .getReceiveInfo(receiveCodeBean.getUid(), receiveCodeBean.getQr_token())
                .subscribe(new BaseHandleProgressSubscriber<MoneySendBean>(this, this) {
                    @Override
                    protected void onSuccess(MoneySendBean response) {
                        moneySendBean = response;
                        mBinding.tvName.setText(response.getShop_name());
                    }

                    // Any lookup failure closes the screen, so the user cannot reach the password
                    // step without receiver details.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return "转账";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_money_send;
    }
}
