/*
 * Takes a payment-code item from its launch intent, shows the preset amount and the payer's phone,
 * and on confirm sends the typed amount through the pay repository's getPayInfo request. start()
 * puts the PayCodeBean under the "item" extra, and initData reads it back from there. The confirm
 * handler in initView checks that the amount field is not empty before it calls requestQrCodeInfo.
 * That request closes the screen on both its success and its error path.
 */
package com.dradetix.android.ui2.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.ActivityWalletMoneyReceiveBinding;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.bean.MoneyReceiveBean;
import com.dradetix.android.ui2.bean.PayCodeBean;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class MoneyReceiveActivity extends TitleBarBindingActivity<ActivityWalletMoneyReceiveBinding> {

    /**
     * Stores the code as a Serializable extra under "item". initData reads the same key, so the
     * two keys must stay the same.
     */
    public static void start(Activity activity, PayCodeBean item) {
        Intent intent = new Intent(activity, MoneyReceiveActivity.class);
        intent.putExtra("item", item);
        activity.startActivity(intent);
    }

    private PayCodeBean payCodeBean;
    private MoneyReceiveBean moneyReceiveBean;

    @Override
    protected void initView() {
        mBinding.tvConfirm.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.etAmount.getText().toString())) {
                DradetixUtils.toast("请输入金额");
                return;
            }
            requestQrCodeInfo();
        });
    }

    @Override
    protected void initData() {
        // If the extra is missing, payCodeBean stays null and no amount or name is bound. The next
        // confirm tap then closes the screen with a data-error toast.
        payCodeBean = (PayCodeBean) getIntent().getSerializableExtra("item");
        if (payCodeBean != null) {
            mBinding.setAmount(payCodeBean.getMoney());
            mBinding.tvNameSend.setText(payCodeBean.getPhone() + "向你付款");
        }
    }

    private void requestQrCodeInfo() {
        if (payCodeBean == null) {
            DradetixUtils.toast("数据异常");
            finish();
            return;
        }
        if (TextUtils.isEmpty(mBinding.etAmount.getText().toString())) {
            DradetixUtils.toast("请输入金额");
        }
        // Sends the uid, the QR token, the amount field's text exactly as typed and the pay code
        // number. The progress subscriber takes this activity for both of its constructor
        // arguments.
        HttpOceanRepository.getSanShengPayRepository()
                .getPayInfo(payCodeBean.getUid(), payCodeBean.getQr_token(),
                        mBinding.etAmount.getText().toString(), payCodeBean.getPay_code_number())
                .subscribe(new BaseHandleProgressSubscriber<MoneyReceiveBean>(this, this) {
                    @Override
                    protected void onSuccess(MoneyReceiveBean response) {
                        moneyReceiveBean = response;
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first, and then the screen closes.
                        super.onError(e);
                        finish();
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return "向你付款";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_money_receive;
    }
}
