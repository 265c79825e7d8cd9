/*
 * Lets the user enter an amount and edit a remark, then routes the result by the integer type
 * extra the screen was started with. Type 1 hands the values on to WalletSendActivity. Types 11
 * and 12 ask for the pay password and submit a QR-code payment using the scanResult extra. Any
 * other type returns the amount, remark and type to the caller through setResult. The remark lives
 * in the data binding, so EditRemarkDialog writes it there and the confirm handler reads it back
 * from there rather than from the remark field.
 */
package com.dradetix.android.ui2.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.ActivitySetAmountBinding;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui2.dialog.EditRemarkDialog;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.Observable;

public class SetAmountActivity extends TitleBarBindingActivity<ActivitySetAmountBinding> {

    /**
     * Read once from the intent in initView; it is -1 when the extra is absent, which falls
     * through to the setResult branch on confirm.
     */
    private int type;
    private String amount;
    private String remark;
    /**
     * Only consumed by requestPayToQrCode for types 11 and 12, and it may be null for other types.
     */
    private String scanResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_amount;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", -1);
        amount = getIntent().getStringExtra("amount");
        remark = getIntent().getStringExtra("remark");
        scanResult = getIntent().getStringExtra("scanResult");

        // These four types share the alternate title text; any other type keeps the layout's
        // default heading.
        if (type == 0 || type == 1 ||type == 11 || type == 12){
            mBinding.tvTitle.setText("付款金额");
        }

        mBinding.etAmount.setText(amount);
        mBinding.setRemark(remark);

        mBinding.tvConfirm.setOnClickListener(v -> {
            // Only emptiness is checked here; the text is passed on unparsed.
            String money = mBinding.etAmount.getText().toString();
            if (TextUtils.isEmpty(money)){
                DradetixUtils.toast("请输入金额");
            }else {
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.putExtra("amount", money);
                // Read from the binding, not the remark field, so edits made through
                // EditRemarkDialog are included.
                intent.putExtra("remark", mBinding.getRemark());
                if (type ==0){
                    DradetixUtils.toast("功能正在开发中");//TODO：未实现
                    finish();
                }else if (type == 1){
                    intent.setClass(this, WalletSendActivity.class);
                    startActivity(intent);
                    finish();
                }else if (type == 11 || type == 12){
                    // Does not finish here; the activity stays open until the payment succeeds or
                    // the password dialog is cancelled.
                    showPayPasswordDialog(money, mBinding.getRemark());
                } else {
                    // Default path for callers that started this screen for a result, including a
                    // missing type of -1.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mBinding.tvRemark.setOnClickListener(v -> showEditRemarkDialog());
        mBinding.tvUpdate.setOnClickListener(v -> showEditRemarkDialog());

    }


    private void showEditRemarkDialog() {
        // The currently shown remark, trimmed, pre-fills the dialog.
        String old = mBinding.tvRemark.getText().toString().trim();
        new EditRemarkDialog(this, "", old, new EditRemarkDialog.OnClickSureListener() {
            @Override
            public void OnClickSure(String remark) {
                mBinding.setRemark(remark);
            }
        }).showDialog();
    }
    private void showPayPasswordDialog(String amount, String remark) {
        InputPayPwdDialog dialog = new InputPayPwdDialog(this, false);
        // Only the OK path sends a request; cancelling toasts and finishes the screen instead.
        dialog.setOnInputOkListener(password -> requestPayToQrCode(amount, remark, password));
        dialog.setOnInputCancelListener(() -> {
            DradetixUtils.toast("您取消了付款");
            finish();
        });
        dialog.showDialog();
    }
    private void requestPayToQrCode(String point, String remark, String payPwd) {
        Observable observable = null;
        // Both types call the same endpoint with the same arguments; any other type gets an empty
        // Observable, which completes without calling onSuccess, so the screen stays open.
        if (type == 11)
            observable = HttpOceanRepository.getSanShengPayRepository().payToQrCode(point, remark, payPwd, scanResult);
        else if (type == 12)
            observable = HttpOceanRepository.getSanShengPayRepository().payToQrCode(point, remark, payPwd, scanResult);
        else
            observable = Observable.empty();
        observable.subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
            @Override
            protected void onSuccess(BaseResponse response) {
                DradetixUtils.toast(response.getMessage());
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "设置金额";
    }
}
