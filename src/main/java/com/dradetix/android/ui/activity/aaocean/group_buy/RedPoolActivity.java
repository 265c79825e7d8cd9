/*
 * Lets the user pick one of two amounts for the dividend pool and submit it with a password. tvOne
 * and tvTwo work as a two-way toggle through their selected state, and initView starts with the
 * first option. On confirm, a password dialog collects the password and joinDividends is sent 1
 * when tvOne is selected and 5 otherwise. A successful reply shows the server message and closes
 * the screen.
 */
package com.dradetix.android.ui.activity.aaocean.group_buy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.interfaces.OnInputPwdListener;
import com.dradetix.android.ui.dialog.InputOceanPwdDialog;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * describe：进入分红池
 */

public class RedPoolActivity extends TitleBarActivity {
    /**
     * The selected state of these two views is the only record of the chosen option; exactly one
     * of them is selected at any time.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_pool;
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "进入分红池";
    }

    @Override
    protected void initView() {
        tvOne.setSelected(true);
        tvTwo.setSelected(false);
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                // Tapping the option that is already selected does nothing; otherwise the
                // selection moves to it and the other option is cleared.
                if (tvOne.isSelected()) return;
                tvOne.setSelected(true);
                tvTwo.setSelected(false);
                break;
            case R.id.tv_two:
                if (tvTwo.isSelected()) return;
                tvTwo.setSelected(true);
                tvOne.setSelected(false);
                break;
            case R.id.tv_confirm:
                new InputOceanPwdDialog(this, new OnInputPwdListener() {
                    @Override
                    public void onInputPwdComplete(String pwd) {
                        // The amount is read from the selection at submit time, not when the
                        // dialog opens.
                        HttpOceanRepository.getShopRepository()
                                .joinDividends(tvOne.isSelected() ? 1 : 5, pwd)
                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(RedPoolActivity.this, RedPoolActivity.this) {
                                    @Override
                                    protected void onSuccess(BaseResponse response) {
                                        DradetixUtils.toast(response.getMessage());
                                        // finish is called only from onSuccess, so the screen
                                        // stays open unless the request succeeds.
                                        finish();
                                    }
                                });
                    }
                }).showDialog();
                break;
        }
    }
}
