/*
 * Delegate for search results that are original posts with at least one image or a video. On top
 * of the base row it shows one rounded thumbnail and either an image count or a video tag in the
 * media layout. The thumbnail comes from the video cover when a video exists and from the first
 * image otherwise. The corner radius is read once from resources in the constructor and reused on
 * every bind.
 */
package com.dradetix.android.ui.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.entity.social.VideoBean;
import com.dradetix.android.utils.ImageLoader;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 搜索动态列表——包含图片视频展示
 */
public class SearchDynamicListItemForMedia extends SearchDynamicListBaseItem {

    int cornerRadius = 0;

    public SearchDynamicListItemForMedia(Context context) {
        super(context);
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.dynamic_image_corner);
    }

    @Override
    public boolean isForViewType(SearchItemBean item, int position) {
        DynamicListBean bean = item.getDynamicListBean();
        // A post qualifies only when it is not forwarded and has media; forwarded posts match
        // SearchDynamicListItemForShare instead.
        return item.getType() == 1
                && ((bean.getImages() != null && bean.getImages().size() > 0) || bean.getVideo() != null)
                && bean.getForward_id() == null
                && bean.getForward_data() == null;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean searchItemBean, final int position) {
        // Base fields are bound first; this method then fills only the media views.
        super.convert(holder, searchItemBean, position);

        //图片显示和视频显示区分
        ImageBean imageBean = null;
        if(searchItemBean.getDynamicListBean().getImages() != null
                && searchItemBean.getDynamicListBean().getImages().size() != 0){
            imageBean = searchItemBean.getDynamicListBean().getImages().get(0);
        }
        VideoBean video = searchItemBean.getDynamicListBean().getVideo();
        String picUrl = null;
        if(imageBean != null){
            picUrl = imageBean.getImgUrl();
        }
        // A video cover replaces the image URL, so a post with both images and a video shows the
        // cover.
        if(video != null ){
            picUrl = video.getCoverUrl();
        }

        // No load is made for an empty URL; the view shows the default image instead.
        if(!TextUtils.isEmpty(picUrl)){
            // Rounds every corner except the top right with the constructor's radius, using the
            // default shape as placeholder.
            ImageLoader.loadRoundImage((ImageView) holder.getView(R.id.iv),picUrl,cornerRadius,
                            R.drawable.shape_default_img_for_dynamic,
                            RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT);
        }else{
            ((ImageView) holder.getView(R.id.iv)).setImageResource(R.drawable.shape_default_img_for_dynamic);
        }
        if(imageBean != null && video == null){
            int picSize = searchItemBean.getDynamicListBean().getImages().size();
            // With three images the label reads 共3张图 and is shown; with exactly one image it is
            // hidden.
            holder.setText(R.id.tv_img_count,String.format(Locale.getDefault(),"共%d张图",picSize));
            holder.getView(R.id.tv_img_count).setVisibility(1==picSize?View.GONE:View.VISIBLE);
            // INVISIBLE rather than GONE keeps the tag's space in the layout.
            holder.getView(R.id.iv_video_tag).setVisibility(View.INVISIBLE);
        }else{
            // With a video (any item without images has one, per isForViewType), the video tag is
            // shown.
            holder.getView(R.id.tv_img_count).setVisibility(View.GONE);
            holder.getView(R.id.iv_video_tag).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list_media_search;
    }
}
