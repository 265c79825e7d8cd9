/*
 * Shows the amount of a finished trade-account transfer, read from the "amount" extra. Both
 * title-bar buttons set RESULT_OK before closing, which lets the caller see the transfer as done.
 * The record button opens the balance screen on top of this one.
 */
package com.dradetix.android.ui2.activity;

import android.app.Activity;

import com.dradetix.android.R;
import com.dradetix.android.databinding.ActivityTransferTradeSucceedBinding;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;

/**
 * Description：转交易账户成功
 */
public class TransferTradeSucceedActivity
        extends TitleBarBindingActivity<ActivityTransferTradeSucceedBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_trade_succeed;
    }

    @Override
    public void setLeftClick() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setRightClick() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean isShowLine() {
        return false;
    }

    @Override
    public String setRightText() {
        return "完成";
    }

    @Override
    protected void initView() {
        // Closing here sets no result, so the caller gets the platform default, RESULT_CANCELED,
        // unlike the title-bar buttons.
        mBinding.tvTransfer.setOnClickListener(view -> finish());
        mBinding.tvRecord.setOnClickListener(view -> BalanceActivityNoWebsocket.start(this));
    }

    @Override
    protected void initData() {
        String amount = getIntent().getStringExtra("amount");
        mBinding.tvAmount.setText(amount);
    }

}
