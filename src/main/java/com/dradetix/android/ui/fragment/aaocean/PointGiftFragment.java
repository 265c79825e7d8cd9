/*
 * Provides a form for sending a balance from one of the user's own accounts to another user's
 * account. On setup it loads the current user and the exchange configuration together, builds two
 * selectable source accounts labelled with the user's balances, and selects the first. As the
 * recipient field changes, a lookup fetches the recipient's nickname, and only the latest lookup
 * is kept. Confirm checks the inputs, maps the selected account to a transfer type and submits it;
 * on success it reloads balances, clears the amount and password and asks a hosting
 * PointWalletActivity to refresh. The selected account lives in exchangeConfigItemBean and the
 * list of choices is kept as the tag of tvAccount.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.os.Bundle;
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
import com.dradetix.android.entity.account.TheUserInfoBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.interfaces.SimpleTextWatcher;
import com.dradetix.android.ui.activity.aaocean.PointWalletActivity;
import com.dradetix.android.ui.dialog.PointChooseAccountDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointGiftFragment extends BaseFragment {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_transfer_rate)
    TextView tvTransferRate;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_to_number)
    TextView tvToNumber;
    @BindView(R.id.et_to_account)
    EditText etToAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_to_account_nickname)
    TextView tvToAccountNickname;

    /**
     * The selected source account; it stays null until the configuration load succeeds, and
     * confirm does nothing while it is null.
     */
    private ExchangeConfigItemBean exchangeConfigItemBean;

    /**
     * Subscription of the latest recipient lookup, kept so it can be cancelled before a new lookup
     * or when the entered account no longer qualifies.
     */
    private Disposable userDisposable = null;

    public static PointGiftFragment newInstance() {
        PointGiftFragment fragment = new PointGiftFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_transfer2;
    }

    @Override
    protected void initView(View rootView) {
        // Started before the listeners are attached; the load is asynchronous and fills the
        // account selector when it returns.
        getExchangeConfig();
        etNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The entered text is copied unchanged into the preview field.
                String number = etNumber.getText().toString();
                tvToNumber.setText(number);
            }
        });
        // Input passes through NumberScaleFilter with argument 2 and a 15-character cap, which
        // counts every character including any decimal point.
        InputFilter[] filters = {
                new NumberScaleFilter(2),
                new InputFilter.LengthFilter(15)
        };
        etNumber.setFilters(filters);
        etToAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String account = etToAccount.getText().toString();
                // look up the recipient once a full 11-digit account is entered
                if (!TextUtils.isEmpty(account) && account.length() == 11){
                    getTheUserInfo(account);
                }else {
                    // Any other entry cancels a pending lookup and clears the nickname, so a name
                    // fetched for an earlier account can never appear against the current text.
                    if (userDisposable != null && !userDisposable.isDisposed()){
                        userDisposable.dispose();
                    }
                    tvToAccountNickname.setText("");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void showPointAccountChooseDialog() {
        // The choice list is the tag set by getExchangeConfig; before that load succeeds it is
        // null, and the dialog is not shown.
        List<ExchangeConfigItemBean> accountList = (List<ExchangeConfigItemBean>) tvAccount.getTag();
        if (accountList != null && accountList.size() > 0){
            // A pick from the dialog goes through switchAccount so the selection and its label
            // change together.
            PointChooseAccountDialog dialog = new PointChooseAccountDialog(getActivity(), accountList, data -> {
                switchAccount(data);
            });
            dialog.showDialog();
        }
    }

    @OnClick({R.id.rl_choose_account, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_account:
                showPointAccountChooseDialog();
                break;
            case R.id.tv_confirm:
                // Confirm is ignored until an account has been selected.
                if (exchangeConfigItemBean == null){
                    return;
                }
                String transferNumber = etNumber.getText().toString();
                String toAccount = etToAccount.getText().toString();
                String password = etPassword.getText().toString();
                if (TextUtils.isEmpty(transferNumber)){
                    DradetixUtils.toast(getString(R.string.text_please_input_number));
                    return;
                }
                // Checks run in order (amount present, amount above zero, password, recipient),
                // and the first failure shows a toast and stops; for example "0.00" parses to 0
                // and is rejected.
                double number = Double.parseDouble(transferNumber);
                if (number <= 0){
                    DradetixUtils.toast(getString(R.string.text_number_can_not_below_zero));
                    return;
                }
                if (TextUtils.isEmpty(password)){
                    DradetixUtils.toast(getString(R.string.text_please_input_deal_password));
                    return;
                }
                if (TextUtils.isEmpty(toAccount)){
                    DradetixUtils.toast(getString(R.string.text_please_input_account));
                    return;
                }
                String type;
                // "gift_gold_bean" maps to TYPE_BEAN, "gift_point" to TYPE_POINT, and any other
                // exchange value to TYPE_TASK_POINT.
                if ("gift_gold_bean".equals(exchangeConfigItemBean.getExchange())) {
                    type = ExchangeConfigItemBean.TYPE.TYPE_BEAN.getValue();
                } else if ("gift_point".equals(exchangeConfigItemBean.getExchange())) {
                    type = ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue();
                }else {
                    type = ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue();
                }
                HttpOceanRepository.getTaskRepository()
                        .transfer(type, toAccount, number, password)
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                // Reloading the configuration refreshes the balance shown in the
                                // account labels and resets the selection to the first account;
                                // the recipient is kept, while the amount and password are
                                // cleared.
                                DradetixUtils.toast(response.getMessage());
                                getExchangeConfig();
                                etNumber.setText("");
                                etPassword.setText("");
                                if (getActivity() instanceof PointWalletActivity) {
                                    PointWalletActivity activity = (PointWalletActivity) getActivity();
                                    if (activity != null) {
                                        activity.refreshData();
                                    }
                                }
                            }
                        });
                break;
        }
    }

    private void getExchangeConfig() {
        Observable<UserInfoBean> userInfoBeanObservable = HttpOceanRepository.getUserRepository().getCurrentUserFromServer();
        Observable<List<ExchangeConfigItemBean>> exchangeConfigObservable = HttpOceanRepository.getTaskRepository().getExchangeConfigList();
        // zip emits once, after both requests have produced a value, and packs them into a map
        // under "user" and "configList"; if either request fails, the subscriber's error path runs
        // and the selector is left as it was.
        Observable.zip(userInfoBeanObservable, exchangeConfigObservable, (userInfoBean, dataList) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("user", userInfoBean);
            map.put("configList", dataList);
            return map;
        }).subscribe(new BaseHandleSubscriber<Map<String,Object>>(this) {
            @Override
            protected void onSuccess(Map<String, Object> data) {
                UserInfoBean userInfoBean = (UserInfoBean) data.get("user");
                List<ExchangeConfigItemBean> dataList = (List<ExchangeConfigItemBean>) data.get("configList");
                // The configuration list only controls whether the selector is built; the two
                // account entries come from fixed exchange keys and the user's balances, with
                // "gift_point" first so it becomes the default.
                if (dataList.size() > 0){
                    List<ExchangeConfigItemBean> accountList = new ArrayList<>();
                    accountList.add(new ExchangeConfigItemBean("gift_point", getString(R.string.text_account_with_number, "金贝账号", userInfoBean.getSea_point())));
                    accountList.add(new ExchangeConfigItemBean("gift_gold_bean", getString(R.string.text_account_with_number, "金豆账号", userInfoBean.getBean())));
                    tvAccount.setTag(accountList);
                    if (accountList.size() > 0){
                        switchAccount(accountList.get(0));
                    }
                }
            }
        });
    }

    private void getTheUserInfo(String phone) {
        // The previous lookup is cancelled first so that a slower earlier reply cannot overwrite
        // the nickname for the current account.
        if (userDisposable != null && !userDisposable.isDisposed()){
            userDisposable.dispose();
        }
        HttpOceanRepository.getUserRepository().getTheUserInfo(phone)
                .subscribe(new BaseHandleSubscriber<TheUserInfoBean>(this) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        userDisposable = disposable;
                    }

                    @Override
                    protected void onSuccess(TheUserInfoBean theUserInfoBean) {
                        tvToAccountNickname.setText(theUserInfoBean.getName());
                    }
                });
    }

    /**
     * The only place that sets the selected account, keeping it and the visible label in step.
     */
    private void switchAccount(ExchangeConfigItemBean data){
        exchangeConfigItemBean = data;
        tvAccount.setText(data.getExchange_info());
    }
}
