/*
 * Sets gaps around the thumbnails of a video, in pixels. The first item gets a left gap. The last
 * item gets a right gap only when there are more than ten thumbnails. Every other item gets no
 * gap.
 */
package com.dradetix.android.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 视频缩率图间距
 */
public class VideoThumbSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;
    /**
     * The count is fixed at construction and decides which position counts as the last.
     */
    private int mThumbnailsCount;

    public VideoThumbSpacingItemDecoration(int space, int thumbnailsCount) {
        this.mSpace = space;
        this.mThumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            outRect.left = mSpace;
            outRect.right = 0;
        } else {
            // With 12 thumbnails, position 0 gets a left gap and position 11 a right gap. With 8
            // thumbnails, only position 0 gets a gap.
            if (mThumbnailsCount > 10) {
                if(pos == mThumbnailsCount - 1) {//最后一个补充间距
                    outRect.left = 0;
                    outRect.right = mSpace;
                }else{
                    outRect.left = 0;
                    outRect.right = 0;//不需要补充右侧
                }
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }
        }
    }
}
