/*
 * Menu screen whose rows each open one transfer or record screen; it keeps no state and loads no
 * data. The two bank card rows open the same TransferBankCardActivity with type "1" or "2", which
 * that screen forwards unchanged to its transfer request.
 */
package com.dradetix.android.ui2.activity;

import com.dradetix.android.R;
import com.dradetix.android.databinding.ActivityTransferBinding;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class TransferActivity extends TitleBarBindingActivity<ActivityTransferBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initView() {
        mBinding.llToSanShengWallet.setOnClickListener(v -> DradetixUtils.startActivity(WalletTransferActivity.class));
        mBinding.llTransferTradeAccount.setOnClickListener(v -> DradetixUtils.startActivity(TransferTradeAccountActivity.class));
        mBinding.llTransferTradeOther.setOnClickListener(v -> DradetixUtils.startActivity(TransferTradeOtherActivity.class));
        mBinding.llTransferBankCard.setOnClickListener(v -> TransferBankCardActivity.startActivity(this,"1"));
        mBinding.llTransferBankCardTrade.setOnClickListener(v -> TransferBankCardActivity.startActivity(this,"2"));
        mBinding.llTransferAlipay.setOnClickListener(v -> DradetixUtils.startActivity(TransferAlipayActivity.class));
        mBinding.llTransferWeixin.setOnClickListener(v -> DradetixUtils.startActivity(TransferWeixinActivity.class));
        // These two rows differ only in the int passed to RecordActivity.start, 0 here and 1 on
        // the next row; the activity itself is passed as the starting context.
        mBinding.llCashRecord.setOnClickListener(v -> RecordActivity.start(this,0));
        mBinding.llTradeRecord.setOnClickListener(v -> RecordActivity.start(this,1));


    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "转账";
    }
}
