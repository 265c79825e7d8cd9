/*
 * Screen for moving the user's points into the wallet. initData sends a request for the point
 * balance and one for the exchange config list without waiting between them; the first config
 * entry whose exchange equals TYPE_POINT_TO_CNY sets mRatio and the rate label. Each edit to the
 * amount field reruns calculate, which multiplies the input by mRatio and shows the result at
 * scale 2. On confirm, the input is checked for a ratio, emptiness, parsing, being positive and
 * not exceeding mPointBalance; then a pay-password dialog collects the password and transfer posts
 * the exchange, and on success the field is cleared and the balance fetched again.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.interfaces.SimpleTextWatcher;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.List;

/**
 * 金贝转入钱包：按兑换配置 point_to_cny 的比例把金贝兑换为钱包余额
 */
public class PointTransferActivity extends TitleBarActivity {

    /**
     * Shows the balance string as received, while mPointBalance holds its parsed value.
     */
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_transfer_rate)
    TextView tvTransferRate;
    @BindView(R.id.et_number)
    EditText etNumber;
    /**
     * Shows the computed wallet amount, or is blank when it cannot be computed.
     */
    @BindView(R.id.tv_number_to)
    TextView tvNumberTo;

    /**
     * 当前金贝余额，用户信息返回前为 0
     */
    private double mPointBalance = 0;
    /**
     * 金贝转人民币的比例，配置返回前为空，此时不能提交
     */
    private String mRatio;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_transfer;
    }

    @Override
    public String setCenterTitle() {
        return "转入钱包";
    }

    @Override
    protected void initView() {
        // Filters run in array order: NumberScaleFilter with scale 2 first, then LengthFilter caps
        // the text at 15 characters.
        InputFilter[] filters = {new NumberScaleFilter(2), new InputFilter.LengthFilter(15)};
        etNumber.setFilters(filters);
        // afterTextChanged fires on every change, including the setText calls from the "all"
        // button and after a successful transfer, so the preview stays in step with the field.
        etNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                calculate();
            }
        });
    }

    @Override
    protected void initData() {
        // The two replies can arrive in either order; calculate needs only mRatio and the field,
        // so it works whichever comes first.
        getPointBalance();
        HttpOceanRepository.getTaskRepository().getExchangeConfigList()
                .subscribe(new BaseHandleSubscriber<List<ExchangeConfigItemBean>>(this) {
                    @Override
                    protected void onSuccess(List<ExchangeConfigItemBean> list) {
                        // Scans in list order and stops at the first matching entry; later matches
                        // are ignored, and an empty list falls straight through.
                        for (ExchangeConfigItemBean itemBean : list) {
                            if (ExchangeConfigItemBean.TYPE_POINT_TO_CNY.equals(itemBean.getExchange())) {
                                mRatio = itemBean.getRatio();
                                tvTransferRate.setText("兑换比例：1金贝=" + mRatio + "元");
                                // Recomputes now because the user may have typed before the ratio
                                // arrived.
                                calculate();
                                return;
                            }
                        }
                        // Reached on an empty list or when no entry matches; mRatio stays unset,
                        // so confirm is refused.
                        tvTransferRate.setText("暂不支持转入钱包");
                    }
                });
    }

    private void getPointBalance() {
        HttpOceanRepository.getUserRepository().getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        // The raw string is shown first, so the label appears even when the value
                        // fails to parse.
                        tvNumber.setText(userInfoBean.getSea_point());
                        try {
                            // Any failure, including a null value, resets the balance to 0, which
                            // makes every positive amount fail the balance check at confirm.
                            mPointBalance = Double.parseDouble(userInfoBean.getSea_point());
                        } catch (Exception e) {
                            mPointBalance = 0;
                        }
                    }
                });
    }

    /**
     * 到账金额 = 输入的金贝 × 比例
     */
    private void calculate() {
        String number = etNumber.getText().toString();
        // Blank output while either input is missing, for example before the config reply arrives.
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(mRatio)) {
            tvNumberTo.setText("");
            return;
        }
        try {
            // Example: input "100" with mRatio "0.5" gives 50.0, which ConvertUtils.format renders
            // at scale 2.
            double result = Double.parseDouble(number) * Double.parseDouble(mRatio);
            tvNumberTo.setText(ConvertUtils.format(result, 2));
        } catch (NumberFormatException e) {
            tvNumberTo.setText("");
        }
    }

    @OnClick({R.id.tv_all, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Fills in the whole parsed balance, formatted at scale 2.
                etNumber.setText(ConvertUtils.format(mPointBalance, 2, false));
                // Moves the cursor to the end of the new text so further typing appends.
                etNumber.setSelection(etNumber.getText().length());
                break;
            case R.id.tv_confirm:
                String numberStr = etNumber.getText().toString();
                // The ratio is checked first, so an unsupported exchange reports that rather than
                // an input error.
                if (TextUtils.isEmpty(mRatio)) {
                    DradetixUtils.toast("暂不支持转入钱包");
                    return;
                }
                if (TextUtils.isEmpty(numberStr)) {
                    DradetixUtils.toast("请输入数量");
                    return;
                }
                // Declared final so the dialog lambda below can capture the checked value.
                final double number;
                try {
                    number = Double.parseDouble(numberStr);
                } catch (NumberFormatException e) {
                    DradetixUtils.toast("请输入正确的数量");
                    return;
                }
                // Rejects zero and negatives; "0.00", for example, parses fine but moves nothing.
                if (number <= 0) {
                    DradetixUtils.toast("数量必须大于0");
                    return;
                }
                // Compares against the last parsed balance; if the balance fetch failed or has not
                // yet returned, mPointBalance is 0 and every amount is refused.
                if (number > mPointBalance) {
                    DradetixUtils.toast("金贝余额不足");
                    return;
                }
                InputPayPwdDialog dialog = new InputPayPwdDialog(this, true);
                // The password arrives through the dialog callback and is paired with the number
                // validated above.
                dialog.setOnInputOkListener(password -> transfer(number, password));
                dialog.showDialog();
                break;
        }
    }

    private void transfer(double number, String password) {
        // mRatio is not sent; only the two type values, the amount and the password go to
        // exchange.
        HttpOceanRepository.getTaskRepository()
                .exchange(ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue(),
                        ExchangeConfigItemBean.TYPE.TYPE_CNY.getValue(), number, password)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // Shows the server message whether or not the call succeeded.
                        DradetixUtils.toast(response.getMessage());
                        if (response.isSuccess()) {
                            // Clearing the field also blanks the preview through the watcher, and
                            // the balance is fetched again so the next confirm checks the new
                            // value.
                            etNumber.setText("");
                            getPointBalance();
                        }
                    }
                });
    }
}
