/*
 * Post row delegate for posts that have an id and no images, using the base text layout and
 * binding unchanged.
 */
package com.dradetix.android.ui.adapter.circle;

import android.content.Context;

import com.dradetix.android.entity.circle.CirclePostListBean;

/**
 * 圈子帖子列表-文本
 *
 */
public class CirclePostListItemForText extends CirclePostListBaseItem {

    public CirclePostListItemForText(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(CirclePostListBean item, int position) {
        // A post with a null id and no images matches neither this delegate nor the media one.
        return item.getId() != null && (item.getImages() == null || item.getImages().isEmpty());
    }
}
