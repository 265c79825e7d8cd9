/*
 * Collects a reward amount for one dynamic and pays it once the user enters a payment password.
 * rewardDynamic starts the screen from whichever activity is on top and passes the dynamic as the
 * "dynamic" extra. On confirm, the typed text is parsed to a double and InputPayPwdDialog asks for
 * the password. The dialog's callback sends the id, amount and password through the social
 * repository and closes the screen on success.
 */
package com.dradetix.android.ui.activity.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class RewardActivity extends TitleBarActivity {

    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_custom_money)
    TextView mTvCustomMoney;

    public static void rewardDynamic(DynamicListBean dynamicBean){
        Activity topActionForever = AppManager.getAppManager().getTopActivity();
        // When no activity is on top there is nothing to start from, so the call quietly does
        // nothing.
        if(topActionForever == null){
            return;
        }
        Intent intent = new Intent(topActionForever, RewardActivity.class);
        intent.putExtra("dynamic", dynamicBean);
        topActionForever.startActivity(intent);
    }

    private DynamicListBean getDynamic(){
        return (DynamicListBean)getIntent().getSerializableExtra("dynamic");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The custom-amount label shows the gold name taken from the system configuration.
        mTvCustomMoney.setText(HttpRepository.getSystemRepository().getSystemConfig().getGoldName());
        mEtInput.post(() -> mEtInput.requestFocus());
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            double money;
            try {
                // Any text that Double.parseDouble rejects, such as an empty field or "12a", shows
                // a toast and stops before the dialog opens; "12.5" passes as 12.5.
                money = Double.parseDouble(mEtInput.getText().toString());
            } catch (Exception e) {
                DradetixUtils.toast("请输入正确的金额");
                return;
            }
            InputPayPwdDialog inputPayPwdDialog
                    = new InputPayPwdDialog(this, false);
            // The request is sent only from the dialog's confirm callback. The callback captures
            // the parsed amount, which the lambda can use because money is effectively final.
            inputPayPwdDialog.setOnInputOkListener((payPwd -> {
                HttpRepository.getSocialRepository().rewardDynamic(getDynamic().getId(), money, payPwd)
                        .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                            @Override
                            protected void onSuccess(Object result) {
                                DradetixUtils.toast("打赏成功");
                                finish();
                            }
                        });
            }));
            inputPayPwdDialog.showDialog();
        }
    }

    @Override
    public String setCenterTitle() {
        return "打赏";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward;
    }
}
