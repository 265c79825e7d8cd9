/*
 * Describes one image of a feed by file id and size and works out its width and height for layout.
 * Width and height come from the stored values, else from parsing a "WxH" size string, else from
 * the 360 by 280 defaults, so getWidth and getHeight never return zero or less. The display
 * helpers use these values to fit the image into a 4:3 or 3:4 box or within maximum bounds.
 */
package com.dradetix.android.entity.social;

import com.dradetix.android.utils.ImageLoader;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageBean implements Serializable {

    private int height;
    private int width;
    private String size;

    public String getImgUrl() {
        return ImageLoader.formatFileUrl(file);
    }

    /**
     * Gson accepts id_value, file or id as the JSON key for this value.
     */
    @SerializedName(value = "id_value", alternate = {"file", "id"})
    private int file;//id

    public void setId(int value) {
        file = value;
    }

    public static final int DEFALT_IMAGE_WITH = 360;
    public static final int DEFALT_IMAGE_HEIGHT = 280;

    public int getWidth() {
        if (width > 0) {
            return width;
        } else {
            // A successful parse also fills height, so a later getHeight returns without parsing
            // again.
            if (praseSize()) {
                return width;
            }
        }
        return DEFALT_IMAGE_WITH;
    }

    public int getHeight() {
        if (height > 0) {
            return height;
        } else {
            if (praseSize()) {
                return height;
            }
        }
        return DEFALT_IMAGE_HEIGHT;
    }

    /**
     * @return 默认按照4:3推算
     */
    public int getDisplayHeight(int dispalyWidth) {
        // Landscape images get three quarters of the width and portrait images four thirds. For a
        // width of 400 that gives 300, or 533 after the int cast.
        if (getWidth() > getHeight()) {
            return (int) (dispalyWidth / 4f * 3);
        } else if (getWidth() < getHeight()) {
            return (int) (dispalyWidth / 3f * 4);
        } else {
            return dispalyWidth;
        }
    }

    private boolean praseSize() {
        try {
            if (size != null && size.length() > 0) {
                // Expects "WxH": "800x600" gives width 800 and height 600. A zero or negative part
                // falls back to its default.
                String[] wh = size.split("x");
                width = Integer.parseInt(wh[0]);
                height = Integer.parseInt(wh[1]);
                if (width <= 0) {
                    width = DEFALT_IMAGE_WITH;
                }
                if (height <= 0) {
                    height = DEFALT_IMAGE_HEIGHT;
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @return 按照最大宽高限制后的宽和高
     */
    public int[] getImageWrapWH(int maxWidth, int maxHeight) {
        int w = Math.min(getWidth(), maxWidth);
        // getWidth is always positive, so w is 0 only when maxWidth is 0, and then the default 360
        // is used.
        if (w == 0) {
            w = DEFALT_IMAGE_WITH;
        }
        // Scales the height to keep the aspect ratio, then caps it. A 1000x800 image with limits
        // 500x300 gives w 500 and h = min(400, 300) = 300.
        int h = Math.min(getHeight() * w / getWidth(), maxHeight);
        return new int[]{w, h};
    }

}
