/*
 * Base for lists of dynamics. The delegate's requests are forwarded to getDynamicListObservable,
 * which each subclass supplies. The fragment subscribes on the event bus to "event_dynamic_update"
 * so that an edited dynamic replaces its item in place.
 */
package com.dradetix.android.ui.fragment.dynamic;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.delegate.DynamicListDelegate;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;

import io.reactivex.Observable;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public abstract class DynamicListFragment extends ListFragment<DynamicListBean> {

    @Override
    protected ListDelegate<DynamicListBean> getListDelegate() {
        return new DynamicListDelegate() {
            @Override
            protected Observable<List<DynamicListBean>> getRequestObservable(long feedId, int direction, int limit) {
                return getDynamicListObservable(feedId, direction, limit);
            }
        };
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "event_dynamic_update")
    public void onDynamicUpdate(DynamicListBean dynamicData) {
        //编辑更新
        int position = -1;
        // Linear search by id; the first match wins, and when there is no match nothing changes.
        for (int i = 0; i < mListDelegate.getListData().size(); i++) {
            if (mListDelegate.getListData().get(i).getId() == dynamicData.getId()) {
                position = i;
                break;
            }
        }
        if (-1 != position) {
            mListDelegate.getListData().set(position, dynamicData);
            // The header count is added to turn the list index into an adapter position: index 2
            // with 1 header refreshes position 3.
            mListDelegate.refreshData(position + mListDelegate.getHeaderCount());
        }
    }

    /**
     * Receives feedId, direction and limit exactly as DynamicListDelegate passes them, and returns
     * that page of dynamics.
     */
    protected abstract Observable<List<DynamicListBean>> getDynamicListObservable(long feedId,
                                                                                  int direction, int limit);
}
