/*
 * Shows a task order passed in the "order" extra and takes payment for it. initView chooses which
 * price blocks to show from select_pay, then formats the reward and total amounts. Confirm fetches
 * the payment methods and shows them in a bottom dialog. A balance choice asks for a password and
 * pays on the server. An Alipay choice asks the server for order info and hands it to PayLib.
 * Success from either path sets RESULT_OK and closes the screen; for Alipay this happens through
 * the receiver, which is registered in initData and unregistered in onDestroy.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskPayOrderBean;
import com.dradetix.android.entity.task.TaskPayWayBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.task.ActionSuccessActivity;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.dradetix.paylib.PayLib;

import java.util.List;
import java.util.Locale;

public class PayTaskOrderActivity extends TitleBarActivity {

    @BindView(R.id.tv_price_bj)
    TextView mTvPriceBj;
    @BindView(R.id.tv_num_bj)
    TextView mTvNumBj;
    @BindView(R.id.tv_total_bj)
    TextView mTvTotalBj;
    @BindView(R.id.tv_price_reward)
    TextView mTvPriceReward;
    @BindView(R.id.tv_num_reward)
    TextView mTvNumReward;
    @BindView(R.id.tv_total_reward)
    TextView mTvTotalReward;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.ll_capital)
    LinearLayout llCapital;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;
    @BindView(R.id.tv_earnes_number)
    TextView tvEarnesNumber;
    @BindView(R.id.tv_earnes_info)
    TextView tvEarnesInfo;

    /**
     * When AppManager reports no top activity, nothing is launched and no error is given. The
     * order travels as a Serializable extra that getTaskOrder reads back.
     */
    public static void start(TaskPayOrderBean taskOrder) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, PayTaskOrderActivity.class);
            intent.putExtra("order", taskOrder);
            activity.startActivity(intent);
        }
    }

    /**
     * Same as start, but the caller gets a result for requestCode. RESULT_OK is set only after a
     * balance payment succeeds or a pay-success broadcast arrives.
     */
    public static void startForResult(TaskPayOrderBean taskOrder, int requestCode) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, PayTaskOrderActivity.class);
            intent.putExtra("order", taskOrder);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Returns null if the activity was launched without the "order" extra; initView dereferences
     * the result at once, so the extra is required.
     */
    private TaskPayOrderBean getTaskOrder() {
        return (TaskPayOrderBean) getIntent().getSerializableExtra("order");
    }

    @Override
    public String setCenterTitle() {
        return "支付订单";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_task_order;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {
        TaskPayOrderBean taskOrder = getTaskOrder();

        // select_pay "1" shows the capital block and hides the earnest block. "2" hides capital
        // and decides on earnest below. Any other value leaves both blocks as the layout declares
        // them. select_pay must be non-null, because equals is called on it.
        if (taskOrder.getSelect_pay().equals("1")) {
            llCapital.setVisibility(View.VISIBLE);
            llEarn.setVisibility(View.GONE);
            mTvPriceBj.setText(String.format(Locale.getDefault(), "商品金额：¥%s", taskOrder.getGood_price()));
            mTvNumBj.setText(String.format(Locale.getDefault(), "数量：%s", taskOrder.getNumber()));
            mTvTotalBj.setText(String.format(Locale.getDefault(), "¥ %s", taskOrder.getPrincipal_all()));
        } else if (taskOrder.getSelect_pay().equals("2")) {
            llCapital.setVisibility(View.GONE);
            try {
                // The earnest block shows only for a positive parsed amount. For example, "" or
                // "0" hides it, and "12.5" shows "¥ 12.5" with its info text. A non-numeric value
                // makes parseDouble throw; the catch leaves llEarn as the layout set it.
                if (TextUtils.isEmpty(taskOrder.getEarnes_number()) || !(Double.parseDouble(taskOrder.getEarnes_number()) > 0)) {
                    llEarn.setVisibility(View.GONE);
                } else {
                    llEarn.setVisibility(View.VISIBLE);
                    tvEarnesNumber.setText(String.format(Locale.getDefault(), "¥ %s", taskOrder.getEarnes_number()));
                    tvEarnesInfo.setText(taskOrder.getEarnes_info());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // The reward rows are filled whatever select_pay is; llReward is bound but its visibility
        // is not changed here.
        mTvPriceReward.setText(String.format(Locale.getDefault(), "奖励单价：¥%s", taskOrder.getAward_number()));
        mTvNumReward.setText(String.format(Locale.getDefault(), "数量：%s", taskOrder.getNumber()));
        mTvTotalReward.setText(String.format(Locale.getDefault(), "¥ %s", taskOrder.getAward_all()));

        // The total line is formatted and the number itself is passed as the part to colour and
        // size. For example, all_number "30.00" gives "总价：¥ 30.00", with "30.00" in the colour
        // parsed below at 21sp converted to pixels.
        String number = taskOrder.getAll_number();
        String total = String.format(Locale.getDefault(), "总价：¥ %s", number);
        int numberColor = Color.parseColor("#F85643");
        int numberSize = DradetixUtils.sp2px(this, 21);
        mTvTotal.setText(SpannableTextUtils.getColorfulAndMultiSizeString(total, number, numberColor, numberSize));
    }

    @Override
    protected void initData() {
        // Listens for the success, error and cancel pay actions. From API 33 (TIRAMISU),
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; older APIs use the
        // two-argument call, which has no such flag.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ssgf.android.PAY_SUCCESS");
        intentFilter.addAction("com.ssgf.android.PAY_ERROR");
        intentFilter.addAction("com.ssgf.android.PAY_CANCEL");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered without any check, so it must have been registered in
        // initData before the activity is destroyed.
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    //接收支付结果通知
    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideProgressBar();
            String action = intent.getAction();
            if ("com.ssgf.android.PAY_SUCCESS".equals(action)) {
                //支付成功
                DradetixUtils.toast("支付成功");
                PayTaskOrderActivity.this.setResult(RESULT_OK);
                finish();
            } else if ("com.ssgf.android.PAY_ERROR".equals(action)) {
                //支付失败
                DradetixUtils.toast("支付失败");
            } else {
                //支付取消
                DradetixUtils.toast("支付取消");
            }
        }
    };

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Each tap requests the list of payment methods from the server; the list reaches
                // showPaymentWay only through onSuccess.
                HttpRepository.getTaskRepository()
                        .getTaskPayWayList()
                        .subscribe(new BaseHandleProgressSubscriber<List<TaskPayWayBean>>(this, this) {
                            @Override
                            protected void onSuccess(List<TaskPayWayBean> data) {
                                showPaymentWay(data);
                            }
                        });
                break;
        }
    }

    private void showPaymentWay(List<TaskPayWayBean> data) {
        // A null or empty list shows a toast and opens no dialog.
        if (data == null || data.size() == 0) {
            DradetixUtils.toast("暂无可支付的方式");
            return;
        }
        BottomActionDialog<TaskPayWayBean> dialog = new BottomActionDialog<>(this);
        dialog.setupData(data, new BottomActionDialog.OnItemSelectListener<TaskPayWayBean>() {
            @Override
            public void onItemSelect(int position, TaskPayWayBean item) {
                // Only "balance" and "alipay" pay types are acted on; picking an item of any other
                // type does nothing.
                if ("balance".equals(item.getPay_type())) {
                    payBalance(item);
                } else if ("alipay".equals(item.getPay_type())) {
                    payZfb(item);
                }
            }
        });
        dialog.showDialog();
    }

    private static final String test = "alipay_sdk=lokielse%2Fomnipay-alipay" +
            "&app_id=YOUR_ALIPAY_APP_ID" +
            "&biz_content=%7B%22out_trade_no%22%3A%22task161933366954744%22%2C%22total_amount%22%3A%222.0000%22%2C%22subject%22%3A%22payment+order%22%2C%22product_code%22%3A%22FAST_INSTANT_TRADE_PAY%22%7D" +
            "&charset=UTF-8" +
            "&format=JSON" +
            "&method=alipay.trade.app.pay" +
            "&notify_url=http%3A%2F%2Fpay.example%2Fapi%2Falipay%2FnotifyUrl" +
            "&sign_type=RSA2" +
            "&timestamp=2021-04-25+15%3A14%3A17" +
            "&version=1.0" +
            "&sign=YOUR_SIGNATURE";

    /**
     * The payment password from the dialog is sent with the order code. On success it opens
     * ActionSuccessActivity, sets RESULT_OK for a startForResult caller, and closes this screen.
     */
    private void payBalance(TaskPayWayBean item) {
        InputPayPwdDialog dialog = new InputPayPwdDialog(this, false);
        dialog.setOnInputOkListener(new InputPayPwdDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String payPwd) {
                HttpRepository.getTaskRepository()
                        .payTaskByBalance(getTaskOrder().getOrder_code(), payPwd)
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(PayTaskOrderActivity.this, PayTaskOrderActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse baseResponse) {
                                ActionSuccessActivity.start(PayTaskOrderActivity.this, 1, false);
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
            }
        });
        dialog.showDialog();
    }

    /**
     * The server returns order info that is passed straight to PayLib.toAlipay. This method does
     * not finish the activity; that happens only when payResultReceiver gets the success action.
     */
    private void payZfb(TaskPayWayBean item) {
        HttpRepository.getTaskRepository()
                .payTaskByAlipay(getTaskOrder().getOrder_code())
                .subscribe(new BaseHandleProgressSubscriber<String>(PayTaskOrderActivity.this, PayTaskOrderActivity.this) {
                    @Override
                    protected void onSuccess(String orderInfo) {
                        PayLib.toAlipay(PayTaskOrderActivity.this, orderInfo);
                    }
                });
    }

}
