/*
 * Fills in requestNetData for list screens. A subclass supplies an Observable of the list for a
 * refresh or a load-more request, and this class subscribes a BaseHandleSubscriber to it. That
 * subscriber passes successful lists and errors, together with the same pullToRefresh flag, to the
 * parent's onNetResponseSuccess and onNetResponseError.
 */
package com.dradetix.android.app.delegate;

import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.baseproject.delegate.ListDelegate;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public abstract class ListDelegate2<T> extends ListDelegate<T> {

    @Override
    public void requestNetData(boolean pullToRefresh) {
        Observable<List<T>> requestObservable = getRequestObservable(pullToRefresh);
        Observer<List<T>> resultObservable = getResultObservable(pullToRefresh);
        //请求数据
        requestObservable.subscribe(resultObservable);
    }


    protected Observer<List<T>> getResultObservable(final boolean pullToRefresh) {
        // mDisposable, inherited from ListDelegate, receives the subscription through
        // BaseSubscriber.onSubscribe.
        return new BaseHandleSubscriber<List<T>>(mDisposable) {
            @Override
            protected void onSuccess(List<T> ts) {
                onNetResponseSuccess(ts, pullToRefresh);
            }

            @Override
            public void onError(Throwable e) {
                // super runs first, so the toast or logout handling happens before the delegate
                // updates its list state.
                super.onError(e);
                onNetResponseError(e, pullToRefresh);
            }
        };
    }

    /**
     * The flag tells the subclass whether to build a refresh request or a next-page request.
     */
    protected abstract Observable<List<T>> getRequestObservable(boolean pullToRefresh);

}
