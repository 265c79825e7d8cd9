/*
 * Shows the account settings screen. On start it asks SystemRepository for the size of the cache
 * directory and writes it into the cache row. One click handler serves eight rows: it clears the
 * cache, starts a version check, logs out, or opens one of five other screens. Network results
 * arrive through BaseHandleSubscriber callbacks that update the rows only on success.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.http.repository.SystemRepository;
import com.dradetix.android.ui.activity.aaocean.account.password.LoginPasswordManageActivity;
import com.dradetix.android.ui.activity.aaocean.account.password.PayPasswordManageActivity;
import com.dradetix.android.ui.activity.setting.NewMessageRemindActivity;
import com.dradetix.android.ui.activity.setting.UserPrivacyActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.VersionCheckUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.CombinationButton;

public class OceanSettingsActivity extends TitleBarActivity {

    @BindView(R.id.bt_clean_cache)
    CombinationButton mBtCleanCache;
    @BindView(R.id.bt_version)
    CombinationButton mBtVersion;

    @Override
    public String setCenterTitle() {
        return "设置";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ocean_settings;
    }

    @Override
    protected void initView() {
        // The version row shows fixed text rather than a value read at runtime.
        mBtVersion.setRightText("V1.0.1");
    }

    @Override
    protected void initData() {
        // The size string is shown exactly as returned. TextUtils.isEmpty also treats null as
        // empty, so a null or empty result falls back to "0.0B" and the row never stays blank
        // after a successful call.
        RepositoryManager.getInstance(SystemRepository.class).getCacheDirSize()
                .subscribe(new BaseHandleSubscriber<String>(this) {
                    @Override
                    protected void onSuccess(String data) {
                        mBtCleanCache.setRightText(TextUtils.isEmpty(data) ? "0.0B" : data);
                    }
                });
    }

    @OnClick({R.id.bt_clean_cache, R.id.bt_version, R.id.bt_change_password, R.id.bt_change_pay_password,
            R.id.bt_change_phone, R.id.bt_login_out, R.id.bt_msg_remind, R.id.bt_change_privacy})
    public void onClick(View view) {
        // Each of the eight ids listed in @OnClick has its own case here, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.bt_clean_cache:
                RepositoryManager.getInstance(SystemRepository.class).cleanCache()
                        .subscribe(new BaseHandleProgressSubscriber<Boolean>(this, this) {
                            @Override
                            protected void onSuccess(Boolean data) {
                                // A null or false result counts as failure: it shows the failure
                                // toast and leaves the old size on screen. Only true resets the
                                // label to "0.0B`, and the size is not requested again afterwards.
                                DradetixUtils.toast(data != null && data ? "清除缓存成功" : "清除缓存失败");
                                if (data != null && data) {
                                    mBtCleanCache.setRightText("0.0B");
                                }
                            }
                        });
                break;
            case R.id.bt_version:
                VersionCheckUtils.startCheck(this, true);
                break;
            case R.id.bt_change_phone:
                DradetixUtils.startActivity(ChangePhoneActivity.class);
                break;
            case R.id.bt_change_password:
                DradetixUtils.startActivity(LoginPasswordManageActivity.class);
                break;
            case R.id.bt_change_pay_password:
                DradetixUtils.startActivity(PayPasswordManageActivity.class);
                break;
            case R.id.bt_login_out:
                // Logout is handed entirely to AppUtils.exitLogin; nothing in this method finishes
                // the screen.
                AppUtils.exitLogin();
                break;
            case R.id.bt_msg_remind:
                DradetixUtils.startActivity(NewMessageRemindActivity.class);
                break;
            case R.id.bt_change_privacy:
                DradetixUtils.startActivity(UserPrivacyActivity.class);
                break;
        }
    }
}
