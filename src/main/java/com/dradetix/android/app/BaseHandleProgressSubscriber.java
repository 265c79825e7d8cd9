/*
 * Shows the given progress bar with a fixed waiting message as soon as the request is subscribed.
 * It hides the bar again when the stream completes or fails, each time after the parent class has
 * handled the event. A null progressBar skips only the progress-bar steps.
 */
package com.dradetix.android.app;

import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.interfaces.IProgressBar;

import io.reactivex.disposables.Disposable;

public abstract class BaseHandleProgressSubscriber<T> extends BaseHandleSubscriber<T> {
    private IProgressBar progressBar;

    public BaseHandleProgressSubscriber(IBaseDisposable disposable, IProgressBar progressBar) {
        super(disposable);
        this.progressBar = progressBar;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        if (progressBar != null) {
            progressBar.showProgressBar("请稍后...", false);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (progressBar != null) {
            progressBar.hideProgressBar();
        }
    }

    @Override
    public void onError(Throwable e) {
        // This also hides the bar for server-side failures, because BaseHandleSubscriber sends an
        // unsuccessful BaseResponse to onError from onNext.
        super.onError(e);
        if (progressBar != null) {
            progressBar.hideProgressBar();
        }
    }
}
