/*
 * Startup screen that asks the server for system config and then, whatever the outcome, decides
 * how to continue. showAgreementOrGoNext checks the stored "sp_agreed_agreement" flag and either
 * goes straight to goNext or shows the service agreement dialog. Accepting stores the flag, calls
 * initSdk on the application and continues, while declining closes the splash. goNext opens
 * MainActivity only for a logged-in user and finishes the splash in every case.
 */
package com.dradetix.android.ui;

import android.content.res.Resources;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dradetix.android.AppApplication;
import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.SystemConfigBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.dialog.ServiceAgreementDialog;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.SPUtils;

/**
 * 开屏页
 */
public class SplashActivity extends BaseActivity {

    private static final int SPLASH_LOAD_TIMEOUT = 3000;

    @BindView(R.id.fl_ad_container)
    FrameLayout flAdContainer;

    @Override
    protected void initView() {
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return false;
    }

    @Override
    protected boolean isUseCustomDensity() {
        return false;
    }

    @Override
    public Resources.Theme getTheme() {
        // The launcher style is forced onto whatever theme the base class returns, so its
        // attributes override ones already in that theme.
        Resources.Theme theme = super.getTheme();
        theme.applyStyle(R.style.LauncherTheme, true);
        return theme;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // The config result is not read here: success and failure both go on to
        // showAgreementOrGoNext, so a failed request never blocks startup.
        HttpRepository.getSystemRepository().getSystemConfigFromServer()
                .subscribe(new BaseHandleSubscriber<SystemConfigBean>(this) {
                    @Override
                    protected void onSuccess(SystemConfigBean systemConfigBean) {
                        showAgreementOrGoNext();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        //请求失败也继续
                        showAgreementOrGoNext();
                    }
                });
    }

    /**
     * 未同意服务协议时先弹出协议对话框，否则直接进入下一步（goNext()）
     */
    private void showAgreementOrGoNext() {
        // The flag defaults to false, so on a first launch, or after stored preferences are
        // cleared, the dialog is always shown.
        if (SPUtils.getInstance().getBoolean("sp_agreed_agreement", false)) {
            goNext();
        } else {
            ServiceAgreementDialog agreementDialog = new ServiceAgreementDialog(this, new ServiceAgreementDialog.OnAgreementResultListener() {
                @Override
                public void onAgreementResult(ServiceAgreementDialog dialog, boolean success) {
                    // The dialog is dismissed before branching, so it is gone whether the app
                    // moves on or the splash finishes.
                    dialog.dismissDialog();
                    if (success) {
                        // Saving the flag before moving on means later launches take the direct
                        // goNext branch above and skip the dialog.
                        SPUtils.getInstance().saveBoolean("sp_agreed_agreement", true);
                        ((AppApplication) AppManager.getAppManager().getApplication()).initSdk();
                        goNext();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onUserAgreementOpen() {
                    //用户协议
                    ArticleDetailsActivity.start(8);
                }

                @Override
                public void onPrivacyAgreementOpen() {
                    //隐私协议
                    ArticleDetailsActivity.start(9);
                }
            });
            agreementDialog.showDialog();
        }
    }

    private void goNext() {
        // When not logged in, no activity is started here and the splash simply closes.
        if (AppUtils.hasLogin(true)) {//已登录
            DradetixUtils.startActivity(MainActivity.class);
        }
        finish();
    }
}
