/*
 * Shows a chat gift pack message as a dialog. Its texts and buttons depend on the pack's status
 * and on whether the current user sent the message, is the pack's recipient, or is neither. The
 * constructor binds the views, picks the payment-way label from a saved preference and fills in
 * the texts. Button taps go to an OnReceiveGiftPackListener set by the host, which decides what
 * claiming, returning or choosing a payment way does. showDialog re-arms the open button, whose
 * tap starts an endless flip, and cancleRotationAnim stops the flip on dismiss.
 */
package com.dradetix.android.ui.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.im.GiftPackBean;
import com.dradetix.android.entity.im.GiftPackDetailBean;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.ui.activity.chat.gift_pack.GiftPackDetailActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.SPUtils;
import com.hyphenate.chat.EMMessage;

public class GiftPackDialog extends BaseDialog implements View.OnClickListener {

    private GiftPackBean giftPackBean;
    private EMMessage msg;

    private ImageView ivAvatar;
    private ImageView ivOpen;
    private TextView tvSendDesc;
    private TextView tvGiftPackMessage;
    private TextView tvDetail;
    private LinearLayout llActionBtns;
    private TextView tvAction1;
    private TextView tvAction2;

    private TextView tvCurrentPayAccount;// 当前支付方式

    private OnReceiveGiftPackListener mOnReceiveGiftPackListener;
    /**
     * Created on the first tap of the open button and reused after that. Null means no flip has
     * run yet.
     */
    private ObjectAnimator mRotationAnimator;

    public GiftPackDialog(Activity activity, EMMessage msg, GiftPackBean giftPackBean, boolean cancelable) {
        super(activity, R.layout.dialog_chat_gift_pack, cancelable);
        this.giftPackBean = giftPackBean;
        this.msg = msg;
        // Stopping the animation on every dismissal keeps the infinite animator from running on a
        // hidden view.
        getDialog().setOnDismissListener(dialog -> cancleRotationAnim());

        getView(R.id.iv_close).setOnClickListener(v -> dismissDialog());

        ivAvatar = (ImageView) getView(R.id.iv_avatar);
        ivOpen = (ImageView) getView(R.id.iv_open);

        tvSendDesc = (TextView) getView(R.id.tv_send_desc);
        tvGiftPackMessage = (TextView) getView(R.id.tv_gift_pack_message);
        tvDetail = (TextView) getView(R.id.tv_detail);
        tvAction1 = (TextView) getView(R.id.tv_action1);
        tvAction2 = (TextView) getView(R.id.tv_action2);
        llActionBtns = (LinearLayout) getView(R.id.ll_action_btns);
        tvCurrentPayAccount = (TextView) getView(R.id.tv_current_pay_account);

        tvDetail.setOnClickListener(this);
        tvAction1.setOnClickListener(this);
        tvAction2.setOnClickListener(this);
        tvCurrentPayAccount.setOnClickListener(this);

        // An unset preference counts as the point account. A stored value that matches none of the
        // three types leaves the label at its layout default.
        String type = SPUtils.getInstance().getString("sp_user_receive_gift_pack_way");
        if (TextUtils.isEmpty(type) || ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue().equals(type)) {
            tvCurrentPayAccount.setText(mContext.getString(R.string.text_current_pay_account,"金贝"));
        } else if (ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue().equals(type)) {
            tvCurrentPayAccount.setText(mContext.getString(R.string.text_current_pay_account,"银贝"));
        } else if (ExchangeConfigItemBean.TYPE.TYPE_CNY.getValue().equals(type)) {
            tvCurrentPayAccount.setText(mContext.getString(R.string.text_current_pay_account,"余额"));
        }

        GiftPackDetailBean details = giftPackBean.getGiftPackDetailBean();
        // The avatar loads only when the fetched detail is present, with a 4 dp corner radius
        // converted to pixels.
        if (details != null) {
            ImageLoader.loadRoundImage(ivAvatar, details.getSend_info().getAvatar(), DradetixUtils.dip2px(mContext, 4));
        }

        boolean isSend = EMMessage.Direct.SEND == msg.direct();
        boolean isReceive = false;
        try {
            // A to_user_id that does not parse as an integer is caught here and leaves isReceive
            // false, so that user is treated as not the recipient.
            isReceive = AppUtils.getCurrentUser().getUser_id() == Integer.parseInt(giftPackBean.getTo_user_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int status = giftPackBean.getStatus();
        // Any status other than 0 to 3 leaves the status texts and the visibility of the link and
        // buttons as laid out.
        switch (status) {
            case 0:
                //待领取
                tvDetail.setVisibility(View.GONE);
                // The claim and return buttons appear only to the recipient. The detail link,
                // hidden just above, is shown again below only for the sender.
                if (isReceive) {
                    llActionBtns.setVisibility(View.VISIBLE);
                } else {
                    llActionBtns.setVisibility(View.GONE);
                }
                // While pending, the sender sees the detail link and the pack contents. Third
                // parties see only who may claim it. Without the fetched detail, the contents come
                // from the message itself.
                String packContents = details != null ? details.getInfo().getTitle() + details.getInfo().getNum() + "个"
                        : giftPackBean.getTitle() + giftPackBean.getNum() + "个";
                if (isSend) {
                    tvDetail.setVisibility(View.VISIBLE);
                    tvSendDesc.setText("给" + giftPackBean.getTo_user_name() + "的专属礼包");
                    tvGiftPackMessage.setText(packContents);
                } else {
                    tvSendDesc.setText(giftPackBean.getFrom_user_name() + "发出的大礼包");
                    if (isReceive) {
                        tvGiftPackMessage.setText(packContents);
                    } else {
                        tvGiftPackMessage.setText("仅" + giftPackBean.getTo_user_name() + "可领取");
                    }
                }
                break;
            case 1:
                //已领取
                tvDetail.setVisibility(View.VISIBLE);
                // Once the pack is claimed, the detail link is shown and the action buttons are
                // hidden, whoever views it. Only the header line differs between the sender and
                // everyone else.
                llActionBtns.setVisibility(View.GONE);
                if (isSend) {
                    tvSendDesc.setText("给" + giftPackBean.getTo_user_name() + "的专属礼包");
                    tvGiftPackMessage.setText(giftPackBean.getTo_user_name() + "已领取");
                } else {
                    tvSendDesc.setText(giftPackBean.getFrom_user_name() + "发出的大礼包");
                    tvGiftPackMessage.setText(giftPackBean.getTo_user_name() + "已领取");
                }
                break;
            case 2:
            case 3:
                //已退回
                tvDetail.setVisibility(View.VISIBLE);
                llActionBtns.setVisibility(View.GONE);
                if (isSend) {
                    tvSendDesc.setText("给" + giftPackBean.getTo_user_name() + "的专属礼包");
                    tvGiftPackMessage.setText(giftPackBean.getTo_user_name() + "已退回");
                } else {
                    tvSendDesc.setText(giftPackBean.getFrom_user_name() + "发出的大礼包");
                    tvGiftPackMessage.setText(giftPackBean.getTo_user_name() + "已退回");
                }
                break;
            default:
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_detail:
                // Opening the detail screen is the only tap here that closes the dialog. The other
                // three leave it open for the host to act on.
                GiftPackDetailActivity.start(mContext, giftPackBean.getId());
                dismissDialog();
                break;
            case R.id.tv_current_pay_account:
                // The dialog stays open so the host can offer a choice and report it back through
                // setCurrentPayWay.
                if (mOnReceiveGiftPackListener != null) {
                    mOnReceiveGiftPackListener.onChoosePayWay();
                }
                break;
            case R.id.tv_action1:
                if (mOnReceiveGiftPackListener != null) {
                    // Claim and return both pass the pack id and leave the outcome to the
                    // listener. With no listener set, these taps do nothing.
                    mOnReceiveGiftPackListener.startReceiveGiftPack(giftPackBean.getId());
                }
                break;
            case R.id.tv_action2:
                if (mOnReceiveGiftPackListener != null) {
                    mOnReceiveGiftPackListener.onReturnGiftPack(giftPackBean.getId());
                }
                break;
        }
    }

    /**
     * Sets the listener for the pay-way, claim and return buttons. It is read at tap time, so it
     * may be set after construction.
     */
    public void setReceiveIntegralRedPacketListener(OnReceiveGiftPackListener listener) {
        mOnReceiveGiftPackListener = listener;
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // If a previous flip is still running when showDialog is called again, this stops it and
        // resets the rotation before the button is re-armed.
        if(mRotationAnimator!=null){
            cancleRotationAnim();
        }
        ((ImageView) getView(R.id.iv_open)).setImageResource(R.mipmap.ic_open_gift_pack);
        ivOpen.setEnabled(true);
        ivOpen.setOnClickListener(v -> {
            ivOpen.setImageResource(R.mipmap.ic_open_gift_pack);
            // Disabling the button at once blocks repeat taps while the flip runs. Only the next
            // showDialog enables it again.
            ivOpen.setEnabled(false);
            if(mRotationAnimator==null){
                // Turns the image around the Y axis from 0 to 360 degrees once per second at a
                // steady speed, repeating until cancelled.
                mRotationAnimator = ObjectAnimator.ofFloat(ivOpen, "rotationY", 0f, 360f);
                mRotationAnimator.setDuration(1000);
                mRotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                mRotationAnimator.setInterpolator(new LinearInterpolator());
            }
            mRotationAnimator.start();
        });
    }

    /**
     * Replaces the payment-way label with the given name. Null or empty input is ignored and keeps
     * the current label.
     */
    public void setCurrentPayWay(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        tvCurrentPayAccount.setText(mContext.getString(R.string.text_current_pay_account,type));
    }

    public interface OnReceiveGiftPackListener {
        void onChoosePayWay();
        void startReceiveGiftPack(String id);
        void onReturnGiftPack(String id);
    }

    public void cancleRotationAnim(){
        if(mRotationAnimator!=null){
            mRotationAnimator.cancel();
            // Resetting rotationY turns the image face-on again, since cancel leaves it at
            // whatever angle it had reached.
            getView(R.id.iv_open).setRotationY(0f);
        }
    }
}
