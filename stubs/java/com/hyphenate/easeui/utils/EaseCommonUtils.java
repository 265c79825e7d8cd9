// Stand-in for EaseUI's EaseCommonUtils (message digests, initial letters and other chat UI helpers).
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EaseCommonUtils {

    /**
     * One line describing the message, as shown in the conversation list and notifications.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        // The context argument is not used in this stub, and the labels are fixed Chinese text;
        // EaseUI reads these labels from string resources through the context.
        if (message == null) {
            return "";
        }
        switch (message.getType()) {
            case TXT:
                if (message.getBooleanAttribute(EaseConstant.MESSAGE_ATTR_IS_BIG_EXPRESSION, false)) {
                    return "[动画表情]";
                }
                if (message.getBooleanAttribute(EaseConstant.MESSAGE_ATTR_IS_VOICE_CALL, false)) {
                    return "[语音通话]";
                }
                if (message.getBooleanAttribute(EaseConstant.MESSAGE_ATTR_IS_VIDEO_CALL, false)) {
                    return "[视频通话]";
                }
                return message.getBody() instanceof EMTextMessageBody
                        ? String.valueOf(((EMTextMessageBody) message.getBody()).getMessage()) : "";
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                if (message.getBody() instanceof EMLocationMessageBody) {
                    return "[位置] " + ((EMLocationMessageBody) message.getBody()).getAddress();
                }
                return "[位置]";
            case FILE:
                if (message.getBody() instanceof EMFileMessageBody) {
                    return "[文件] " + ((EMFileMessageBody) message.getBody()).getFileName();
                }
                return "[文件]";
            default:
                return "";
        }
    }

    /**
     * Sets the user's initial letter (A-Z from the nickname, else the user name; '#' otherwise).
     */
    public static void setUserInitialLetter(EaseUser user) {
        if (user == null) {
            return;
        }
        String name = !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : user.getUsername();
        String letter = "#";
        if (!TextUtils.isEmpty(name)) {
            // Names that start with a Chinese character get '#' in this stub; EaseUI converts them
            // to pinyin first and takes that letter.
            char first = Character.toUpperCase(name.trim().isEmpty() ? '#' : name.trim().charAt(0));
            if (first >= 'A' && first <= 'Z') {
                letter = String.valueOf(first);
            }
        }
        user.setInitialLetter(letter);
    }

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            return EMConversation.EMConversationType.Chat;
        } else if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        }
        return EMConversation.EMConversationType.ChatRoom;
    }

    /**
     * "HH:mm" for today, "MM-dd HH:mm" this year, "yyyy-MM-dd HH:mm" before.
     */
    public static String getTimestampString(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * True when the two times are close enough to share one timestamp (under five minutes).
     */
    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < 5 * 60 * 1000;
    }
}
