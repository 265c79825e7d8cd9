/*
 * Shows the order-payment success screen with two actions: cancel simply closes it, while the
 * order button opens a WebActivity page with code 16002 and an empty second argument and then
 * closes this screen.
 */
package com.dradetix.android.ui2.activity;

import com.dradetix.android.R;
import com.dradetix.android.databinding.ActivityPayOrderSucesssBinding;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;

/**
 * 订单支付成功页面
 *
 */
public class PaySuccessActivity extends TitleBarBindingActivity<ActivityPayOrderSucesssBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order_sucesss;
    }

    @Override
    protected void initView() {
        mBinding.tvCancel.setOnClickListener(v -> finish());
        mBinding.tvGoOrder.setOnClickListener(v -> {
            WebActivity.start(16002, "");
            // Finishing after the start keeps the success page off the back stack behind the order
            // page.
            finish();
        });
    }

    @Override
    protected void initData() {

    }

}
