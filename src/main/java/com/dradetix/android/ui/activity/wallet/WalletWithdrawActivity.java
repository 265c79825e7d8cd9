/*
 * Withdrawal screen: the user enters an amount, picks a payout account and confirms. The account
 * comes from IncomeWayListActivity under request code 100, and onActivityResult stores it in
 * mWithdrawWay and shows its type with the account name's last four characters. On confirm, the
 * amount and the account are checked before requestWithdraw calls cashOut. Success opens
 * ActionSuccessActivity, sets RESULT_OK and finishes.
 */
package com.dradetix.android.ui.activity.wallet;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.task.ActionSuccessActivity;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.EditTextWithDel;

import java.util.Locale;

public class WalletWithdrawActivity extends TitleBarActivity {
    @BindView(R.id.et_num)
    EditTextWithDel mEtNum;
    @BindView(R.id.bt_withdraw_account)
    CombinationButton mCbWithdrawAccount;
    //提现账户
    private IncomeWayListBean mWithdrawWay;

    @Override
    public String setCenterTitle() {
        return "银行卡提现";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {
        // The amount field gets NumberScaleFilter(2) and is capped at 10 characters.
        InputFilter[] inputFilters = {new NumberScaleFilter(2), new InputFilter.LengthFilter(10)};
        mEtNum.setFilters(inputFilters);
    }

    @Override
    protected void initData() {
        // Posted so that focus is requested after the field has been attached and laid out.
        mEtNum.post(() -> mEtNum.requestFocus());
    }

    @OnClick({R.id.bt_withdraw_account, R.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            String withdrawNum = mEtNum.getText().toString();

            // The checks run in this order: empty text, parse, zero, account. An input such as "."
            // passes the empty check but fails to parse, which leaves 0 and triggers the "must be
            // greater than 0" toast.
            if (TextUtils.isEmpty(withdrawNum)) {
                DradetixUtils.toast( "请输入金额");
                return;
            }

            double rechargeFee = 0;
            try {
                rechargeFee = Double.parseDouble(withdrawNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(rechargeFee==0){
                DradetixUtils.toast( "提现金额必须大于0");
                return;
            }

            if (mWithdrawWay == null) {
                DradetixUtils.toast( "请选择提现账户");
                return;
            }

            requestWithdraw(rechargeFee);
        } else if (id == R.id.bt_withdraw_account) {//提现账户
            // The request code 100 must match the one checked in onActivityResult.
            IncomeWayListActivity.startChoose(this, 100,true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //提现选择账户
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // Reached only for request 100 with RESULT_OK and non-null data. A cancelled choice
            // keeps the previous account.
            mWithdrawWay = data.getParcelableExtra("data");

            // 右侧显示格式，正在显示：类型（账号后四位）
            String accountName = mWithdrawWay.getAccountName();
            // An account name of "6222001234" is shown as "1234". Names of four characters or
            // fewer are shown whole, inside "type ( name )".
            String mobile = accountName;
            if (accountName.length() > 4) {
                mobile = accountName.substring(accountName.length() - 4);
            }
            mCbWithdrawAccount.setRightText(String.format(Locale.getDefault(), "%s ( %s )", mWithdrawWay.getTypeText(), mobile));
        }
    }

    private void requestWithdraw(double amount) {
        BaseHandleProgressSubscriber<Object> subscriber = new BaseHandleProgressSubscriber<Object>(this, this) {

            @Override
            protected void onSuccess(Object response) {
                // The success screen is started before this activity finishes, and RESULT_OK tells
                // the caller a withdrawal went through.
                ActionSuccessActivity.start(WalletWithdrawActivity.this, 2,false);
                setResult(RESULT_OK);
                finish();
            }
        };
        // The amount is multiplied by 100 before being sent with the chosen account, so 12.5
        // becomes 1250.0. The subscriber built above handles the outcome.
        HttpRepository.getWalletRepository()
                .cashOut(amount*100, mWithdrawWay)
                .subscribe(subscriber);
    }
}
