/*
 * Changes the login password from three text fields when the title-bar right button is pressed.
 * setRightClick checks that every field is filled, that both new entries are at least six
 * characters and that they match. Only then does it call updatePassword, which the pay-password
 * subclass overrides to use a different endpoint. A successful change here logs the user out
 * through AppUtils.exitLogin.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.widget.EditText;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.http.repository.ocean.OceanUserRepository;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.PasswordEditText;

public class ChangeLoginPasswordActivity extends TitleBarActivity {

    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    PasswordEditText mEtNewPassword;
    @BindView(R.id.et_sure_new_password)
    PasswordEditText mEtSureNewPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_login_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "修改登录密码";
    }

    @Override
    public String setRightText() {
        return "更改";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        String oldPassword = mEtOldPassword.getText().toString();
        String newPassword = mEtNewPassword.getText().toString();
        String newPasswordAgain = mEtSureNewPassword.getText().toString();
        // The checks stop at the first failure, so an empty field is reported before any length or
        // mismatch problem.
        if (DradetixUtils.isEmpty(oldPassword, newPassword, newPasswordAgain)) {
            DradetixUtils.toast("请输入完整的信息");
            return;
        }
        // Both new entries are length-checked; "abc12" has five characters and is rejected even if
        // the confirmation matches. The old password has no length rule.
        if (newPassword.length() < 6 || newPasswordAgain.length() < 6) {
            DradetixUtils.toast("请输入6位以上登录密码");
            return;
        }
        if (!newPassword.equals(newPasswordAgain)) {
            DradetixUtils.toast("两次密码输入不一致");
            return;
        }
        updatePassword(oldPassword, newPassword);
    }

    /**
     * Protected so a subclass keeps the validation in setRightClick and only replaces the request
     * and what happens on success.
     */
    protected void updatePassword(String oldPassword, String newPassword) {
        RepositoryManager.getInstance(OceanUserRepository.class)
                .changeLoginPassword(oldPassword, newPassword)
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object isSucceed) {
                        // Success ends the login session instead of just closing the screen.
                        AppUtils.exitLogin();
                    }
                });
    }

}
