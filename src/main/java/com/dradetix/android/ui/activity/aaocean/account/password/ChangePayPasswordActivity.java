/*
 * Reuses the change-login-password screen for the payment password. The fields and the checks in
 * setRightClick stay the same, but initView limits all three inputs to numeric password entry of
 * at most six characters. updatePassword calls the pay-password endpoint instead. Together with
 * the inherited minimum of six, this means the new password must be exactly six digits.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.text.InputFilter;
import android.text.InputType;

import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.repository.ocean.OceanUserRepository;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;

public class ChangePayPasswordActivity extends ChangeLoginPasswordActivity {

    @Override
    protected void initView() {
        super.initView();
        // One filter array is shared by all three fields. LengthFilter(6) blocks typing past six
        // characters, so the parent's at-least-six check only has to reject shorter input such as
        // "12345".
        InputFilter[] filter = new InputFilter[] {new InputFilter.LengthFilter(6)};
        mEtOldPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtSureNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtOldPassword.setFilters(filter);
        mEtNewPassword.setFilters(filter);
        mEtSureNewPassword.setFilters(filter);
        mEtNewPassword.setHint("请输入6位纯数字密码");
        mEtSureNewPassword.setHint("请输入与上面相同的密码");
    }

    @Override
    public String setCenterTitle() {
        return "修改支付密码";
    }

    @Override
    protected void updatePassword(String oldPassword, String newPassword) {
        RepositoryManager.getInstance(OceanUserRepository.class)
                .changePayPassword(oldPassword, newPassword)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        // Unlike the login variant, success shows the server message and closes
                        // the screen instead of logging out.
                        DradetixUtils.toast(baseResponse.getMessage());
                        finish();
                    }
                });
    }

}
