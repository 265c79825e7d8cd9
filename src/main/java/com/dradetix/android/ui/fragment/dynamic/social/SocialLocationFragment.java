/*
 * City feed: on start it shows the cached list first and then loads from the network, and any
 * first-page response replaces that cache.
 */
package com.dradetix.android.ui.fragment.dynamic.social;

import android.os.Bundle;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

// 同城
public class SocialLocationFragment extends SocialDynamicFragment {

    public static SocialLocationFragment newInstance() {
        SocialLocationFragment fragment = new SocialLocationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 7);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // The cached list is handed to the delegate before super.initData so it is displayed
        // before the network request completes.
        mListDelegate.onCacheResponseSuccess(AppUtils.getDynamicList(getDynamicListType()));
        super.initData();
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(
            long after, int page, int pageSize) {
        // Pages by the after cursor and page size; page is only used to detect the first page.
        return HttpRepository.getSocialRepository().getCityDynamicList(after, pageSize)
                .map(new Function<List<DynamicListBean>, List<DynamicListBean>>() {
                        @Override
                        public List<DynamicListBean> apply(List<DynamicListBean> beans) throws Exception {
                            // Either a zero cursor or page 1 counts as the first page, so deeper
                            // pages never overwrite the cache that initData reads.
                            if (0 == after || 1 == page) {
                                AppUtils.saveDynamicList(getDynamicListType(), beans);
                            }
                            return beans;
                        }
                    });
    }
}
