/*
 * Video controller that adds nothing visible itself: its layout id is 0, and it returns false from
 * showNetWarning to turn off the mobile-network warning. What the user sees comes from components
 * added to it, such as TikTokView.
 */
package com.dradetix.video.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 抖音式控制器：自身不带界面，由各页的 TikTokView 显示封面与播放状态
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        // 不提示移动网络
        return false;
    }
}
