/*
 * A menu for the login password whose button label, visibility and target all follow
 * AppUtils.getCurrentUser().hasSetPassword(). A user with a password sees a change entry that
 * opens ChangeLoginPasswordActivity and a forget entry that opens FindLoginPasswordActivity. A
 * user without one sees only a set entry, which also leads to FindLoginPasswordActivity.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.CombinationButton;

public class LoginPasswordManageActivity extends TitleBarActivity {

    @BindView(R.id.bt_change_login_password)
    CombinationButton mBtChangeLoginPassword;
    @BindView(R.id.bt_forget_login_password)
    CombinationButton mBtForgetLoginPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_password_manage;
    }

    @Override
    protected void initView() {
        mBtChangeLoginPassword.setLeftText(AppUtils.getCurrentUser().hasSetPassword() ? "修改登录密码" : "设置登录密码");
        // With no password set, the first button already opens FindLoginPasswordActivity, so the
        // forget button is hidden.
        if (!AppUtils.getCurrentUser().hasSetPassword()) {
            mBtForgetLoginPassword.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "登录密码管理";
    }

    @OnClick({R.id.bt_change_login_password, R.id.bt_forget_login_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_change_login_password:
                // For a user without a password this opens FindLoginPasswordActivity. That screen
                // then shows the setup title, because the user is logged in and has no password.
                DradetixUtils.startActivity(AppUtils.getCurrentUser().hasSetPassword() ? ChangeLoginPasswordActivity.class : FindLoginPasswordActivity.class);
                break;
            case R.id.bt_forget_login_password:
                DradetixUtils.startActivity(FindLoginPasswordActivity.class);
                break;
        }
    }
}
