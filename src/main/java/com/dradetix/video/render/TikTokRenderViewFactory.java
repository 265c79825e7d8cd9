/*
 * Factory that gives the player a TextureRenderView wrapped in TikTokRenderView, a proxy that
 * forwards every call except the choice of scaling. setVideoSize picks the scale from the video's
 * shape. Scale types set from outside are dropped, so the video size alone decides how it fills
 * the screen.
 */
package com.dradetix.video.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * 竖屏视频铺满（裁剪），横屏与方形视频完整显示
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TikTokRenderView(new TextureRenderView(context));
    }

    /**
     * 按视频宽高选择缩放方式，其余交给 TextureRenderView
     */
    public static class TikTokRenderView implements IRenderView {

        private final IRenderView mProxyRenderView;

        /**
         * Only createRenderView builds it in the code shown, always around a new
         * TextureRenderView.
         */
        TikTokRenderView(@NonNull IRenderView renderView) {
            this.mProxyRenderView = renderView;
        }

        @Override
        public void attachToPlayer(@NonNull AbstractPlayer player) {
            mProxyRenderView.attachToPlayer(player);
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            // Sizes of 0 or below are not forwarded at all, leaving the earlier size and scale in
            // place.
            if (videoWidth > 0 && videoHeight > 0) {
                mProxyRenderView.setVideoSize(videoWidth, videoHeight);
                // Example: 720x1280 is taller than wide and is cropped to fill; 1280x720 and
                // 1080x1080 keep the default scale.
                if (videoHeight > videoWidth) {
                    // 竖屏视频铺满
                    mProxyRenderView.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                } else {
                    // 横屏视频完整显示
                    mProxyRenderView.setScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                }
            }
        }

        @Override
        public void setVideoRotation(int degree) {
            mProxyRenderView.setVideoRotation(degree);
        }

        /**
         * Scaling changes only through the proxy calls in setVideoSize.
         */
        @Override
        public void setScaleType(int scaleType) {
            // 缩放方式由视频宽高决定，忽略外部设置
        }

        @Override
        public View getView() {
            return mProxyRenderView.getView();
        }

        @Override
        public Bitmap doScreenShot() {
            return mProxyRenderView.doScreenShot();
        }

        @Override
        public void release() {
            mProxyRenderView.release();
        }
    }
}
