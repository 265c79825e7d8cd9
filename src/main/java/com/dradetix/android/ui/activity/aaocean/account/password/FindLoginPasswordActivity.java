/*
 * Resets the login password from a phone number, an SMS code and a repeated new password. The same
 * screen is also the first-time password setup for a logged-in user who has none. Sending a code
 * first runs a captcha check, and the ticket it returns goes into the SMS request. The confirm
 * button validates the four fields and passes them to findPassword, which holds the length rule
 * and the request and is protected so the pay-password subclass can replace both. After a
 * successful reset, a logged-in user just leaves the screen, while a logged-out user goes through
 * AppUtils.exitLogin.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.CaptchaUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class FindLoginPasswordActivity extends TitleBarActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_pwd_re)
    EditText mEtPwdRe;

    @Override
    public boolean isShowLine() {
        //返回false不显示标题栏底部分割线
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_login_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        // A logged-in user with no password gets the setup title; every other case, logged out
        // included, gets the retrieve title. hasLogin is checked first, so getCurrentUser is read
        // only when someone is logged in.
        return AppUtils.hasLogin() && !AppUtils.getCurrentUser().hasSetPassword() ? "设置密码" : "找回登录密码";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The captcha helper is a shared singleton, so this screen passes its own destruction on
        // to it.
        CaptchaUtils.getInstance().onDestroy();
    }

    @OnClick({R.id.tv_send_code, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_code:
                // Only emptiness is checked here; the phone format is not validated on this
                // screen.
                String phone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    DradetixUtils.toast("请输入手机号");
                } else {
                    sendVerifyCode(phone, (TextView) v);
                }
                break;
            case R.id.tv_confirm:
                // phone was declared in the previous case and is assigned here, because all cases
                // share one switch scope.
                phone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                String password = mEtPwd.getText().toString();
                String passwordAgain = mEtPwdRe.getText().toString();
                // Emptiness is checked before matching. The length rule lives in findPassword so
                // that a subclass can change it.
                if (DradetixUtils.isEmpty(phone, code, password, passwordAgain)) {
                    DradetixUtils.toast("请输入完整的信息");
                } else if (!password.equals(passwordAgain)) {
                    DradetixUtils.toast("两次密码输入不一致");
                } else {
                    findPassword(phone, code, password);
                }
                break;
        }
    }

    private void sendVerifyCode(String phone, TextView tvSendCode) {
        // The SMS request is made only inside the captcha callback, using the ticket that callback
        // receives.
        CaptchaUtils.getInstance().startValidate(FindLoginPasswordActivity.this, ticket -> {
            //以下调用发送短信接口
            HttpOceanRepository.getSystemRepository().sendVerifyCode(phone, ticket, 2)
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            DradetixUtils.toast(response.getMessage());
                            // The send-code view goes to AppUtils.timing only after the server
                            // accepts the request.
                            AppUtils.timing(tvSendCode, FindLoginPasswordActivity.this);
                        }
                    });
        });
    }

    protected void findPassword(String phone, String code, String pwd) {
        // The password needs at least six characters; "pass1" is rejected here before any request
        // is sent.
        if (pwd.length() < 6) {
            DradetixUtils.toast("请输入6位以上密码");
            return;
        }
        HttpOceanRepository.getUserRepository()
                .changeLoginPasswordByPhone(phone, pwd, code)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        if (AppUtils.hasLogin()) {
                            finish();
                        } else {
                            AppUtils.exitLogin();
                        }
                    }
                });
    }

}
