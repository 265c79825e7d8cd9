/*
 * Lets the user send a red packet into a chat. start() passes the chat id and type. initView shows
 * the count row only for group chats, sets the input limits and starts with no currency, and
 * initData then loads the currency list and selects its first entry. setupCurrency is the only
 * place that assigns mCurrency, and it also refreshes the balance, the amount filter and the
 * total. On confirm, checkAndSend validates the input and opens a pay-password dialog;
 * sendRedPacket then posts the request and, on success, sends a RedPacketBean chat message, sets
 * RESULT_OK and finishes.
 */
package com.dradetix.android.ui.activity.chat.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.CurrencyBalanceBean;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.interfaces.SimpleTextWatcher;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 发红包：选择币种，输入金额、个数（单聊固定 1 个）和祝福语，输入支付密码后发出，
 * 成功后在会话中发送红包消息（ts_attr_red_packet）并关闭页面
 */
public class SendRedPacketActivity extends TitleBarActivity {

    /**
     * Serves both as the title field's hint and as the title sent when that field is blank, so the
     * hint shows exactly what will be sent.
     */
    private static final String DEFAULT_TITLE = "恭喜发财，大吉大利";

    @BindView(R.id.tv_currency)
    TextView mTvCurrency;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.ll_count)
    View mLlCount;
    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    /**
     * Filled only by initData's success callback, which clears and refills it; the chooser
     * dialog's item positions index straight into it.
     */
    private final List<CurrencyBalanceBean> mCurrencyList = new ArrayList<>();
    /**
     * 选中的币种，列表返回前为空，此时不能发送
     */
    private CurrencyBalanceBean mCurrency;

    /**
     * @param chatId   单聊为对方用户 id，群聊为群 id
     * @param chatType 1 单聊，2 群聊
     */
    public static void start(Activity activity, String chatId, int chatType) {
        Intent intent = new Intent(activity, SendRedPacketActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("chatType", chatType);
        activity.startActivity(intent);
    }

    private String getChatId() {
        return getIntent().getStringExtra("chatId");
    }

    private boolean isGroupChat() {
        // Any chatType other than 2, including a missing extra (default 1), is treated as a
        // one-to-one chat.
        return getIntent().getIntExtra("chatType", 1) == 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_red_packet;
    }

    @Override
    public String setCenterTitle() {
        return "发红包";
    }

    @Override
    protected void initView() {
        // 单聊只能发一个红包
        mLlCount.setVisibility(isGroupChat() ? View.VISIBLE : View.GONE);
        // Four characters caps the typed packet count at 9999.
        mEtCount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        mEtTitle.setHint(DEFAULT_TITLE);
        // The blessing text is capped at 25 characters.
        mEtTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        // The total follows the amount alone; editing the count does not change it.
        mEtMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        });
        // Called with null so the no-currency text shows until the list loads, and sending stays
        // blocked while mCurrency is null.
        setupCurrency(null);
    }

    @Override
    protected void initData() {
        RepositoryManager.getInstance(IMRepository.class).getRedPacketCurrencyList()
                .subscribe(new BaseHandleProgressSubscriber<List<CurrencyBalanceBean>>(this, this) {
                    @Override
                    protected void onSuccess(List<CurrencyBalanceBean> list) {
                        mCurrencyList.clear();
                        if (list != null) {
                            mCurrencyList.addAll(list);
                        }
                        // Selects the first currency by default; a null or empty list leaves
                        // mCurrency null, and the chooser then shows a toast.
                        setupCurrency(mCurrencyList.isEmpty() ? null : mCurrencyList.get(0));
                    }
                });
    }

    private void setupCurrency(CurrencyBalanceBean currency) {
        mCurrency = currency;
        if (currency == null) {
            mTvCurrency.setText("暂无可用币种");
            mTvBalance.setText("");
            return;
        }
        mTvCurrency.setText(currency.currency_name);
        mTvBalance.setText("可用余额：" + (currency.balance == null ? "0" : currency.balance));
        // 金额的小数位数跟随币种
        int digits = currency.digits > 0 ? currency.digits : 2;
        // A currency whose digits is 0 or below falls back to 2 decimal places for
        // NumberScaleFilter. setFilters replaces the whole filter array, so the 15-character
        // length cap has to be listed again here.
        mEtMoney.setFilters(new InputFilter[]{new NumberScaleFilter(digits), new InputFilter.LengthFilter(15)});
        // Recomputed because the unit shown after the total changes with the currency.
        showTotal();
    }

    private void showTotal() {
        String money = mEtMoney.getText().toString();
        String unit = mCurrency == null ? "" : " " + mCurrency.currency_name;
        // Shows "0" for an empty field. Otherwise it shows ConvertUtils.format of the typed text
        // with 8 as its second argument, followed by a space and the currency name once a currency
        // is chosen.
        mTvTotal.setText((TextUtils.isEmpty(money) ? "0" : ConvertUtils.format(money, 8)) + unit);
    }

    @OnClick({R.id.ll_currency, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // The switch covers exactly the two ids bound to this method, ll_currency and tv_confirm.
        switch (view.getId()) {
            case R.id.ll_currency:
                showCurrencyChooser();
                break;
            case R.id.tv_confirm:
                checkAndSend();
                break;
        }
    }

    private void showCurrencyChooser() {
        // Before the list loads, or when it came back empty, a toast shows instead of the dialog.
        if (mCurrencyList.isEmpty()) {
            DradetixUtils.toast("暂无可用币种");
            return;
        }
        String[] items = new String[mCurrencyList.size()];
        for (int i = 0; i < mCurrencyList.size(); i++) {
            CurrencyBalanceBean bean = mCurrencyList.get(i);
            items[i] = bean.currency_name + "（余额 " + (bean.balance == null ? "0" : bean.balance) + "）";
        }
        // Dialog positions match mCurrencyList indexes, so which picks the bean directly; a null
        // balance is shown as 0.
        new AlertDialog.Builder(this)
                .setTitle("选择币种")
                .setItems(items, (dialog, which) -> setupCurrency(mCurrencyList.get(which)))
                .show();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: a chosen currency, a
     * non-empty and parsable amount, an amount above zero, an amount not above the balance, then
     * for group chats a positive integer count. For example, with balance "10" and amount "12.5"
     * it stops at insufficient balance, and with "0.00" it stops at the must-be-positive check.
     */
    private void checkAndSend() {
        if (mCurrency == null) {
            DradetixUtils.toast("请选择币种");
            return;
        }
        String money = mEtMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            DradetixUtils.toast("请输入金额");
            return;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(money);
        } catch (NumberFormatException e) {
            DradetixUtils.toast("请输入正确的金额");
            return;
        }
        if (amount.compareTo(BigDecimal.ZERO) <= 0) {
            DradetixUtils.toast("金额必须大于0");
            return;
        }
        try {
            // Compares as BigDecimal, so "1.10" and "1.1" count as equal; a null balance skips
            // this check, and an unparsable one falls to the catch below.
            if (mCurrency.balance != null && amount.compareTo(new BigDecimal(mCurrency.balance)) > 0) {
                DradetixUtils.toast("余额不足");
                return;
            }
        } catch (NumberFormatException e) {
            // 余额格式不对时交给服务器判断
        }
        // One-to-one chats always send a count of 1 and ignore the hidden count field.
        int count = 1;
        if (isGroupChat()) {
            String countStr = mEtCount.getText().toString();
            if (TextUtils.isEmpty(countStr)) {
                DradetixUtils.toast("请输入红包个数");
                return;
            }
            try {
                // Text that is not an integer is reported with a toast instead of throwing.
                count = Integer.parseInt(countStr);
            } catch (NumberFormatException e) {
                DradetixUtils.toast("请输入正确的红包个数");
                return;
            }
            if (count <= 0) {
                DradetixUtils.toast("红包个数必须大于0");
                return;
            }
        }
        String title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            title = DEFAULT_TITLE;
        }
        // Copied into finals for the dialog lambda, so the values are fixed at confirm time and
        // later edits to the fields are not sent.
        final int num = count;
        final String hbTitle = title;
        // toPlainString avoids exponent form, so a BigDecimal read from "1E+2" is sent as "100",
        // and "0.50" keeps its trailing zero.
        final String hbMoney = amount.toPlainString();
        InputPayPwdDialog dialog = new InputPayPwdDialog(this, true);
        // The request starts only once the dialog reports an entered password.
        dialog.setOnInputOkListener(password -> sendRedPacket(password, num, hbMoney, hbTitle));
        dialog.showDialog();
    }

    private void sendRedPacket(String password, int num, String money, String title) {
        // Held in a local so the request and the later message both use the currency that was
        // selected when sending began.
        final CurrencyBalanceBean currency = mCurrency;
        RepositoryManager.getInstance(IMRepository.class)
                .sendRedPacket(password, num, money, title, currency.currency, isGroupChat(), getChatId())
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse<String>>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // 服务器返回红包 id，随消息发给对方
                        UserInfoBean user = AppUtils.getCurrentUser();
                        RedPacketBean redPacketBean = new RedPacketBean();
                        // The response's data becomes the packet id carried in the message.
                        redPacketBean.setHb_id(response.getData());
                        redPacketBean.setHb_title(title);
                        redPacketBean.setHb_num(num);
                        // A new packet starts with a received count of 0 and, further down,
                        // is_recv false.
                        redPacketBean.setRecv_num(0);
                        redPacketBean.setHb_currency(currency.currency_name);
                        try {
                            // The amount travels in the message as a double; an unparsable string
                            // becomes 0 rather than throwing after the server has already accepted
                            // the packet.
                            redPacketBean.setHb_money(Double.parseDouble(money));
                        } catch (NumberFormatException e) {
                            redPacketBean.setHb_money(0);
                        }
                        redPacketBean.setUser_id(AppUtils.getCurrentUserId());
                        // Without a cached user, the avatar and name are left unset.
                        if (user != null) {
                            redPacketBean.setUser_avatar(user.getAvatar());
                            redPacketBean.setUser_name(user.getName());
                        }
                        // The creation time is stored in seconds, not milliseconds.
                        redPacketBean.setCreated_at(System.currentTimeMillis() / 1000);
                        redPacketBean.setIs_recv(false);
                        // The message goes to the same chat id and chat type the request used.
                        IMHelper.getInstance().sendRedPacketMessage(getChatId(), isGroupChat(), redPacketBean);
                        DradetixUtils.toast("红包已发出");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
