/*
 * Lets the user withdraw from the proxy wallet to a bank card. initData loads the card into the
 * layout's binding and loads news item 5, whose HTML content becomes the withdraw tip. Pressing
 * confirm checks that the typed amount is positive, asks for the payment password in a dialog,
 * then submits the amount with that password and closes the screen on success. The title bar's
 * right button opens the withdraw record list.
 */
package com.dradetix.android.ui2.activity;

import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.databinding.ActivityProxyWalletWithdrawBinding;
import com.dradetix.android.entity.ProxyBankCardInfo;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.base.activity.TitleBarBindingActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

public class ProxyWalletWithdrawActivity extends TitleBarBindingActivity<ActivityProxyWalletWithdrawBinding> {

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return false;
    }


    @Override
    public void setRightClick() {
        super.setRightClick();
        DradetixUtils.startActivity(ProxyWalletWithdrawRecordActivity.class);
    }

    @Override
    protected void initView() {
        // Both filters are applied to every edit of the amount field: NumberScaleFilter(2) and a
        // cap of ten characters.
        InputFilter[] filters = {new NumberScaleFilter(2), new InputFilter.LengthFilter(10)};
        mBinding.etNum.setFilters(filters);
    }

    @Override
    protected void initData() {
        HttpOceanRepository.getSanShengIntegralRepository().getProxyBankCardInfo()
                .subscribe(new BaseHandleSubscriber<ProxyBankCardInfo>(this){
                    @Override
                    protected void onSuccess(ProxyBankCardInfo info) {
                        // Hands the card object to the layout's data-binding variable, and the
                        // layout displays its fields from there.
                        mBinding.setBank(info);
                    }
                });
        // Runs alongside the card request, and the two responses may arrive in either order.
        getArticleInfo(5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proxy_wallet_withdraw;
    }

    @Override
    public String setCenterTitle() {
        return "提现";
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public String setRightText() {
        return "提现记录";
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    private void getArticleInfo(int newsId) {
        HttpOceanRepository.getNewRepository().getOneNew(newsId).subscribe(new BaseHandleSubscriber<NewItemBean>(this){
            @Override
            protected void onSuccess(NewItemBean bean) {
                // Html.fromHtml turns the article's markup into styled text for the tip view.
                mBinding.tvWithdrawTip.setText(Html.fromHtml(bean.getContent()));
            }
        });
    }

    /**
     * Called through the click listener that ProxyWalletWithdrawActivity_ViewBinding attaches, and
     * tv_confirm is the only id it handles.
     */
    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String number = mBinding.etNum.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    DradetixUtils.toast("请输入金额");
                    return;
                }
                // Starting at 0 means text that fails to parse falls through to the same "must be
                // greater than 0" toast as zero or negative amounts.
                double num = 0;
                try {
                    num = Double.parseDouble(number);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (num <= 0) {
                    DradetixUtils.toast("提现金额必须大于0");
                    return;
                }
                InputPayPwdDialog payPwdDialog = new InputPayPwdDialog(this, true);
                payPwdDialog.setOnInputOkListener(new InputPayPwdDialog.OnInputOkListener() {

                    @Override
                    public void onInputOk(String payPwd) {
                        // Sends the text as typed rather than the parsed double, so an entry like
                        // "10.50" reaches the server unchanged.
                        HttpOceanRepository.getSanShengIntegralRepository().proxyWalletWithDraw(number, payPwd)
                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(ProxyWalletWithdrawActivity.this, ProxyWalletWithdrawActivity.this) {
                                    @Override
                                    protected void onSuccess(BaseResponse baseResponse) {
                                        DradetixUtils.toast(baseResponse.getMessage());
                                        // Closing returns to the wallet screen, whose onResume
                                        // fetches the balances again.
                                        finish();
                                    }
                                });
                    }
                });
                payPwdDialog.showDialog();
                break;
        }
    }
}
