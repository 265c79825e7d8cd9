/*
 * Reports the vertical direction of finger movement across this container to a listener, and after
 * two seconds without touch following a finger lift it reports a downward direction by itself.
 * dispatchTouchEvent records the ACTION_DOWN point, compares each move against that point and
 * cancels any pending timer on each touch. On ACTION_UP it starts an RxJava two-second timer whose
 * handle sits in countingDisposable, so the next touch can cancel it. Detaching from the window
 * clears the CompositeDisposable that addDisposable fills.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.baseproject.interfaces.IBaseDisposable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Description：首页的外层容器
 */
public class MainFrameLayout extends FrameLayout implements IBaseDisposable {

    /**
     * Hold the ACTION_DOWN point; they are not updated on ACTION_MOVE, so every move is measured
     * from where the gesture started, and they are reset to 0 on ACTION_UP.
     */
    float lastX, lastY;
    OnActionDirectionListener actionDirectionListener;
    CompositeDisposable compositeDisposable;
    /**
     * Handle of the pending idle timer; stopCounting disposes it so only the most recently started
     * timer can fire.
     */
    Disposable countingDisposable;

    public void setActionDirectionListener(OnActionDirectionListener actionDirectionListener) {
        this.actionDirectionListener = actionDirectionListener;
    }

    public MainFrameLayout(Context context) {
        super(context);
    }

    public MainFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float currX = ev.getX(), currY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = currX;
                lastY = currY;
                stopCounting();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only clearly vertical moves are reported: down at (100,500) and move to
                // (110,420) gives |10| < |80|, so the listener gets isUp = true because 420 < 500;
                // equal distances report nothing.
                if (actionDirectionListener != null && Math.abs(currX - lastX) < Math.abs(currY - lastY)) {
                    actionDirectionListener.onActionDirect(currY < lastY);
                }
                // Any movement cancels the idle timer, so the automatic callback only follows a
                // finger lift.
                stopCounting();
                break;
            case MotionEvent.ACTION_UP:
                lastX = lastY = 0;
                startCounting();
                break;
        }
        // Events are always forwarded to the superclass, so children still receive every touch;
        // this view only observes.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the composite before detaching so subscriptions added through addDisposable do
        // not outlive the view.
        clearDisposable();
        super.onDetachedFromWindow();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // The composite is created lazily, so clearDisposable must tolerate it still being null.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void clearDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    private void startCounting() {
        // Cancels any earlier timer first, so repeated lifts restart the two-second wait instead
        // of stacking callbacks.
        stopCounting();
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Long>(MainFrameLayout.this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The handle is kept so that a later ACTION_DOWN or ACTION_MOVE can
                        // dispose it before it fires.
                        countingDisposable = d;
                    }

                    @Override
                    protected void onSuccess(Long aLong) {
                        if (actionDirectionListener != null) {
                            // Two seconds of no touch after a lift are reported as a downward
                            // move.
                            actionDirectionListener.onActionDirect(false);
                        }
                    }
                });
    }

    private void stopCounting() {
        if (countingDisposable != null && !countingDisposable.isDisposed()) {
            countingDisposable.dispose();
        }
    }

    public interface OnActionDirectionListener {

        /**
         * isUp is true when the finger moved toward smaller y, that is up the screen.
         */
        void onActionDirect(boolean isUp);
    }
}
