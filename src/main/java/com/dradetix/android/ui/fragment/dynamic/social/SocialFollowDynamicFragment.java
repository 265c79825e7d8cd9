/*
 * Extends the social dynamic feed so that every list load also fetches up to six recent visitors
 * and uses them to build or refresh a horizontal header row, while the emitted dynamic list itself
 * passes through unchanged. The flow is super.getDynamicListObservable, then
 * getRecentVisitUserList, then setupRecentData, then the original list. The recyclerView field is
 * null until the header is inflated, so it marks whether the header exists. recentUsers is the
 * list the header adapter reads, and it is refilled in place on each load.
 */
package com.dradetix.android.ui.fragment.dynamic.social;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.activity.user.RecentVisitUserListActivity;
import com.dradetix.android.ui.adapter.UserAdapter;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SocialFollowDynamicFragment extends SocialDynamicFragment {

    /**
     * Null until the first non-empty visitor response builds the header; after that it is reused
     * and never rebuilt.
     */
    RecyclerView recyclerView;
    /**
     * Backing list handed to the header adapter in initHeaderView; it is cleared and refilled in
     * place so that notifyDataSetChanged sees the new items.
     */
    List<UserInfoBean> recentUsers = new ArrayList<>();

    /**
     * Builds the follow feed with the "type" argument set to 6.
     */
    public static SocialFollowDynamicFragment newInstance() {
        SocialFollowDynamicFragment fragment = new SocialFollowDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 6);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Observable<List<DynamicListBean>> getDynamicListObservable(
            long after, int page, int pageSize) {

        // The dynamic list is only emitted after the visitor request has also emitted, because the
        // visitor call is chained with flatMap.
        return super.getDynamicListObservable(after, page, pageSize)
                .flatMap(new Function<List<DynamicListBean>, ObservableSource<List<DynamicListBean>>>() {
                    @Override
                    public ObservableSource<List<DynamicListBean>> apply(List<DynamicListBean> dynamicListBeans)
                            throws Exception {
                        // Asks for six visitors (arguments 0 and 6), so with a full response the
                        // header can show five plus the overflow entry.
                        return HttpRepository.getSocialRepository().getRecentVisitUserList(0, 6)
                                .map(new Function<List<UserInfoBean>, List<DynamicListBean>>() {
                                    @Override
                                    public List<DynamicListBean> apply(List<UserInfoBean> userInfoBeans) throws Exception {
                                        // Runs as a side effect inside map; the visitor list only
                                        // updates the header and does not change what the
                                        // observable returns.
                                        setupRecentData(userInfoBeans);
                                        return dynamicListBeans;
                                    }
                                });
                    }
                });
    }

    /**
     * Creates the header once on the first non-empty response, then posts the list refresh. An
     * empty response before any header exists does nothing. An empty response after the header
     * exists leaves only the "see more" entry.
     */
    private void setupRecentData(List<UserInfoBean> users) {
        // 有近期访客且头部未添加时，添加头部
        if (users.size() > 0 && recyclerView == null) {
            View view = LayoutInflater.from(mActivity)
                    .inflate(R.layout.view_header_for_social_follow_dynamic, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DradetixUtils.dip2px(mActivity, 112)));

            // The header is added through the list delegate and initHeaderView then binds
            // recyclerView, so later calls take only the refresh branch.
            mListDelegate.addHeaderView(view);
            initHeaderView(view);
        }
        // 如果 recycler 是显示的
        if (recyclerView != null) {
            // View.post runs the clear, refill and notify on the main thread, one after another,
            // so the adapter is never notified halfway through a refill.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recentUsers.clear();
                    // Caps the header at five real visitors. For example, six visitors give items
                    // 0 to 4 plus the overflow entry, six items in all; three visitors give four
                    // items.
                    if (users.size() > 5) {
                        recentUsers.addAll(users.subList(0, 5));
                    }
                    else {
                        recentUsers.addAll(users);
                    }
                    // 添加最后后面的查看更多
                    UserInfoBean user = new UserInfoBean();
                    user.setName("查看更多");
                    // A user_id of 0 is the marker that both convert and the click listener test
                    // to treat this entry as the overflow item rather than a real user.
                    user.setUser_id(0);
                    recentUsers.add(user);

                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    private void initHeaderView(View view) {
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                mActivity, LinearLayoutManager.HORIZONTAL, false));
        CommonAdapter<UserInfoBean> adapter = new UserAdapter(mActivity,
                R.layout.item_user_list_for_recent_visit, recentUsers) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean bean, int position) {
                // Real users go through UserAdapter's normal binding and get a white circular
                // background with 2dp padding. The overflow entry gets a local icon, a transparent
                // background and no padding. Both branches set background and padding, so recycled
                // holders do not keep the other branch's styling.
                if (bean.getUser_id() != 0) {
                    super.convert(holder, bean, position);
                    holder.getView(R.id.fl_avatar).setBackground(getResources()
                            .getDrawable(R.drawable.shape_circle_bg_white));
                    int _2dp = DradetixUtils.dip2px(mContext, 2);
                    holder.getView(R.id.fl_avatar).setPadding(_2dp, _2dp, _2dp, _2dp);
                }
                else {
                    ImageLoader.loadImageFromLocal((ImageView) holder.getView(R.id.iv_avatar), R.mipmap.ic_recent_user_check_more);
                    holder.getView(R.id.fl_avatar).setBackgroundColor(Color.TRANSPARENT);
                    holder.getView(R.id.fl_avatar).setPadding(0, 0, 0, 0);
                    holder.setText(R.id.tv_nickname, bean.getName());
                }
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)
                        holder.getView(R.id.fl).getLayoutParams();
                // The first item sits flush with the left edge and every later item is shifted
                // 8dp. requestLayout then applies the changed margin.
                flp.leftMargin = position != 0 ? DradetixUtils.dip2px(mContext, 8) : 0;
                holder.getView(R.id.fl).requestLayout();
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes recentUsers directly, because this inner adapter has no
                // header of its own. Entries with id 0 open the full visitor list and all others
                // open that user's personal center.
                if (recentUsers.get(position).getUser_id() != 0) {
                    PersonalCenterActivity.start(mActivity, recentUsers.get(position));
                }
                else {
                    DradetixUtils.startActivity(RecentVisitUserListActivity.class);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
