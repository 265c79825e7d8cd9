// Stand-in for EaseUI's EaseConversationAdapter (rows of the conversation list: name, last message, time, unread count).
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseViews;

import java.util.List;

public class EaseConversationAdapter extends ArrayAdapter<EMConversation> {
    protected int primaryColor;
    protected int secondaryColor;
    protected int timeColor;
    protected int primarySize;
    protected int secondarySize;
    protected float timeSize;

    /**
     * @param resource unused (the row layout is getItemLayoutId())
     */
    public EaseConversationAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
    }

    /**
     * The row layout; its views are found by the ids ease_name / name, ease_message / message,
     * ease_time / time, ease_avatar / avatar, ease_unread_msg_number / unread_msg_number and
     * ease_msg_state / msg_state (each optional).
     */
    protected int getItemLayoutId() {
        return R.layout.ease_row_chat_history;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(getItemLayoutId(), parent, false);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag(R.id.ease_list);
        if (holder == null) {
            holder = new ViewHolder();
            holder.name = EaseViews.find(convertView, TextView.class, R.id.ease_name, "name");
            holder.message = EaseViews.find(convertView, TextView.class, R.id.ease_message, "message");
            holder.time = EaseViews.find(convertView, TextView.class, R.id.ease_time, "time");
            holder.avatar = EaseViews.find(convertView, ImageView.class, R.id.ease_avatar, "avatar");
            holder.unreadLabel = EaseViews.find(convertView, TextView.class, R.id.ease_unread_msg_number, "unread_msg_number");
            holder.msgState = EaseViews.find(convertView, View.class, R.id.ease_msg_state, "msg_state");
            holder.mentioned = EaseViews.find(convertView, TextView.class, 0, "mentioned");
            convertView.setTag(R.id.ease_list, holder);
        }

        EMConversation conversation = getItem(position);
        String id = conversation.conversationId();
        String name = id;
        String avatar = null;
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
            if (group != null) {
                name = group.getGroupName();
            }
            EaseGroup easeGroup = EaseUI.getInstance().getGroupChat(id);
            if (easeGroup != null) {
                if (!TextUtils.isEmpty(easeGroup.getGroupName())) {
                    name = easeGroup.getGroupName();
                }
                avatar = easeGroup.getAvatar();
            }
            if (holder.mentioned != null) {
                holder.mentioned.setVisibility(EaseAtMessageHelper.get().hasAtMeMsg(id) ? View.VISIBLE : View.GONE);
            }
        } else {
            EaseUser user = EaseUI.getInstance().getUser(id);
            if (user != null) {
                if (!TextUtils.isEmpty(user.getNickname())) {
                    name = user.getNickname();
                }
                avatar = user.getAvatar();
            }
            if (holder.mentioned != null) {
                holder.mentioned.setVisibility(View.GONE);
            }
        }
        if (holder.name != null) {
            holder.name.setText(name);
            if (primaryColor != 0) {
                holder.name.setTextColor(primaryColor);
            }
            if (primarySize != 0) {
                holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, primarySize);
            }
        }
        if (holder.avatar != null) {
            holder.avatar.setImageResource(R.drawable.ease_default_avatar);
            if (!TextUtils.isEmpty(avatar)) {
                try {
                    Glide.with(getContext()).load(avatar).placeholder(R.drawable.ease_default_avatar)
                            .error(R.drawable.ease_default_avatar).into(holder.avatar);
                } catch (RuntimeException ignored) {
                    // the placeholder stays
                }
            }
        }
        int unread = conversation.getUnreadMsgCount();
        if (holder.unreadLabel != null) {
            // Counts above 99 show as "99+" in this stub; EaseUI shows the exact unread count.
            holder.unreadLabel.setText(unread > 99 ? "99+" : String.valueOf(unread));
            holder.unreadLabel.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        EMMessage last = conversation.getLastMessage();
        if (holder.message != null) {
            holder.message.setText(last == null ? "" : EaseCommonUtils.getMessageDigest(last, getContext()));
            if (secondaryColor != 0) {
                holder.message.setTextColor(secondaryColor);
            }
            if (secondarySize != 0) {
                holder.message.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondarySize);
            }
        }
        if (holder.time != null) {
            holder.time.setText(last == null ? "" : EaseCommonUtils.getTimestampString(last.getMsgTime()));
            if (timeColor != 0) {
                holder.time.setTextColor(timeColor);
            }
            if (timeSize != 0) {
                holder.time.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize);
            }
        }
        if (holder.msgState != null) {
            boolean failed = last != null && last.direct() == EMMessage.Direct.SEND
                    && last.status() == EMMessage.Status.FAIL;
            holder.msgState.setVisibility(failed ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    /** In pixels. */
    public void setPrimarySize(int primarySize) {
        this.primarySize = primarySize;
    }

    /** In pixels. */
    public void setSecondarySize(int secondarySize) {
        this.secondarySize = secondarySize;
    }

    /** In pixels. */
    public void setTimeSize(float timeSize) {
        this.timeSize = timeSize;
    }

    private static class ViewHolder {
        TextView name;
        TextView message;
        TextView time;
        ImageView avatar;
        TextView unreadLabel;
        View msgState;
        TextView mentioned;
    }
}
