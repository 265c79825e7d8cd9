// Stand-in for com.yalantis.ucrop.UCropFragment (missing from the served ucrop 2.2.0).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.util.ArrayList;

/**
 * The crop screen as a fragment, built on ucrop's own {@link UCropView}. Its arguments hold
 * {@link UCrop#EXTRA_INPUT_URI}, {@link UCrop#EXTRA_OUTPUT_URI} and the {@link UCrop.Options}
 * bundle. Its view is a RelativeLayout ({@code ucrop_photobox}) holding a FrameLayout
 * ({@code ucrop_frame}) with the UCropView ({@code ucrop}). {@link #cropAndSaveImage()} writes the
 * crop to the output Uri and reports to the {@link UCropFragmentCallback} host.
 */
public class UCropFragment extends Fragment {

    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    public static final String TAG = "UCropFragment";

    private UCropFragmentCallback callback;

    private UCropView mUCropView;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;

    private Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;
    private int mCompressQuality = DEFAULT_COMPRESS_QUALITY;

    public static UCropFragment newInstance(Bundle uCrop) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(uCrop);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) getParentFragment();
        } else if (context instanceof UCropFragmentCallback) {
            callback = (UCropFragmentCallback) context;
        } else {
            throw new IllegalArgumentException(context.toString() + " must implement UCropFragmentCallback");
        }
    }

    /**
     * The view is built in code and holds only the crop view. The library's fragment inflates a
     * layout that also carries the aspect-ratio, rotate and scale controls, which this stub lacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        RelativeLayout photoBox = new RelativeLayout(context);
        photoBox.setId(R.id.ucrop_photobox);
        photoBox.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout frame = new FrameLayout(context);
        frame.setId(R.id.ucrop_frame);
        frame.setBackgroundColor(context.getResources().getColor(R.color.ucrop_color_crop_background));
        photoBox.addView(frame, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mUCropView = new UCropView(context, null);
        mUCropView.setId(R.id.ucrop);
        mUCropView.setAlpha(0f);
        frame.addView(mUCropView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mGestureCropImageView = mUCropView.getCropImageView();
        mOverlayView = mUCropView.getOverlayView();
        mGestureCropImageView.setTransformImageListener(mImageListener);

        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        processOptions(args);
        setImageData(args);
        return photoBox;
    }

    private final TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        // Angle and scale changes are dropped. The library's fragment shows them in its rotate and
        // scale controls.
        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onLoadComplete() {
            mUCropView.animate().alpha(1).setDuration(300);
            if (callback != null) {
                callback.loadingProgress(false);
            }
        }

        @Override
        public void onLoadFailure(Exception e) {
            if (callback != null) {
                callback.onCropFinish(getError(e));
            }
        }
    };

    private void processOptions(Bundle bundle) {
        String compressionFormatName = bundle.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        if (compressionFormatName != null) {
            try {
                mCompressFormat = Bitmap.CompressFormat.valueOf(compressionFormatName);
            } catch (IllegalArgumentException ignored) {
                mCompressFormat = DEFAULT_COMPRESS_FORMAT;
            }
        }
        mCompressQuality = bundle.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, DEFAULT_COMPRESS_QUALITY);

        mGestureCropImageView.setMaxBitmapSize(bundle.getInt(UCrop.Options.EXTRA_MAX_BITMAP_SIZE, CropImageView.DEFAULT_MAX_BITMAP_SIZE));
        mGestureCropImageView.setMaxScaleMultiplier(bundle.getFloat(UCrop.Options.EXTRA_MAX_SCALE_MULTIPLIER, CropImageView.DEFAULT_MAX_SCALE_MULTIPLIER));
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(bundle.getInt(UCrop.Options.EXTRA_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION, CropImageView.DEFAULT_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION));

        // Only these overlay options are applied. The library also reads the dimmed-layer colour,
        // the crop frame and grid colours and stroke widths, and the grid row and column counts
        // from the same bundle, all of which this stub ignores.
        mOverlayView.setFreestyleCropEnabled(bundle.getBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, OverlayView.DEFAULT_FREESTYLE_CROP_ENABLED));
        mOverlayView.setCircleDimmedLayer(bundle.getBoolean(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, OverlayView.DEFAULT_CIRCLE_DIMMED_LAYER));
        mOverlayView.setShowCropFrame(bundle.getBoolean(UCrop.Options.EXTRA_SHOW_CROP_FRAME, OverlayView.DEFAULT_SHOW_CROP_FRAME));
        mOverlayView.setShowCropGrid(bundle.getBoolean(UCrop.Options.EXTRA_SHOW_CROP_GRID, OverlayView.DEFAULT_SHOW_CROP_GRID));

        // 裁剪比例：优先 UCrop.withAspectRatio，其次比例选项里默认选中的一项
        float aspectRatioX = bundle.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float aspectRatioY = bundle.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int selected = bundle.getInt(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0);
        ArrayList<AspectRatio> ratios = bundle.getParcelableArrayList(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            mGestureCropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else if (ratios != null && selected >= 0 && selected < ratios.size()) {
            AspectRatio ratio = ratios.get(selected);
            float x = ratio.getAspectRatioX();
            float y = ratio.getAspectRatioY();
            mGestureCropImageView.setTargetAspectRatio(x == 0 || y == 0 ? CropImageView.SOURCE_IMAGE_ASPECT_RATIO : x / y);
        } else {
            mGestureCropImageView.setTargetAspectRatio(CropImageView.SOURCE_IMAGE_ASPECT_RATIO);
        }

        int maxSizeX = bundle.getInt(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxSizeY = bundle.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxSizeX > 0 && maxSizeY > 0) {
            mGestureCropImageView.setMaxResultImageSizeX(maxSizeX);
            mGestureCropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

    private void setImageData(Bundle bundle) {
        Uri inputUri = bundle.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri outputUri = bundle.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        if (inputUri != null && outputUri != null) {
            try {
                mGestureCropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                if (callback != null) {
                    callback.onCropFinish(getError(e));
                }
            }
        } else if (callback != null) {
            callback.onCropFinish(getError(new NullPointerException("Both input and output Uri must be specified")));
        }
    }

    public void cropAndSaveImage() {
        if (callback != null) {
            callback.loadingProgress(true);
        }
        mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
                if (callback != null) {
                    callback.onCropFinish(getResult(resultUri, mGestureCropImageView.getTargetAspectRatio(),
                            imageWidth, imageHeight));
                    callback.loadingProgress(false);
                }
            }

            @Override
            public void onCropFailure(Throwable t) {
                if (callback != null) {
                    callback.onCropFinish(getError(t));
                    callback.loadingProgress(false);
                }
            }
        });
    }

    protected UCropResult getResult(Uri uri, float resultAspectRatio, int imageWidth, int imageHeight) {
        return new UCropResult(Activity.RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, uri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, resultAspectRatio)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight));
    }

    protected UCropResult getError(Throwable throwable) {
        return new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }

    /**
     * A crop's outcome: {@code Activity.RESULT_OK} with the output Uri, or {@link UCrop#RESULT_ERROR}
     * with the error, in an Intent that {@link UCrop#getOutput}/{@link UCrop#getError} read.
     */
    public static class UCropResult {

        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
