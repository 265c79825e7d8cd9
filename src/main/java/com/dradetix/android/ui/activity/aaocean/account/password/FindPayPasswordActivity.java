/*
 * Turns the find-login-password screen into a payment-password reset. The title depends on whether
 * a payment password exists, and the new-password field takes at most six digits. findPassword
 * requires exactly six characters and calls the pay-password endpoint. Phone entry, captcha, code
 * sending and the field checks in onClick are inherited unchanged.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.text.InputFilter;
import android.text.InputType;

import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.utils.DradetixUtils;

public class FindPayPasswordActivity extends FindLoginPasswordActivity {

    @Override
    public String setCenterTitle() {
        return AppUtils.hasLogin() && !AppUtils.getCurrentUser().hasSetPayPassword() ? "设置密码" : "找回支付密码";
    }

    @Override
    protected void initView() {
        super.initView();
        InputFilter[] filter = new InputFilter[] {new InputFilter.LengthFilter(6)};
        mEtPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtPwd.setFilters(filter);
        mEtPwd.setHint("输入6位纯数字密码");
    }

    @Override
    protected void findPassword(String phone, String code, String pwd) {
        // The input cap already stops longer entries, so in practice this rejects shorter ones,
        // such as "1234".
        if (pwd.length() != 6) {
            DradetixUtils.toast("请输入6位数字密码");
            return;
        }
        HttpOceanRepository.getUserRepository()
                .changePayPasswordByPhone(phone, pwd, code)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        // Shows the server message and closes the screen, whether or not the user
                        // is logged in.
                        DradetixUtils.toast(baseResponse.getMessage());
                        finish();
                    }
                });
    }

}
