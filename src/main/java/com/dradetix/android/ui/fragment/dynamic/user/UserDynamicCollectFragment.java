/*
 * Shows the user's collected dynamics in the grid layout, fetched by after cursor and page size;
 * the page number is not sent.
 */
package com.dradetix.android.ui.fragment.dynamic.user;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.fragment.dynamic.social.GridDynamicListFragment;

import io.reactivex.Observable;

import java.util.List;

public class UserDynamicCollectFragment extends GridDynamicListFragment {

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(
            long after, int page, int pageSize) {
        return HttpRepository.getSocialRepository().getDynamicListForCollect(after, pageSize);
    }
}
