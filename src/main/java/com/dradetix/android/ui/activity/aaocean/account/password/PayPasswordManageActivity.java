/*
 * Screen for managing the payment password, with one button to change or set it and one for a
 * forgotten password. Both the button label and whether the forgotten-password button is shown
 * depend on whether the current user has a payment password. The click handler reads that state
 * again when tapped to choose which screen to open.
 */
package com.dradetix.android.ui.activity.aaocean.account.password;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.CombinationButton;

public class PayPasswordManageActivity extends TitleBarActivity {

    @BindView(R.id.bt_change_pay_password)
    CombinationButton mBtChangePayPassword;
    @BindView(R.id.bt_forget_pay_password)
    CombinationButton mBtForgetPayPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_password_manage;
    }

    @Override
    protected void initView() {
        // The label changes between "change" and "set" wording depending on whether a payment
        // password exists.
        mBtChangePayPassword.setLeftText(AppUtils.getCurrentUser().hasSetPayPassword() ? "修改支付密码" : "设置支付密码");
        // With no payment password there is nothing to recover, so only the first button stays
        // visible.
        if (!AppUtils.getCurrentUser().hasSetPayPassword()) {
            mBtForgetPayPassword.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "支付密码管理";
    }

    /**
     * The binding class wires both ids to this method and debounces the taps.
     */
    @OnClick({R.id.bt_change_pay_password,
            R.id.bt_forget_pay_password, })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_change_pay_password:
                // Without a payment password, the first button opens FindPayPasswordActivity. This
                // is read at tap time, so it can differ from the label set in initView.
                Class<?> clazz = AppUtils.getCurrentUser().hasSetPayPassword() ? ChangePayPasswordActivity.class : FindPayPasswordActivity.class;
                DradetixUtils.startActivity(clazz);
                break;
            case R.id.bt_forget_pay_password:
                DradetixUtils.startActivity(FindPayPasswordActivity.class);
                break;
        }
    }

}
