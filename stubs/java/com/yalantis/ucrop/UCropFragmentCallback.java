// Stand-in for com.yalantis.ucrop.UCropFragmentCallback (missing from the served ucrop 2.2.0).
package com.yalantis.ucrop;

/**
 * The host of a {@link UCropFragment} (its activity or parent fragment): told when cropping is
 * busy and when it ends.
 */
public interface UCropFragmentCallback {

    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
