/*
 * Lets a logged-in user confirm passing their session token to another app that opened this screen
 * through a URI. The URI query supplies a key, a Base64-encoded return URL, an optional package
 * name and an app name shown as the title. initView closes the screen when no user is logged in.
 * initData refreshes the user from the server and closes the screen on error. The positive button
 * decodes the return URL, appends the token and fires an ACTION_VIEW intent; the negative button
 * only closes.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

import timber.log.Timber;

public class AuthActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String getKey() {
        return getUriData("key");
    }

    private String getReturnUrl() {
        return getUriData("return");
    }

    private String getPkgName() {
        return getUriData("pkgName");
    }

    /**
     * Returns null when the activity was started without a data URI or when the parameter is
     * absent, so each getter above can yield null.
     */
    private String getUriData(String key) {
        Uri data = getIntent().getData();
        if (data != null) {
            return data.getQueryParameter(key);
        }

        return null;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the slide-up enter animation, which pairs with the slide-down exit set in finish.
        overridePendingTransition(R.anim.slide_from_bottom_enter, R.anim.hold);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_ocean;
    }

    @Override
    protected void initView() {
        //判断是否已登陆，没有登陆时直接启动登陆界面
        if (!AppUtils.hasLogin(true)) {
            // Returning here skips reading the URI, so the title keeps whatever the layout sets.
            finish();
            return;
        }

        Uri data = getIntent().getData();
        if (data != null) {
            //确认信息顶部应用名称
            String appName = data.getQueryParameter("appName");
            if (!TextUtils.isEmpty(appName)) {
                tvTitle.setText(appName);
            }

        }

    }

    @Override
    protected void initData() {
        //打开授权界面时刷新用户信息一下
        HttpOceanRepository.getUserRepository().getCurrentUserFromServer()
                .subscribe(new BaseHandleProgressSubscriber<UserInfoBean>(this, this) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed refresh closes the screen after the base subscriber's own error
                        // handling has run; a successful one changes nothing on screen.
                        finish();
                    }
                });
    }

    @OnClick({R.id.tv_negative, R.id.tv_positive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_negative:
                finish();
                break;

            case R.id.tv_positive:
                authLogin();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path ends here, including the early exit in initView, the error path and
        // both buttons, so the exit animation plays each time.
        overridePendingTransition(0, R.anim.slide_from_bottom_quit);
    }

    /**
     * 大洋APP授权登陆给第三方APP
     */
    private void authLogin() {
        //返回给第三方APP的用户凭证
        String key = getKey();
        //返回第三方APP的地址
        String returnUrl = getReturnUrl();
        //返回第三方APP包名
        String pkgName = getPkgName();
        //回调地址存在时开始透传用户凭证到第三方APP
        if (!TextUtils.isEmpty(returnUrl)) {
            // Any exception from decoding, building the URL or starting the intent is logged and
            // swallowed. With an empty return URL none of this runs and the screen stays open.
            try {
                //传入的是经过Base64编码的地址
                returnUrl = new String(Base64.decode(returnUrl, Base64.DEFAULT));
                //第三方APP设置的回调地址一般都是这样的
                //http://www.baidu.com?key1=value1
                String url = returnUrl + (returnUrl.contains("?") ? "&" : "?") + "token=" + HttpOceanRepository.getUserRepository().getAuthBean().getToken();
                //使用隐示跳转，这样大部分APP都能用到
                //因为无法确定第三方APP入口是单向还是双向，所以只有跳转到第三方APP而无法将授权的返回结果回传到第三方APP
                //也就是说只是单向登陆
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                //如果对方APP设置了包名，我们尽量带上
                if (!TextUtils.isEmpty(pkgName)) {
                    // With a package set, only that app may handle the intent; without one, the
                    // system may pick any handler for the URL.
                    intent.setPackage(pkgName);
                }
                DradetixUtils.startActivity(intent);
            } catch (Exception e) {
                Timber.e(e);
            }

            // Runs whether or not the intent was started, so one tap on the positive button always
            // closes the screen when a return URL was given.
            finish();
        }
    }
}
