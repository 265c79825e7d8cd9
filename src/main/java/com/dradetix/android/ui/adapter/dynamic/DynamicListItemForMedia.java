/*
 * Handles feed entries that have images or a video and forward nothing, showing one rounded
 * thumbnail beneath the shared row content. The base convert runs first, and then the thumbnail is
 * loaded together with either an image-count badge or a video tag.
 */
package com.dradetix.android.ui.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.entity.social.VideoBean;
import com.dradetix.android.utils.ImageLoader;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Locale;

public class DynamicListItemForMedia extends DynamicListBaseItem {
    /**
     * Corner radius in pixels, read once from a dimension resource in the constructor.
     */
    int cornerRadius = 0;

    public DynamicListItemForMedia(Context context) {
        super(context);
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.dynamic_image_corner);
    }

    @Override
    public boolean isForViewType(DynamicListBean item, int position) {
        // The parentheses group "has images or has video", which is then ANDed with both forward
        // checks; an entry with three images and a forward_id therefore returns false.
        return (item.getImages() != null && item.getImages().size() > 0 ||item.getVideo()!=null)
                && item.getForward_id() == null && item.getForward_data() == null;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list_media;
    }

    @Override
    public void convert(ViewHolder holder, DynamicListBean dynamicListBean, int position) {
        super.convert(holder, dynamicListBean, position);
        ImageBean imageBean = null;
        if (dynamicListBean.getImages() != null && dynamicListBean.getImages().size() != 0) {
            imageBean = dynamicListBean.getImages().get(0);
        }
        VideoBean video = dynamicListBean.getVideo();
        // When an entry has both, the video cover replaces the first image's URL.
        String url = imageBean!=null?imageBean.getImgUrl():null;
        if (video != null) {
            url = video.getCoverUrl();
        }
        // With an empty URL the image view shows the default drawable.
        if (!TextUtils.isEmpty(url)) {
            // The default drawable is also passed to the loader as its fallback image.
            ImageLoader.loadRoundImage(((ImageView) holder.getView(R.id.iv)), url, cornerRadius, R.drawable.shape_default_img_for_dynamic);

        } else {
            ((ImageView) holder.getView(R.id.iv)).setImageResource(R.drawable.shape_default_img_for_dynamic);
        }
        //标记图片数量
        if (imageBean != null && video == null) { //图片
            // For three images the format yields 共3张图; with exactly one image the badge is hidden.
            int imgCount = dynamicListBean.getImages().size();
            holder.setText(R.id.tv_img_count, String.format(Locale.getDefault(), "共%d张图", imgCount));
            holder.getView(R.id.tv_img_count).setVisibility(1 == imgCount ? View.GONE : View.VISIBLE);
            // INVISIBLE hides the video tag but keeps its space in the layout.
            holder.getView(R.id.iv_video_tag).setVisibility(View.INVISIBLE);
        } else { //视频
            // Any entry with a video lands here, even if it also has images.
            holder.getView(R.id.tv_img_count).setVisibility(View.GONE);
            holder.getView(R.id.iv_video_tag).setVisibility(View.VISIBLE);
        }

    }
}
