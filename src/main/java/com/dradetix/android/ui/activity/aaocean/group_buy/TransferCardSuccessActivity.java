/*
 * Confirmation screen shown after a voucher transfer succeeds. Both SubscribeCardActivity and
 * TransferSubscribeCardActivity open it. It offers two ways on: AppUtils.goSeaRanch or a fresh
 * start of MainActivity.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;

import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class TransferCardSuccessActivity extends TitleBarActivity {

    @OnClick({R.id.tv_to_adopt, R.id.tv_to_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_adopt:
                // This activity stays open after either navigation, so pressing back from the next
                // screen returns here.
                AppUtils.goSeaRanch(this);
                break;
            case R.id.tv_to_home:
                DradetixUtils.startActivity(MainActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_card_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "转出成功";
    }
}
