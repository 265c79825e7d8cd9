/*
 * Shows image messages as ChatImageRow rows and, on a bubble tap, opens ImagePreviewActivity with
 * the single image to display, preferring the local file over the remote address.
 */
package com.dradetix.android.ui.widget.im.item.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.dradetix.android.ui.widget.im.item.ChatImageRow;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatImagePresenter;

import java.io.File;

/**
 * 图片消息，点击查看大图
 */
public class ChatRowImagePresenter extends EaseChatImagePresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatImageRow(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // Does nothing unless the body is an image and the presenter's context is an Activity,
        // since the preview is started from an Activity.
        if (!(message.getBody() instanceof EMImageMessageBody) || !(getContext() instanceof Activity)) {
            return;
        }
        EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
        // 本地原图存在时优先显示本地图片，否则显示服务器地址
        String url = null;
        String localUrl = imgBody.getLocalUrl();
        // A local path counts only if the file still exists on disk; otherwise the remote URL is
        // used, and with neither the tap is ignored.
        if (!TextUtils.isEmpty(localUrl) && new File(localUrl).exists()) {
            url = localUrl;
        } else if (!TextUtils.isEmpty(imgBody.getRemoteUrl())) {
            url = imgBody.getRemoteUrl();
        }
        if (url == null) {
            return;
        }
        // Passes the chat row together with a one-element array holding the chosen address.
        ImagePreviewActivity.start((Activity) getContext(), getChatRow(), new String[]{url});
    }
}
