/*
 * Base screen for picking a friend to forward an item to, with each subclass supplying the item
 * through getForwardData. Selecting a user in the inherited friend list opens a confirmation
 * dialog that shows the item and the user's avatar and nickname. Confirming sends the item as an
 * IM message, and the message kind is chosen by the item's runtime type.
 */
package com.dradetix.android.ui.activity.chat.im;

import android.text.TextUtils;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.chat.group.FriendListActivity;
import com.dradetix.android.ui.dialog.ConfirmShareDialog;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * describe：转发数据到好友
 */
public abstract class ForwardDataToFriendActivity<R> extends FriendListActivity {

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean user) {
        String avatar = user.getAvatar();
        String name = user.getNickname();
        // The dialog appears only when both avatar and nickname are non-empty; otherwise the tap
        // does nothing.
        if (!TextUtils.isEmpty(avatar) && !TextUtils.isEmpty(name)) {
            ConfirmShareDialog dialog = new ConfirmShareDialog<R>(this,
                    getForwardData(), avatar, name);
            dialog.setShareListener(new ConfirmShareDialog.OnConfirmShareListener() {
                @Override
                public void onConfirmShare(String hasSendReason) {
                    // The string returned by the dialog is passed through unchanged into the
                    // message.
                    sendForwardData(user, hasSendReason);
                }
            });
            dialog.showDialog();
        }
    }

    /**
     * 获取待转发的数据
     */
    protected abstract R getForwardData();

    protected void sendForwardData(ChatUserBean user, String hasSendReason) {
        // getForwardData is called again for each check, so subclasses re-read the intent extra
        // every time. Only these two types produce a message, and the toast follows either way.
        if (getForwardData() instanceof DynamicListBean) {
            // The user id, turned into a string, is the chat id, and false marks a one-to-one chat
            // rather than a group.
            IMHelper.getInstance().sendDynamicMessage(String.valueOf(user.getId()),
                    false, (DynamicListBean) getForwardData(), hasSendReason);
        } else if (getForwardData() instanceof TaskListBean) {
            IMHelper.getInstance().sendTaskMessage(String.valueOf(user.getId()),
                    false, (TaskListBean) getForwardData(), hasSendReason);
        }
        DradetixUtils.toast("转发成功");
    }

    /**
     * Adds no binding of its own to each friend row.
     */
    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean item, int position) {

    }

    @Override
    public String setCenterTitle() {
        return "转发";
    }
}
