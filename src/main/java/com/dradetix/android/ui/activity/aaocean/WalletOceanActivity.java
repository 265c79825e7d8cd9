/*
 * Withdrawal screen. initView selects the tvAlipay option, limits the amount field, and sets up a
 * three-column grid of preset amounts; its adapter tracks one selected entry. initData then sends
 * three independent requests: one fills the balance and default account, one replaces the grid's
 * entries with the server's preset list, and one loads the tip text into tvWithdrawTip. The grid's
 * selection lives in each WithdrawConfigItemBean's selected flag and in currentChoosePos, and the
 * selected amount is also kept as tvTotal's tag. onViewClicked switches between the two channel
 * options, opens the record list, or runs the form checks on confirm.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.WithdrawConfigBean;
import com.dradetix.android.entity.wallet.WithdrawConfigItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WalletOceanActivity extends TitleBarActivity {


    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_withdraw_tip)
    TextView tvWithdrawTip;
    @BindView(R.id.et_num)
    EditText etNum;

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }


    @Override
    public String setCenterTitle() {
        return "支付宝提现";
    }

    @Override
    public String setRightText() {
        return "提现说明";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Passes article type 4, the same value WalletOceanActivity2's right button uses.
        ArticleDetailsActivity.start(this, 4);
    }

    @Override
    protected void initView() {
        // The tvAlipay option starts selected, and onViewClicked keeps exactly one of the two
        // options selected after that.
        tvAlipay.setSelected(true);
        tvWechat.setSelected(false);

        //金额过滤器：小数部分最多2位，总长度不超过10
        InputFilter inputFilter = new NumberScaleFilter(2);
        InputFilter[] inputFilters = {inputFilter, new InputFilter.LengthFilter(10)};
        etNum.setFilters(inputFilters);
        // post defers requestFocus to a later pass of the UI thread's message queue instead of
        // running it inside initView.
        etNum.post(() -> etNum.requestFocus());

        // Starts with an empty list. getWithdrawConfig later refills this same adapter's list in
        // place, and its cast of rvMoney.getAdapter() depends on this adapter already being set.
        CommonAdapter adapter = new CommonAdapter<WithdrawConfigItemBean>(this, R.layout.item_withdraw_money, new ArrayList<>()) {
            // Position of the entry last bound as selected. It starts at 0, matching
            // getWithdrawConfig, which flags index 0. It is written only in convert, so at click
            // time it still points at the previously selected entry.
            int currentChoosePos;

            @Override
            protected void convert(ViewHolder holder, WithdrawConfigItemBean withdrawConfigItemBean, int position) {
                LinearLayout vContainer = holder.getView(R.id.ll_container);
                TextView tvNumber = holder.getView(R.id.tv_number);
                // Converts getMoney to Double and formats it through the withdraw_text_money
                // string resource.
                tvNumber.setText(getString(R.string.withdraw_text_money, Double.valueOf(withdrawConfigItemBean.getMoney())));

                if(withdrawConfigItemBean.isSelected()) {
                    vContainer.setSelected(true);
                    currentChoosePos = position;
                    // tvTotal's tag holds the currently selected preset amount as a Double and is
                    // updated whenever the selected row is bound.
                    tvTotal.setTag(Double.valueOf(withdrawConfigItemBean.getMoney()));
                } else {
                    // The explicit reset is needed because recycled rows can still show the
                    // selected state of another entry.
                    vContainer.setSelected(false);
                }

                vContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the entry that is already selected does nothing.
                        // notifyDataSetChanged does not rebind synchronously, so currentChoosePos
                        // still holds the old position when the old flag is cleared. Example: with
                        // entries 10, 20 and 50 and index 0 selected, tapping index 2 sets its
                        // flag and clears index 0's flag. The later rebind then marks index 2,
                        // sets currentChoosePos to 2 and sets the tag to 50.0.
                        if(!withdrawConfigItemBean.isSelected()) {
                            withdrawConfigItemBean.setSelected(true);
                            //设置为true，以此刷新页面
                            notifyDataSetChanged();

                            //取消上一个选择状态
                            getDatas().get(currentChoosePos).setSelected(false);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        // Three presets per row, so five presets fill two rows.
        rvMoney.setLayoutManager(new GridLayoutManager(this, 3));
        rvMoney.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The three requests are independent; each updates only its own views when it returns, and
        // nothing relies on the order in which they finish.
        getUserInfo();
        getWithdrawConfig();
        getArticleInfo(5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_ocean;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getWithdrawConfig(){
        // Rebuilds the preset list from getWithdraw_num. Index 0 is created with true as the third
        // constructor argument and every other index with false, which matches currentChoosePos's
        // starting value of 0. An empty response list leaves the grid empty.
        HttpOceanRepository.getWalletRepository().getWithdrawConfig()
                .subscribe(new BaseHandleSubscriber<BaseResponse<WithdrawConfigBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<WithdrawConfigBean> response) {
                        List<WithdrawConfigItemBean> list = new ArrayList<>();
                        for (int i = 0; i < response.getData().getWithdraw_num().size(); i++) {
                            if(i == 0){
                                list.add(new WithdrawConfigItemBean(response.getData().getWithdraw_num().get(i), "", true));
                            } else {
                                list.add(new WithdrawConfigItemBean(response.getData().getWithdraw_num().get(i), "", false));
                            }
                        }

                        // Replaces the contents of the existing adapter's list instead of creating
                        // a new adapter, so the click handling set up in initView stays in place.
                        CommonAdapter adapter = (CommonAdapter) rvMoney.getAdapter();
                        adapter.getDatas().clear();
                        adapter.getDatas().addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void getUserInfo(){
        HttpOceanRepository.getUserRepository().getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // Concatenating with "" turns the balance into its string form before it
                        // is shown.
                        tvTotal.setText(bean.getBalance() + "");
                        //默认支付宝号为 用户绑定的提现手机号
                        etAccount.setText(bean.getWithdraw_phone());
                    }
                });
    }

    private void getArticleInfo(int articleType){
        HttpOceanRepository.getNewRepository().getOneNew(articleType)
                .subscribe(new BaseHandleProgressSubscriber<NewItemBean>(this, this) {
                    @Override
                    protected void onSuccess(NewItemBean bean) {
                        // Parses the content as HTML, so it appears as styled text instead of raw
                        // markup.
                        tvWithdrawTip.setText(Html.fromHtml(bean.getContent()));
                    }
                });
    }

    @OnClick({R.id.tv_alipay, R.id.tv_wechat, R.id.tv_confirm, R.id.tv_withdraw_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alipay:
                // Each option changes state only when it is not already selected, which keeps the
                // two mutually exclusive.
                if(!tvAlipay.isSelected()) {
                    tvAlipay.setSelected(true);
                    tvWechat.setSelected(false);
                }
                break;
            case R.id.tv_wechat:
                if(!tvWechat.isSelected()) {
                    tvAlipay.setSelected(false);
                    tvWechat.setSelected(true);
                }
                break;
            case R.id.tv_withdraw_record:
                DradetixUtils.startActivity(WithdrawRecordActivity.class);
                break;
            case R.id.tv_confirm:
                // Checks run in this order: bound phone, name, amount. The first failure shows a
                // toast and returns. The phone is read from AppUtils.getCurrentUser, not from the
                // user fetched in getUserInfo.
                if(TextUtils.isEmpty(AppUtils.getCurrentUser().getWithdraw_phone())) {
                    DradetixUtils.toast("请先绑定提现手机号");
                    return;
                }

                String name = etName.getText().toString();
                String moneyStr = etNum.getText().toString();
                if(TextUtils.isEmpty(name)) {
                    DradetixUtils.toast(getString(R.string.text_please_input_withdraw_ral_name));
                    return;
                }
                if(TextUtils.isEmpty(moneyStr)) {
                    DradetixUtils.toast("请输入金额");
                    return;
                }
                double money;
                try {
                    // Text that Double.parseDouble rejects, such as a lone ".", falls back to 0.0,
                    // so it fails the positive-amount check below with the same toast.
                    money = Double.parseDouble(moneyStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    money = 0.0d;
                }

                // Zero and negative values are both rejected; for example "0.00" parses to 0.0 and
                // stops here.
                if(money <= 0.0) {
                    DradetixUtils.toast("金额不能低于0");
                    return;
                }

                break;
        }
    }
}
