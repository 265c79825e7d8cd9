/*
 * Login screen offering password login, UPing authorisation and WeChat authorisation, each of
 * which can end in loginSuccess and MainActivity. initData checks for a version update and
 * registers a UPing auth listener whose callback trades the appKey for an OceanAuthBean; onDestroy
 * unregisters it. The WeChat path shows the progress bar, gets third-party user info and passes it
 * to loginByWx. When the server answers that request with code 1001, it opens
 * BindPhoneByWxActivity with the user's oid and uid instead. Forgot-password and register taps
 * open their own screens.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.http.repository.ocean.OceanUserRepository;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.FindLoginPasswordActivity;
import com.dradetix.android.utils.VersionCheckUtils;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.PasswordEditText;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.ThirdUserInfo;
import com.dradetix.sharelib.listener.ThirdLoginListener;
import com.dradetix.sharelib.tools.LoginTools;
import com.rallalia.upinglib.UPingLib;
import com.rallalia.upinglib.i.UPingAuthListener;

import io.reactivex.Observable;

import timber.log.Timber;

/**
 * 登录
 */

public class LoginOceanActivity extends TitleBarActivity {

    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_pwd)
    PasswordEditText mEtPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_ocean;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // 检测版本更新
        VersionCheckUtils.startCheck(this, false);

        // 注册uping生活授权登录回调
        UPingLib.getInstance().registerUPingAuthListener(new UPingAuthListener() {
            @Override
            public void auth(String appKey) {
                // The appKey from the auth callback is the only input to this login; only success
                // is overridden, so errors fall to the base subscriber.
                Observable<OceanAuthBean> observable = HttpOceanRepository.getUserRepository()
                        .loginByUPing(appKey);
                observable.subscribe(new BaseHandleProgressSubscriber<OceanAuthBean>(LoginOceanActivity.this, LoginOceanActivity.this) {
                            @Override
                            protected void onSuccess(OceanAuthBean oceanAuthBean) {
                                loginSuccess();
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        UPingLib.getInstance().unRegisterUPingAuthListener();
    }

    @Override
    public String setCenterTitle() {
        return "登录";
    }

    @Override
    public int setLeftImg() {
        return 0;
    }

    @OnClick({R.id.tv_login, R.id.tv_forget_pwd, R.id.tv_register, R.id.iv_uping, R.id.iv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                String username = mEtUsername.getText().toString();
                String password = mEtPwd.getText().toString();
                // When isEmpty reports the pair as empty, a toast asks for complete details and no
                // request is sent.
                if (DradetixUtils.isEmpty(username, password)) {
                    DradetixUtils.toast("请输入完整的信息");
                    return;
                }
                login(username, password);
                break;
            case R.id.tv_forget_pwd:
                DradetixUtils.startActivity(FindLoginPasswordActivity.class);
                break;
            case R.id.tv_register:
                DradetixUtils.startActivity(RegisterOceanActivity.class);
                break;
            case R.id.iv_uping: // uping授权登录
                // The package check comes first, so with the app absent a toast is shown and
                // startAuth is never called.
                boolean hasAppInstalled = DradetixUtils.hasAppInstalled(this, "com.rallalia.uping");
                if (!hasAppInstalled) {
                    DradetixUtils.toast("请先安装uping生活app");
                    return;
                }
                // The result does not come back here; it arrives through the auth listener
                // registered in initData.
                UPingLib.getInstance().startAuth(this);
                break;
            case R.id.iv_wechat: // 微信授权登录
                // Shown before the WeChat call; the error and cancel callbacks hide it here, while
                // the success path leaves it to loginByWx's subscriber.
                showProgressBar();
                LoginTools.loginByWeChat(this, new ThirdLoginListener() {
                    @Override
                    public void loginSuccess(ThirdUserInfo userInfo) {
                        Timber.d("loginSuccess:%s", userInfo.toString());
                        loginByWx(userInfo);
                    }

                    @Override
                    public void loginError(Platform platform, String msg) {
                        Timber.d("loginError:%s", msg);
                        DradetixUtils.toast(msg);
                        hideProgressBar();
                    }

                    @Override
                    public void loginCancel(Platform platform) {
                        Timber.d("loginCancel");
                        DradetixUtils.toast("登录取消");
                        hideProgressBar();
                    }
                });
                break;
        }
    }

    private void login(String username, String pwd) {
        // Only onSuccess is overridden, so a failed password login is handled entirely by the base
        // subscriber.
        RepositoryManager.getInstance(OceanUserRepository.class)
                .login(username, pwd)
                .subscribe(new BaseHandleProgressSubscriber<OceanAuthBean>(this, this) {
                    @Override
                    protected void onSuccess(OceanAuthBean oceanAuthBean) {
                        loginSuccess();
                    }
                });
    }


    /**
     * 微信登录
     */
    private void loginByWx(ThirdUserInfo userInfo) {
        // userInfo is captured by the subscriber so its oid and uid can be handed to the bind
        // screen if the server asks for a phone number.
        HttpOceanRepository.getUserRepository().loginByWx(userInfo).subscribe(new BaseHandleProgressSubscriber<OceanAuthBean>(this, LoginOceanActivity.this) {
            @Override
            protected void onSuccess(OceanAuthBean oceanAuthBean) {
                // 登录成功
                loginSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof ServerCodeErrorException) {
                    ServerCodeErrorException e = (ServerCodeErrorException) throwable;
                    if ("1001".equals(e.getCode())) {// 未绑定手机号码，跳转到绑定手机号的页面
                        // The bind screen opens without loginSuccess being called; super.onError
                        // is skipped, so the progress bar is hidden here.
                        BindPhoneByWxActivity.start(LoginOceanActivity.this, userInfo.oid, userInfo.uid);
                        hideProgressBar();
                    } else {
                        super.onError(throwable);
                    }
                } else {
                    super.onError(throwable);
                }
            }
        });
    }

    /**
     * Shared end step of the password, UPing and WeChat paths; BindPhoneByWxActivity makes the
     * same two calls itself on a successful bind.
     */
    private void loginSuccess() {
        DradetixUtils.startActivity(MainActivity.class);
        AppManager.getAppManager().killAll(MainActivity.class);
    }
}
