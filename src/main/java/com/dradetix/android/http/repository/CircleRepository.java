/*
 * Exposes the circle (group) endpoints as RxJava Observables: listing, joining and leaving
 * circles, fetching and publishing posts, and loading comments. Each one subscribes on io and
 * observes on the Android main thread. Post lists fold pinned posts into the normal list. Comment
 * loading is two-step: it first gathers every user id the comments mention, fetches those users
 * through the IM repository, and then attaches them to each comment. getCommentList and
 * dealCommentData are private helpers used only in that comment pipeline.
 */
package com.dradetix.android.http.repository;

import android.util.SparseArray;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.circle.CircleCommentZip;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.circle.CirclePostCommentBean;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.entity.circle.CircleTypeBean;
import com.dradetix.android.entity.markdown.PostPublishBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.http.service.CircleService;
import com.dradetix.baseproject.http.BaseRepository;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CircleRepository extends BaseRepository<CircleService> {


    @Override
    protected Class<CircleService> getServiceClass() {
        return CircleService.class;
    }

    /**
     * @Describe 查询我加入的圈子
     */
    public Observable<List<CircleInfo>> getMyJoinedCircle(int pageSize, int page){
        // The parameters arrive as (pageSize, page) but are forwarded as (page, pageSize). Callers
        // must follow this method's order, not the service's. "joined" restricts the query to
        // circles the user belongs to.
        return getRequestService().getMyJoinedCircle(page, pageSize ,"joined")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @Describe 圈子推荐
     */
    public Observable<List<CircleInfo>> getRecommendCircle(int pageIndex, int pageSize){
        // Same reordering as above: the service receives pageSize before pageIndex, and "random"
        // is the fixed ordering mode.
        return getRequestService().getRecommendCircle(pageSize, pageIndex, "random")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @Describe 获取圈子分类列表
     */
    public Observable<List<CircleTypeBean>> getCategoryList(int page, int pageSize){
        return getRequestService().getCategoryList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @Describe 获取圈子列表
     */
    public Observable<List<CircleInfo>> getCircleList(long circleId, int page, Integer pageSize){
        // Forwarded as (circleId, pageSize, page), unlike this method's (circleId, page, pageSize)
        // order. A null pageSize is passed through unchanged.
        return getRequestService().getCircleList(circleId, pageSize, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @Describe 加入或退出圈子
     */
    public Observable<Object> handleJoinOrExit(long circleId, boolean joined){
        // true calls join and false calls exit. Both branches share the same scheduling below.
        Observable<Object> observable = joined
                ? getRequestService().joinCircle(circleId)
                : getRequestService().exitCircle(circleId);
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @Describe 获取圈子详情
     */
    public Observable<CircleInfo> getCircleInfo(long circleId){
        return getRequestService().getCircleInfo(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取该圈子的帖子列表
     *
     * @param circleId
     */
    public Observable<List<CirclePostListBean>> getPostListFromCircle(long circleId, Integer page, int pageSize, String orderBy){
        return getRequestService().getPostListFromCircle(circleId, page, pageSize, orderBy)
                .map(circlePostZip -> {
                    // Pinned posts are flagged and placed ahead of the regular posts, unless the
                    // order is "latest_reply". In that case only the regular posts are returned
                    // and pinned ones are dropped. For example, pinneds [A] and posts [B, C] give
                    // [A, B, C] with A flagged. orderBy must be non-null, or the equals call
                    // throws.
                    List<CirclePostListBean> pinneds = circlePostZip.getPinneds();
                    // 置顶放到帖子列表中
                    if (pinneds != null && !orderBy.equals("latest_reply")) {
                        for (CirclePostListBean circlePostListBean : pinneds) {
                            circlePostListBean.setPinned(true);
                        }
                        // Appends into the server's pinned list itself rather than a copy.
                        pinneds.addAll(circlePostZip.getPosts());
                        return pinneds;
                    }
                    return circlePostZip.getPosts();
                })
                .map(new Function<List<CirclePostListBean>, List<CirclePostListBean>>() {
                    @Override
                    public List<CirclePostListBean> apply(List<CirclePostListBean> circlePostListBeans) throws Exception {
                        // Runs per-post preparation on the io thread before the list reaches the
                        // main thread.
                        for (CirclePostListBean postData : circlePostListBeans) {
                            postData.handleData();
                        }
                        return circlePostListBeans;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发布一条圈子帖子
     * @param data
     */
    public Observable<BaseResponse<CirclePostListBean>> sendCirclePost(PostPublishBean data){
        // The circle id goes in the path via getCircle_id, and the whole bean also goes in the
        // JSON body.
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getRequestService().publishPost(data.getCircle_id(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取一条圈子帖子详情
     */
    public Observable<CirclePostListBean> getCirclePostDetails(long circleId, long postId) {
        return getRequestService().getPostDetail(circleId, postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取帖子评论
     * @param postId
     * @param page
     */

    public Observable<List<CirclePostCommentBean>> getCirclePostCommentList(long postId, long userId, int page) {
        // Service argument order is (postId, page, userId).
        return getRequestService().getPostComments(postId, page, userId)
                .flatMap(new Function<CircleCommentZip, ObservableSource<List<CirclePostCommentBean>>>() {
                    @Override
                    public ObservableSource<List<CirclePostCommentBean>> apply(CircleCommentZip circleCommentZip) throws Exception {
                        // Collects commenter, reply-to and to-user ids from both pinned and
                        // regular comments. The list is not deduplicated and can hold 0 for
                        // comments that reply to no one.
                        List<Long> sendUserInfoIds = new ArrayList<>();

                        if(circleCommentZip.getPinneds() != null) {
                            for (CirclePostCommentBean pinned : circleCommentZip.getPinneds()) {
                                sendUserInfoIds.add(pinned.getUser_id());
                                // Pinned state is set from which server list a comment came in,
                                // not from the comment's own data.
                                pinned.setPinned(true);

                                // 回复与回复用户
                                sendUserInfoIds.add(pinned.getReply_to_user_id());
                                sendUserInfoIds.add(pinned.getTo_user_id());
                            }
                        }

                        if(circleCommentZip.getComments() != null) {
                            for (CirclePostCommentBean comment : circleCommentZip.getComments()) {
                                sendUserInfoIds.add(comment.getUser_id());
                                comment.setPinned(false);

                                // 回复与回复用户
                                sendUserInfoIds.add(comment.getReply_to_user_id());
                                sendUserInfoIds.add(comment.getTo_user_id());
                            }
                        }

                        // Empty only when both lists are null or empty. In that case the user
                        // lookup is skipped, and the result is built with no user info attached.
                        if (sendUserInfoIds.isEmpty()) {
                            return Observable.just(getCommentList(circleCommentZip));
                        }

                        // 先拉取相关用户信息，再组装评论列表
                        return HttpRepository.getImRepository().getUserInfoFromServerWithOutLocalByIdList(sendUserInfoIds)
                                .map(userInfoBeans -> {
                                    // 把拉取到的用户填进评论（评论者、被回复者）
                                    SparseArray<UserInfoBean> users = new SparseArray<>();
                                    for (ChatUserBean user : userInfoBeans) {
                                        // Keys are the long user id narrowed to int.
                                        // dealCommentData narrows the same way, so lookups match.
                                        users.put((int) user.getUser_id(), new UserInfoBean(user));
                                    }
                                    // Must run before getCommentList, because the ordering step
                                    // merges these same objects into one list.
                                    dealCommentData(circleCommentZip.getPinneds(), users);
                                    dealCommentData(circleCommentZip.getComments(), users);
                                    return getCommentList(circleCommentZip);
                                });
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the final comment list: pinned comments first, then regular comments. Any regular
     * comment whose id matches a pinned one is removed so it is not shown twice. For example,
     * pinned [7] and comments [5, 7, 9] give [7, 5, 9]. Both server lists are modified in place.
     */
    private List<CirclePostCommentBean> getCommentList(CircleCommentZip circleCommentZip) {
        // 置顶放到帖子列表中
        List<CirclePostCommentBean> pinneds = circleCommentZip.getPinneds();
        // A null pinned list becomes a fresh list so the regular comments still have somewhere to
        // be appended.
        if (pinneds == null) {
            pinneds = new ArrayList<>();
        }
        for (CirclePostCommentBean circlePostListBean : pinneds) {
            circlePostListBean.setPinned(true);
            if(circleCommentZip.getComments() != null) {
                for (CirclePostCommentBean comment : circleCommentZip.getComments()) {
                    if (circlePostListBean.getId().equals(comment.getId())) {
                        circleCommentZip.getComments().remove(comment);
                        // Leaves the for-each right after remove. Continuing to iterate would
                        // throw ConcurrentModificationException.
                        break;
                    }
                }
            }
        }
        if (circleCommentZip.getComments() != null) {
            pinneds.addAll(circleCommentZip.getComments());
        }
        return pinneds;
    }

    /**
     * Attaches user objects to each comment from the fetched map. A user missing from the map
     * leaves the field null.
     */
    private void dealCommentData(List<CirclePostCommentBean> comments, SparseArray<UserInfoBean> users) {
        if(comments != null) {
            for (CirclePostCommentBean comment : comments) {
                comment.setCommentUser(users.get((int) comment.getUser_id()));
                // A reply-to id of 0 means the comment replies to no one. It gets a placeholder
                // user with id 0 rather than a null lookup result.
                if (comment.getReply_to_user_id() == 0L) {
                    UserInfoBean user = new UserInfoBean();
                    user.setUser_id(0L);
                    comment.setReplyUser(user);
                    continue;
                }
                comment.setReplyUser(users.get((int) comment.getReply_to_user_id()));
            }
        }
    }
}
