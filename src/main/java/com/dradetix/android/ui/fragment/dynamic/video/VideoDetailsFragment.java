/*
 * Shows a single post in the full-screen video pager. The post passed to newInstance supplies only
 * its id: the details are fetched again, and the author's profile is fetched and attached to them.
 * The result is then wrapped as a one-item list for the inherited loading code. When the screen is
 * destroyed, the loaded post, with any count changes made here, is posted on the default EventBus
 * under "event_dynamic_update".
 */
package com.dradetix.android.ui.fragment.dynamic.video;

import android.os.Bundle;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.HttpRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 单个视频详情
 */
public class VideoDetailsFragment extends VideoListFragment {

    public static VideoDetailsFragment newInstance(DynamicListBean dynamicListBean) {
        VideoDetailsFragment videoDetailsFragment = new VideoDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dynamicListBean);
        videoDetailsFragment.setArguments(bundle);
        return videoDetailsFragment;
    }

    private DynamicListBean getDynamicData() {
        return (DynamicListBean) getArguments().getSerializable("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tiktok;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads straight away because the inherited onResume starts a load only when a
        // refresh_layout view was found in the layout.
        getNewDataFromNet(true);
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(long lastId) {
        return HttpRepository.getSocialRepository().getDynamicDetails(getDynamicData().getId()).flatMap(dynamicListBean -> {
            // Runs after the details arrive because it needs their user id. If either request
            // fails, the whole chain fails and no list is delivered.
            return HttpRepository.getUserRepository().getSpecifiedUserInfo(dynamicListBean.getUser_id()).map(userInfoBean -> {
                dynamicListBean.setUser(userInfoBean);
                return dynamicListBean;
            });

        }).map(new Function<DynamicListBean, List<DynamicListBean>>() {
            @Override
            public List<DynamicListBean> apply(DynamicListBean dynamicListBean) throws Exception {
                List<DynamicListBean> dynamicListBeanList = new ArrayList<>();
                dynamicListBeanList.add(dynamicListBean);
                return dynamicListBeanList;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is empty when the load never succeeded, and in that case nothing is posted.
        if (mListDatas.size() > 0) {
            EventBus.getDefault().post(mListDatas.get(0), "event_dynamic_update");
        }
    }
}
