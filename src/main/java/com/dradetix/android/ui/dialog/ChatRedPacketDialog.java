/*
 * Shows a chat red packet in a dialog, either as an openable coin or in one of three finished
 * states, and spins the coin while a claim is in progress. The caller sets the bean and the
 * listener, then calls showDialog, which fills in the sender's avatar and name and lets
 * handRedPacketState pick the state. Tapping the coin disables it, starts an endless Y-axis spin
 * and notifies the listener. updateRubbyAmount stops the spin, picks the state again from the new
 * bean and swaps the message for the amount. Dismissing the dialog also stops the spin.
 */
package com.dradetix.android.ui.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.im.RedPacketRecvBean;
import com.dradetix.android.ui.activity.chat.redpacket.RedPacketDetailsActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.BaseDialog;

import java.util.List;

public class ChatRedPacketDialog extends BaseDialog {
    /**
     * Must be set before showDialog. handRedPacketState reads it without a null check, and
     * showDialog skips all binding when it is null.
     */
    private RedPacketBean mRedPacketBean;
    private OnReceiveChatRedPacketListener mReceiveIntegralRedPacketListener;
    /**
     * Created on the first coin tap and reused on later taps. It repeats without end, so it runs
     * until cancleRotationAnim is called.
     */
    private ObjectAnimator mRotationAnimator;

    public void setReceiveIntegralRedPacketListener(OnReceiveChatRedPacketListener receiveIntegralRedPacketListener) {
        mReceiveIntegralRedPacketListener = receiveIntegralRedPacketListener;
    }

    public void setRedPacketBean(RedPacketBean redPacketBean) {
        mRedPacketBean = redPacketBean;
    }

    public ChatRedPacketDialog(Activity context, boolean outsideCanceled) {
        super(context, R.layout.dialog_chat_red_packet, outsideCanceled);

        // Stops the endless spin whenever the dialog closes, including through the close icon and
        // the action link.
        getDialog().setOnDismissListener(dialog -> cancleRotationAnim());
        getView(R.id.iv_close).setOnClickListener(view -> dismissDialog());
    }

    /**
     * Stops the spin and runs the state choice again on the given bean. It then hides the message
     * line and shows the amount, formatted by ConvertUtils.format with the arguments shown.
     */
    public void updateRubbyAmount(RedPacketBean redPacketBean, double amount) {
        cancleRotationAnim();
        mRedPacketBean = redPacketBean;
        handRedPacketState();
        ((TextView)getView(R.id.tv_red_packet_message)).setVisibility(View.GONE);
        TextView tvRedPacketAmount = ((TextView)getView(R.id.tv_red_packet_amount));
        tvRedPacketAmount.setVisibility(View.VISIBLE);
        tvRedPacketAmount.setText(ConvertUtils.format(amount, 10, false));
    }

    @Override
    public void showDialog() {
        // The base dialog is shown before the null check, so with no bean the dialog opens with
        // whatever its views last held.
        super.showDialog();

        if (mRedPacketBean == null) {
            return;
        }
        // A spin left from an earlier showing is stopped and the coin's angle reset before the
        // views are bound again.
        if (mRotationAnimator != null) {
            cancleRotationAnim();
        }

        handRedPacketState();

        ((TextView)getView(R.id.tv_red_packet_message)).setVisibility(View.VISIBLE);
        ((TextView)getView(R.id.tv_red_packet_amount)).setVisibility(View.GONE);
        ((ImageView)getView(R.id.iv_open)).setImageResource(R.mipmap.icon_open_coin);
        // Resets the message, amount and coin image from any earlier claim, so a reused dialog
        // starts unopened. Whether the coin is visible at all is decided by handRedPacketState
        // above.
        getView(R.id.iv_open).setEnabled(true);

        ImageLoader.loadUserHead(((ImageView)getView(R.id.iv_avatar)), mRedPacketBean.getUser_avatar());
        ((TextView)getView(R.id.tv_name)).setText(mRedPacketBean.getUser_name());

        // The coin is disabled before the spin starts, which stops a second tap from notifying the
        // listener again.
        getView(R.id.iv_open).setOnClickListener(view -> {
            ((ImageView)getView(R.id.iv_open)).setImageResource(R.mipmap.icon_money_coin);
            getView(R.id.iv_open).setEnabled(false);

            if (mRotationAnimator == null) {
                mRotationAnimator = ObjectAnimator.ofFloat(getView(R.id.iv_open), "rotationY", 0,
                        360);//前一个值表示自身旋转的起点角度，后一个表示终点角度
                mRotationAnimator.setDuration(1000);//执行动画的时间
                mRotationAnimator.setRepeatCount(-1);//无限重复
                // Linear timing keeps the speed even, so each 1000 ms turn runs into the next
                // without slowing at the 360 to 0 wrap.
                mRotationAnimator.setInterpolator(new LinearInterpolator());
            }

            mRotationAnimator.start();

            // With no listener, the coin just spins until the dialog is dismissed.
            if (mReceiveIntegralRedPacketListener != null) {
                mReceiveIntegralRedPacketListener.startReceiveChatRedPacket();
            }
        });
    }

    /**
     * Picks one of four layouts in priority order: already claimed by the current user, older than
     * 24 hours, all given out, or still openable. A claim is detected by matching the current user
     * id in the user_info list. Only when that list is null does it fall back to the is_recv flag,
     * so an empty list counts as not claimed.
     */
    private void handRedPacketState() {
        boolean isReceived = false;
        List<RedPacketRecvBean> userInfoList = mRedPacketBean.getUser_info();
        if (userInfoList != null) {
            for (RedPacketRecvBean redPacketRecvBean : mRedPacketBean.getUser_info()) {
                if (AppUtils.getCurrentUserId() == redPacketRecvBean.getUser_id()) {
                    isReceived = true;
                    break;
                }
            }
        } else {
            isReceived = mRedPacketBean.isIs_recv();
        }
        if (isReceived) {
            getView(R.id.iv_open).setVisibility(View.GONE);
            getView(R.id.tv_action).setVisibility(View.VISIBLE);
            ((TextView)getView(R.id.tv_action)).setText("查看大家的手气");
            getView(R.id.tv_send_desc).setVisibility(View.GONE);
            ((TextView)getView(R.id.tv_red_packet_message)).setText("该红包已领取");
        } else if (mRedPacketBean.getCreated_at() != null && System.currentTimeMillis() - mRedPacketBean.getCreated_at() * 1000 > 1000 * 60 * 60 * 24) {
            // created_at is in seconds, so it is scaled by 1000 before the gap is compared with
            // 86,400,000 ms. A packet created 90,000 seconds ago gives 90,000,000 ms and lands
            // here. Only the sender sees the link to the claim details.
            getView(R.id.iv_open).setVisibility(View.GONE);
            ((TextView)getView(R.id.tv_action)).setText("查看领取详情");
            getView(R.id.tv_action).setVisibility(mRedPacketBean.getUser_id() == AppUtils.getCurrentUserId() ? View.VISIBLE : View.GONE);
            getView(R.id.tv_send_desc).setVisibility(View.GONE);
            ((TextView)getView(R.id.tv_red_packet_message)).setText("该红包已超过24小时，如已领取，可在领取记录中查看");
        } else if (!TextUtils.isEmpty(mRedPacketBean.getGet_sum_time())) {
            // Reached when get_sum_time is non-empty, shown with the all-given-out message. Anyone
            // may open the results.
            getView(R.id.iv_open).setVisibility(View.GONE);
            ((TextView)getView(R.id.tv_action)).setText("查看大家的手气");
            getView(R.id.tv_action).setVisibility(View.VISIBLE);
            getView(R.id.tv_send_desc).setVisibility(View.GONE);
            ((TextView)getView(R.id.tv_red_packet_message)).setText("手慢了，红包派完了");
        } else {
            // Only this branch leaves the coin visible, and the message shows the packet's own
            // title.
            getView(R.id.iv_open).setVisibility(View.VISIBLE);
            getView(R.id.tv_action).setVisibility(View.GONE);
            getView(R.id.tv_send_desc).setVisibility(View.GONE);
            ((TextView)getView(R.id.tv_red_packet_message)).setText(mRedPacketBean.getHb_title());
        }
        // The link's handler is set in every state, even when the link is hidden. The dialog
        // closes before the details screen opens with the current bean.
        getView(R.id.tv_action).setOnClickListener(view -> {
            dismissDialog();
            RedPacketDetailsActivity.startRedPacketDetailsActivity(mContext, mRedPacketBean);
        });
    }

    /**
     * cancel leaves the view at whatever angle the spin had reached, so rotationY is reset to 0 to
     * show the coin face-on again.
     */
    public void cancleRotationAnim() {
        if (mRotationAnimator != null) {
            mRotationAnimator.cancel();
            getView(R.id.iv_open).setRotationY(0);
        }
    }

    /**
     * Called on each coin tap, after the coin is disabled and the spin has started.
     */
    public interface OnReceiveChatRedPacketListener {
        void startReceiveChatRedPacket();
    }

}
