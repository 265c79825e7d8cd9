// Stand-in for EaseUI's EaseChatRowImage (an image message row).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.net.Uri;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseViews;

import java.io.File;

public class EaseChatRowImage extends EaseChatRow {
    protected ImageView imageView;
    protected EMImageMessageBody imgBody;

    public EaseChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE
                ? R.layout.ease_row_received_picture : R.layout.ease_row_sent_picture, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = EaseViews.find(this, ImageView.class, R.id.ease_image, "image");
        if (imageView == null) {
            imageView = EaseViews.findFirst(this, ImageView.class, userAvatarView, statusView);
        }
        if (imageView == null) {
            imageView = new ImageView(context);
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onSetUpView() {
        if (!(message.getBody() instanceof EMImageMessageBody)) {
            return;
        }
        imgBody = (EMImageMessageBody) message.getBody();
        showImageView(imgBody.thumbnailLocalUri(), imgBody.getLocalUri(), message);
    }

    /**
     * Shows the image: the thumbnail or local file when it exists, else the default image.
     */
    protected void showImageView(Uri thumbernailUri, Uri localFullSizeUri, EMMessage message) {
        // The image is decoded by setImageURI on the calling thread with no cache, unlike EaseUI's
        // row, which loads it in the background through its image cache.
        Uri uri = existing(thumbernailUri) ? thumbernailUri : existing(localFullSizeUri) ? localFullSizeUri : null;
        if (uri != null) {
            imageView.setImageURI(uri);
        } else {
            imageView.setImageResource(R.drawable.ease_default_image);
        }
    }

    private static boolean existing(Uri uri) {
        if (uri == null) {
            return false;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath() != null && new File(uri.getPath()).exists();
        }
        return uri.getScheme() != null;
    }
}
