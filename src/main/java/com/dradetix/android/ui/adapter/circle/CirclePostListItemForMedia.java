/*
 * Post row delegate for posts that carry at least one image. After the base binding, it shows the
 * first image with rounded corners, or a placeholder when that image has no URL, and adds a count
 * badge when there is more than one image. It takes exactly the posts the text delegate rejects
 * for having images, whatever their id.
 */
package com.dradetix.android.ui.adapter.circle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.utils.ImageLoader;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 圈子帖子列表-图片
 *
 */
public class CirclePostListItemForMedia extends CirclePostListBaseItem {

    int cornerRadius = 0;

    public CirclePostListItemForMedia(Context context) {
        super(context);
        // Corner radius is read once, in pixels, from a dimension resource and reused for every
        // bind.
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.dynamic_image_corner);

    }

    @Override
    public boolean isForViewType(CirclePostListBean item, int position) {
        // Matching only non-empty image lists ensures that images.get(0) in convert has an
        // element.
        return null != item.getImages() && item.getImages().size() > 0;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_circle_post_list_media;
    }

    @Override
    public void convert(ViewHolder holder, CirclePostListBean circlePostBean, int position) {
        super.convert(holder, circlePostBean, position);
        //显示首张图片
        final List<ImageBean> images = circlePostBean.getImages();
        String url = images.get(0).getImgUrl();
        // An empty url skips loading and shows the placeholder instead.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadRoundImage((ImageView) holder.getView(R.id.iv),
                    url, cornerRadius, R.drawable.shape_default_img_for_dynamic,
                    RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT);
        } else {
            ((ImageView) holder.getView(R.id.iv)).setImageResource(R.drawable.shape_default_img_for_dynamic);
        }
        int count = images.size();//图片数量
        // With 3 images the badge reads "共3张图"; it is hidden when there is exactly one.
        holder.setText(R.id.tv_img_count, String.format(Locale.getDefault(), "共%d张图", count));
        holder.getView(R.id.tv_img_count).setVisibility(1 == count ? View.GONE : View.VISIBLE);
        // INVISIBLE keeps the tag's layout space, unlike GONE.
        holder.getView(R.id.iv_video_tag).setVisibility(View.INVISIBLE);
    }


}
