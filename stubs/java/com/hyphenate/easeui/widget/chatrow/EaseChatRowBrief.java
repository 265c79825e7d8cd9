// Part of the EaseUI stand-in: the row of voice, video, location and file messages, shown as a line of text (no player, map or file viewer here).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseChatRowBrief extends EaseChatRowText {

    public EaseChatRowBrief(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        String text = EaseCommonUtils.getMessageDigest(message, context);
        if (message.getBody() instanceof EMVoiceMessageBody) {
            text += " " + ((EMVoiceMessageBody) message.getBody()).getLength() + "\"";
        } else if (message.getBody() instanceof EMVideoMessageBody) {
            text += " " + ((EMVideoMessageBody) message.getBody()).getDuration() + "\"";
        }
        contentView.setText(text);
    }
}
