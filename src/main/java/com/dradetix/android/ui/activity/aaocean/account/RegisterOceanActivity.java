/*
 * Runs the sign-up screen. The user fills in a name, phone number, SMS code, login password and
 * numeric security password, ticks the agreement, and taps register. Requesting a code first goes
 * through a captcha from the CaptchaUtils singleton, and its callback then calls the system
 * repository. Registering checks the inputs locally, builds a RegisterRequest and posts it through
 * the user repository. onDestroy releases the captcha helper.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.entity.request.RegisterRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.widget.view.AgreementView;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.CaptchaUtils;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.PasswordEditText;

public class RegisterOceanActivity extends TitleBarActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_login_pwd)
    PasswordEditText mEtLoginPwd;
    @BindView(R.id.et_deal_pwd)
    PasswordEditText mEtDealPwd;
    @BindView(R.id.v_agreement)
    AgreementView mVAgreement;

    /**
     * Nothing is loaded up front; every request starts from a click.
     */
    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "注册";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_ocean;
    }

    /**
     * These four overrides give this screen a translucent status bar, a transparent title bar with
     * its own layout, and status bar light mode.
     */
    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    public int getTitleBarBackgroundColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected int getTitleBarLayoutId() {
        return R.layout.activity_translate_title_bar;
    }

    @Override
    protected void initView() {
        // Gives the security password field a numeric keyboard and masks what is entered.
        mEtDealPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        mVAgreement.setAgreementListener(new AgreementView.AgreementListener() {
            @Override
            public void onReadUserRule() {
                // The numbers 8 and 9 are passed unchanged to ArticleDetailsActivity.start, which
                // decides what each one opens.
                ArticleDetailsActivity.start(8);
            }

            @Override
            public void onReadPrivacyPolicy() {
                ArticleDetailsActivity.start(9);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the shared captcha helper before the activity is torn down, because
        // sendVerifyCode hands this activity to it.
        CaptchaUtils.getInstance().onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.tv_send_code, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                String phone1 = mEtPhone.getText().toString();
                // Only emptiness is checked; the number's format is not checked before the captcha
                // starts.
                if (TextUtils.isEmpty(phone1)) {
                    DradetixUtils.toast("请输入手机号");
                    return;
                }
                sendVerifyCode(phone1, (TextView) view);
                break;
            case R.id.tv_register:
                String phone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                String loginPwd = mEtLoginPwd.getText().toString();
                String dealPwd = mEtDealPwd.getText().toString();
                String name = mEtName.getText().toString();
                // The fixed invite literal is included in this emptiness check along with the five
                // fields. The same literal is set as the invite further down.
                if (DradetixUtils.isEmpty(phone, code, loginPwd, dealPwd, "8BDU3P", name)) {
                    DradetixUtils.toast("请填写完整的信息");
                    return;
                }

                // Both length checks count characters and set no upper limit. A six-character
                // login password such as abc123 passes and five characters fail; the security
                // password likewise needs at least six characters.
                if (loginPwd.length() < 6) {
                    DradetixUtils.toast("请输入6位及以上的登录密码");
                    return;
                }
                if (dealPwd.length() < 6) {
                    DradetixUtils.toast("请输入6位数字安全密码");
                    return;
                }

                // Registration goes ahead only when the agreement view reports that it is
                // selected.
                if (!mVAgreement.isSelected()) {
                    DradetixUtils.toast("请同意用户协议");
                    return;
                }

                RegisterRequest request = new RegisterRequest();
                request.setName(name);
                request.setPhone(phone);
                request.setVerifiable_code(code);
                request.setPassword(loginPwd);
                request.setPay_password(dealPwd);
                request.setInvite("8BDU3P");

                register(request);
                break;
        }
    }

    private void sendVerifyCode(String phone, TextView view) {
        // The SMS request is sent only from the captcha callback, using the validation value that
        // callback delivers. The third argument is passed as 1.
        CaptchaUtils.getInstance().startValidate(this, captchaValidate -> {
            HttpOceanRepository.getSystemRepository().sendVerifyCode(phone, captchaValidate, 1)
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse data) {
                            DradetixUtils.toast(data.getMessage());
                            // After a successful send, the tapped send-code label is handed to
                            // AppUtils.timing together with this activity.
                            AppUtils.timing(view, RegisterOceanActivity.this);
                        }
                    });
        });
    }

    private void register(RegisterRequest request) {
        HttpOceanRepository.getUserRepository().register(request)
                .subscribe(new BaseHandleProgressSubscriber<OceanAuthBean>(this, this) {
                    @Override
                    protected void onSuccess(OceanAuthBean data) {
                        // The returned OceanAuthBean is not read here. MainActivity is started
                        // first, and then AppManager.killAll is called with its class.
                        DradetixUtils.startActivity(MainActivity.class);
                        AppManager.getAppManager().killAll(MainActivity.class);
                    }
                });
    }
}
