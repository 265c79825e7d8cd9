/*
 * Runs the withdrawal screen. On start it loads three things: the balance and withdraw phone, a
 * list of preset amounts shown as a 3-column grid, and a server article shown as HTML tips. The
 * withdraw type comes back from WalletWithdrawWayActivity (request 213) and is stored in the
 * binding. For type 3, a bank account comes back from IncomeWayListActivity (request 100) and is
 * kept in mWithdrawWay. Confirming checks the agreement flag and the typed amount, then opens a
 * pay-password dialog. Its OK callback sends the request for the current type, and cancelling it
 * closes the activity.
 */
package com.dradetix.android.ui2.activity;

import android.content.Intent;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.databinding.ActivityWalletWithdrawBinding;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.WithdrawConfigBean;
import com.dradetix.android.entity.wallet.WithdrawConfigItemBean;
import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.WithdrawRecordActivity;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.android.ui2.dialog.ActionSucceedDialog;
import com.dradetix.android.ui2.utils.BankLogoUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 提现
 */
public class WalletWithdrawActivity extends TitleBarBindingActivity<ActivityWalletWithdrawBinding> {

    /**
     * Agreement checkbox state. It starts checked, ivCheck toggles it, and submitWithdraw stops
     * with a toast while it is false.
     */
    private boolean isCheck = true;

    /**
     * Bank account picked in IncomeWayListActivity, set in onActivityResult for request 100. It
     * stays null until then, and that blocks type-3 submissions.
     */
    private IncomeWayListBean mWithdrawWay;

    @Override
    public void setRightClick() {
        // The title bar's right text, set by setRightText, opens article 4.
        super.setRightClick();
        ArticleDetailsActivity.start(this, 4);
    }

    @Override
    protected void initView() {
        // LengthFilter caps the amount at 10 characters; for example "1234567.89" is exactly at
        // the limit.
        InputFilter[] filters = {new NumberScaleFilter(2), new InputFilter.LengthFilter(10)};

        mBinding.etNum.setFilters(filters);

        // Posting defers the focus request until the queued view work has run, so it happens after
        // the view is attached.
        mBinding.etNum.post(() -> mBinding.etNum.requestFocus());

        // The adapter starts empty and getWithdrawConfig fills it later. currentChoosePos holds
        // the index of the last bound item that was selected.
        CommonAdapter arcAdapter = new CommonAdapter<WithdrawConfigItemBean>(this, R.layout.item_withdraw_money, new ArrayList<>()) {
            int currentChoosePos;

            @Override
            protected void convert(ViewHolder holder, WithdrawConfigItemBean bean, int pos) {
                LinearLayout view = holder.getView(R.id.ll_container);
                holder.<TextView>getView(R.id.tv_number).setText(getString(R.string.withdraw_text_money, bean.getMoney()));
                // A selected item records its position and stores its money as tvTotal's tag. This
                // runs on every bind, so the tag follows the current choice.
                if (bean.isSelected()) {
                    view.setSelected(true);
                    currentChoosePos = pos;
                    mBinding.tvTotal.setTag(bean.getMoney());
                } else {
                    view.setSelected(false);
                }
                // Tapping an unselected item marks it and unmarks the one at currentChoosePos,
                // then rebinds all rows so convert updates currentChoosePos. For example, with
                // item 0 selected, tapping item 2 sets 2 true and 0 false, and the rebind moves
                // currentChoosePos to 2. Tapping the already selected item does nothing.
                view.setOnClickListener(v -> {
                    if (!bean.isSelected()) {
                        bean.setSelected(true);
                        getDatas().get(currentChoosePos).setSelected(false);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // Amount tiles are laid out three per row.
        mBinding.rvMoney.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.rvMoney.setAdapter(arcAdapter);

        mBinding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement text opens a fixed web page in WebActivity.
                WebActivity.start(10001, "http://app.example/h5/#/consulting/40");
            }
        });

        mBinding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and swaps the checkbox icon to match.
                isCheck = !isCheck;
                mBinding.ivCheck.setImageResource(isCheck ? R.mipmap.icon_checkbox_selected : R.mipmap.icon_checkbox_unselect);
            }
        });
    }

    @Override
    protected void initData() {
        // The three requests are independent and each writes only its own views, so the order in
        // which they finish does not matter.
        getUserInfo();//获取余额和绑定的提现账号
        getWithdrawConfig();//获取提现配置
        getArticleInfo(5);//获取提现描述
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getWithdrawConfig() {
        HttpOceanRepository.getWalletRepository().getWithdrawConfig()
                .subscribe(new BaseHandleSubscriber<BaseResponse<WithdrawConfigBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<WithdrawConfigBean> response) {
                        List<WithdrawConfigItemBean> list = new ArrayList<>();
                        // Only the first amount is preselected. After loading, exactly one item is
                        // selected, which the click handler's single-choice swap relies on. An
                        // empty list leaves the grid empty.
                        for (int i = 0; i < response.getData().getWithdraw_num().size(); i++) {
                            if (i == 0)
                                list.add(new WithdrawConfigItemBean(response.getData().getWithdraw_num().get(i), "", true));
                            else
                                list.add(new WithdrawConfigItemBean(response.getData().getWithdraw_num().get(i), "", false));
                        }

                        // The existing adapter's data is replaced in place, so the anonymous
                        // adapter and its click logic are kept.
                        CommonAdapter arcAdapter = (CommonAdapter) mBinding.rvMoney.getAdapter();
                        arcAdapter.getDatas().clear();
                        arcAdapter.getDatas().addAll(list);
                        arcAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getUserInfo() {
        HttpOceanRepository.getUserRepository().getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // The balance is shown through string concatenation of whatever getBalance
                        // returns.
                        mBinding.tvTotal.setText(bean.getBalance() + "");
                        mBinding.etAccount.setText(bean.getWithdraw_phone());
                    }
                });
    }

    private void getArticleInfo(int articleId) {
        HttpOceanRepository.getNewRepository().getOneNew(articleId)
                .subscribe(new BaseHandleProgressSubscriber<NewItemBean>(this, this) {
                    @Override
                    protected void onSuccess(NewItemBean bean) {
                        // Html.fromHtml turns the article's HTML content into styled text for the
                        // tip view.
                        mBinding.tvWithdrawTip.setText(Html.fromHtml(bean.getContent()));
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_withdraw;
    }

    @Override
    public String setRightText() {
        return "提现说明";
    }

    @Override
    public String setCenterTitle() {
        return "提现";
    }

    @OnClick({R.id.tv_confirm, R.id.tv_bank_account, R.id.rl_way})
    public void onViewClicked(View view) {
        // Request codes 100 and 213 must match the branches in onActivityResult.
        switch (view.getId()) {
            case R.id.tv_withdraw_record:
                DradetixUtils.startActivity(WithdrawRecordActivity.class);
                break;
            case R.id.tv_bank_account:
                IncomeWayListActivity.startChoose(this, 100, true);
                break;
            case R.id.tv_confirm:
                submitWithdraw();
                break;
            case R.id.rl_way:
                startActivityForResult(new Intent(this, WalletWithdrawWayActivity.class), 213);
                break;
        }
    }

    private void submitWithdraw() {
        // Checks run in order: agreement ticked, amount not empty, amount positive. Only then does
        // the withdraw type pick the request.
        if (!isCheck) {
            DradetixUtils.toast("请先阅读并勾选协议");
            return;
        }
        String strNum = mBinding.etNum.getText().toString();

        if (TextUtils.isEmpty(strNum)) {
            DradetixUtils.toast("请输入金额");
            return;
        }
        // A parse failure leaves money at 0, so non-numeric input such as "." ends at the
        // must-be-greater-than-zero toast. "0.00" is rejected the same way.
        double money = 0;
        try {
            money = Double.parseDouble(strNum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (money <= 0) {
            DradetixUtils.toast("提现金额必须大于0");
            return;
        }

        // Type 3 goes to the bank card, type 1 to Alipay, and any other value, including 2 from
        // the way screen, goes to the WeChat branch.
        if (mBinding.getWithdrawType() == 3) {//银行卡
            if (mWithdrawWay == null) {
                DradetixUtils.toast("请选择提现账户");
                return;
            }
            String trueName = mWithdrawWay.truename;//当前用户姓名
            String bankCard = mWithdrawWay.bankcard;//银行卡号
            String bankAccount = mWithdrawWay.name;//银行所属
            String bankAdd = mWithdrawWay.bankadd;//银行支行
            // The bank branch passes the typed string strNum rather than the parsed double, plus
            // two empty extra fields.
            showPayPassword(trueName, bankCard, bankAccount, bankAdd, strNum, "", "");
        } else if (mBinding.getWithdrawType() == 1) {//支付宝
            InputPayPwdDialog dialog = new InputPayPwdDialog(this, false);
            // money is assigned twice, so it is not effectively final. The lambda needs this copy
            // to capture.
            double finalMoney = money;
            dialog.setOnInputOkListener(pass -> HttpOceanRepository.getWalletRepository().withdrawCashes(finalMoney, pass)
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            new ActionSucceedDialog(WalletWithdrawActivity.this, 1, String.valueOf(finalMoney)).showDialog();
                        }
                    }));
            // Cancelling the password dialog toasts and closes the whole activity, not just the
            // dialog.
            dialog.setOnInputCancelListener(() -> {
                DradetixUtils.toast("您取消了提现");
                finish();
            });
            dialog.showDialog();
        } else {//微信
            InputPayPwdDialog dialog = new InputPayPwdDialog(this, false);
            double finalMoney = money;
            dialog.setOnInputOkListener(pass -> HttpOceanRepository.getWalletRepository().withdrawCashesWechat(finalMoney, pass)
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            new ActionSucceedDialog(WalletWithdrawActivity.this, 1, String.valueOf(finalMoney)).showDialog();
                        }
                    }));
            dialog.setOnInputCancelListener(() -> {
                DradetixUtils.toast("您取消了提现");
                finish();
            });
            dialog.showDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result with data from the account picker updates the bank display.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            //选择银行卡
            mWithdrawWay = data.getParcelableExtra("data");
            // Only the last four characters of the account name are shown. For example,
            // "6222021234567890" becomes "7890" and the label reads "<type> ( 7890 )". Names of
            // four characters or fewer are shown whole.
            String temp = mWithdrawWay.getAccountName();
            if (temp.length() > 4) {
                temp = temp.substring(temp.length() - 4);
            }
            mBinding.tvBankAccount.setText(String.format(Locale.getDefault(), "%s ( %s )", mWithdrawWay.getTypeText(), temp));
            mBinding.ivBank.setVisibility(View.VISIBLE);
            // If BankLogoUtils has no logo for this bank type, the default bank icon is used.
            ImageLoader.loadRoundImage(mBinding.ivBank, "", 0, BankLogoUtils.getInstance().getLogo(mWithdrawWay.getTypeText()) == null ? R.mipmap.icon_bank_default : BankLogoUtils.getInstance().getLogo(mWithdrawWay.getTypeText()));
        } else if (requestCode == 213 && resultCode == RESULT_OK && data != null) {
            //选择提现类型
            int type = data.getIntExtra("type", -1);
            // A missing extra yields -1, which submitWithdraw treats like any non-1, non-3 type.
            mBinding.setWithdrawType(type);
        }
    }

    /**
     * Wraps the bank transfer in the pay-password dialog, so the transfer is sent only after a
     * password is entered. Cancelling closes the activity.
     */
    private void showPayPassword(String trueName, String bankCard, String name, String bankAdd, String amount, String extra1, String extra2) {
        InputPayPwdDialog dialog = new InputPayPwdDialog(this, false);
        dialog.setOnInputOkListener(payPassword ->
                transferToBankCard(trueName, bankCard, name, bankAdd, amount, extra1, extra2, payPassword)
        );
        dialog.setOnInputCancelListener(() -> {
            DradetixUtils.toast("您取消了提现");
            finish();
        });
        dialog.showDialog();
    }

    private void transferToBankCard(String trueName, String bankCard, String name, String bankAdd, String amount, String extra1, String extra2, String payPassword) {
        // The fixed "3" matches the bank-card withdraw type used in submitWithdraw.
        HttpOceanRepository.getSanShengPayRepository().transferToBankCard(trueName, bankCard, name, bankAdd, amount, extra1, extra2, payPassword, "3")
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // The success dialog shows the amount string exactly as the user typed it.
                        new ActionSucceedDialog(WalletWithdrawActivity.this, 1, amount).showDialog();
                    }
                });
    }
}
