/*
 * Runs a real-name verification screen through Alipay authorization. On load it makes two
 * requests. One fetches a tips article (id 15) and shows it as HTML. The other fetches the user's
 * certification record and sets the binding's isAuth flag from it. Tapping the auth view starts an
 * Alipay OpenAuthTask, and a successful callback sends the returned auth code, with the name and
 * ID number typed into the form, to the certification repository; success sets isAuth to true.
 */
package com.dradetix.android.ui2.activity;

import android.os.Bundle;
import android.text.Html;

import com.alipay.sdk.app.OpenAuthTask;
import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.databinding.ActivityAlipayAuthBinding;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;

import java.util.HashMap;

public class AliPayAuthActivity extends TitleBarBindingActivity<ActivityAlipayAuthBinding> {

    @Override
    protected void initView() {
        mBinding.tvAuth.setOnClickListener(v -> {
            openAuthScheme();
        });
    }

    @Override
    protected void initData() {
        // The two requests below are independent, each with its own progress subscriber, so either
        // may finish first.
        HttpOceanRepository.getNewRepository()
                .getOneNew(15)
                .subscribe(new BaseHandleProgressSubscriber<NewItemBean>(this, this) {
                    @Override
                    protected void onSuccess(NewItemBean bean) {
                        // A null article leaves the tips text as the layout set it.
                        if (bean != null) {

                            mBinding.tvAuthTips.setText(Html.fromHtml(bean.getContent()));

                        }
                    }
                });

        HttpOceanRepository.getCertificationRepository()
                .getUserCertificationInfo()
                .subscribe(new BaseHandleProgressSubscriber<UserCertificationInfo>(this, this) {
                    @Override
                    protected void onSuccess(UserCertificationInfo userCertificationInfo) {
                        // Stores the record in this activity's own intent under "data", so later
                        // getIntent() reads in this screen see it.
                        getIntent().putExtra("data", userCertificationInfo);
                        // A null record or an id of 0 counts as not verified, so id 0 gives false
                        // and id 42 gives true.
                        mBinding.setIsAuth(userCertificationInfo != null && userCertificationInfo.getId() != 0);
                    }
                });
    }

    private void openAuthScheme() {
        // The auth URL is passed to the SDK under the key "url".
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_APP_ID&scope=id_verify&state=init");

        OpenAuthTask task = new OpenAuthTask(this);
        task.execute(
                "__alipaySanShengGongFu__",
                OpenAuthTask.BizType.AccountAuth,
                params,
                openAuthCallback, false);

    }

    /**
     * Kept as a field so the same callback instance is handed to every task; as an inner class it
     * reads mBinding directly.
     */
    private OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {

        @Override
        public void onResult(int resultCode, String memo, Bundle extraData) {
            // Any result other than OK, or missing extras, ends here with no request and no change
            // to the UI.
            if (resultCode != OpenAuthTask.OK || extraData == null) {
                return;
            }
            String authcode = (String) extraData.get("auth_code");
            // The form fields are read when the callback fires, not when the user tapped, and
            // empty fields are sent as empty strings.
            String peopleID = mBinding.etPeopleId.getText().toString();
            String realName = mBinding.etRealName.getText().toString();
            sendAuthCode(authcode, realName, peopleID);
        }
    };

    /**
     * Writes one "key=>value" line per entry, so an empty bundle gives an empty string and a null
     * bundle gives the text "null".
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

    /**
     * cardNo receives the ID-number field; the caller passes realName second and the ID number
     * third, matching this order.
     */
    private void sendAuthCode(String authcode, String realName, String cardNo) {
        HttpOceanRepository.getCertificationRepository()
                .verifyNameAndIDNumberSanSheng(authcode, realName, cardNo)
                .subscribe(new BaseHandleProgressSubscriber<Object>(AliPayAuthActivity.this, this) {
                    @Override
                    protected void onSuccess(Object userCertificationInfo) {
                        // Any successful reply marks the user verified; the payload itself is not
                        // read.
                        mBinding.setIsAuth(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return "实名认证";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipay_auth;
    }

    /**
     * Light status-bar mode, a status bar that is not translucent, and a title bar showing the
     * real-name verification title.
     */
    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return false;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }
}
