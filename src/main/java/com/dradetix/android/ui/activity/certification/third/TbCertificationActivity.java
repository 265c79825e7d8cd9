/*
 * Collects an account name and submits it as the user's Tb certification, closing the screen when
 * the request succeeds. The account field is focused once the view is ready. An empty entry shows
 * a toast and sends nothing.
 */
package com.dradetix.android.ui.activity.certification.third;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class TbCertificationActivity extends TitleBarActivity {

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tb_certification;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // post queues requestFocus to run on a later pass of the message loop rather than during
        // setup, when the field is not yet laid out.
        mEtAccount.post(new Runnable() {
            @Override
            public void run() {
                mEtAccount.requestFocus();
            }
        });
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_confirm:

                String account = mEtAccount.getText().toString();

                // Only empty text is rejected; input made only of whitespace is sent as it is.
                if(TextUtils.isEmpty(account)) {
                    DradetixUtils.toast("请输入账号");
                } else {
                    HttpRepository.getCertificationRepository().sendTbCertification(account)
                            .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {

                                @Override
                                protected void onSuccess(Object object) {
                                    // Closing only on success leaves the screen and its input open
                                    // for another try after a failure; CertificationListActivity
                                    // then refetches statuses in its onResume.
                                    finish();
                                }
                            });
                }
                break;
        }
    }

    @Override
    public String setCenterTitle() {
        return "认证淘宝";
    }
}
