/*
 * Lists dynamics for one topic: newInstance stores the TalkListBean as a serializable argument,
 * and each load reads its id back to request that topic's dynamics with the after cursor and page
 * size.
 */
package com.dradetix.android.ui.fragment.dynamic.topic;

import android.os.Bundle;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.fragment.dynamic.DynamicListFragment;

import io.reactivex.Observable;

import java.util.List;

public class TopicDynamicListFragment extends DynamicListFragment {

    public static TopicDynamicListFragment newInstance(TalkListBean talk) {
        TopicDynamicListFragment fragment = new TopicDynamicListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("talk", talk);
        fragment.setArguments(bundle);
        return fragment;
    }

    private TalkListBean getTopicData() {
        // Reads the topic back on every load. If newInstance was not used, there is no "talk"
        // argument for this cast.
        return (TalkListBean) getArguments().getSerializable("talk");
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(
            long after, int page, int pageSize) {
        // The page number is not passed; paging relies on the after cursor.
        return HttpRepository.getSocialRepository().getDynamicListForTopic(getTopicData().getId(), after, pageSize);
    }
}
