/*
 * Loads one tab of a user's published posts by sending the stored type and user id, together with
 * the last item's id and the page size, to the publish list request of the social repository. The
 * list delegate fetches each page through getDynamicListObservable, so the request is defined in
 * one place, and it separates the rows with a bottom gap.
 */
package com.dradetix.android.ui.fragment.dynamic.user.publish;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.delegate.DynamicListDelegate;
import com.dradetix.android.ui.fragment.dynamic.DynamicListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * 个人发布动态列表
 */
public class UserDynamicPublishListFragment extends DynamicListFragment {

    public static UserDynamicPublishListFragment newInstance(String type, long userId) {
        UserDynamicPublishListFragment dynamicPublishListFragment = new UserDynamicPublishListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putLong("userId", userId);
        dynamicPublishListFragment.setArguments(bundle);
        return dynamicPublishListFragment;
    }

    private String getType() {
        // Like getUserId, this reads getArguments() without a null check, so the fragment must be
        // created through newInstance. The null type that the first tab passes stays null here.
        return getArguments().getString("type", null);
    }

    private long getUserId() {
        return getArguments().getLong("userId");
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(long lastId, int page, int pageSize) {
        return HttpRepository.getSocialRepository().getDynamicListForPublish(getType(), lastId, pageSize, getUserId());
    }

    @Override
    protected ListDelegate<DynamicListBean> getListDelegate() {
        return new DynamicListDelegate() {
            @Override
            protected Observable<List<DynamicListBean>> getRequestObservable(long lastId, int page, int pageSize) {
                return getDynamicListObservable(lastId, page, pageSize);
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                // Five dp is converted to pixels once per decoration and reused for every row.
                // Only the bottom edge is set, so the last row also gets the gap.
                int spacing = DradetixUtils.dip2px(mActivity, 5);
                return new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.bottom = spacing;
                    }
                };
            }
        };
    }


}
