/*
 * Recommended feed: if cached square-recommend adverts exist, it adds an advert header under the
 * list, then loads dynamics by page number and caches the first page for its list type.
 */
package com.dradetix.android.ui.fragment.dynamic.social;

import android.os.Bundle;
import android.view.View;

import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.widget.view.SocialRecommendHeaderView;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.manager.ObCacheManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

// 推荐
public class SocialRecommendFragment extends SocialDynamicFragment {

    public static SocialRecommendFragment newInstance() {
        SocialRecommendFragment fragment = new SocialRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 5);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // super.initView must run first, because the header is added through mListDelegate after
        // the base view setup.
        super.initView(view);

        List<UPAdvertListBean> bottomAdverts =
                ObCacheManager.getInstance().getAdvertListForSquareRecommend();
        // A null or empty advert list adds no header, so the feed starts directly with dynamics.
        if (bottomAdverts != null && bottomAdverts.size() > 0) {
            SocialRecommendHeaderView headerView = new SocialRecommendHeaderView(mActivity);
            headerView.setupData(bottomAdverts);

            mListDelegate.addHeaderView(headerView);
        }
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(
            long after, int page, int pageSize) {
        // Unlike the city feed, this request pages by page number and ignores the after cursor.
        return HttpRepository.getSocialRepository().getRecommDynamicList(page, pageSize)
                .map(new Function<List<DynamicListBean>, List<DynamicListBean>>() {
                    @Override
                    public List<DynamicListBean> apply(List<DynamicListBean> beans) throws Exception {
                        // Only page 1 is saved, so the cache always holds the first page of the
                        // most recent load.
                        if (1 == page) {
                            AppUtils.saveDynamicList(getDynamicListType(), beans);
                        }
                        return beans;
                    }
                });
    }
}
