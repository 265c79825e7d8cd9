/*
 * Sends money to a recipient identified by a mobile number, with an optional remark. Confirm
 * checks the agreement flag, the phone format and a non-empty amount, then opens the password
 * dialog. The password callback sends the transfer with the phone, amount and remark captured when
 * confirm was tapped. The remark is held in the binding and edited through a dialog that two views
 * open. On success the server message is toasted and the screen closes.
 */
package com.dradetix.android.ui2.activity;

import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.ActivityTransferWeixinBinding;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui2.dialog.EditRemarkDialog;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.RegexUtils;

/**
 * Description：转微信
 */
public class TransferWeixinActivity
        extends TitleBarBindingActivity<ActivityTransferWeixinBinding> {

    private boolean isCheck = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_weixin;
    }

    @Override
    protected void initView() {
        // The remark starts as an empty string, so confirm passes "" instead of the binding's
        // unset value when no remark was added.
        mBinding.setRemark("");

        mBinding.tvRemark.setOnClickListener(view -> showEditRemarkDialog());

        mBinding.tvUpdate.setOnClickListener(view -> showEditRemarkDialog());

        mBinding.tvConfirm.setOnClickListener(view -> {
            if (!isCheck) {
                DradetixUtils.toast("请先阅读并勾选协议");
                return;
            }

            String phone = mBinding.etPhone.getText().toString().trim();
            String amount = mBinding.etAmount.getText().toString().trim();

            // The phone must pass RegexUtils.isMobileSimple. The amount is only checked for being
            // non-empty and is not parsed here.
            if (!RegexUtils.isMobileSimple(phone)) {
                DradetixUtils.toast("请输入正确的手机号码");
                return;
            }
            if (TextUtils.isEmpty(amount)) {
                DradetixUtils.toast("请输入转账金额");
                return;
            }

            showPayPasswordDialog(phone, amount, mBinding.getRemark());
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

    private void showEditRemarkDialog() {
        // The dialog is prefilled from the text shown in tvRemark, not from the binding value, and
        // its callback writes the new remark back into the binding.
        String remark = mBinding.tvRemark.getText().toString().trim();
        EditRemarkDialog dialog = new EditRemarkDialog(this, "添加转账说明", remark, (String newRemark) -> {
            mBinding.setRemark(newRemark);
        });
        dialog.showDialog();
    }

    private void showPayPasswordDialog(final String phone, final String amount, final String remark) {
        InputPayPwdDialog dialog = new InputPayPwdDialog(this, false);
        dialog.setOnInputOkListener(password -> requestPayToQrCode(phone, amount, remark, password));
        dialog.showDialog();
    }

    private void requestPayToQrCode(final String phone, final String amount, String remark, String password) {
        HttpOceanRepository.getSanShengPayRepository().transferToWechat(phone, amount, remark, password)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse bean) {
                        // On success the response message is shown as it is and the screen closes.
                        // Errors are left to the base subscriber, and the screen stays open.
                        DradetixUtils.toast(bean.getMessage());
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    public String setCenterTitle() {
        return "转微信";
    }
}
