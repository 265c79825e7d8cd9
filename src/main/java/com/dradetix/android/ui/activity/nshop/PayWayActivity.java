/*
 * Checkout screen where the user picks one payment method, sees the amount passed in the Intent,
 * and submits payment. The Intent's "type" extra drives most choices: whether the frozen-balance
 * option appears, which method string goes to the server, and what happens after success.
 * Balance-style methods ask for a payment password before pay() runs, while Alipay and WeChat hand
 * the server's response to PayLib. The PayLib outcome comes back through payResultListener. The
 * chosen method is held only in the buttons' selected flags, which onClick keeps to exactly one.
 */
package com.dradetix.android.ui.activity.nshop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.WxPayInfo;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui2.activity.PaySuccessActivity;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.paylib.PayLib;
import com.dradetix.paylib.interfaces.IPayResultListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;

import java.math.BigDecimal;

public class PayWayActivity extends TitleBarActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_balance)
    CombinationButton cbBalance;
    @BindView(R.id.cb_alipay)
    CombinationButton cbAlipay;
    @BindView(R.id.cb_wechat)
    CombinationButton cbWechat;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.cb_frozen)
    CombinationButton cbFrozen;

    /**
     * Used only for Alipay and WeChat payments; balance payments finish directly in pay() and
     * never reach this listener.
     */
    IPayResultListener payResultListener = new IPayResultListener() {
        @Override
        public void onPaySuccess() {
            hideProgressBar();

            // Type 1 returns RESULT_OK to the caller, which matches launches through
            // startForResult; other types open the success screen instead. The activity closes
            // either way.
            if (getType() == 1) {
                setResult(RESULT_OK);
            } else {
                DradetixUtils.startActivity(PaySuccessActivity.class);
            }

            finish();
        }

        @Override
        public void onPayCancel() {
            hideProgressBar();
            DradetixUtils.toast("支付取消");
        }

        @Override
        public void onPayError(String message) {
            hideProgressBar();
            DradetixUtils.toast(message);
        }
    };

    /**
     * Only the type is stored, so getMoney() and the order extras read null on this path.
     */
    public static void start(Activity context, int payType) {
        Intent intent = new Intent(context, PayWayActivity.class);
        intent.putExtra("type", payType);
        DradetixUtils.startActivity(intent);
    }

    /**
     * Stores the type, trade code, money and discount count; pay() sends the trade code and
     * discount count with the order for types 2 and 3.
     */
    public static void start(Activity context, int payType, String out_trade_code, String money, String discountNum, String groupShopId) {
        Intent intent = new Intent(context, PayWayActivity.class);
        intent.putExtra("type", payType);
        intent.putExtra("out_trade_code", out_trade_code);
        intent.putExtra("money", money);
        intent.putExtra("discountNum", discountNum);
        DradetixUtils.startActivity(intent);
    }

    /**
     * Launches through the caller's startActivityForResult, so RESULT_OK set here comes back to it
     * under requestCode.
     */
    public static void startForResult(Activity context, int payType, int requestCode, String money) {
        Intent intent = new Intent(context, PayWayActivity.class);
        intent.putExtra("type", payType);
        intent.putExtra("money", money);
        context.startActivityForResult(intent, requestCode);
    }

    private void closeWebView() {
        WebActivity webActivity = (WebActivity)AppManager.getAppManager().findActivity(WebActivity.class);
        if(webActivity != null && webActivity.getWebAction() == 16000) {
            webActivity.finish();
        }
    }

    /**
     * Defaults to 0 when no "type" extra was given.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    private String getMoney() {
        return getIntent().getStringExtra("money");
    }

    private String getTradeCode() {
        return getIntent().getStringExtra("out_trade_code");
    }

    private String getDiscountNum() {
        return getIntent().getStringExtra("discountNum");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_pay_way;
    }

    @Override
    public String setCenterTitle() {
        return "收银台";
    }

    @Override
    protected void initView() {
        // Balance is preselected, so pressing pay right away uses balance.
        cbBalance.setSelected(true);
        cbAlipay.setSelected(false);
        cbWechat.setSelected(false);
        cbFrozen.setSelected(false);
        tvPay.setText("余额支付￥" + getMoney());
        tvMoney.setText("￥" + getMoney());

        // 只有 type 为 3 时才显示冻结余额支付
        cbFrozen.setVisibility(3 == getType() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.cb_balance, R.id.cb_alipay, R.id.cb_wechat, R.id.tv_pay, R.id.cb_frozen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_balance:
            case R.id.cb_alipay:
            case R.id.cb_wechat:
            case R.id.cb_frozen:

                // Comparing the clicked view with each button selects exactly one of them and
                // clears the other three.
                cbBalance.setSelected(v == cbBalance);
                cbAlipay.setSelected(v == cbAlipay);
                cbWechat.setSelected(v == cbWechat);
                cbFrozen.setSelected(v == cbFrozen);

                // The pay button's label follows the selection, for example "微信支付￥" plus the
                // amount once WeChat is picked.
                if (cbBalance.isSelected()) {
                    tvPay.setText("余额支付￥" + getMoney());
                }

                if (cbAlipay.isSelected()) {
                    tvPay.setText("支付宝支付￥" + getMoney());
                }

                if (cbWechat.isSelected()) {
                    tvPay.setText("微信支付￥" + getMoney());
                }

                if (cbFrozen.isSelected()) {
                    tvPay.setText("团队冻结余额支付￥" + getMoney());
                }

                break;

            case R.id.tv_pay:

                // Declared final so the password dialog's lambda can capture it.
                final String payWayType;

                // The server string depends on both the method and the type. For example, WeChat
                // gives "wechatPay" for type 1 and "wechat_pay" for type 2. Balance gives
                // "balance_pay" for types 2 and 3, and frozen balance always gives
                // "team_frozen_pay".
                if (cbBalance.isSelected()) {
                    if (getType() == 1) {
                        payWayType = "balance";
                    } else if (getType() == 2 || getType() == 3) {
                        payWayType = "balance_pay";
                    } else {
                        payWayType = "";
                    }
                } else if (cbAlipay.isSelected()) {
                    if (getType() == 1) {
                        payWayType = "alipay";
                    } else if (getType() == 2) {
                        payWayType = "alipay_pay";
                    } else {
                        payWayType = "";
                    }
                } else if (cbWechat.isSelected()) {
                    if (getType() == 1) {
                        payWayType = "wechatPay";
                    } else if (getType() == 2) {
                        payWayType = "wechat_pay";
                    } else {
                        payWayType = "";
                    }
                } else if (cbFrozen.isSelected()) {
                    // 团队冻结余额支付
                    payWayType = "team_frozen_pay";
                } else {
                    payWayType = "";
                }

                // 余额类支付需先输入支付密码
                switch (payWayType) {
                    case "balance":
                    case "balance_pay":
                    case "team_frozen_pay":
                        // pay() runs only after the dialog reports the entered password, so these
                        // methods never submit without one.
                        final InputPayPwdDialog payPwdDialog = new InputPayPwdDialog(this,false);
                        payPwdDialog.setOnInputOkListener(password -> pay(payWayType, password));
                        payPwdDialog.showDialog();
                        break;
                    default:
                        // Third-party methods submit at once with an empty password.
                        pay(payWayType, "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 支付现金
     * @param payWayTypeFinal 支付方式
     * @param password 支付密码
     */
    private void pay(final String payWayTypeFinal, String password) {
        // An order request is built only for types 2 and 3.
        Observable<BaseResponse> subscribe = null;

        if (getType() == 2 || getType() == 3) {
            subscribe = HttpOceanRepository.getNShopRepository().payOrder(getTradeCode()
                    , payWayTypeFinal, password, getDiscountNum());
        }

        if (subscribe != null) {
            subscribe.subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                @Override
                protected void onSuccess(BaseResponse data) {
                    // Balance-style payments are complete once the server responds. RESULT_OK is
                    // set, and "balance_pay" and "team_frozen_pay" also open the success screen
                    // before closing.
                    if (payWayTypeFinal.equals("balance")
                            || payWayTypeFinal.equals("balance_pay")
                            || payWayTypeFinal.equals("team_frozen_pay")) {

                        // 相当于支付成功事件
                        setResult(RESULT_OK);
                        if (payWayTypeFinal.equals("balance_pay") || payWayTypeFinal.equals("team_frozen_pay")) {
                            DradetixUtils.startActivity(PaySuccessActivity.class);
                        }

                        finish();

                    } else if (payWayTypeFinal.equals("alipay")
                            || payWayTypeFinal.equals("alipay_pay")) {
                        // For Alipay the response data is expected to be the order string for the
                        // SDK; any other data type is ignored.
                        if (data.getData() instanceof String) {
                            PayLib.toAlipay(PayWayActivity.this,  (String) data.getData(), payResultListener);
                        }

                    } else if (payWayTypeFinal.equals("wechatPay")
                            || payWayTypeFinal.equals("wechat_pay")) {
                        if (data.getData() != null) {
                            Gson gson = new Gson();
                            // Serialising the untyped data back to JSON and parsing it converts
                            // it, for example a map, into WxPayInfo.
                            WxPayInfo wxPayInfo = gson.fromJson(gson.toJson(data.getData()), WxPayInfo.class);
                            PayReq payReq = new PayReq();
                            payReq.partnerId = wxPayInfo.getPartnerid();
                            payReq.prepayId = wxPayInfo.getPrepayid();
                            payReq.packageValue = wxPayInfo.getPackagestr();
                            payReq.nonceStr = wxPayInfo.getNoncestr();
                            // 时间戳转为不含科学计数法的字符串
                            payReq.timeStamp = new BigDecimal(wxPayInfo.getTimestamp()).toPlainString();
                            payReq.sign = wxPayInfo.getSign();
                            // The result arrives later through payResultListener, not through this
                            // subscriber.
                            PayLib.toWxPay(PayWayActivity.this,  payReq, payResultListener);
                        }
                    }
                }
            });
        }
    }
}
