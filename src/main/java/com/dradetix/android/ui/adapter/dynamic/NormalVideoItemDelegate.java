/*
 * Binds video list entries that have a download URL to a TikTokView row. The URL is queued for
 * preloading, and the cover is scaled according to the video's orientation.
 */
package com.dradetix.android.ui.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.video.bean.VideoListBean;
import com.dradetix.video.cache.PreloadManager;
import com.dradetix.video.component.TikTokView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class NormalVideoItemDelegate<T extends VideoListBean> implements ItemViewDelegate<T> {

    private Context mContext;

    public NormalVideoItemDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_video_list;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return !TextUtils.isEmpty(item.getVideoDownloadUrl());
    }

    @Override
    public void convert(ViewHolder holder, T data, int position) {
        // Storing the holder as the item view's tag lets code that holds only the view get back to
        // its ViewHolder.
        holder.getConvertView().setTag(holder);
        // Each bind queues a preload task for this URL, keyed by the adapter position.
        PreloadManager.getInstance(mContext).addPreloadTask(data.getVideoDownloadUrl(), position);
        TikTokView tikTokView = holder.getView(R.id.tiktok_View);

        // Only portrait video counts: 720x1280 gives true and CENTER_CROP, while 1280x720 or a
        // square 720x720 gives FIT_CENTER.
        boolean isImageFullScreen=data.getVideoWidth()<data.getVideoHeight();
        tikTokView.getThumbView().setScaleType(isImageFullScreen? ImageView.ScaleType.CENTER_CROP: ImageView.ScaleType.FIT_CENTER);
        ImageLoader.loadVideoCoverImage(tikTokView.getThumbView(), data.getCoverImgUrl(),isImageFullScreen);

    }

}
