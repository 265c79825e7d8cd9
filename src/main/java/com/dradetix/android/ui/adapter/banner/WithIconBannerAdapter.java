/*
 * Binds banner pages from an inflated layout that holds a main image and an overlay icon. Only
 * TaskImgBean items are bound: the image comes from getImg, and the icon shows for videos and is
 * hidden otherwise. Items of any other type leave the recycled view as it was.
 */
package com.dradetix.android.ui.adapter.banner;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradetix.android.R;
import com.dradetix.android.entity.task.TaskImgBean;
import com.dradetix.android.utils.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class WithIconBannerAdapter<T> extends BannerAdapter<T, WithIconBannerHolder> {

    public WithIconBannerAdapter(List<T> list) {
        super(list);
    }

    @Override
    public WithIconBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with attachToRoot false so the banner's pager can attach the view
        // itself.
        WithIconBannerHolder holder = new WithIconBannerHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_with_icon_item, parent, false));
        return holder;
    }

    @Override
    public void onBindView(WithIconBannerHolder holder, T data, int position, int size) {
        if (data instanceof TaskImgBean) {
            TaskImgBean imgBean = (TaskImgBean) data;
            // Empty image strings are not passed to ImageLoader; they clear the reused view.
            if (!TextUtils.isEmpty(imgBean.getImg()))
                ImageLoader.loadImage(holder.ivImg, imgBean.getImg());
            else
                holder.ivImg.setImageDrawable(null);
            // Both visibility branches are set because the holder may be recycled from a video
            // page.
            if (imgBean.isVideo()) {
                holder.ivIcon.setVisibility(View.VISIBLE);
            } else {
                holder.ivIcon.setVisibility(View.GONE);
            }
        }
    }
}
