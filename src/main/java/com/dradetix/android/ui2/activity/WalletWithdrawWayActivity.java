/*
 * Lets the user choose a withdraw type and returns it to the caller as the "type" extra: 1 for
 * Alipay, 2 for WeChat, 3 for bank card. Alipay and WeChat are returned only when the binding
 * flags, seeded from the cached current user, say they are already bound. Otherwise the tap starts
 * that service's authorization flow. A successful server bind sets the flag and saves the user, so
 * the next tap returns the type. Bank always returns type 3.
 */
package com.dradetix.android.ui2.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;
import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.ActivityWalletWithdrawWayBinding;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.LogUtils;
import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.ThirdUserInfo;
import com.dradetix.sharelib.listener.ThirdLoginListener;
import com.dradetix.sharelib.tools.LoginTools;

import java.util.HashMap;

import timber.log.Timber;

public class WalletWithdrawWayActivity extends TitleBarBindingActivity<ActivityWalletWithdrawWayBinding> {

    /**
     * Cached current user. The bind callbacks update its flags and write it back through the user
     * repository.
     */
    private UserInfoBean user;

    @Override
    protected void initView() {
        mBinding.rlAlipay.setOnClickListener(v -> {
            if (mBinding.getBindAlipay()) {
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                setResult(RESULT_OK, intent);
                finish();
            } else {

                openAuthScheme();
            }
        });
        mBinding.rlWechat.setOnClickListener(v -> {
            if (mBinding.getBindWechat()) {
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                openWechatAccessToken();
            }
        });
        mBinding.rlBank.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("type", 3);
            setResult(RESULT_OK, intent);
            finish();
        });

        user = AppUtils.getCurrentUser();
        mBinding.setBindAlipay(user.getIs_bind_alipay());
        mBinding.setBindWechat(user.isIs_bind_wechat());
        // Bank is always marked available, unlike the other two, which depend on the user's bind
        // flags.
        mBinding.setBindBank(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_withdraw_way;
    }

    @Override
    public String setCenterTitle() {
        return "提现方式";
    }

    private void openWechatAccessToken() {
        // On success, the third-party oid and uid are forwarded as openid and unionid to the
        // server bind. Errors and cancels only toast and hide the progress bar.
        LoginTools.loginByWeChat(this, new ThirdLoginListener() {
            @Override
            public void loginSuccess(ThirdUserInfo thirdUserInfo) {
                Timber.d("loginSuccess:%s", thirdUserInfo.toString());
                requestBindWechat(thirdUserInfo.oid, thirdUserInfo.uid);
            }

            @Override
            public void loginError(Platform platform, String s) {
                Timber.d("loginError:%s", s);
                DradetixUtils.toast(s);
                hideProgressBar();
            }

            @Override
            public void loginCancel(Platform platform) {
                Timber.d("loginCancel");
                DradetixUtils.toast("微信授权绑定取消");
                hideProgressBar();
            }
        });
    }

    private void requestBindWechat(String openid, String unionid) {
        HttpOceanRepository.getSanShengPayRepository().bindWechat(openid, unionid)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // The binding, the cached user and the stored login user are all updated,
                        // so later reads of the current user see WeChat as bound.
                        mBinding.setBindWechat(true);
                        user.setIs_bind_wechat(true);
                        HttpOceanRepository.getUserRepository().setCurrentLoginUser(user);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates unchanged to the base subscriber's error handling.
                        super.onError(t);
                    }
                });
    }

    private void openAuthScheme() {

        // OpenAuthTask takes its request parameters from this map; the only entry is the
        // authorization URL.
        HashMap<String, String> authInfoMap = new HashMap<>();

        authInfoMap.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        OpenAuthTask openAuthTask = new OpenAuthTask(this);
        openAuthTask.execute("__alipaysdkdemo__", OpenAuthTask.BizType.AccountAuth, authInfoMap,
                openAuthCallback, false);
    }

    /**
     * Declared after the method that uses it, but field initializers run at construction, so it is
     * set before any click can start the auth task. The result code, message and bundle are logged
     * first.
     */
    private OpenAuthTask.Callback openAuthCallback = (i, s, bundle) -> {
        LogUtils.debugInfo(String.format("结果码: %s\n结果信息: %s\n结果数据: %s", i, s, bundleToString(bundle)));
        // Binding needs a success result code and a returned bundle. auth_code is
        // forwarded as returned.
        if (i == OpenAuthTask.OK && bundle != null) {
            requestBindAlipay((String) bundle.get("auth_code"));
        } else {
            // Any other outcome, including a cancel or a missing bundle, only toasts. The Alipay
            // flag stays unset, so the next tap retries authorization.
            DradetixUtils.toast("支付宝授权绑定失败");
        }
    };


    /**
     * Formats each entry as "key=>value" on its own line, for logging. For example, a bundle
     * holding auth_code=abc gives "auth_code=>abc\n", and null gives "null".
     */
    private String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    private void requestBindAlipay(String authCode) {
        HttpOceanRepository.getSanShengPayRepository().bindAlipay(authCode)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // Mirrors the WeChat bind: the flag, the cached user and the stored login
                        // user are all updated.
                        mBinding.setBindAlipay(true);
                        user.setIs_bind_alipay(true);
                        HttpOceanRepository.getUserRepository().setCurrentLoginUser(user);
                    }
                });
    }
}
