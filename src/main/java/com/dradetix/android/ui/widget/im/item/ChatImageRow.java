/*
 * Image chat row that sizes the picture box to a third of the screen width, with the height capped
 * at a 9:16 ratio, then loads the picture with Glide. showImageView reads the pixel size from
 * whichever URI is available and uses it to size the box. It falls back to a default drawable when
 * neither URI exists and to an unsized load when the size is zero. getRemoteUrl supplies the load
 * source, preferring an existing local file for sent messages over the server URL.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.app.glide.GlideApp;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.PathUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowImage;

import java.io.File;

import timber.log.Timber;

public class ChatImageRow extends EaseChatRowImage {
    int imageWidth;
    int maxHeight;
    public ChatImageRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        // Example: screen width 1080 gives imageWidth 360 and maxHeight 360 / 9 * 16 = 640; the
        // division truncates first, so a width of 1000 gives 333, then 37 * 16 = 592.
        imageWidth = DradetixUtils.getScreenWidth(context) / 3;
        maxHeight = imageWidth / 9 * 16;
    }

    @Override
    protected void showImageView(Uri thumbernailUri, Uri localFullSizeUri, EMMessage message) {

        // Skips loading once AppManager no longer tracks a ChatActivity, so Glide isn't started
        // for a row without its chat screen.
        if (!assetActivityNotDestroyed()) return;

        Timber.d("\nthumb:%s,\nlocal:%s",
                thumbernailUri == null ? "null" : thumbernailUri.toString(),
                localFullSizeUri == null ? "null" : localFullSizeUri.toString());

        if (thumbernailUri == null && localFullSizeUri == null) {
            GlideApp.with(imageView)
                    .load(R.drawable.ease_default_image)
                    .into(imageView);
            return;
        }

        int bodyWidth = imgBody.getWidth();
        int bodyHeight = imgBody.getHeight();
        Timber.d("bodyWidth:%d,bodyHeight:%d", bodyWidth, bodyHeight);
        // The thumbnail is preferred for measuring, and its size is read through a file path
        // resolved from the URI.
        Uri uri = thumbernailUri == null ? localFullSizeUri : thumbernailUri;
        String path = PathUtils.getPath(imageView.getContext(), uri);
        int[] wh = FileUtils.getImageWithAndHeight(path);
        int width = wh[0];
        int height = wh[1];
        Timber.d("width:%d,height:%d", width, height);
        // With a zero dimension no aspect ratio can be computed, so the image loads into the view
        // at its current size.
        if (width == 0 || height == 0) {
            GlideApp.with(imageView)
                    .load(getRemoteUrl())
                    .placeholder(R.drawable.ease_default_image)
                    .error(R.drawable.ease_default_image)
                    .into(imageView);
            return;
        }

        int targetWidth = imageWidth;
        // Keeps the aspect ratio at the fixed width: a 600x400 image at width 360 gives 240, while
        // a 400x1600 image gives 1440, capped to 640.
        int targetHeight = (int) (height * 1f / width * targetWidth);
        targetHeight = Math.min(targetHeight,maxHeight);
        // Layout is requested only when the size changes, which avoids a layout pass when a row is
        // bound again with the same size.
        if (imageView.getWidth() != targetWidth
                || imageView.getHeight() != targetHeight) {
            imageView.getLayoutParams().width = targetWidth;
            imageView.getLayoutParams().height = targetHeight;
            imageView.requestLayout();
        }

        String url = getRemoteUrl();
        Timber.d("url:%s", url);
        GlideApp.with(imageView)
                .load(url)
                .placeholder(R.drawable.ease_default_image)
                .error(R.drawable.ease_default_image)
                .loadCenterCrop()
                .into(imageView);

    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getRemoteUrl() {
        // A sent message still has the sender's local file, so when it exists the picture loads
        // from disk instead of the server URL.
        if(message.direct() == EMMessage.Direct.SEND && imgBody.getLocalUri() != null){
            String path = PathUtils.getPath(context,imgBody.getLocalUri());
            if(!TextUtils.isEmpty(path) && new File(path).exists()) return path;
        }
        return imgBody.getRemoteUrl();
    }

    /**
     * 聊天页面 activity 是否被销毁
     * @return false:已被销毁
     */
    private boolean assetActivityNotDestroyed(){
        return AppManager.getAppManager().findActivity(ChatActivity.class) != null;
    }

}
