/*
 * Shows friend-circle dynamics with a local cache keyed by getType. initData shows the cached list
 * before the base class loads. Responses for the first page are saved back into that cache.
 */
package com.dradetix.android.ui.fragment.dynamic;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class FriendCircleDynamicFragment extends DynamicListFragment {

    @Override
    protected void initData() {
        //读取缓存
        mListDelegate.onCacheResponseSuccess(AppUtils.getDynamicList(getType()));
        // Cached items are given to the delegate before the base initialisation runs its own
        // loading.
        super.initData();
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(long feedId, int direction, int limit) {
        return HttpRepository.getSocialRepository().getDynamicList(
                getType(), feedId, limit)
                .map(new Function<List<DynamicListBean>, List<DynamicListBean>>() {

                    @Override
                    public List<DynamicListBean> apply(List<DynamicListBean> data) throws Exception {
                        // The cache is overwritten when feedId is 0 or direction is 1. Any other
                        // page passes through unsaved.
                        if (0 == feedId || 1 == direction) {//缓存第一页
                            AppUtils.saveDynamicList(getType(), data);
                        }
                        return data;
                    }
                }) ;
    }

    private int getType() {
        // Fixed type value, used both to read and to write the cache and as the request's type.
        return 4;
    }
}
