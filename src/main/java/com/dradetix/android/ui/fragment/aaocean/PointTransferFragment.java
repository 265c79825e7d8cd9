/*
 * Lets the user convert between balance kinds by picking a destination (the 金贝 entry or the 我的一亩海
 * entry), then a source exchange config from the list that fits that destination, then an amount.
 * getExchangeConfig loads the user and the config list together, sorts the configs into a point
 * list and an integral list stored as tags on tvAccount and etNumber, and selects the first item
 * for the current destination through switchAccount. switchAccount updates the account label and
 * rate text and re-sets the amount so the text watcher recomputes the preview from the chosen
 * ratio. Confirming maps destination and config to source and target types, posts the exchange,
 * then reloads configs and refreshes a hosting PointWalletActivity.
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
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.entity.reward.ExchangeToAccountBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.interfaces.SimpleTextWatcher;
import com.dradetix.android.ui.activity.aaocean.PointWalletActivity;
import com.dradetix.android.ui.dialog.PointChooseAccountDialog;
import com.dradetix.android.ui.dialog.PointChooseToAccountDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金豆、金贝、积分转换
 */
public class PointTransferFragment extends BaseFragment {

    /**
     * Shows the selected config's exchange_info text; its tag also carries the config list used
     * for the point destination.
     */
    @BindView(R.id.tv_account)
    TextView tvAccount;
    /**
     * Shows the name of the destination picked in the destination dialog.
     */
    @BindView(R.id.tv_to_account)
    TextView tvToAccount;
    /**
     * Rate line, rebuilt by switchAccount each time the config changes.
     */
    @BindView(R.id.tv_transfer_rate)
    TextView tvTransferRate;
    /**
     * Amount input; its tag holds the config list used for the integral destination.
     */
    @BindView(R.id.et_number)
    EditText etNumber;
    /**
     * Preview of amount times ratio, cleared after a successful exchange.
     */
    @BindView(R.id.tv_number_to)
    TextView tvNumberTo;

    /**
     * Fixed destination choices filled in initView and passed by reference to the destination
     * dialog.
     */
    List<ExchangeToAccountBean> toAccountList = new ArrayList<>();
    /**
     * Null until a config load succeeds and switchAccount runs; the preview watcher and the
     * confirm button both do nothing while it is null.
     */
    private ExchangeConfigItemBean exchangeConfigItemBean; // 当前使用的exchange
    /**
     * Selected destination; starts as the first entry of toAccountList and decides which config
     * list, unit labels and target type are used.
     */
    private ExchangeToAccountBean exchangeToAccountBean;

    /**
     * Creates the fragment with an empty arguments bundle; nothing here reads arguments.
     */
    public static PointTransferFragment newInstance() {
        PointTransferFragment fragment = new PointTransferFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_transfer;
    }

    @Override
    protected void initView(final View view) {
        // Starts the asynchronous load; its response handler reads exchangeToAccountBean, which is
        // assigned at the end of this method, so that assignment must be in place before the
        // response is handled.
        getExchangeConfig();

        // NumberScaleFilter with argument 2 plus a 15-character length cap restrict what can be
        // typed as the amount.
        InputFilter[] inputFilters = {new NumberScaleFilter(2), new InputFilter.LengthFilter(15)};
        etNumber.setFilters(inputFilters);
        etNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String number = etNumber.getText().toString();
                // Empty input or no loaded config returns early and leaves the preview as it was
                // rather than clearing it.
                if (TextUtils.isEmpty(number) || exchangeConfigItemBean == null) return;
                try {
                    double n1 = Double.parseDouble(number);

                    // Preview is amount times ratio; for input 10 and ratio "0.5" the result is
                    // 5.0, which ConvertUtils.format then renders with scale 2.
                    double result = n1 * Double.parseDouble(exchangeConfigItemBean.getRatio());

                    String resultStr = ConvertUtils.format(result, 2);
                    tvNumberTo.setText(resultStr);
                } catch (NumberFormatException e) {
                    // A malformed amount or ratio only logs the exception and keeps the previous
                    // preview.
                    e.printStackTrace();
                }
            }
        });

        // 收款人列表
        toAccountList.add(new ExchangeToAccountBean(ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue(), "金贝",true));
        // Choosing this destination switches to the integral config list and the integral target
        // type.
        toAccountList.add(new ExchangeToAccountBean(ExchangeConfigItemBean.TYPE.TYPE_INTEGRAL.getValue(), "我的一亩海",false));
        // The first entry is the default destination.
        exchangeToAccountBean = toAccountList.get(0);
    }

    @OnClick({R.id.rl_choose_account, R.id.tv_confirm, R.id.rl_to_account, R.id.ll_transfer_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_to_account:
                showToAccountChooseDialog();
                break;
            case R.id.rl_choose_account:
                // The source dialog shows the list matching the current destination: point configs
                // for the 金贝 destination, integral configs otherwise.
                if (exchangeToAccountBean.getType().equals(ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue())) {
                    showPointAccountChooseDialog();
                } else {
                    showOutPointAccountChooseDialog();
                }
                break;
            case R.id.tv_confirm:
                // Confirm does nothing until a config has loaded.
                if (exchangeConfigItemBean == null) return;
                String n1 = etNumber.getText().toString();
                if (TextUtils.isEmpty(n1)) {
                    DradetixUtils.toast(getString(R.string.text_please_input_number));
                    return;
                }
                // Rejects zero and negative amounts, for example "0" or "0.00".
                if (Double.parseDouble(n1) <= 0){
                    DradetixUtils.toast(getString(R.string.text_number_can_not_below_zero));
                    return;
                }

                // The request's source and target types are derived from the destination and the
                // selected config's exchange value.
                String from_sea_type = "";
                String to_sea_type = "";
                // Point destination: only bean_to_point configs reach pointList, so the source
                // becomes TYPE_BEAN and the target TYPE_POINT.
                if (ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue().equals(exchangeToAccountBean.getType())){

                    if ("bean_to_point".equals(exchangeConfigItemBean.getExchange())){
                        from_sea_type = ExchangeConfigItemBean.TYPE.TYPE_BEAN.getValue();
                    }
                    to_sea_type = ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue();
                }else{
                    // Integral destination: bean_to_integral draws from TYPE_BEAN and any other
                    // config from TYPE_POINT; for example point_to_integral sends TYPE_POINT to
                    // TYPE_INTEGRAL.
                    if ("bean_to_integral".equals(exchangeConfigItemBean.getExchange())){
                        from_sea_type = ExchangeConfigItemBean.TYPE.TYPE_BEAN.getValue();
                    }else{
                        from_sea_type = ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue();
                    }
                    to_sea_type = ExchangeConfigItemBean.TYPE.TYPE_INTEGRAL.getValue();
                }

                // Sends the amount as a double together with the config's platform; the progress
                // subscriber is tied to this fragment.
                HttpOceanRepository.getTaskRepository()
                        .exchange(from_sea_type, to_sea_type,  Double.parseDouble(n1), exchangeConfigItemBean.getPlatform())
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(PointTransferFragment.this, this) {
                            @Override
                            protected void onSuccess(BaseResponse baseResponse) {
                                DradetixUtils.toast(baseResponse.getMessage());
                                // Clearing the input fires the watcher, which returns early on
                                // empty text, so the preview has to be cleared explicitly on the
                                // next line.
                                etNumber.setText("");
                                tvNumberTo.setText("");
                                // Reloading rebuilds exchange_info with the new balances and
                                // re-selects the first config for the current destination.
                                getExchangeConfig(); // 重新获取账户金额信息
                                // Only a PointWalletActivity host is asked to refresh; other hosts
                                // are left alone.
                                if (getActivity() instanceof PointWalletActivity) {
                                    PointWalletActivity activity = (PointWalletActivity) getActivity();
                                    if (activity != null){
                                        activity.refreshData();
                                    }
                                }
                            }
                        });
                break;
        }
    }

    /**
     * 获取兑换配置表
     */
    private void getExchangeConfig() {
        // zip waits for one user and one config list, then packs them into a map keyed "user" and
        // "configList" that onSuccess unpacks again.
        Observable.zip(HttpOceanRepository.getUserRepository().getCurrentUserFromServer(), HttpOceanRepository.getTaskRepository().getExchangeConfigList(), new BiFunction<UserInfoBean, List<ExchangeConfigItemBean>, Map<String, Object>>() {
            @Override
            public Map<String, Object> apply(UserInfoBean user, List<ExchangeConfigItemBean> list) throws Exception {
                Map<String, Object> map = new HashMap<>();
                map.put("user", user);
                map.put("configList", list);
                return map;
            }
        }).subscribe(new BaseHandleSubscriber<Map<String, Object>>(this) {
            @Override
            protected void onSuccess(Map<String, Object> map) {
                UserInfoBean userInfoBean = (UserInfoBean) map.get("user");

                List<ExchangeConfigItemBean> serverConfigList = (List<ExchangeConfigItemBean>) map.get("configList");
                // An empty list changes nothing, so the tags and selection from any earlier load
                // stay in place.
                if (serverConfigList.size() > 0) {
                    List<ExchangeConfigItemBean> pointList = new ArrayList<>();
                    List<ExchangeConfigItemBean> integralList = new ArrayList<>();
                    // Each config gets an exchange_info line showing the balance of its source:
                    // the bean balance for bean_to_point and bean_to_integral, sea_point for
                    // point_to_integral. Configs with any other exchange value are dropped.
                    for (ExchangeConfigItemBean itemBean : serverConfigList) {
                        if (itemBean.getExchange().equals("bean_to_point")) {
                            itemBean.setExchange_info(getString(R.string.text_account_with_number, "金豆账号", userInfoBean.getBean()));
                            pointList.add(itemBean);
                        } else if (itemBean.getExchange().equals("bean_to_integral")) {
                            itemBean.setExchange_info(getString(R.string.text_account_with_number, "金豆账号", userInfoBean.getBean()));
                            integralList.add(itemBean);
                        } else if (itemBean.getExchange().equals("point_to_integral")) {
                            itemBean.setExchange_info(getString(R.string.text_account_with_number, "金贝账号", userInfoBean.getSea_point()));
                            integralList.add(itemBean);
                        }
                    }
                    // The two lists live in view tags; the source dialogs and the destination
                    // handler read them back from there, and each reload replaces them.
                    tvAccount.setTag(pointList);
                    etNumber.setTag(integralList);


                    // Selects the first config of the list matching the current destination; an
                    // empty list leaves the current selection unchanged.
                    if (ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue().equals(exchangeToAccountBean.getType())) {
                        if (pointList.size() > 0){
                            switchAccount(pointList.get(0));
                        }
                    } else {
                        if (integralList.size() > 0){
                            switchAccount(integralList.get(0));
                        }
                    }
                }
            }
        });
    }

    private void showPointAccountChooseDialog() {
        // The tag is null before the first successful load, and in that case no dialog opens.
        List<ExchangeConfigItemBean> list = (List<ExchangeConfigItemBean>) tvAccount.getTag();
        if (list == null || list.size() <= 0) return;
        // Picking an item in the dialog makes it the current config.
        new PointChooseAccountDialog(getActivity(), list, itemBean -> switchAccount(itemBean)).showDialog();

    }

    private void showOutPointAccountChooseDialog() {

        // Integral-destination counterpart, reading its list from etNumber's tag.
        List<ExchangeConfigItemBean> list = (List<ExchangeConfigItemBean>) etNumber.getTag();
        if (list == null || list.size() <= 0) return;
        new PointChooseAccountDialog(getActivity(), list, itemBean -> switchAccount(itemBean)).showDialog();

    }



    private void showToAccountChooseDialog() {
        new PointChooseToAccountDialog(getActivity(), toAccountList, new PointChooseToAccountDialog.DialogClickListener() {
            @Override
            public void onConfirm(ExchangeToAccountBean bean) {
                // The destination changes even when no config list has loaded yet.
                exchangeToAccountBean = bean;

                tvToAccount.setText(bean.getName());

                List<ExchangeConfigItemBean> list;

                if (exchangeToAccountBean.getType().equals(ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue())) {
                    list = (List<ExchangeConfigItemBean>) tvAccount.getTag();
                } else {
                    list = (List<ExchangeConfigItemBean>) etNumber.getTag();
                }
                // With no list loaded, only the destination and its label change.
                if (list == null) return;
                // Marks only the first item as chosen, on the same list objects the source dialog
                // receives, and makes it the current config through switchAccount; an empty list
                // leaves exchangeConfigItemBean as it was.
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        list.get(i).setChoose(true);
                        exchangeConfigItemBean = list.get(i);
                        switchAccount(exchangeConfigItemBean);
                    } else {
                        list.get(i).setChoose(false);
                    }
                }
            }
        }).showDialog();
    }

    /**
     * Makes itemBean the current config and refreshes the account label, the rate text and the
     * preview.
     */
    private void switchAccount(ExchangeConfigItemBean itemBean) {
        exchangeConfigItemBean = itemBean;
        tvAccount.setText(itemBean.getExchange_info());

        String n1; // 数量1单位
        String n2; // 数量2单位
        // Unit labels for the rate text: 金豆 or 金贝 on the source side, 金贝 or 积分 on the target side;
        // a point destination with a config other than bean_to_point gets an empty source unit.
        if (ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue().equals(exchangeToAccountBean.getType())) {
            if ("bean_to_point".equals(itemBean.getExchange())) {
                n1 = "金豆";
            } else {
                n1 = "";
            }
            n2 = "金贝";

        } else {
            if ("bean_to_integral".equals(itemBean.getExchange())) {
                n1 = "金豆";
            } else {
                n1 = "金贝";
            }
            n2 = "积分";
        }

        // Fills the template with "1", the source unit, the ratio and the target unit; for example
        // point_to_integral with ratio "10" passes "1", 金贝, "10", 积分.
        tvTransferRate.setText(getString(R.string.text_transfer_point_rate_explain,
                "1", n1, itemBean.getRatio(), n2));

        // Re-setting the same text fires the watcher, so the preview is recomputed with the new
        // ratio.
        etNumber.setText(etNumber.getText().toString());
        // Puts the cursor at the end after the text is replaced, but only when there is text.
        if (!TextUtils.isEmpty(etNumber.getText().toString())) {
            etNumber.setSelection(etNumber.getText().toString().length());
        }
    }

}
