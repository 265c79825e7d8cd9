/*
 * Shows the state of a publish job run by SendDynamicManager. The view registers itself as
 * progress listener while attached to a window and unregisters on detach. Progress, success and
 * error callbacks are posted to the view's queue, so they update the ring and labels on the main
 * thread. Tapping retries and resets the label to publishing. Long-pressing cancels and hides the
 * view, and success shows a message and hides the view 500 ms later.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.work.OnSendDynamicProgressListener;
import com.dradetix.android.work.SendDynamicManager;

import java.util.Locale;

/**
 * 发布动态进度
 */
public class SendDynamicProgressView extends FrameLayout implements OnSendDynamicProgressListener {

    private CircleProgressView mProgressView;
    private TextView mTvProgress;
    private TextView mTvState;

    public SendDynamicProgressView(Context context) {
        super(context);
        init();
    }

    public SendDynamicProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendDynamicProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_send_dynamic, this);
        mProgressView = findViewById(R.id.progress);
        mTvProgress = findViewById(R.id.tv_progress);
        mTvState = findViewById(R.id.tv_state);

        // Resets to state 0, so the failure label is replaced by the publishing label while the
        // retry runs.
        setOnClickListener(v -> {
            SendDynamicManager.retry();
            setState(0);
        });
        setOnLongClickListener(v -> {
            SendDynamicManager.cancel();
            setVisibility(INVISIBLE);
            // Returning true consumes the long press so the click handler does not also fire.
            return true;
        });
    }

    /**
     * @param state 状态   <0 不显示，0 显示，1-发布失败，点击重试，2-发布成功
     */
    public void setState(int state) {
        // Example: setState(-1) hides the view and setState(1) shows it with the retry hint; any
        // value other than 1 or 2 shows the publishing text.
        if (state >= 0) {
            setVisibility(VISIBLE);
            mTvState.setText(getState(state));
        } else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * 进度更新
     */
    @Override
    public void onProgress(int progress) {
        post(() -> {
            // Capped at 99 so the ring and text stay below full until onSuccess; a progress of 100
            // displays as 99%.
            mProgressView.setProgress(Math.min(progress, 99));
            mTvProgress.setText(String.format(Locale.getDefault(), "%d%%",
                    Math.min(progress, 99)));
        });
    }

    /**
     * 发布成功
     */
    @Override
    public void onSuccess(Object result) {
        post(() -> {
            mTvState.setText(getState(2));
            postDelayed(() -> setVisibility(INVISIBLE), 500);
        });
    }

    /**
     * 发布失败
     */
    @Override
    public void onError(String msg) {
        // Only the label changes; the view stays visible so the user can tap to retry or
        // long-press to cancel.
        post(() -> mTvState.setText(getState(1)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SendDynamicManager.registerListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detach so the manager no longer calls back into a
        // detached view.
        SendDynamicManager.unRegisterListener(this);
        super.onDetachedFromWindow();
    }

    private String getState(int state) {
        String result;
        switch (state) {
            case 1:
                result = "发布失败,点击重试,长按取消";
                break;
            case 2:
                result = "发布成功";
                break;
            default:
                result = "正在发布...";
                break;
        }
        return result;
    }
}
