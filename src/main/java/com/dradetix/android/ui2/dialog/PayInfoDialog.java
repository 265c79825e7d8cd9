/*
 * Bottom dialog that summarises a transfer to a named user with its amount, plus a pay-way row
 * that opens a PayWayDialog picker. The picker's selection is written back as the row's right-hand
 * text. The picker is then dismissed through the mPayWayDialog field, which the selection callback
 * reads.
 */
package com.dradetix.android.ui2.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.ui2.bean.BankcardBean;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.widget.CombinationButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：支付信息弹窗
 */
public class PayInfoDialog extends BaseDialog {

    private String mType;
    /**
     * Holds the most recently opened picker so the selection callback can dismiss it; each tap on
     * the row replaces it with a new one.
     */
    private PayWayDialog mPayWayDialog;
    public PayInfoDialog(Activity activity, String name, String amount) {
        super(activity, R.layout.dialog_pay_info, false);
        setGravity(Gravity.BOTTOM);
        // The title comes from a formatted string resource, with the name as its argument.
        getTextView(R.id.tv_title).setText(activity.getString(R.string.str_wallet_transfer_user, name));
        getTextView(R.id.tv_money).setText(amount);

        getView(R.id.iv_close).setOnClickListener((View v) -> {
            dismissDialog();
        });

        CombinationButton cbPay = (CombinationButton)getView(R.id.cb_pay_way);
        // Each tap builds a fixed three-entry list and opens a new PayWayDialog; the chosen
        // entry's name becomes the button's right-hand text and the picker closes.
        getView(R.id.cb_pay_way).setOnClickListener((View v) -> {
            List<BankcardBean> mBankcardList = new ArrayList<>();
            mBankcardList.add(new BankcardBean("微信", "5654", R.mipmap.icon_pay_weixin));
            mBankcardList.add(new BankcardBean("支付宝", "5654", R.mipmap.icon_pay_alipay));
            mBankcardList.add(new BankcardBean("平安银行卡", "5654", R.mipmap.icon_wallet_bank_card_pingan));
            mPayWayDialog = new PayWayDialog(mContext, mBankcardList, "", new PayWayDialog.OnSelectBankCardListener() {
                @Override
                public void onSelectBankcard(BankcardBean bankcardBean) {
                    cbPay.setRightText(bankcardBean.getName());
                    // Reads the field rather than a local, so it dismisses whichever picker was
                    // assigned last, which is the one just shown by this tap.
                    mPayWayDialog.dismissDialog();
                }
            });
            mPayWayDialog.showDialog();
        });
    }
}
