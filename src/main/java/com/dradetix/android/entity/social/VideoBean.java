/*
 * Holds a video's cover and video file IDs and its pixel size, turns the IDs into URLs through
 * ImageLoader.formatFileUrl, and works out display sizes from the frame's shape. getVideoWrapWH
 * writes default sizes back into width and height when they are 0. After it runs, getWidth,
 * getHeight and getDisplayHeight see 360 by 280 instead of zeros.
 */
package com.dradetix.android.entity.social;

import com.dradetix.android.utils.ImageLoader;

import java.io.Serializable;

public class VideoBean implements Serializable {

    public static final int DEFALT_VIDEO_WITH = 360;
    public static final int DEFALT_VIDEO_HEIGHT = 280;

    private int cover_id;//封面ID
    private int video_id;//视频ID
    private int width;//视频宽度
    private int height;//视频高度

    private boolean handled = false;//是否处理过了

    public String getCoverUrl() {
        return ImageLoader.formatFileUrl(this.cover_id);
    }

    public String getVideoUrl() {
        return ImageLoader.formatFileUrl(this.video_id);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * 计算首次显示时高度
     *
     * @param size 宽度
     * @return 显示高度
     */
    public int getDisplayHeight(int size) {
        // Only the shape matters, not the exact ratio. For size 360, a landscape video gives 270
        // and a portrait one gives 480. Equal sides, including both 0, give 360.
        if (getWidth() > getHeight()) {
            return (int) ((size / 4f) * 3f);//横屏时为3f/4
        } else if (getWidth() < getHeight()) {
            return (int) ((size / 3f) * 4f);//竖屏时为4f/3
        } else {
            return size;
        }
    }

    /**
     * 缩略图宽高
     *
     * @param maxWidth  最大宽度
     * @param maxHeight 最大高度
     * @return {宽, 高}
     */
    public int[] getVideoWrapWH(int maxWidth, int maxHeight) {

        //宽、高为0时使用默认值
        if (getWidth() == 0) width = DEFALT_VIDEO_WITH;
        if (getHeight() == 0) height = DEFALT_VIDEO_HEIGHT;

        int wrapWidth;
        int wrapHeight = 0;

        //宽度不超过最大宽度，高度按比例缩放且不超过最大高度
        wrapWidth = Math.min(this.getWidth(), maxWidth);
        // The arithmetic is integer, so it truncates: with the 360 by 280 defaults and maxWidth
        // 200, 200 * 280 / 360 gives 155. Capping the height does not shrink the width.
        wrapHeight = Math.min(wrapWidth * this.getHeight() / this.getWidth(), maxHeight);
        return new int[]{wrapWidth, wrapHeight};
    }
}
