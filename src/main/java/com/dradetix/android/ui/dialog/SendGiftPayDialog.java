/*
 * Shows a bottom sheet for buying a number of gift items. The user picks balance, WeChat or Alipay
 * as the payment type and then confirms with a password. Confirming opens a password dialog, then
 * sends a purchase request. Its success either finishes a balance payment at once or hands off to
 * the WeChat or Alipay client through PayLib. Pay-result broadcasts are caught by a receiver that
 * showDialog registers and the dismiss listener removes, so showDialog must run before the dialog
 * is dismissed.
 */
package com.dradetix.android.ui.dialog;

import android.os.Build;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.gift.GiftItemBean;
import com.dradetix.android.entity.gift.GiftWechatPayBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.interfaces.OnInputPwdListener;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.paylib.PayLib;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.simple.eventbus.EventBus;

public class SendGiftPayDialog extends ProgressDialog
{
    /**
     * Payment type sent to the server and used to branch on confirm. It starts as "balance",
     * matching the chooser's first label case, and is replaced by whatever string
     * ChoosePayTypeDialog returns.
     */
    private String mType = "balance";
    private DialogClickListener mDialogClickListener;

    /**
     * Only a success broadcast posts the purchase event and closes the dialog. Error and cancel
     * just toast and leave it open. The else branch covers PAY_CANCEL, the only other action the
     * filter admits.
     */
    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if("com.ssgf.android.PAY_SUCCESS".equals(action)) {
                sendBuyGiftSuccessEvent();
                DradetixUtils.toast("支付成功");
                dismissDialog();
            } else if("com.ssgf.android.PAY_ERROR".equals(action)) {
                DradetixUtils.toast("支付失败");
            } else {
                DradetixUtils.toast("支付取消");
            }
        }
    };

    public SendGiftPayDialog(final Activity context, final GiftItemBean giftItemBean, final int number) {
        super(context, R.layout.dialog_pay_gift, true);
        setGravity(Gravity.BOTTOM);
        TextView tvMoney = (TextView) getView(R.id.tv_money);
        try
        {
            // The total is unit price times count: price "9.9" with number 3 gives
            // 29.700000000000003 before ConvertUtils.format(..., 2). If the price does not parse,
            // the exception is logged and the text keeps its layout value.
            tvMoney.setText(ConvertUtils.format(Double.parseDouble(giftItemBean.getPrice())*number, 2) + "");
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                // unregisterReceiver throws IllegalArgumentException for a receiver that was never
                // registered, which is why showDialog has to come before any dismissal.
                hideProgressBar();
                context.unregisterReceiver(payResultReceiver);
            }
        });
        final CombinationButton cbPay = (CombinationButton) getView(R.id.cb_pay_way);
        cbPay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ChoosePayTypeDialog dialog = new ChoosePayTypeDialog(mContext);
                dialog.setDialogClickListener(new ChoosePayTypeDialog.DialogClickListener()
                {
                    @Override
                    public void choosePayType(String type)
                    {
                        // The type is stored even when it matches no case below. The label then
                        // stays as it was, and on confirm the request goes through giftBuy, where
                        // neither success branch acts on it.
                        mType = type;
                        switch (mType)
                        {
                            case "balance":
                                cbPay.setRightText("余额");
                                break;
                            case "wechatPay":
                                cbPay.setRightText("微信");
                                break;
                            case "alipay":
                                cbPay.setRightText("支付宝");
                                break;
                           default:break;
                        }
                    }
                });
                dialog.showDialog();
            }
        });
        getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The purchase request is sent only from the password dialog's completion
                // callback, with the entered password as its last argument.
                new InputOceanPwdDialog(mContext, new OnInputPwdListener()
                {
                    @Override
                    public void onInputPwdComplete(String textStr)
                    {
                        if(mType.equals("wechatPay")) {
                            HttpOceanRepository.getGiftRepository()
                                    .giftBuyWechat(giftItemBean.getId(), number, mType, textStr)
                                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse<GiftWechatPayBean>>(SendGiftPayDialog.this, SendGiftPayDialog.this) {
                                        @Override
                                        protected void onSuccess(BaseResponse<GiftWechatPayBean> baseResponse) {
                                            // Copies the server's signed order field by field into
                                            // the SDK PayReq for PayLib.toWxPay. Nothing is posted
                                            // or dismissed here, so finishing is left to
                                            // payResultReceiver.
                                            PayReq req = new PayReq();
                                            GiftWechatPayBean payBean = baseResponse.getData();
                                            req.partnerId = payBean.getPartnerid();
                                            req.prepayId = payBean.getPrepayid();
                                            req.packageValue = payBean.getPackageX();
                                            req.nonceStr = payBean.getNoncestr();
                                            req.timeStamp = payBean.getTimestamp();
                                            req.sign = payBean.getSign();
                                            PayLib.toWxPay(mContext, req);
                                        }
                                    });
                        } else {
                            HttpOceanRepository.getGiftRepository()
                                    .giftBuy(giftItemBean.getId(), number, mType, textStr)
                                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse<String>>(SendGiftPayDialog.this, SendGiftPayDialog.this) {
                                        @Override
                                        protected void onSuccess(BaseResponse<String> baseResponse) {
                                            // A balance payment is complete once the request
                                            // succeeds, so the event, the server message toast and
                                            // the dismissal happen right away. For alipay, the
                                            // response data string goes to PayLib.toAlipay and the
                                            // dialog stays open.
                                            if(mType.equals("balance")) {
                                                sendBuyGiftSuccessEvent();
                                                DradetixUtils.toast(baseResponse.getMessage());
                                                dismissDialog();
                                            } else if(mType.equals("alipay")){
                                                PayLib.toAlipay(mContext, baseResponse.getData());
                                            }
                                        }
                                    });
                        }
                    }
                }).showDialog();
            }
        });
        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismissDialog();
            }
        });
    }

    @Override
    public void showDialog()
    {
        super.showDialog();
        // Registers for the three pay-result actions each time the dialog is shown, pairing with
        // the unregister in the dismiss listener.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ssgf.android.PAY_SUCCESS");
        filter.addAction("com.ssgf.android.PAY_ERROR");
        filter.addAction("com.ssgf.android.PAY_CANCEL");
        // RECEIVER_NOT_EXPORTED (API 33+) limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(payResultReceiver, filter);
        }
    }

    /**
     * 发布购买礼物成功消息
     */
    private void sendBuyGiftSuccessEvent() {
        // Posts an empty Object under the tag "event_buy_gift_success". Subscribers match on the
        // tag, so the payload carries no data.
        EventBus.getDefault().post(new Object(), "event_buy_gift_success");
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener)
    {
        mDialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener
    {
        void onActionSuccess();
    }
}
