/*
 * First screen of changing the phone number, built from activity_update_phone, with a code field
 * and a send-code button. Clicks on send-code and confirm both arrive in onViewClicked. The
 * confirm button opens ChangePhoneNextStepActivity without reading the entered code.
 */
package com.dradetix.android.ui.activity.aaocean.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class ChangePhoneActivity extends TitleBarActivity {
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "修改手机号码";
    }

    @OnClick({R.id.tv_confirm, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                break;
            // tv_confirm has no field in this class; the binding class only attaches its click
            // listener.
            case R.id.tv_confirm:
                DradetixUtils.startActivity(ChangePhoneNextStepActivity.class);
                break;
        }
    }
}
