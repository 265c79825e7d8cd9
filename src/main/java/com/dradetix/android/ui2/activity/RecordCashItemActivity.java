/*
 * Shows the detail of one wallet record, which RecordCashActivity passes in the "item" extra.
 * Before binding, initView adds a plus sign to the amount when it has no sign; for example,
 * "12.50" becomes "+12.50", while "-3" is left unchanged.
 */
package com.dradetix.android.ui2.activity;

import com.dradetix.android.R;
import com.dradetix.android.databinding.ActivityRecordCashItemBinding;
import com.dradetix.android.entity.wallet.WalletRecordItemBean;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;

public class RecordCashItemActivity extends TitleBarBindingActivity<ActivityRecordCashItemBinding> {
    @Override
    protected void initView() {
        WalletRecordItemBean item = (WalletRecordItemBean) getIntent().getSerializableExtra("item");
        // Requires the "item" extra with a non-null amount, which RecordCashActivity's item click
        // supplies.
        if (!item.getAmount().startsWith("-") && !item.getAmount().startsWith("+")) {
            item.setAmount("+" + item.getAmount());
        }
        mBinding.setItem(item);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_cash_item;
    }

    @Override
    public String setCenterTitle() {
        return "钱包账单明细";
    }

}
