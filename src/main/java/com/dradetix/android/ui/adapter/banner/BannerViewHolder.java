/*
 * Holds the single ImageView that forms each banner page, so an adapter can load an image into it
 * without looking the view up.
 */
package com.dradetix.android.ui.adapter.banner;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * banner 的 ViewHolder，条目就是一张图片
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public BannerViewHolder(@NonNull ImageView view) {
        super(view);
        this.imageView = view;
    }
}
