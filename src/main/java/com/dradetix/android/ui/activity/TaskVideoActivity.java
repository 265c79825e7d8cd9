/*
 * Plays the video at the URL that start passes in the "videoUrl" extra. initView shifts the back
 * button below the status bar, gives the URL to the VideoView, attaches a StandardVideoController
 * and starts playback at once. getVideoView hands this player to BaseVideoActivity.
 */
package com.dradetix.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.activity.video.BaseVideoActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class TaskVideoActivity extends BaseVideoActivity {

    @BindView(R.id.player_view)
    VideoView mPlayerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, TaskVideoActivity.class);
        intent.putExtra("videoUrl", url);
        activity.startActivity(intent);
    }

    private String getVideoUrl() {
        return getIntent().getStringExtra("videoUrl");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_video;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        FrameLayout.LayoutParams paramsBack = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
        // The status bar is translucent (see isTranslateStatusBar), so content draws beneath it; a
        // top margin equal to its height keeps the back button visible. The cast requires the
        // button's parent to be a FrameLayout.
        paramsBack.topMargin = DradetixUtils.getStatusBarHeight(this);


        mPlayerView.setUrl(getVideoUrl());
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("", false);
        mPlayerView.setVideoController(controller);
        // The controller is attached before start, so its controls are in place when playback
        // begins.
        mPlayerView.start(); //开始播放，不调用则不自动播放
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected VideoView getVideoView() {
        return this.mPlayerView;
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
