/*
 * Shows videos as a vertically paged full-screen list and keeps it filled from the network.
 * getNewDataFromNet is the single loader: it runs at most one request at a time and uses the last
 * loaded item's id as a cursor. It replaces the list on refresh, appends otherwise, and restarts
 * playback at the first item after a refresh. Page changes fetch the next page when the user nears
 * the end, and the item delegate binds each post's counts, author and action buttons. Follow
 * changes are written into every loaded post by the same author, and subscriptions given to
 * addDisposable are cleared on destroy.
 */
package com.dradetix.android.ui.fragment.dynamic.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.repository.SocialRepository;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.dynamic.NormalVideoItemDelegate;
import com.dradetix.android.ui.dialog.SendGiftDialog;
import com.dradetix.android.ui.dialog.VideoCommentDialog;
import com.dradetix.android.ui.dialog.share.ShareDynamicDialog;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.richeditext.RichParserManager;
import com.dradetix.video.TikTokFragment;
import com.dradetix.video.adapter.TikTokVideoAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 视频动态列表
 */
public class VideoListFragment extends TikTokFragment<DynamicListBean> implements IBaseDisposable {

    /**
     * Sent as the page size of each video list request.
     */
    protected static final int PAGE_SIZE = 20;

    public static VideoListFragment newInstance(String videoType) {
        VideoListFragment videoListFragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", videoType);
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    private String getType() {
        // Null when there are no arguments; otherwise passed as the type of the video list
        // request.
        return getArguments() != null ? getArguments().getString("type") : null;
    }

    /**
     * Null when the layout has no refresh_layout view, which is why every use checks it first.
     */
    private SwipeRefreshLayout mRefreshLayout;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        if (mRefreshLayout != null) {
            // Pulling down reloads the whole list from the first page.
            mRefreshLayout.setOnRefreshListener(() -> getNewDataFromNet(true));
        }
    }

    @Override
    protected boolean onPageSelected(int position) {
        // Prefetch rule: with 20 items loaded, selecting position 11 gives 11 > 10 and loads the
        // next page. Repeated calls while that request runs are dropped by getNewDataFromNet.
        if (position > mListDatas.size() - 10) {
            getNewDataFromNet(false);
        }
        try {
            // Looks among the attached child views for the one bound to the selected position and
            // works out its follow button again. A follow or unfollow on another video by the same
            // author may have changed the flag after this view was bound.
            int itemCount = mViewPagerImpl.getChildCount();
            for (int i = 0; i < itemCount; i++) {
                View view = mViewPagerImpl.getChildAt(i);
                ViewHolder holder = (ViewHolder) view.getTag();
                if (holder.getAdapterPosition() == position) {
                    UserInfoBean userInfoBean = mListDatas.get(position).getUser();
                    boolean showFollow = userInfoBean != null && userInfoBean.getUser_id() != AppUtils.getCurrentUserId() && !userInfoBean.isFollower();
                    view.findViewById(R.id.iv_follow).setVisibility(showFollow ? View.VISIBLE : View.GONE);
                    return true;
                }
            }
        } catch (Exception e) {
            // A child without a ViewHolder tag, or any other failure here, is only logged, and
            // page selection still reports true.
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-loads only an empty list, and only while this fragment and its parent, if any, are
        // on screen, so hidden tabs do not all load on resume.
        if (mRefreshLayout != null && mListDatas.isEmpty() && this.isAdded() && isVisible() && (getParentFragment() == null || getParentFragment().isVisible())) {
            // Posted so the spinner is set once the layout is attached. Visibility is checked
            // again because it may change before the runnable runs.
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (isVisible()) {
                        mRefreshLayout.setRefreshing(true);
                        getNewDataFromNet(true);
                    }
                }
            });
        }
    }

    @Override
    protected TikTokVideoAdapter<DynamicListBean> getVideoAdapter() {
        TikTokVideoAdapter<DynamicListBean> adapter = new TikTokVideoAdapter<>(getActivity(), mListDatas);
        adapter.addItemViewDelegate(new NormalVideoItemDelegate<DynamicListBean>(getActivity()) {
            @Override
            public void convert(ViewHolder holder, DynamicListBean dynamicListBean, int position) {
                super.convert(holder, dynamicListBean, position);
                ((TextView) holder.getView(R.id.tv_title)).setText(RichParserManager.getManager().parseStr2Spannable(getContext(), dynamicListBean.getFeed_content()));

                holder.setText(R.id.tv_like, dynamicListBean.getFeedLikeCount());
                holder.setText(R.id.tv_comment, dynamicListBean.getFeedCommentCount());
                holder.setText(R.id.tv_share, dynamicListBean.getForwardCount());
                holder.setText(R.id.tv_collect, dynamicListBean.getFeedCollectCount());
                // The selected state marks whether the signed-in user has already liked or
                // collected the post.
                holder.getView(R.id.tv_like).setSelected(dynamicListBean.isHas_digg());
                holder.getView(R.id.tv_collect).setSelected(dynamicListBean.isHas_collect());
                // A post without a user object gets a placeholder avatar and a deleted-user label,
                // and in that branch its avatar and follow views get no click listeners.
                if (dynamicListBean.getUser() != null) {
                    UserInfoBean finalUserInfoBean = dynamicListBean.getUser();
                    ImageLoader.loadUserHead((ImageView) holder.getView(R.id.iv_avatar), finalUserInfoBean.getAvatar());
                    holder.setText(R.id.tv_nickname, "@" + finalUserInfoBean.getName());
                    holder.getView(R.id.iv_avatar).setOnClickListener(v -> PersonalCenterActivity.start(getActivity(), dynamicListBean.getUser()));
                    // The follow button shows only on another user's post when the signed-in user
                    // does not follow that user yet.
                    holder.setVisible(R.id.iv_follow, finalUserInfoBean.getUser_id() != AppUtils.getCurrentUserId() && !finalUserInfoBean.isFollower());
                    holder.getView(R.id.iv_follow).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!AppUtils.hasLogin(true)) return;
                            // Hidden before the request so it cannot be tapped twice. On failure
                            // the flag stays unchanged, and the next page selection shows the
                            // button again.
                            v.setVisibility(View.GONE);
                            if (finalUserInfoBean.isFollower()) {
                                handleCancelFollow(v, finalUserInfoBean);
                            } else {
                                handleFollow(v, finalUserInfoBean);
                            }
                        }
                    });
                } else {
                    ((ImageView) holder.getView(R.id.iv_avatar)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_default_circle_img_placeholder));
                    holder.setText(R.id.tv_nickname, "该用户已被删除");
                }
                holder.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!AppUtils.hasLogin(true)) return;
                        VideoCommentDialog dialog = VideoCommentDialog.newInstance(dynamicListBean);
                        dialog.setOnCommentCountChangeListener(new VideoCommentDialog.OnCommentCountChangeListener() {
                            @Override
                            public void onCommentCountChange(int commentCount) {
                                // Keeps the post object and the label in step with comments added
                                // or removed in the dialog.
                                dynamicListBean.setFeed_comment_count(commentCount);
                                holder.setText(R.id.tv_comment, dynamicListBean.getFeedCommentCount());
                            }
                        });
                        dialog.show(getChildFragmentManager(), "comment");
                    }
                });
                holder.getView(R.id.tv_like).setOnClickListener(v -> handleDynamicLike((TextView) holder.getView(R.id.tv_like), dynamicListBean));
                holder.getView(R.id.tv_share).setOnClickListener(v -> new ShareDynamicDialog(AppManager.getAppManager().getTopActivity(), dynamicListBean).showDialog());
                holder.getView(R.id.tv_collect).setOnClickListener(v -> handleDynamicCollect((TextView) holder.getView(R.id.tv_collect), dynamicListBean));
                holder.getView(R.id.tv_reward).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gifts to oneself are refused by comparing the signed-in user with the
                        // post's author id.
                        if (AppUtils.getCurrentUserId() == dynamicListBean.getUser_id().longValue()) {
                            DradetixUtils.toast("不能赠送给自己");
                            return;
                        }
                        SendGiftDialog dialog = new SendGiftDialog(getActivity(), String.valueOf(dynamicListBean.getUser_id()), true);
                        dialog.showDialog();
                    }
                });
            }
        });
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // CompositeDisposable.clear disposes every collected subscription, so pending requests
        // stop calling back into a destroyed fragment.
        clearDisposable();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void clearDisposable() {
        mCompositeDisposable.clear();
    }

    /**
     * Subscription of the list request in flight, set in doOnSubscribe. While it is not disposed,
     * further load calls return at once.
     */
    private Disposable mNetDisposable;

    protected void getNewDataFromNet(boolean isRefresh) {
        if (mNetDisposable != null && !mNetDisposable.isDisposed()) return;
        // Cursor for paging: 0 for a refresh or an empty list, otherwise the id of the last loaded
        // post. For example, if the last post has id 875, then 875 is sent as lastId.
        final long lastId = isRefresh || mListDatas.size() <= 0 ? 0 : mListDatas.get(mListDatas.size() - 1).getId();
        // doFinally runs on success, error and disposal alike, so the spinner stops whatever the
        // outcome.
        getDynamicListObservable(lastId).doOnSubscribe(disposable -> mNetDisposable = disposable).doFinally(() -> {
            if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
        }).subscribe(new BaseHandleSubscriber<List<DynamicListBean>>(this) {
            @Override
            protected void onSuccess(List<DynamicListBean> data) {
                if (isRefresh) {
                    refreshData(data);
                } else {
                    addData(data);
                }
                // Playback restarts at the first item only after a refresh, and only while this
                // screen and its parent are visible. Posting waits until the pager has laid out
                // the new items.
                if (isRefresh && isVisible() && (getParentFragment() == null || getParentFragment().isVisible())) {
                    mViewPagerImpl.post(() -> startPlay(0));
                }
            }
        });
    }

    /**
     * Override point for the list source. The details screen replaces it with a single-post
     * request that ignores lastId.
     */
    protected Observable<List<DynamicListBean>> getDynamicListObservable(long lastId) {
        return RepositoryManager.getInstance(SocialRepository.class).getVideoList(lastId, PAGE_SIZE, getType());
    }

    private void handleDynamicLike(TextView likeTv, DynamicListBean dynamicListBean) {
        // Requires a signed-in user. The repository call receives the label, the post and this
        // fragment as IBaseDisposable.
        if (!AppUtils.hasLogin(true)) return;
        RepositoryManager.getInstance(SocialRepository.class).handleDynamicLike(likeTv, dynamicListBean, this);
    }

    private void handleDynamicCollect(TextView collectTv, DynamicListBean dynamicListBean) {
        if (!AppUtils.hasLogin(true)) return;
        RepositoryManager.getInstance(SocialRepository.class).handleDynamicCollect(collectTv, dynamicListBean, this);
    }

    private void handleFollow(View followView, UserInfoBean userInfoBean) {
        // The button stays disabled while the request runs and is enabled again whatever the
        // outcome. On success the follow flag is set on the clicked profile and on the profile of
        // every loaded post by the same author, and onPageSelected later reads that flag.
        RepositoryManager.getInstance(UserRepository.class).followUser(userInfoBean.getUser_id()).doOnSubscribe(disposable -> {
            followView.setEnabled(false);
        }).doFinally(() -> followView.setEnabled(true)).subscribe(new BaseHandleSubscriber<Object>(this) {
            @Override
            protected void onSuccess(Object o) {
                DradetixUtils.toast("关注成功");
                userInfoBean.setFollower(true);
                for (DynamicListBean dynamicListBean : mListDatas) {
                    if (dynamicListBean.getUser() != null && dynamicListBean.getUser().getUser_id() == userInfoBean.getUser_id()) {
                        dynamicListBean.getUser().setFollower(true);
                    }
                }
            }
        });
    }

    private void handleCancelFollow(View followView, UserInfoBean userInfoBean) {
        // Works like handleFollow but clears the follow flag instead of setting it.
        RepositoryManager.getInstance(UserRepository.class).cancelFollowUser(userInfoBean.getUser_id()).doOnSubscribe(disposable -> {
            followView.setEnabled(false);
        }).doFinally(() -> followView.setEnabled(true)).subscribe(new BaseHandleSubscriber<Object>(this) {
            @Override
            protected void onSuccess(Object o) {
                DradetixUtils.toast("取消成功");
                userInfoBean.setFollower(false);
                for (DynamicListBean dynamicListBean : mListDatas) {
                    if (dynamicListBean.getUser() != null && dynamicListBean.getUser().getUser_id() == userInfoBean.getUser_id()) {
                        dynamicListBean.getUser().setFollower(false);
                    }
                }
            }
        });
    }

}
