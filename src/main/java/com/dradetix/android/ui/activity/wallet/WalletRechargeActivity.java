/*
 * Recharge screen: the user types an amount, picks one of four pay platforms in a list, keeps the
 * protocol box ticked and confirms. onClick checks the box, the selection and the amount, converts
 * the amount to cents and calls the wallet repository endpoint for the chosen platform. The alipay
 * and wx branches pass the server's result to PayLib with payResultListener, which ends the
 * progress and shows a dialog or a toast. The paypal and bank-card branches open the returned URL
 * in WebActivity. The selection state lives in the platforms list, which the adapter and
 * getSelectedPayPlatform share.
 */
package com.dradetix.android.ui.activity.wallet;

import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.PayPlatformBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.android.ui2.dialog.ActionSucceedDialog;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.EditTextWithDel;
import com.dradetix.paylib.PayLib;
import com.dradetix.paylib.interfaces.IPayResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WalletRechargeActivity extends TitleBarActivity {
    @BindView(R.id.et_num)
    EditTextWithDel mEtNum;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    /**
     * Starts ticked. Each tap on ivCheck flips it, and confirm is refused while it is false.
     */
    private boolean isCheck=true;

    /**
     * Shared by the two PayLib branches. Each callback hides the progress bar that doOnSubscribe
     * showed. The success dialog reads the amount field's text at callback time, so it shows
     * whatever the field holds then.
     */
    IPayResultListener payResultListener=new IPayResultListener() {
        @Override
        public void onPaySuccess() {
            hideProgressBar();
            new ActionSucceedDialog(WalletRechargeActivity.this, 2, mEtNum.getText().toString()).showDialog();
        }

        @Override
        public void onPayCancel() {
            hideProgressBar();
            DradetixUtils.toast(  "充值取消");

        }

        @Override
        public void onPayError(String reason) {
            hideProgressBar();
            DradetixUtils.toast(  "充值失败");

        }
    };

    @Override
    public String setCenterTitle() {
        return "充值";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void initView() {
        // The amount field gets NumberScaleFilter(2) and is capped at 10 characters.
        InputFilter[] inputFilters = {new NumberScaleFilter(2), new InputFilter.LengthFilter(10)};
        mEtNum.setFilters(inputFilters);
        // Posted so that focus is requested after the view has been attached and laid out.
        mEtNum.post(() -> mEtNum.requestFocus());

        initPayWayList();
        // The protocol text opens a fixed page in WebActivity.
        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //充值协议
                WebActivity.start(10001,"http://app.example/h5/#/consulting/39");
            }
        });
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //协议
                isCheck=!isCheck;
                // The icon is redrawn from the new isCheck value, so it stays in step with the
                // flag.
                ivCheck.setImageResource(isCheck?R.mipmap.icon_checkbox_selected:R.mipmap.icon_checkbox_unselect);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 是否支持沉浸式
     */
    @Override
    protected boolean isTranslateStatusBar() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            // The checks run in this order: protocol box, selected platform, amount. The first one
            // that fails stops the flow with a toast or a silent return.
            if(!isCheck){
                DradetixUtils.toast("请先阅读并勾选协议");
                return;
            }

            PayPlatformBean selectedPayPlatform = getSelectedPayPlatform();
            // Returns without a message. The list starts with its first entry selected and each
            // item click selects the clicked entry, so this is reached only if nothing in
            // platforms is selected.
            if (selectedPayPlatform == null) {
                return;
            }

            // Empty or unparsable text throws and leaves rechargeFee at 0, which the next check
            // rejects with a "please enter a correct amount" toast.
            double rechargeFee = 0;
            try {
                rechargeFee = Double.parseDouble(mEtNum.getText().toString());
            } catch (Exception e) {
            }

            // Only exactly 0 is rejected here. For an input of 12.34, the product may land just
            // below 1234, and Math.round still gives 1234.
            if(0==rechargeFee){
                DradetixUtils.toast( "请输入正确的金额");
                return;
            }
            // 金额转为分，四舍五入避免浮点误差
            long finalRechargeFee = Math.round(rechargeFee * 100);
            // The branch is chosen by comparing the entry's display text with the same literals
            // used in initPayWayList. If an entry there is renamed, it falls through to the "in
            // development" toast.
            if ("支付宝".equals(selectedPayPlatform.getText())) {
                // The progress bar appears on subscribe and stays up after success until
                // payResultListener reports a result. Only the error path hides it directly.
                HttpRepository.getWalletRepository()
                        .rechargeByAlipay(finalRechargeFee)
                        .doOnSubscribe(disposable -> showProgressBar())
                        .subscribe(new BaseHandleSubscriber<BaseResponse<String>>(this) {
                            @Override
                            protected void onSuccess(BaseResponse<String> response) {
                                PayLib.toAlipay(WalletRechargeActivity.this,response.getData(),payResultListener);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideProgressBar();
                            }
                        });
            } else if ("微信支付".equals(selectedPayPlatform.getText())) {
                // Unlike the alipay call, this endpoint yields a PayReq directly rather than a
                // BaseResponse, and that object is handed straight to PayLib.toWxPay.
                HttpRepository.getWalletRepository()
                        .rechargeByWx(finalRechargeFee)
                        .doOnSubscribe(disposable -> showProgressBar())
                        .subscribe(new BaseHandleSubscriber<PayReq>(this) {
                            @Override
                            protected void onSuccess(PayReq response) {
                                PayLib.toWxPay(WalletRechargeActivity.this,response,payResultListener);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideProgressBar();
                            }
                        });
            } else if ("paypal支付".equals(selectedPayPlatform.getText())) {
                // This branch and the bank-card branch do not call showProgressBar or use
                // payResultListener. Their subscriber takes the activity twice, and the payment
                // then continues in WebActivity with no result reported back here.
                HttpRepository.getWalletRepository()
                        .rechargeByPaypal(finalRechargeFee)
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse<String>>(this, this) {
                            @Override
                            protected void onSuccess(BaseResponse<String> response) {
                                //打开网页：跳转支付
                                String url=response.getData();
                                // The response data is used as the page URL.
                                WebActivity.start(10001,url);
                            }
                        });
            } else if ("银行卡支付".equals(selectedPayPlatform.getText())) {
                HttpRepository.getWalletRepository()
                        .rechargeByUnionPayOrder(finalRechargeFee)
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse<String>>(this, this) {
                            @Override
                            protected void onSuccess(BaseResponse<String> response) {
                                //打开网页：跳转支付
                                String url=response.getData();
                                WebActivity.start(10001,url);
                            }
                        });
            } else {
                // Reached only when the selected text matches none of the four literals above.
                DradetixUtils.toast("功能正在开发中");
            }
        }
    }

    /**
     * Linear scan that returns the first selected entry, or null when none is selected.
     */
    private PayPlatformBean getSelectedPayPlatform() {
        for (PayPlatformBean platform:platforms){
            if(platform.isSelected()){
                return platform;
            }
        }
        return null;
    }

    /**
     * Holds the list order that onItemClick indexes into. The first entry, alipay, starts
     * selected. Each bean is given the same image resource for its selected and unselected logo.
     */
    List<PayPlatformBean> platforms=new ArrayList<>();
    private void initPayWayList() {
        platforms.add(new PayPlatformBean(R.mipmap.icon_pay_alipay,R.mipmap.icon_pay_alipay,"支付宝",true));
        platforms.add(new PayPlatformBean(R.mipmap.icon_pay_wxchat,R.mipmap.icon_pay_wxchat,"微信支付",false));
        platforms.add(new PayPlatformBean(R.mipmap.icon_pay_union,R.mipmap.icon_pay_union,"银行卡支付",false));
        platforms.add(new PayPlatformBean(R.mipmap.icon_pay_paypal,R.mipmap.icon_pay_paypal,"paypal支付",false));
        
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The text colour is read once and applied to every row in convert.
        int textColor = getResources().getColor(R.color.text_color_normal_dark);
        CommonAdapter<PayPlatformBean> adapter = new CommonAdapter<PayPlatformBean>(this, R.layout.item_pay_platform,platforms) {
            @Override
            protected void convert(ViewHolder holder, PayPlatformBean bean, int position) {
                holder.setText(R.id.tv_platform, bean.getText());
                TextView tvTitle= (TextView) holder.getView(R.id.tv_platform);
                tvTitle.setTextColor(textColor);
                 ImageView ivCheckBox= (ImageView) holder.getView(R.id.iv_checkbox);
                // Both the checkbox and the logo follow isSelected. Every bean here has equal logo
                // ids, so only the checkbox visibly changes.
                ivCheckBox.setImageDrawable(getResources().getDrawable(bean.isSelected()?R.mipmap.icon_checkbox_selected:R.mipmap.icon_checkbox_unselect));

                ImageView ivLogo= (ImageView) holder.getView(R.id.iv_logo);
                ivLogo.setImageDrawable(getResources().getDrawable(bean.isSelected()?bean.getResIdSelected ():bean.getResId()));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The selection is exclusive: every entry is reset and only the clicked position
                // is set. notifyDataSetChanged then rebinds all rows, so the old and new
                // checkboxes both redraw.
                for (int i = 0; i < platforms.size(); i++) {
                   platforms.get(i).setSelected(i==position);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
        mRv.setAdapter(adapter);
    }

}
