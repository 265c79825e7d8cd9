/*
 * Shows ImageBean pictures in a banner and reports taps and long presses to a listener set by the
 * caller. Unlike the parent, its ImageView keeps the default scale type, and binding loads only
 * the image URL, with no link handling. A tap maps to previewImage and a long press to
 * downloadImage, both given the page position and URL. While no listener is set, both gestures do
 * nothing.
 */
package com.dradetix.android.ui.adapter.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.utils.ImageLoader;

import java.util.List;

public class DynamicBannerAdapter extends CommBannerAdapter<ImageBean> {

    /**
     * Read when a gesture fires, not at bind time, so a listener set after binding still takes
     * effect.
     */
    private OnImageActionListener imageActionListener;
    public DynamicBannerAdapter(List<ImageBean> list) {
        super(list);
    }

    public void setOnImageActionListener(OnImageActionListener imageActionListener) {
        this.imageActionListener = imageActionListener;
    }

    /**
     * Skips the parent's center-crop and adjusted bounds, so images use ImageView's default
     * fit-center scaling.
     */
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ImageBean data, int position, int size) {
        ImageLoader.loadImage(holder.imageView, data.getImgUrl(), false);
        // Listeners are replaced on every bind, so a recycled view always reports the current
        // item's position and URL.
        holder.imageView.setOnClickListener(v -> {
            if (imageActionListener != null) {
                imageActionListener.previewImage(v, position, data.getImgUrl());
            }
        });
        holder.imageView.setOnLongClickListener(v -> {
            if (imageActionListener != null) {
                imageActionListener.downloadImage(position, data.getImgUrl());
            }
            // Returning true consumes the long press, so on release the click handler does not
            // also run and preview.
            return true;
        });
    }

    public interface OnImageActionListener {
        void previewImage(View view, int position, String image);

        /**
         * 图片长按事件
         */
        void downloadImage(int position, String itemData);
    }
}
