/*
 * Shows one media thumbnail tile with a video badge and a selection marker, inflating its child
 * layout from every constructor through initView. setupData loads the thumbnail for a path without
 * caching and shows the badge only for video paths. The overridden setSelected drives both marker
 * views together; it does not call the superclass, so the view's own selected state stays
 * unchanged.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradetix.android.R;
import com.dradetix.android.utils.ImageLoader;
import com.zhihu.matisse.MimeType;

public class CropIndicatorView extends LinearLayout {
    ImageView iv;
    ImageView ivVideo;
    View vDot;
    View vSelected;

    public CropIndicatorView(Context context) {
        super(context);
        initView();
    }

    public CropIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CropIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_crop_image, this);
        iv = findViewById(R.id.iv);
        ivVideo = findViewById(R.id.iv_video);
        vDot = findViewById(R.id.v_dot);
        vSelected = findViewById(R.id.v_select);
    }

    public void setupData(String path, boolean isSelected) {
        setupData(path);
        setSelected(isSelected);
    }

    public void setupData(String path) {
        ImageLoader.loadImageWithoutCache(iv, path);
        // INVISIBLE rather than GONE keeps the badge's space, so the tile's layout does not shift
        // between image and video paths.
        ivVideo.setVisibility(MimeType.isVideo(path)?VISIBLE:INVISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        vDot.setVisibility(selected ? VISIBLE : INVISIBLE);
        // Copying the dot's visibility keeps the two markers in step.
        vSelected.setVisibility(vDot.getVisibility());
    }
}
