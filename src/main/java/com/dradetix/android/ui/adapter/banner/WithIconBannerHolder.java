/*
 * Holds the main image and icon views of one banner page, found once when the holder is created so
 * that each bind skips the lookup.
 */
package com.dradetix.android.ui.adapter.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;

public class WithIconBannerHolder extends RecyclerView.ViewHolder {

    ImageView ivImg;
    ImageView ivIcon;
    public WithIconBannerHolder(View itemView) {
        super(itemView);
        ivImg = itemView.findViewById(R.id.iv_img);
        ivIcon = itemView.findViewById(R.id.iv_icon);
    }
}
