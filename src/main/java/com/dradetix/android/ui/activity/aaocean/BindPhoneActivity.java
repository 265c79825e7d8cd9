/*
 * Lets the user bind or unbind the phone number used for withdrawals, with the screen's mode
 * driven by the latest user record from the server. Each onResume refetches the user, disposes any
 * fetch still running and switches the form. With a phone set, the number is shown locked, the
 * captcha row is hidden and the button reads unbind; without one, the form is editable. The bind
 * path sends the typed phone and SMS code, while the unbind path asks for confirmation and then
 * the pay password. SMS codes are requested only after CaptchaUtils validation succeeds. Each
 * successful change toasts the server message and refetches the user.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.interfaces.OnInputPwdListener;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.android.ui.dialog.InputOceanPwdDialog;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.CaptchaUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.disposables.Disposable;

/**
 * <p>描述：绑定提现手机号界面</p>
 * 1.未绑定时输入手机号和验证码绑定<br>
 * 2.绑定好后可输入支付密码解除绑定<br>
 */
public class BindPhoneActivity extends TitleBarActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.tv_bind)
    TextView tvConfirm;
    @BindView(R.id.ll_captcha)
    LinearLayout llCaptcha;

    /**
     * Set from the locally cached user in initData and overwritten by each successful server
     * fetch. The button handler reads it to choose between bind and unbind.
     */
    private UserInfoBean userInfoBean;
    /**
     * Holds the fetch currently in flight so that the next call to getUserInfoFormService can
     * cancel it.
     */
    private Disposable userDisposable = null;

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume makes the form match server state each time the screen comes
        // back into view.
        getUserInfoFormService();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        userInfoBean = AppUtils.getCurrentUser();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_ocean;
    }


    @Override
    public String setCenterTitle() {
        return "提现手机号";
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }


    @OnClick({R.id.tv_bind, R.id.tv_get_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                // Taps are ignored until some user record is known.
                if (userInfoBean == null) return;
                // The mode comes from userInfoBean, not from the button text. A null or empty
                // withdraw phone means bind; anything else means unbind.
                if (TextUtils.isEmpty(userInfoBean.getWithdraw_phone())) {
                    //验证证码是肯定需要的
                    String phone = etPhone.getText().toString();
                    String captcha = etCaptcha.getText().toString();

                    if (DradetixUtils.isEmpty(phone, captcha)) {
                        DradetixUtils.toast("请填写完整的信息");
                        return;
                    }

                    // bindPhone takes the captcha first and the phone second, the reverse of the
                    // order they are read above.
                    HttpOceanRepository.getUserRepository()
                            .bindPhone(captcha, phone)
                            .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                                @Override
                                protected void onSuccess(BaseResponse baseResponse) {
                                    DradetixUtils.toast(baseResponse.getMessage());
                                    // After a successful bind, the refetch switches the form into
                                    // the unbind mode.
                                    getUserInfoFormService();
                                }
                            });
                } else {
                    // Unbinding takes two steps: confirming this dialog opens the password dialog,
                    // and only a completed password entry sends unBindPhone.
                    new ConfirmDialog(this, "您是否解除当前绑定的手机号?", new ConfirmDialog.DialogClickListener() {
                        @Override
                        public void onConfirm() {
                            new InputOceanPwdDialog(BindPhoneActivity.this, new OnInputPwdListener() {
                                @Override
                                public void onInputPwdComplete(String payPassword) {
                                    HttpOceanRepository.getUserRepository()
                                            .unBindPhone(payPassword)
                                            .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(BindPhoneActivity.this, BindPhoneActivity.this) {
                                                @Override
                                                protected void onSuccess(BaseResponse baseResponse) {
                                                    DradetixUtils.toast(baseResponse.getMessage());
                                                    // After a successful unbind, the refetch switches
                                                    // the form back to the editable bind mode.
                                                    getUserInfoFormService();
                                                }
                                            });
                                }
                            }).showDialog();
                        }
                    }).showDialog();
                }
                break;
            case R.id.tv_get_sms:
                String phone = etPhone.getText().toString();

                // Only an empty number is rejected here.
                if (TextUtils.isEmpty(phone)) {
                    DradetixUtils.toast("请输入手机号");
                    return;
                }

                // The tapped view is the tv_get_sms TextView, passed on so that AppUtils.timing
                // can act on that same button once the code is sent.
                sendVerifyCode(phone, (TextView) view);
                break;
        }
    }

    /**
     * The SMS request is sent only inside the validation callback, using the captcha result it
     * supplies. The phone was read at tap time, so later edits to the field do not change this
     * request.
     */
    private void sendVerifyCode(String phone, TextView view) {
        CaptchaUtils.getInstance()
                .startValidate(this, captcha -> {
                    //发送验证码的参数，绑定手机为3
                    HttpOceanRepository.getSystemRepository()
                            .sendVerifyCode(phone, captcha, 3)
                            .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(BindPhoneActivity.this, BindPhoneActivity.this) {
                                @Override
                                protected void onSuccess(BaseResponse baseResponse) {
                                    DradetixUtils.toast(baseResponse.getMessage());
                                    AppUtils.timing(view, BindPhoneActivity.this);
                                }
                            });
                });
    }

    //获取服务器最新数据
    private void getUserInfoFormService() {
        //关闭订阅
        if (userDisposable != null && !userDisposable.isDisposed()) {
            // Cancelling the previous fetch stops an older response from arriving after a newer
            // one and overwriting the form with stale data.
            userDisposable.dispose();
        }
        HttpOceanRepository.getUserRepository()
                .getCurrentUserFromServer()
                .subscribe(new BaseHandleProgressSubscriber<UserInfoBean>(this, this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored after the parent's onSubscribe so that the next call can cancel
                        // this request.
                        userDisposable = d;
                    }

                    @Override
                    protected void onSuccess(UserInfoBean infoBean) {
                        // The bean is replaced before the branch, so the next tap on the bind
                        // button uses this fresh record.
                        userInfoBean = infoBean;
                        //有绑定手机
                        if (!TextUtils.isEmpty(userInfoBean.getWithdraw_phone())) {
                            //隐藏验证码，显示解除绑定
                            llCaptcha.setVisibility(View.GONE);
                            etPhone.setText(userInfoBean.getWithdraw_phone());
                            etPhone.setEnabled(false);
                            tvConfirm.setText("解除绑定");
                        } else { //没有绑定手机
                            // Re-enables the phone field, which an earlier bound state may have
                            // disabled; the text it shows is left as it is.
                            llCaptcha.setVisibility(View.VISIBLE);
                            etPhone.setEnabled(true);
                            tvConfirm.setText("绑定");
                        }
                    }
                });
    }
}
