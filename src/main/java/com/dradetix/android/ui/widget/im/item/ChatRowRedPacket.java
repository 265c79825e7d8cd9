/*
 * Red packet chat row that decides whether the packet can still be opened and shows the result in
 * the description and in the selected state of the icon and container. The current user counts as
 * having received it if their id appears in user_info, or through the is_recv flag when that list
 * is absent. A non-empty get_sum_time marks the packet as fully taken. A packet older than 24
 * hours shows as expired whatever the other checks gave.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.im.RedPacketRecvBean;
import com.dradetix.android.utils.AppUtils;
import com.hyphenate.chat.EMMessage;

public class ChatRowRedPacket extends ChatBaseRow {

    private TextView mTvTitle;
    private TextView mTvDesc;
    private ImageView mIvPacket;
    private LinearLayout mLlPacketContainer;

    public ChatRowRedPacket(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ?
                R.layout.item_chat_row_send_red_packet : R.layout.item_chat_row_receive_red_packet, this);
    }

    @Override
    protected void onFindViewById() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvDesc = findViewById(R.id.tv_desc);
        mIvPacket = findViewById(R.id.iv_packet);
        mLlPacketContainer = findViewById(R.id.ll_packet_container);
    }

    @Override
    protected void onSetUpView() {
        try {
            RedPacketBean redPacketBean = RedPacketBean.fromMessage(message);
            mTvTitle.setText(redPacketBean.getHb_title());
            boolean isReceiveRedPacket = false;
            if(redPacketBean.getUser_info() != null){
                for(RedPacketRecvBean redPacketRecvBean:redPacketBean.getUser_info()){
                    // longValue() unboxes the user id; a null id throws and lands in the catch,
                    // which shows the failure title.
                    if(AppUtils.getCurrentUserId() == redPacketRecvBean.getUser_id().longValue()){
                        isReceiveRedPacket = true;
                        break;
                    }
                }

            } else {
                isReceiveRedPacket = redPacketBean.isIs_recv();
            }

            boolean canOpen = true;
            String empSumTime = redPacketBean.getGet_sum_time();
            // An empty get_sum_time means shares remain, so only the user's own receipt blocks
            // opening.
            if(TextUtils.isEmpty(empSumTime)){
                mTvDesc.setText(isReceiveRedPacket?"红包已领取":"查看红包");
                canOpen = !isReceiveRedPacket;
            } else {
                mTvDesc.setText(isReceiveRedPacket?"红包已领取":"红包已领完");
                canOpen = false;
            }
            // 超过24小时，红包过期
            if(redPacketBean.getCreated_at() != null
                    && System.currentTimeMillis()-(redPacketBean.getCreated_at()*1000L)>24*60*60*1000L){
                mTvDesc.setText("红包已过期");
                canOpen = false;
            }

            mIvPacket.setSelected(canOpen);
            mLlPacketContainer.setSelected(canOpen);
        } catch (Exception e){
            // Any failure disables the packet and replaces the title, while the description keeps
            // whatever it held.
            mTvTitle.setText("红包信息获取失败！");
            mIvPacket.setSelected(false);
            mLlPacketContainer.setSelected(false);
        }
    }

}
