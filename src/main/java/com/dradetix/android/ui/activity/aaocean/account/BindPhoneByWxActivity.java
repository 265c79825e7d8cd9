/*
 * Binds a phone number to the account after a WeChat login that the server answered with a binding
 * request. start() puts openId and unionId into the launching Intent, and the two getters read
 * them back for each bind request. Tapping the SMS button runs a captcha check before asking the
 * server to text a code, then starts a countdown on that button. Tapping bind sends openId,
 * unionId, phone, captcha and invite code. On success it opens MainActivity, and server codes 1002
 * and 1003 instead reveal the verify-code row, and for 1003 the invite-code row too, so the user
 * can fill them in and tap bind again.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.CaptchaUtils;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 未绑定手机号，微信登录之后跳转的绑定界面
 */
public class BindPhoneByWxActivity extends TitleBarActivity {


    /**
     * 启动入口
     * @param activity
     * @param openId 用户openId
     * @param unionId 用户unionId
     */
    public static void start(Activity activity, String openId, String unionId) {
        // The extra keys "openId" and "unionId" must match the ones read in getOpenId and
        // getUnionId; an extra that was never put comes back from getStringExtra as null.
        Intent intent = new Intent(activity, BindPhoneByWxActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("unionId", unionId);
        activity.startActivity(intent);
    }

    /**
     * Read from the Intent on every call rather than cached, so each bind request carries the ids
     * the activity was started with.
     */
    private String getOpenId() {
        return getIntent().getStringExtra("openId");
    }

    private String getUnionId(){
        return getIntent().getStringExtra("unionId");
    }

    /**
     * These two rows change visibility only in the bind error handler below, in response to server
     * codes; until then they keep whatever visibility the layout gives them.
     */
    @BindView(R.id.ll_verify_code)
    LinearLayout llVerifyCode;
    @BindView(R.id.ll_invite_code)
    LinearLayout llInviteCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    /**
     * Its text is reset to "绑定" whenever a server code reveals extra rows, so the same button
     * sends the follow-up request.
     */
    @BindView(R.id.tv_bind)
    TextView tvBind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_by_wx;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "绑定手机号";
    }

    @OnClick({R.id.tv_bind, R.id.tv_get_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only emptiness is checked before the captcha step; there is no format check on the
            // number here.
            case R.id.tv_get_sms:
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    DradetixUtils.toast("请输入手机号");
                    return;
                }
                // The clicked view is the SMS button itself, so it is handed on as the view that
                // shows the countdown once a code is sent.
                sendVerifyCode(phone,(TextView)view);
                break;
            // No field is checked on this path: empty captcha and invite-code strings are sent as
            // they are, so the first tap can come back with 1002 or 1003 and reveal the rows it
            // needs.
            case R.id.tv_bind:
                // phone reuses the variable declared in the SMS case, which Java allows because
                // all cases of a switch share one scope.
                phone = etPhone.getText().toString();
                String captcha =etCaptcha.getText().toString();
                String inviteCode =etInviteCode.getText().toString();
                HttpOceanRepository.getUserRepository()
                        .bindPhoneByWx(getOpenId(),getUnionId(), phone,captcha,inviteCode)
                        .subscribe(new BaseHandleProgressSubscriber<OceanAuthBean>(this, this) {
                    @Override
                    protected void onSuccess(OceanAuthBean oceanAuthBean) {
                        // 登录成功
                        DradetixUtils.startActivity(MainActivity.class);
                        AppManager.getAppManager().killAll(MainActivity.class);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(throwable instanceof ServerCodeErrorException){
                            ServerCodeErrorException e = (ServerCodeErrorException)throwable;
                            // Both handled codes hide the progress bar themselves and skip
                            // super.onError, so the screen stays open with the new rows shown.
                            if("1002".equals(e.getCode())){// 需要输入验证码
                                llVerifyCode.setVisibility(View.VISIBLE);
                                llInviteCode.setVisibility(View.GONE);
                                tvBind.setText("绑定");
                                hideProgressBar();
                            }else if("1003".equals(e.getCode())){// 需要输入验证码 + 邀请码
                                llVerifyCode.setVisibility(View.VISIBLE);
                                llInviteCode.setVisibility(View.VISIBLE);
                                tvBind.setText("绑定");
                                hideProgressBar();
                            }else{
                                // Other server codes, and errors that are not
                                // ServerCodeErrorException, fall back to the base subscriber's
                                // error handling.
                                super.onError(throwable);
                            }
                        }else{
                            super.onError(throwable);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 发送手机验证码
     */
    private void sendVerifyCode(String mobilePhone, final TextView tv){
        // The SMS request is made only from the captcha callback, using the code that callback
        // supplies, so it never runs without a finished captcha check.
        CaptchaUtils captchaUtils = CaptchaUtils.getInstance();
        captchaUtils.startValidate(this, code -> {
            HttpOceanRepository.getSystemRepository()
                    .sendVerifyCode(mobilePhone, code, 1)
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse baseResponse) {
                            DradetixUtils.toast(baseResponse.getMessage());
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves the button without a countdown.
                            AppUtils.timing(tv, BindPhoneByWxActivity.this);
                        }
                    });
        });
    }
}
