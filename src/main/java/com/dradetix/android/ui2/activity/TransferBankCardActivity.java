/*
 * Collects payee name, card number, bank, branch, amount, remark and phone for a transfer to a
 * bank card, asks for the pay password, and submits it with the type string given to
 * startActivity. The bank is picked in BankListActivity, whose result fills both the displayed
 * text and the bank field that goes into the request. showBankCardDialog builds another picker
 * from the wallet bank list; it loads the list on first use and caches both the list and the
 * dialog. Confirm is blocked while the agreement checkbox is unticked.
 */
package com.dradetix.android.ui2.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.ActivityTransferBankCardBinding;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.way.BankListBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.List;

public class TransferBankCardActivity extends TitleBarBindingActivity<ActivityTransferBankCardBinding> {

    /**
     * Set from the intent extra in initView and sent unchanged with each transfer;
     * TransferActivity passes "1" or "2".
     */
    private String type;
    /**
     * Filled only by onActivityResult; this field, not the displayed text, is what
     * transferToBankCard sends.
     */
    private String bank;
    /**
     * Built from mBankList on the first showBankCardDialog call after the list has loaded, then
     * reused on later calls.
     */
    private AlertDialog mBankListDialog = null;
    /**
     * Null until requestBankList returns; the response data is stored as received, so later calls
     * skip the request.
     */
    private List<BankListBean> mBankList = null;
    private boolean isCheck = true;

    /**
     * Static helper so callers only supply the type; the extra key must match the one read in
     * initView.
     */
    public static void startActivity(Activity activity, String type){
        Intent intent = new Intent(activity, TransferBankCardActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_bank_card;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        mBinding.tvConfirm.setOnClickListener(v->{
            if (!isCheck){
                DradetixUtils.toast("请先阅读并勾选协议");
                return;
            }
            checkData();
        });

        mBinding.tvBankCard.setOnClickListener(v -> {
            // 210 is the request code that onActivityResult matches.
            startActivityForResult(new Intent(this, BankListActivity.class), 210);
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

    /**
     * Trims each input, then validates in this order, and the first failing check shows a toast:
     * name, card number, displayed bank text, branch, amount. Remark and phone are not checked and
     * may be empty.
     */
    private void checkData() {
        String name = mBinding.etName.getText().toString().trim();
        String cardId = mBinding.etCardId.getText().toString().trim();
        String subbranch = mBinding.etSubbranch.getText().toString().trim();
        String bankName = mBinding.tvBankCard.getText().toString().trim();
        String amount = mBinding.etAmount.getText().toString().trim();
        String remark = mBinding.etRemark.getText().toString().trim();
        String mPhone = mBinding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            DradetixUtils.toast("请输入姓名");
        }else if (TextUtils.isEmpty(cardId)){
            DradetixUtils.toast("请输入收款人银行卡号");
        }else if (TextUtils.isEmpty(bankName)){
            DradetixUtils.toast("请输入收款人银行");
        }else if (TextUtils.isEmpty(subbranch)){
            DradetixUtils.toast("请输入开户支行");
        }else if (TextUtils.isEmpty(amount)){
            DradetixUtils.toast("请输入转账金额");
        }else {
            // Passes the bank field, set from BankListActivity's result, not bankName, which
            // served only for the empty check.
            showPayPassword(name, cardId, bank, subbranch, amount, remark, mPhone);
        }
    }

    private void showPayPassword(final String name, final String cardId, final String bank,
                              final String subbranch, final String amount, final String remark, final String mPhone){
        InputPayPwdDialog dialog = new InputPayPwdDialog(this, false);
        dialog.setOnInputOkListener(payPwd ->
            transferToBankCard(name, cardId, bank, subbranch, amount, remark, mPhone, payPwd)
        );
        // Cancelling the password closes the whole screen, so the entered data is dropped.
        dialog.setOnInputCancelListener(() ->{
           DradetixUtils.toast("您取消了转账");
            finish();
        });
        dialog.showDialog();
    }

    private void transferToBankCard(String name, String cardId, String bank,
                                    String subbranch, String amount, String remark, String mPhone, String payPwd) {
        HttpOceanRepository.getSanShengPayRepository()
                .transferToBankCard(name,cardId,bank,subbranch,amount,remark,mPhone,payPwd,type)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this,this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        DradetixUtils.toast(response.getMessage());
                        // Success toasts the server message and closes the screen; failures are
                        // left to BaseHandleProgressSubscriber, with no retry here.
                        finish();
                    }
                });
    }

    private void showBankCardDialog() {
        // The first call only starts the download; requestBankList calls back into this method on
        // success, so the dialog opens once the list arrives.
        if (mBankList == null){
            requestBankList();
            return;
        }
        if (mBankListDialog == null){
            String[] banks = new String[mBankList.size()];
            //删除多余数据
            for (int i = 0; i < mBankList.size(); i++) {
                // Strips surrounding whitespace, carriage returns and line feeds from each name
                // before display.
                banks[i] = mBankList.get(i).name.trim().replaceAll("\\r", "").replaceAll("\\n","");
            }
            mBankListDialog = new AlertDialog.Builder(this, R.style.FixedAlertDialog)
                    .setTitle("选择银行")
                    .setItems(banks, (dialog, which) -> {
                        // Marks exactly one entry selected and clears the rest, so the list keeps
                        // a single selection across reopenings.
                        for (int i = 0; i < mBankList.size(); i++) {
                            mBankList.get(i).selected = i == which;
                        }
                        // Only the displayed text changes here; the bank field keeps its previous
                        // value.
                        mBinding.tvBankCard.setText(banks[which]);
                    })
                    .create();
        }
        mBankListDialog.show();
    }

    private void requestBankList() {
        HttpRepository.getWalletRepository()
                .getBankList()
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse<List<BankListBean>>>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<BankListBean>> response) {
                        mBankList = response.getData();
                        // On a missing or empty list it toasts and returns without showing the
                        // dialog; the data was already stored in mBankList above.
                        if (mBankList == null || mBankList.size() == 0) {
                            DradetixUtils.toast("获取银行列表失败");
                            return;
                        }
                        showBankCardDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires an OK result, the 210 request code and a non-null intent; a cancelled pick
        // leaves the previous bank in place.
        if (resultCode == RESULT_OK && requestCode == 210 && data != null) {
            bank = data.getStringExtra("bank");
            mBinding.tvBankCard.setText(bank);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "转账到银行卡";
    }
}
