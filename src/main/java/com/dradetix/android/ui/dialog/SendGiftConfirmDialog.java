/*
 * Confirms either paying for a gift or sending a held gift to userId, with the quantity chosen in
 * a CountDownView. The mode is buy when isBuy is true or nothing is held; otherwise it is send. In
 * buy mode the button text and points tip are recomputed on each quantity change, and confirming
 * hands off to SendGiftPayDialog. In send mode the quantity is capped at the held balance, and
 * confirming asks for a password through InputOceanPwdDialog, then calls giftPresented and
 * dismisses on success. Any dismissal hides the progress bar inherited from ProgressDialog.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.gift.GiftItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.interfaces.OnInputPwdListener;
import com.dradetix.android.ui.widget.CountDownView;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 确认送礼物、购买礼物弹窗
 */
public class SendGiftConfirmDialog extends ProgressDialog {

    private DialogClickListener mDialogClickListener;

    public SendGiftConfirmDialog(Activity context, GiftItemBean giftItemBean, String userId, boolean isBuy, boolean darkModel){
        super(context, R.layout.dialog_confirm_send_gift,true);
        //设置弹窗位置
        setGravity(Gravity.BOTTOM);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ssgf.android.PAY_SUCCESS");
        intentFilter.addAction("com.ssgf.android.PAY_ERROR");
        intentFilter.addAction("com.ssgf.android.PAY_CANCEL");

        LinearLayout llContainer = getView(R.id.ll_container);
        CountDownView countDownView = getView(R.id.v_count_down);
        ImageView ivImg = getView(R.id.iv_img);
        TextView tvName = getView(R.id.tv_name);
        TextView tvPrice = getView(R.id.tv_price);
        TextView tvNumber = getView(R.id.tv_number);
        TextView tvNumber2 = getView(R.id.tv_number2);
        TextView tvTip = getView(R.id.tv_tip);
        TextView tvPayTip = getView(R.id.tv_pay_tip);
        TextView tvConfirm = getView(R.id.tv_confirm);


        // Dark mode is expressed through the selected state on the container, plus a separate flag
        // passed to the counter.
        llContainer.setSelected(darkModel);
        countDownView.setDarkModel(darkModel);


        tvName.setText(giftItemBean.getName());
        tvPrice.setText("￥" + giftItemBean.getPrice());
        // Buy mode shows the gift's getNumber value and send mode shows the held balance; the same
        // choice feeds tv_number2.
        tvNumber.setText(isBuy ? giftItemBean.getNumber() : giftItemBean.getBalance());
        tvNumber2.setText(mContext.getString(R.string.text_currently_held_number, isBuy ? giftItemBean.getNumber() : giftItemBean.getBalance()));

        ImageLoader.loadImage(ivImg,giftItemBean.getPic());

        // A user who holds none of the gift is sent down the purchase path even when isBuy is
        // false. The click handler repeats this exact condition, so the two must change together.
        if(isBuy || giftItemBean.getBalanceInt() <= 0){ //购买
            tvConfirm.setText("去支付");
            tvPayTip.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
            tvPayTip.setText(mContext.getString(R.string.text_pay_for_gift_tip, giftItemBean.getPoint_num()));
            tvTip.setText("送" + giftItemBean.getPoint_num() + "银贝");
            countDownView.setOnNumberChangeListener(new CountDownView.OnNumberChangeListener() {
                @Override
                public void onNumberChange(int number) {
                    String price = "";
                    try {
                        // Total is quantity times the parsed unit price, formatted to 2 places:
                        // quantity 3 at price "9.9" gives 29.7. If the price does not parse, price
                        // stays empty and the button text is cleared.
                        price = "去支付￥" + ConvertUtils.format(number * Double.parseDouble(giftItemBean.getPrice()),2);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    tvConfirm.setText(price);
                    // The points tip scales the same way: quantity 3 with 5 points per gift gives
                    // 15.
                    tvPayTip.setText(mContext.getString(R.string.text_pay_for_gift_tip, "" + ConvertUtils.format(number * giftItemBean.getPointNumDouble(),2)));
                }
            });
        }else { //赠送礼物
            if(giftItemBean.getBalanceInt() > 0){
                // Capping the counter at the balance keeps the send quantity within what is held,
                // e.g. a maximum of 4 when 4 are held.
                countDownView.setMaxNumber(giftItemBean.getBalanceInt());
            }
            tvConfirm.setText("确认赠送");
            // Clearing the listener stops quantity changes from overwriting the "confirm send"
            // text with a price.
            countDownView.setOnNumberChangeListener(null);
            tvPayTip.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
        }

        // The progress bar is hidden on every dismissal path, including the success dismissal
        // after a send.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideProgressBar();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both modes require a positive quantity before going any further.
                if(countDownView.getNumber() <= 0){
                    DradetixUtils.toast(R.string.text_number_can_not_below_zero);
                    return;
                }
                //购买礼物，转到支付弹窗
                if(isBuy || giftItemBean.getBalanceInt() <= 0){
                    // The pay dialog is created and shown first, then this dialog is dismissed, so
                    // the hand-off keeps the chosen quantity.
                    new SendGiftPayDialog(mContext, giftItemBean, countDownView.getNumber()).showDialog();
                    dismissDialog();
                }else { //持有礼物，输入密码后直接赠送
                    // The quantity is checked against the balance again here, in addition to the
                    // counter's maximum.
                    if(countDownView.getNumber() > giftItemBean.getBalanceInt()){
                        DradetixUtils.toast("当前持有量不足");
                        return;
                    }

                    new InputOceanPwdDialog(mContext, new OnInputPwdListener() {
                        @Override
                        public void onInputPwdComplete(String pwd) {
                            // The quantity is read when the password is completed, not when
                            // confirm was tapped. The subscriber is given this dialog, and only
                            // the success path is handled here: it shows the server message and
                            // closes this dialog.
                            HttpOceanRepository.getGiftRepository().giftPresented(giftItemBean.getId(), countDownView.getNumber(), userId, pwd)
                                    .subscribe(new BaseHandleSubscriber<BaseResponse>(SendGiftConfirmDialog.this) {
                                        @Override
                                        protected void onSuccess(BaseResponse baseResponse) {
                                            DradetixUtils.toast(baseResponse.getMessage());
                                            SendGiftConfirmDialog.this.dismissDialog();
                                        }
                                    });
                        }
                    }).showDialog();
                }
            }
        });
    }

    /**
     * Stores the listener in mDialogClickListener; DialogClickListener declares no methods.
     */
    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener{
    }
}
