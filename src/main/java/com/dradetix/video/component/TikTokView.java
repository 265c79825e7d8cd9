/*
 * Overlay component plugged into the video player's controller. It shows a full-size cover
 * ImageView and a centred round play button, and a tap anywhere on it toggles playback through the
 * ControlWrapper passed to attach. onPlayStateChanged shows and hides the two children per play
 * state. The other callbacks are empty, and getThumbView exposes the cover so callers can load an
 * image into it.
 */
package com.dradetix.video.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * 视频页的控制组件：播放前显示封面，暂停时显示播放按钮，点击切换播放/暂停
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private ImageView thumb;
    private ImageView mPlayBtn;

    private ControlWrapper mControlWrapper;

    public TikTokView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this, so the children are built in code with no layout file: the
     * cover is added first and lies beneath the button.
     */
    private void init(Context context) {
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 播放按钮：半透明圆形，暂停时显示
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                getResources().getDisplayMetrics());
        mPlayBtn = new ImageView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // ARGB colour: alpha 0x66 is 102 of 255, about 40% opaque white.
        circle.setColor(Color.parseColor("#66FFFFFF"));
        mPlayBtn.setBackground(circle);
        mPlayBtn.setImageResource(android.R.drawable.ic_media_play);
        mPlayBtn.setScaleType(ImageView.ScaleType.CENTER);
        mPlayBtn.setContentDescription("播放");
        // Hidden until a pause; onPlayStateChanged decides when it appears.
        mPlayBtn.setVisibility(GONE);
        // size is 64 dp in pixels for the current screen, e.g. 192 px at density 3.0.
        LayoutParams playParams = new LayoutParams(size, size);
        playParams.gravity = Gravity.CENTER;
        addView(mPlayBtn, playParams);

        // The listener is on the whole view, not only the button; taps before attach do nothing.
        setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        });
    }

    public ImageView getThumbView() {
        return thumb;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // IDLE shows the cover only, PLAYING hides both, PAUSED shows the button only, ERROR shows
        // both; PREPARED and any other state leave the views as they are.
        switch (playState) {
            case VideoView.STATE_IDLE:
                // The view's hash code tells apart the pages whose states are logged.
                L.e("STATE_IDLE " + hashCode());
                thumb.setVisibility(VISIBLE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
            // The cover stays up here and is removed only once PLAYING arrives.
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                thumb.setVisibility(VISIBLE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
