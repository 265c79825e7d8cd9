/*
 * Static helpers that take a Glide request-options object, add a scaling or transform step plus
 * placeholder and error drawables, and return the result for further chaining. The three shorter
 * loadRoundedCrop overloads delegate to the four-argument one. When omitted, they fill in the
 * rectangular default placeholder and CornerType.ALL. loadCircleCrop uses the circle-shaped
 * placeholder, and every other helper uses the rectangular one, so the loading and error image
 * match the final shape.
 */
package com.dradetix.android.app.glide;

import com.dradetix.android.R;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyAppGlideExtension {

    /**
     * 禁止实例化
     */
    private MyAppGlideExtension() {

    }

    public static BaseRequestOptions<?> loadCenterCrop(BaseRequestOptions<?> requestOptions) {
        return requestOptions.centerCrop()
                .placeholder(R.drawable.shape_default_img_placeholder)
                .error(R.drawable.shape_default_img_placeholder);
    }

    public static BaseRequestOptions<?> loadFitCenter(BaseRequestOptions<?> requestOptions) {
        return requestOptions.fitCenter()
                .placeholder(R.drawable.shape_default_img_placeholder)
                .error(R.drawable.shape_default_img_placeholder);
    }

    public static BaseRequestOptions<?> loadCircleCrop(BaseRequestOptions<?> requestOptions) {
        return requestOptions.circleCrop()
                .placeholder(R.drawable.shape_default_circle_img_placeholder)
                .error(R.drawable.shape_default_circle_img_placeholder);
    }

    public static BaseRequestOptions<?> loadRoundedCrop(BaseRequestOptions<?> requestOptions, int radius) {
        return loadRoundedCrop(requestOptions, radius,
                R.drawable.shape_default_img_placeholder, RoundedCornersTransformation.CornerType.ALL);
    }

    public static BaseRequestOptions<?> loadRoundedCrop(BaseRequestOptions<?> requestOptions,
                                                        int radius, int placeholderErrorResId) {
        return loadRoundedCrop(requestOptions, radius, placeholderErrorResId, RoundedCornersTransformation.CornerType.ALL);
    }

    public static BaseRequestOptions<?> loadRoundedCrop(BaseRequestOptions<?> requestOptions,
                                                        int radius, RoundedCornersTransformation.CornerType cornerType) {
        return loadRoundedCrop(requestOptions, radius,
                R.drawable.shape_default_img_placeholder, cornerType);
    }

    public static BaseRequestOptions<?> loadRoundedCrop(BaseRequestOptions<?> requestOptions, int radius,
                                                        int placeholderErrorResId, RoundedCornersTransformation.CornerType cornerType) {
        // CenterCrop runs first, so the bitmap is scaled to fill the target before its corners are
        // cut. The 0 is the corner margin, so rounding starts at the bitmap edge. One resource id
        // serves as both placeholder and error image.
        return requestOptions.transform(new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType))
                .placeholder(placeholderErrorResId).error(placeholderErrorResId);
    }

    public static BaseRequestOptions<?> loadOverride(BaseRequestOptions<?> requestOptions, int width, int height) {
        // With override, the decoded image is center-cropped to exactly width by height instead of
        // the view's size. For example, override(200, 200) yields a 200x200 crop.
        return requestOptions.centerCrop()
                .override(width, height)
                .placeholder(R.drawable.shape_default_img_placeholder)
                .error(R.drawable.shape_default_img_placeholder);
    }

    public static BaseRequestOptions<?> loadCenterCropBlur(BaseRequestOptions<?> requestOptions) {
        // The blur runs on the already-cropped bitmap. 25 is the blur radius and 10 is the
        // sampling factor by which the bitmap is shrunk before blurring.
        return requestOptions.transform(new CenterCrop(), new BlurTransformation(25, 10))
                .placeholder(R.drawable.shape_default_img_placeholder).error(R.drawable.shape_default_img_placeholder);
    }
}
