/*
 * A grid list of social dynamics for one numeric type that comes from the fragment arguments. On
 * start it shows the cached list for that type, then loads from the network through
 * HttpRepository. Results of a first-page load overwrite the cache for the same type.
 */
package com.dradetix.android.ui.fragment.dynamic.social;

import android.os.Bundle;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 社交圈动态列表，按类型加载
 */
public class SocialDynamicFragment extends GridDynamicListFragment {

    public static SocialDynamicFragment newInstance(int type) {

        SocialDynamicFragment fragment = new SocialDynamicFragment();
        Bundle args = new Bundle();
        // The type is stored in the arguments Bundle so it is restored when the system recreates
        // the fragment.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    protected int getDynamicListType() {
        // Falls back to type 5 when there are no arguments or no "type" key, so both reading the
        // cache and saving to it use the same default.
        return getArguments() != null ? getArguments().getInt("type", 5) : 5;
    }

    @Override
    protected void initData() {
        // 加载缓存
        mListDelegate.onCacheResponseSuccess(AppUtils.getDynamicList(getDynamicListType()));
        super.initData();
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(long offset, int page, int totalCount) {

        // Only the type, offset and totalCount are sent; page is used only by the caching check
        // below.
        return HttpRepository.getSocialRepository().getDynamicList(getDynamicListType(), offset, totalCount)
                .map(new Function<List<DynamicListBean>, List<DynamicListBean>>() {
                    @Override
                    public List<DynamicListBean> apply(List<DynamicListBean> dynamicListBeans) throws Exception {
                        // 存缓存
                        if (offset == 0 || page == 1) {
                            AppUtils.saveDynamicList(getDynamicListType(), dynamicListBeans);
                        }
                        return dynamicListBeans;
                    }
                });
    }
}
