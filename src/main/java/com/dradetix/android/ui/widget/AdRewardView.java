/*
 * Shows a circular progress ring that fills while the user stays on the video-list page and pays
 * out a reward when it is full. Once the view is attached, a 50 ms timer advances the progress by
 * one on each tick. Ticks are skipped while a reward request is still live or while the current
 * activity is not MainActivity on navigation position 2. When progress reaches maxProgress, the
 * task repository is asked for the reward and progress restarts from zero. Subscriptions are
 * handed this view as their IBaseDisposable, and detaching clears the shared CompositeDisposable.
 */
package com.dradetix.android.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 广告浏览
 */
public class AdRewardView extends FrameLayout implements IBaseDisposable {

    private static final String TAG = "HTRewardView";


    private ImageView stateView;
    private CircleProgressView progressView;

    /**
     * Number of counted ticks needed for one reward; at 50 ms per tick, 400 ticks is 20 seconds of
     * time on the list page, which need not be continuous.
     */
    private int maxProgress = 400;
    private int progress = 0;
    private String endedVideoId = null;//记录广告

    private boolean counting = false;

    /**
     * Holds the in-flight reward request; while it is not disposed, ticks return early so only one
     * request runs at a time.
     */
    private Disposable mTaskDisposable = null;


    public AdRewardView(Context context) {
        super(context);
        initView();
    }

    public AdRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdRewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this FrameLayout, then sets the ring's maximum before its value so
     * the starting value of 0 falls within range.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ad_reward, this);
        stateView = findViewById(R.id.iv_state);
        progressView = findViewById(R.id.progress);
        progress = 0;
        progressView.setMaxProgress(maxProgress);
        progressView.setProgress(progress);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer is created on each attach, and the detach path clears it through
        // clearDisposable.
        counting = true;
        Observable.interval(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Long>(this) {
            @Override
            protected void onSuccess(Long interval) {

                if (!counting) return;
                // Stops counting past the maximum while a reward request is outstanding, so a full
                // ring does not fire a second request on the next tick.
                if (mTaskDisposable != null && !mTaskDisposable.isDisposed()) return;

                Activity activity = AppManager.getAppManager().getCurrentActivity();

                if (!(activity instanceof MainActivity) || ((MainActivity) activity).getNavigationPosition() != 2) {//去到看视频列表页面才可以计数
                    return;
                }

                // The request is made on the tick after progress reaches 400; progress stays at
                // 400 until success or error resets it.
                if (progress >= maxProgress) {//完成任务
                    HttpOceanRepository.getTaskRepository().taskAdvertReward("small_video")
                            .subscribe(new BaseHandleSubscriber<String>(
                                    AdRewardView.this
                            ) {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    super.onSubscribe(d);
                                    // Captured so the tick handler can see that this request is
                                    // still running.
                                    mTaskDisposable = d;
                                }

                                @Override
                                protected void onSuccess(String goldNum) {
                                    progress = 0;
                                    DradetixUtils.toast("恭喜您获得" + goldNum + "金豆");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // Resetting on error as well lets the user start a new round
                                    // instead of being stuck at a full ring.
                                    progress = 0;
                                }
                            });
                } else {
                    progress++;
                    progressView.setProgress(progress);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearDisposable();
    }

    /**
     * Created lazily on the first addDisposable call and reused after each clear.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void addDisposable(Disposable d) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }

    @Override
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear() disposes every held subscription but keeps the container usable, so a view
            // that is attached again can add new ones.
            mCompositeDisposable.clear();
        }
    }

}
