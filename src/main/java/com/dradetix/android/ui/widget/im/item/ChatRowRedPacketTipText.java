/*
 * Text tip row for red packet events. It keeps the base text row's content and, when the ext type
 * is ts_attr_red_packet, colours and resizes the 红包 substring in it.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.text.SpannableString;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.dradetix.android.R;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

/**
 * 红包提示消息
 *   需要有字段以便处理
 *      ext map type: ts_attr_red_packet
 */
public class ChatRowRedPacketTipText extends EaseChatRowText {

    public ChatRowRedPacketTipText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.include_chat_row_red_packet_tip, this);
    }

    @Override
    public void onSetUpView() {
        // super fills contentView first, and the spans below are built from that text, so this
        // call must come before them.
        super.onSetUpView();
        if(message.ext() != null
                && "ts_attr_red_packet".equals(message.ext().get("type"))){
            SpannableString ss = SpannableTextUtils.getColorfulString(
                    contentView.getText().toString(), "红包", ContextCompat.getColor(context, R.color.red_packet_color)
            );
            // Wraps the coloured string, so the matched text ends up both coloured and sized to
            // 14sp converted to pixels.
            SpannableString multiSizeStr = SpannableTextUtils.getMultiSizeString(
                    ss, contentView.getText().toString(), "红包", DradetixUtils.sp2px(context, 14.0F)
            );
            contentView.setText(multiSizeStr);
        }
    }
}
