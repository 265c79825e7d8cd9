/*
 * Installs a global VideoViewManager configuration that makes the player decode with Android's
 * MediaPlayer; init takes the Application and does nothing else.
 */
package com.dradetix.video;

import android.app.Application;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class VideoLib {
    public static void init(Application context) {
        VideoViewConfig config = VideoViewConfig.newBuilder()
                //使用MediaPlayer解码
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(config);
    }
}
