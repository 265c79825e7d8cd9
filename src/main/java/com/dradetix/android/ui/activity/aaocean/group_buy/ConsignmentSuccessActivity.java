/*
 * Title-bar screen built from the consignment-success layout, with one click handler shared by its
 * two buttons. Tapping continue closes the screen. The setup hooks from the base activity are left
 * empty.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;

import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.activity.TitleBarActivity;

public class ConsignmentSuccessActivity extends TitleBarActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consignment_success;
    }


    @OnClick({
            R.id.tv_look_consignment_area,
            R.id.tv_continue
    })
    public void onViewClicked(View view) {
        // Branches on the clicked view's id, because the generated binding sends clicks from both
        // buttons to this one method.
        switch (view.getId()) {
            case R.id.tv_look_consignment_area: // 查看寄售区
                break;

            case R.id.tv_continue: // 继续抢购
                finish();
                break;


        }
    }

}
