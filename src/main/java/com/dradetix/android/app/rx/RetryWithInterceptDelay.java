/*
 * A retryWhen handler that turns each upstream error into either a delayed signal, which
 * resubscribes, or an error, which ends the stream. The counter lives on the instance, so the
 * retry limit covers the whole chain it is attached to.
 */
package com.dradetix.android.app.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import timber.log.Timber;

/**
 * retryWhen 使用：失败后间隔 retryDelaySecond 秒重试，最多 maxRetries 次。
 * 子类可重写 extraReTryCondition，返回 false 时不再重试，直接把异常交给下游。
 */
public class RetryWithInterceptDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int retryDelaySecond;
    /**
     * This count is never reset, so one instance shared by two chains spends a single limit.
     */
    private int retryCount;

    public RetryWithInterceptDelay(int maxRetries, int retryDelaySecond) {
        this.maxRetries = maxRetries;
        this.retryDelaySecond = retryDelaySecond;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                // The count is increased before the check. With maxRetries = 3, errors 1 to 3 are
                // retried and error 4 is passed on. The extra condition is only consulted while
                // the count is within the limit.
                if (++retryCount <= maxRetries && extraReTryCondition(throwable)) {
                    Timber.d("Observable get error, it will try after %d second, retry count %d",
                            retryDelaySecond, retryCount);
                    return Observable.timer(retryDelaySecond, TimeUnit.SECONDS);
                }
                // 不满足重试条件，把异常交给下游
                return Observable.error(throwable);
            }
        });
    }

    /**
     * 额外的重试条件，默认总是重试
     */
    protected boolean extraReTryCondition(Throwable throwable) {
        return true;
    }
}
