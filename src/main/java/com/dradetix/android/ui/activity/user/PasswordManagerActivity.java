/*
 * Password-management hub under a title bar with two buttons, one opening login-password
 * management and one opening pay-password management. It has no view or data setup of its own.
 * Clicks reach onClick through the listeners attached by the generated binding class.
 */
package com.dradetix.android.ui.activity.user;

import android.view.View;

import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.activity.aaocean.account.password.LoginPasswordManageActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.PayPasswordManageActivity;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class PasswordManagerActivity extends TitleBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_manage;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "密码管理";
    }

    @OnClick({R.id.bt_change_password,
            R.id.bt_change_pay_password})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Each bound button opens its screen by class only,
        // with no extras, and any other id falls into default and does nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.bt_change_password:
                DradetixUtils.startActivity(LoginPasswordManageActivity.class);
                break;
            case R.id.bt_change_pay_password:
                DradetixUtils.startActivity(PayPasswordManageActivity.class);
                break;
        }
    }
}
