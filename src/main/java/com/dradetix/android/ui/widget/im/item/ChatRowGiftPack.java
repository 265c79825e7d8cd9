/*
 * Gift pack chat row that shows a title and a status line from GiftPackBean.fromMessage, with the
 * layout chosen by message direction. The status code sets the container's selected state and the
 * description, and the sender's wording names the recipient. Parsing or view errors are caught and
 * printed.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.im.GiftPackBean;
import com.hyphenate.chat.EMMessage;

/**
 * --------------------
 * 礼包
 */
public class ChatRowGiftPack extends ChatBaseRow {

    private TextView mTvTitle;
    private TextView mTvDesc;
    private ImageView mIvPacket;
    private LinearLayout mLlPacketContainer;

    public ChatRowGiftPack(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ?
                R.layout.item_chat_row_send_gift_pack : R.layout.item_chat_row_receive_gift_pack, this);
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
            GiftPackBean giftPackBean = GiftPackBean.fromMessage(message);
            mTvTitle.setText(giftPackBean.getTitle());
            boolean isSend = EMMessage.Direct.SEND == message.direct();
            // Only status 0 marks the container selected; 1, 2 and 3 clear it, and any other code
            // leaves both the selection and the description untouched.
            switch (giftPackBean.getStatus()){
                case 0:
                    mLlPacketContainer.setSelected(true);
                    if(isSend){
                        // The sender's text names the recipient, while the receiver gets a prompt
                        // to open the pack.
                        mTvDesc.setText("给" + giftPackBean.getTo_user_name() + "的专属礼包");
                    } else {
                        mTvDesc.setText("查看大礼包");
                    }
                    break;
                case 2:
                case 3:
                    mLlPacketContainer.setSelected(false);
                    if(isSend){
                        mTvDesc.setText("礼包已退回");
                    } else {
                        mTvDesc.setText("礼包已退回");
                    }
                    break;
                case 1:
                    mLlPacketContainer.setSelected(false);
                    if(isSend){
                        // The sender sees the recipient's name before the claimed text, and the
                        // receiver sees only the claimed text.
                        mTvDesc.setText(giftPackBean.getTo_user_name() + "已领取");
                    } else {
                        mTvDesc.setText("已领取");
                    }
                    break;
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
