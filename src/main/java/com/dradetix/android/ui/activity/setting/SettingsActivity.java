/*
 * Main settings screen: it shows the cache size, opens the other settings and agreement screens,
 * clears the cache and logs out. initData asks SystemRepository for the cache size and writes it
 * onto the clean-cache button. onViewClicked maps each button id to either a screen start or an
 * action. The clean-cache button calls cleanCache, which asks SystemRepository to clear the cache
 * and resets the shown size only when the reply is true.
 */
package com.dradetix.android.ui.activity.setting;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.http.repository.SystemRepository;
import com.dradetix.android.ui.activity.aaocean.account.OceanSettingsActivity;
import com.dradetix.android.ui.activity.account.user.BlackListActivity;
import com.dradetix.android.ui.activity.common.AgreementActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.CombinationButton;

public class SettingsActivity extends TitleBarActivity {

    @BindView(R.id.bt_clean_cache)
    CombinationButton mBtCleanCache;

    @Override
    protected void initData() {
        // The size arrives as a ready-made string and is shown without further formatting.
        RepositoryManager.getInstance(SystemRepository.class)
                .getCacheDirSize().subscribe(new BaseHandleSubscriber<String>(this) {
            @Override
            protected void onSuccess(String size) {
                // A null or empty size string is shown as "0.0B" instead of leaving the label
                // blank.
                mBtCleanCache.setRightText(TextUtils.isEmpty(size) ? "0.0B" : size);
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public String setCenterTitle() {
        return "我的设置";
    }

    @OnClick({R.id.bt_blacklis, R.id.bt_change_privacy,
            R.id.bt_user_agreement, R.id.bt_privacy_agreement,
            R.id.bt_about_us, R.id.bt_clean_cache,
            R.id.bt_login_out,R.id.bt_msg_remind ,R.id.bt_change_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_blacklis:
                DradetixUtils.startActivity(BlackListActivity.class);
                break;
            case R.id.bt_msg_remind:
                DradetixUtils.startActivity(NewMessageRemindActivity.class);
                break;
            case R.id.bt_change_privacy:
                DradetixUtils.startActivity(UserPrivacyActivity.class);
                break;
            case R.id.bt_change_password:
                // The change-password button opens OceanSettingsActivity, not a screen in this
                // package.
                DradetixUtils.startActivity(OceanSettingsActivity.class);
                break;
            case R.id.bt_user_agreement:
                // AgreementActivity.start takes a number that selects the page; this screen passes
                // 2 for the user agreement, 3 for the privacy agreement and 1 for about-us.
                AgreementActivity.start(2);
                break;
            case R.id.bt_privacy_agreement:
                AgreementActivity.start(3);
                break;
            case R.id.bt_about_us:
                AgreementActivity.start(1);
                break;
            case R.id.bt_clean_cache:
                cleanCache();
                break;
            case R.id.bt_login_out:
                // Logout calls AppUtils.exitLogin directly, with no confirmation step here.
                AppUtils.exitLogin();
                break;
        }
    }



    private void cleanCache() {
        RepositoryManager.getInstance(SystemRepository.class)
                .cleanCache().subscribe(new BaseHandleProgressSubscriber<Boolean>(this,this) {
            @Override
            protected void onSuccess(Boolean isClear) {
                // isClear is a boxed Boolean, so it is checked for null before unboxing; null
                // counts as failure, the same as false.
                DradetixUtils.toast(isClear != null && isClear ? "清除缓存成功" : "清除缓存失败");
                // The label is reset only on success, so after a failure it keeps the size shown
                // before.
                if (isClear != null&&isClear)
                    mBtCleanCache.setRightText("0.0B");
            }
        });
    }
}
