/*
 * One page of a full-screen image preview. It replaces the layout with a programmatic black
 * ImageView that fits the image, loads the URL from its arguments, and treats any tap as back.
 */
package com.dradetix.android.ui.fragment.image;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.BaseFragment;

/**
 * 大图预览中的一页：居中完整显示一张图片，点击关闭预览
 */
public class ImagePreviewFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and getUrl.
     */
    private static final String KEY_URL = "url";

    public static ImagePreviewFragment newInstance(String url) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    private String getUrl() {
        // Returns null when the fragment has no arguments.
        return getArguments() == null ? null : getArguments().getString(KEY_URL);
    }

    /**
     * Ignores layoutId and inflater and builds a plain ImageView instead, so getLayoutId's value
     * is not used for inflation.
     */
    @Override
    public void setContentView(int layoutId, LayoutInflater inflater, ViewGroup container) {
        // 只有一张图片，不需要布局文件
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        // Assigning contentView hands this ImageView to the base class as the root view and to
        // initData for the cast.
        contentView = imageView;
    }

    @Override
    protected int getLayoutId() {
        // No layout resource exists; returning 0 goes with the overridden setContentView.
        return 0;
    }

    @Override
    protected void initView(View rootView) {
        // A tap anywhere on the image performs a back press on the host activity.
        rootView.setOnClickListener(v -> {
            if (mActivity != null) {
                mActivity.onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // The cast is valid because setContentView always makes contentView an ImageView.
        ImageLoader.loadImage((ImageView) contentView, getUrl(), true);
    }
}
