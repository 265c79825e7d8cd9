/*
 * Ties a video view's playback to the activity lifecycle: it resumes on resume, pauses on pause
 * and is released on destroy. The view also gets back presses first. Subclasses supply the view
 * through getVideoView, and a null view skips each of these steps.
 */
package com.dradetix.android.ui.activity.video;

import com.dradetix.baseproject.base.activity.BaseActivity;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public abstract class BaseVideoActivity<T extends VideoView> extends BaseActivity {

    protected abstract T getVideoView();

    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getVideoView() != null) {
            getVideoView().resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getVideoView() != null) {
            getVideoView().pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getVideoView() != null) {
            getVideoView().release();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs only when there is no view or the view's onBackPressed
        // returns false, so a video view that handles back itself keeps the activity open.
        if (getVideoView() == null || !getVideoView().onBackPressed()) {
            super.onBackPressed();
        }
    }
}
