/*
 * Wraps the social endpoints of SocialService (feeds, post search, comments, likes and
 * collections, reports, rewards, notifications, publishing, topics, visitors and interaction
 * records) as RxJava Observables. Most methods get the service through getRequestService() and
 * reshape the response with map, flattening grouped lists or tagging search items. They run on the
 * IO scheduler and deliver on the Android main thread. The image and video publish calls have no
 * main-thread switch. Several list calls take a page number from 1 and turn it into an offset. The
 * like and collect handlers instead update the bean and its TextView themselves, then subscribe to
 * the request.
 */
package com.dradetix.android.http.repository;

import android.widget.TextView;

import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.notification.DigedBean;
import com.dradetix.android.entity.notification.ForwardedBean;
import com.dradetix.android.entity.notification.RewardedRecordBean;
import com.dradetix.android.entity.notification.TSPNotificationBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.android.entity.request.SendDynamicImageBean;
import com.dradetix.android.entity.request.SendDynamicRequest;
import com.dradetix.android.entity.request.SendDynamicVideoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.entity.social.DynamicCommentBean;
import com.dradetix.android.entity.social.DynamicCommentGroupBean;
import com.dradetix.android.entity.social.DynamicGroupBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.entity.social.UserVisitBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.http.service.SocialService;
import com.dradetix.android.ui.adapter.search.AllSearchResultBean;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.manager.UserLocationManager;
import com.dradetix.baseproject.http.BaseRepository;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SocialRepository extends BaseRepository<SocialService> {

    /**
     * Has source retention and lists no allowed values, so it only marks the int parameters meant
     * to take the DYNAMIC_TYPE_ constants and has no effect once compiled.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DynamicListType {
    }

    /**
     * Feed-type codes for getDynamicList(int, long, int); DYNAMIC_TYPE_NEW and
     * DYNAMIC_TYPE_PENGYOUQUAN have no case in that switch, so they keep the empty request path.
     */
    public static final int DYNAMIC_TYPE_NEW = 0;
    public static final int DYNAMIC_TYPE_FOLLOW = 1;
    public static final int DYNAMIC_TYPE_HOT = 2;
    public static final int DYNAMIC_TYPE_SOCIAL = 3;        // 社交首页
    public static final int DYNAMIC_TYPE_PENGYOUQUAN = 4;   // 朋友圈
    public static final int DYNAMIC_TYPE_SOCIAL_RECOMM = 5; // 社交动态推荐
    public static final int DYNAMIC_TYPE_SOCIAL_FOLLOW = 6; // 社交动态关注
    public static final int DYNAMIC_TYPE_SOCIAL_CITY = 7;   // 社交动态同城

    @Override
    protected Class<SocialService> getServiceClass() {
        return SocialService.class;
    }

    /**
     * 获取动态列表
     */
    public Observable<List<DynamicListBean>> getDynamicList(@DynamicListType int type, long id, int limit) {
        // Stays empty for any type without a case below; FOLLOW and SOCIAL_FOLLOW share the
        // "follow" path.
        String requestUrl = "";
        switch (type) {
            case DYNAMIC_TYPE_FOLLOW:
            case DYNAMIC_TYPE_SOCIAL_FOLLOW:
                requestUrl = "follow";
                break;
            case DYNAMIC_TYPE_HOT:
                requestUrl = "hots";
                break;
            case DYNAMIC_TYPE_SOCIAL:
                requestUrl = "social";
                break;
            case DYNAMIC_TYPE_SOCIAL_RECOMM:
                // The social recommendation type maps to "hot", while DYNAMIC_TYPE_HOT maps to the
                // different string "hots".
                requestUrl = "hot";
                break;
            case DYNAMIC_TYPE_SOCIAL_CITY:
                requestUrl = "city";
                break;
        }
        // No user or topic id is sent. An empty path therefore also selects the value 1 for the
        // eighth argument in the full overload.
        return getDynamicList(requestUrl, null, id, limit);
    }

    public Observable<List<DynamicListBean>> getCityDynamicList(long id, int limit) {
        // City feed: adds the current location from UserLocationManager and pages by the id
        // cursor, with no offset.
        return getDynamicList("city", null, UserLocationManager.getInstance().getCurrentLocation(), id, limit, null);
    }

    public Observable<List<DynamicListBean>> getRecommDynamicList(int skip, int limit) {
        // Pages by offset instead of by cursor. The id is fixed at 0 and the page number becomes
        // (skip-1)*limit, so skip 3 with limit 10 asks for offset 20, and skip 1 gives 0.
        return getDynamicList("hot", null, UserLocationManager.getInstance().getCurrentLocation(), 0, limit, (skip-1) * limit);
    }

    /**
     * 获取动态列表
     *
     * @param user_id    用户id/话题id
     * @param id         加载更多id偏移量
     * @param limit      每页条数
     * @return
     */
    public Observable<List<DynamicListBean>> getUserDynamicList(Long user_id, long id, int limit) {
        // A null user_id falls back to the logged-in user's id from UserRepository. The empty path
        // then selects the value 1 for the eighth argument in the full overload.
        return getDynamicList("", (user_id == null ? RepositoryManager.getInstance(UserRepository.class)
                .getCurrentLoginUser().getUser_id() : user_id), id, limit);
    }

    /**
     * 获取动态列表
     *
     * @param requestUrl 列表类型
     * @param other_id   用户id/话题id
     * @param id         加载更多id偏移量
     * @param limit      每页条数
     * @return
     */
    public Observable<List<DynamicListBean>> getDynamicList(String requestUrl, Long other_id, long id, int limit) {
        // Sends neither a location nor an offset.
        return getDynamicList(requestUrl, other_id, null, id, limit, null);
    }

    /**
     * 获取动态列表
     *
     * @param requestUrl 列表类型
     * @param other_id   用户id/话题id
     * @param id         加载更多id偏移量
     * @param limit      每页条数
     * @return
     */
    public Observable<List<DynamicListBean>> getDynamicList(String requestUrl, Long other_id, String location, long id, int limit, Integer skip) {
        // The eighth argument is 1 only for the "friend" and empty paths and 2 for every other
        // path; the fifth and seventh arguments are always null from this class.
        return getRequestService().getDynamicList(requestUrl, id, other_id, limit, null, skip,
                null, "friend".equals(requestUrl) || "".equals(requestUrl) ? 1 : 2,
                location).map(dynamicGroupBean -> {
            // Flattens the grouped response into one list in the order pinned, feeds, ads. Each
            // group is added only when non-null and non-empty, so a response with all three
            // missing yields an empty list rather than null.
            List<DynamicListBean> list = new ArrayList<>();
            if (dynamicGroupBean.getPinned() != null && dynamicGroupBean.getPinned().size() > 0) {
                list.addAll(dynamicGroupBean.getPinned());
            }
            if (dynamicGroupBean.getFeeds() != null && dynamicGroupBean.getFeeds().size() > 0) {
                list.addAll(dynamicGroupBean.getFeeds());
            }
            if (dynamicGroupBean.getAd() != null && dynamicGroupBean.getAd().size() > 0) {
                list.addAll(dynamicGroupBean.getAd());
            }
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The page number becomes an offset before the call, e.g. skip 2 with limit 15 gives offset
     * 15, passed between limit and searchType.
     */
    public Observable<List<SearchItemBean>> getDynamicSearchList(String keyword, String searchType, int skip, int limit) {
        // skip 是从 1 开始的页码，与话题检索一样换算成 offset
        return getRequestService().getDynamicSearchList(keyword, limit, (skip - 1) * limit, searchType)
                .map(new Function<DynamicGroupBean, List<SearchItemBean>>() {
                    @Override
                    public List<SearchItemBean> apply(DynamicGroupBean dynamicGroupBean) throws Exception {
                        List<SearchItemBean> searchItemBeans = new ArrayList<>();
                        // Dynamic results are tagged 1. Feeds are added before pinned items here,
                        // which is the reverse of the feed-list order. An empty list arrives as null
                        // (GlobalHttpHandlerImpl turns [] into null), so null lists are skipped.
                        for (DynamicListBean bean : dynamicGroupBean.getFeeds() == null
                                ? new ArrayList<DynamicListBean>() : dynamicGroupBean.getFeeds()) {
                            // The first constructor argument tags the item kind: post results use
                            // 1 and talk results from getDynamicSearchTalkList use 3.
                            SearchItemBean searchItemBean = new SearchItemBean(1, bean);
                            searchItemBeans.add(searchItemBean);
                        }
                        for (DynamicListBean bean : dynamicGroupBean.getPinned() == null
                                ? new ArrayList<DynamicListBean>() : dynamicGroupBean.getPinned()) {
                            SearchItemBean searchItemBean = new SearchItemBean(1, bean);
                            searchItemBeans.add(searchItemBean);
                        }
                        return searchItemBeans;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AllSearchResultBean> getAllSearchList(String keyword, String searchType, int skip, int limit) {
        // zip subscribes to both searches and emits a single AllSearchResultBean once each has
        // emitted its list. If either request fails, the combined stream fails. Both inner streams
        // already switch to the main thread before zipping.
        return Observable.zip(getDynamicSearchList(keyword, searchType, skip, limit)
                        .map(new Function<List<SearchItemBean>, List<SearchItemBean>>() {
                            @Override
                            public List<SearchItemBean> apply(List<SearchItemBean> list) throws Exception {
                                return list;
                            }
                        }),
                HttpRepository.getSocialRepository()
                        .getDynamicSearchTalkList(searchType, skip, limit)
                        .map(new Function<List<SearchItemBean>, List<SearchItemBean>>() {
                            @Override
                            public List<SearchItemBean> apply(List<SearchItemBean> list) throws Exception {
                                return list;
                            }
                        }),
                (dynamicItems, talkItems) -> {
                    // Post items are passed first and talk items second.
                    return new AllSearchResultBean(dynamicItems, talkItems);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<DynamicListBean>> getVideoList(long id, int limit, String searchType) {
        // Uses the same pinned, feeds, ads flattening as the feed list, skipping null or empty
        // groups; the cursor id, limit and searchType go straight to the small-video endpoint.
        return getRequestService().getSmallVideoList(id, limit, searchType).map(dynamicGroupBean -> {
            List<DynamicListBean> list = new ArrayList<>();
            if (dynamicGroupBean.getPinned() != null && dynamicGroupBean.getPinned().size() > 0) {
                list.addAll(dynamicGroupBean.getPinned());
            }
            if (dynamicGroupBean.getFeeds() != null && dynamicGroupBean.getFeeds().size() > 0) {
                list.addAll(dynamicGroupBean.getFeeds());
            }
            if (dynamicGroupBean.getAd() != null && dynamicGroupBean.getAd().size() > 0) {
                list.addAll(dynamicGroupBean.getAd());
            }
            return list;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发布评论
     *
     * @param feed_comment 评论内容
     * @param feed_id      动态Id
     * @param reply_user   回复用户Id
     * @param at_user      at用户id
     * @return
     */
    public Observable<Object> sendComment(String feed_comment, Long feed_id, Long reply_user, String at_user, Long reply_to) {
        // Zero ids for reply_to and reply_user are passed as null instead of 0. The comparison
        // unboxes both Longs, so each must be non-null. reply_to goes before reply_user in the
        // service call, the reverse of this method's parameter order.
        return getRequestService().sendDynamicComment(feed_id, feed_comment, at_user, 0 == reply_to ? null : reply_to, 0 == reply_user ? null : reply_user)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取评论回复列表
     *
     * @param feed_id
     * @param reply_user
     * @return
     */
    public Observable<List<DynamicCommentBean>> getReplyListFromDynamic(Long feed_id, Long reply_user, Long reply_to, int skip) {
        // Unlike getDynamicCommentList, this mapping applies no null checks, so the response must
        // carry both the pinned list and the comment list.
        return getRequestService().getRepLyListFromDynamicComment(feed_id, reply_user, reply_to, skip).map(dynamicCommentGroupBean -> {
            // Each pinned comment is flagged, and its copy with a matching id is removed from the
            // regular list. The break right after remove ends the inner for-each before its
            // iterator touches the changed list again.
            for (DynamicCommentBean commentBean : dynamicCommentGroupBean.getPinneds()) {
                commentBean.setPinned(true);
                for (DynamicCommentBean comment : dynamicCommentGroupBean.getComments()) {
                    if (commentBean.getId() == comment.getId()) {
                        dynamicCommentGroupBean.getComments().remove(comment);
                        break;
                    }
                }
            }
            // The result is the pinned list itself with the remaining regular comments appended,
            // so pinned entries come first; e.g. pinned [5] and comments [7, 5, 9] give [5, 7, 9].
            dynamicCommentGroupBean.getPinneds().addAll(dynamicCommentGroupBean.getComments());
            return dynamicCommentGroupBean.getPinneds();
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取评论列表
     *
     * @param feed_id
     * @param max_id
     * @param page
     * @return
     */
    public Observable<List<DynamicCommentBean>> getDynamicCommentList(Long feed_id, Long max_id, int page) {
        // subscribeOn comes before map and observeOn after it, so the merge below runs on the IO
        // thread and only the finished list is delivered on the main thread.
        return getRequestService().getDynamicCommentList(feed_id, max_id, page)
                .subscribeOn(Schedulers.io())
                .map(new Function<DynamicCommentGroupBean, List<DynamicCommentBean>>() {
                    @Override
                    public List<DynamicCommentBean> apply(DynamicCommentGroupBean dynamicCommentGroupBean) throws Exception {
                        // Missing lists become empty ones so the merge below also works when a
                        // response has no pinned or no regular comments; e.g. pinned null and
                        // comments [3, 4] give [3, 4].
                        if (dynamicCommentGroupBean.getPinneds() == null) {
                            dynamicCommentGroupBean.setPinneds(new ArrayList<>());
                        }
                        if (dynamicCommentGroupBean.getComments() == null) {
                            dynamicCommentGroupBean.setComments(new ArrayList<>());
                        }
                        // Same flag, dedupe and append merge as getReplyListFromDynamic: pinned
                        // entries are marked, their id matches leave the regular list, and the
                        // regular comments are appended after them.
                        for (DynamicCommentBean commentBean : dynamicCommentGroupBean.getPinneds()) {
                            commentBean.setPinned(true);
                            for (DynamicCommentBean comment : dynamicCommentGroupBean.getComments()) {
                                if (commentBean.getId() == comment.getId()) {
                                    dynamicCommentGroupBean.getComments().remove(comment);
                                    break;
                                }
                            }
                        }
                        dynamicCommentGroupBean.getPinneds().addAll(dynamicCommentGroupBean.getComments());
                        return dynamicCommentGroupBean.getPinneds();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取动态详情
     *
     * @param id
     * @return
     */
    public Observable<DynamicListBean> getDynamicDetails(long id) {
        return getRequestService().getDynamicDetails(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除动态
     *
     * @param id
     * @return
     */
    public Observable<Object> deleteDynamic(long id) {
        // Replaces the service result with a fixed empty string, so a successful delete gives
        // subscribers one non-null value whatever the response holds.
        return getRequestService().deleteDynamic(id).<Object>map(integer -> "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 赞或者取消赞
     */
    public void handleDynamicLike(TextView likeView, DynamicListBean dynamicBean, IBaseDisposable baseHandleSubscriber) {
        // 赞或者取消赞
        boolean isLike = !dynamicBean.isHas_digg();
        // The bean and the view change before the request is sent, and this method does not revert
        // them if the request fails. E.g. a post with 4 likes and has_digg false shows 5 and turns
        // selected; a second tap sends unlike and shows 4 again.
        if (isLike) {
            dynamicBean.feedLikeCountIncrease(1);
        } else {
            dynamicBean.feedLikeCountDecrease(1);
        }
        dynamicBean.setHasDigg(isLike);
        likeView.setText(dynamicBean.getFeedLikeCount());
        likeView.setSelected(isLike);

        (isLike ? getRequestService().dynamicLike(dynamicBean.getId()) :
                getRequestService().dynamicUnlike(dynamicBean.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Object>(baseHandleSubscriber) {
                    @Override
                    public void onError(Throwable t) {
                        // A NullPointerException from the request ends here and never reaches
                        // BaseHandleSubscriber's handling; every other error is passed on to it.
                        if (t instanceof NullPointerException) {
                            return;
                        }
                        super.onError(t);
                    }

                    // Nothing to do on success, because the bean and the view were already updated
                    // before the request.
                    @Override
                    protected void onSuccess(Object data) {
                    }
                });
    }

    /**
     * 处理收藏或者取消收藏
     *
     * @param collectView
     * @param dynamicBean
     */
    public void handleDynamicCollect(TextView collectView, DynamicListBean dynamicBean, IBaseDisposable baseHandleSubscriber) {
        // 收藏或者取消收藏
        boolean isCollect = !dynamicBean.hasCollect();
        // Follows the same pattern as handleDynamicLike. It flips the collect flag and count,
        // refreshes the view, and then calls collect or uncollect according to the new state.
        if (isCollect) {
            dynamicBean.feedCollectIncrease(1);
        } else {
            dynamicBean.feedCollectDecrease(1);
        }
        dynamicBean.setHas_collect(isCollect);
        collectView.setText(dynamicBean.getFeedCollectCount());
        collectView.setSelected(isCollect);
        (isCollect ? getRequestService().collectDynamic(dynamicBean.getId()) :
                getRequestService().unCollectDynamic(dynamicBean.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Object>(baseHandleSubscriber) {
                    @Override
                    public void onError(Throwable t) {
                        // NullPointerExceptions are dropped as in handleDynamicLike; other errors
                        // go to the base handler.
                        if (t instanceof NullPointerException) {
                            return;
                        }
                        super.onError(t);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                    }
                });
    }

    /**
     * 举报动态
     *
     * @param feed_id 动态id
     * @return
     */
    public Observable<Object> reportDynamic(String feed_id, String reason) {
        return getRequestService().reportDynamic(feed_id, reason).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取打赏记录列表
     *
     * @param skip  页码偏移量
     * @param limit 每页条数
     * @return
     */

    public Observable<RewardedRecordBean> getRewardedRecordList(int skip, int limit) {
        // The service takes limit before skip, so the arguments are swapped relative to this
        // method's parameters.
        return getRequestService().getRewardedRecordList(limit, skip).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取通知消息列表
     *
     * @param id    加载更多id偏移量
     * @param limit 每页条数
     * @return
     */

    public Observable<List<TSPNotificationBean>> getSysMessageList(int id, int limit) {
        // The first argument is always null and the second is fixed to "all"; limit is passed
        // before the id cursor.
        return getRequestService().getNotificationList(null, "all", limit, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 将所有消息标记为已读
     *
     * @return
     */
    public Observable<Object> markAllSysMessageRead() {
        return getRequestService().markAllSysMessageRead().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> sendTextDynamic(String content, SendDynamicBean extraInfo) {
        SendDynamicRequest request = new SendDynamicRequest();
        request.feed_content = content;
        // feed_mark is the current user id followed directly by the current time in whole seconds;
        // e.g. user 42 at 1,234,567 ms gives "421234", so two posts by one user within the same
        // second get the same mark.
        request.feed_mark = AppUtils.getCurrentUserId() + "" + (System.currentTimeMillis() / 1000);
        request.addExtraInfo(extraInfo);
        // The location is copied from extraInfo separately from addExtraInfo, so extraInfo must be
        // non-null here.
        request.location = extraInfo.getLocation();
        return getRequestService().sendDynamic(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> sendImageDynamic(String content, List<String> list, List<String> base64, String coverId, SendDynamicBean extraInfo) {
        SendDynamicRequest request = new SendDynamicRequest();
        request.feed_content = content;
        request.feed_mark = AppUtils.getCurrentUserId() + "" + (System.currentTimeMillis() / 1000);
        // coverId is sent as big_image.
        request.big_image = coverId;
        request.images = new ArrayList<>();
        // list and base64 are read in step by index, so base64 needs at least as many entries as
        // list. The i-th base64 entry gives image i its width and height, read from positions 0
        // and 1 of the returned array.
        for (int i = 0; i < list.size(); i++) {
            SendDynamicImageBean imageBean = new SendDynamicImageBean(list.get(i));
            int[] width_height = FileUtils.getImageWithAndHeight(base64.get(i));
            imageBean.width = width_height[0];
            imageBean.height = width_height[1];
            request.images.add(imageBean);
        }
        request.addExtraInfo(extraInfo);
        request.location = extraInfo.getLocation();
        // No observeOn is applied here, unlike the text path, so subscribers receive the result on
        // the IO scheduler unless they switch threads themselves.
        return getRequestService().sendDynamic(request)
                .subscribeOn(Schedulers.io());
    }

    public Observable<BaseResponse> sendVideoDynamic(String content, String video_id, String image_id, String filePath, SendDynamicBean extraInfo) {
        SendDynamicRequest request = new SendDynamicRequest();
        request.feed_content = content;
        request.feed_mark = AppUtils.getCurrentUserId() + "" + (System.currentTimeMillis() / 1000);
        SendDynamicVideoBean videoBean = new SendDynamicVideoBean();
        videoBean.id = video_id;
        videoBean.cover_id = image_id;
        // The video's width and height are measured from filePath with the same helper the image
        // path uses. They are stored on the video bean next to the video id and cover id.
        int[] width_height = FileUtils.getImageWithAndHeight(filePath);
        videoBean.width = width_height[0];
        videoBean.height = width_height[1];
        request.video = videoBean;
        request.addExtraInfo(extraInfo);
        request.location = extraInfo.getLocation();
        // Also delivers on the IO scheduler with no main-thread switch.
        return getRequestService().sendDynamic(request).subscribeOn(Schedulers.io());
    }

    public Observable<List<TalkListBean>> getDynamicTalkList(int skip, int limit) {
        // The page number becomes an offset, e.g. skip 2 with limit 20 gives offset 20; the offset
        // is passed before limit.
        return getRequestService().getTalkList((skip - 1) * limit, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<TalkListBean>> getHotTalkList(int skip, int limit) {
        // Same page-to-offset conversion and argument order as getDynamicTalkList.
        return getRequestService().getHotTalkList((skip - 1) * limit, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<SearchItemBean>> getDynamicSearchTalkList(String keyword, int skip, int limit) {
        return getRequestService().getSearchTalkList(keyword, (skip - 1) * limit, limit)
                .map(new Function<List<TalkListBean>, List<SearchItemBean>>() {
                    @Override
                    public List<SearchItemBean> apply(List<TalkListBean> dynamicGroupBean) throws Exception {
                        List<SearchItemBean> searchItemBeans = new ArrayList<>();
                        for (TalkListBean bean : dynamicGroupBean) {
                            // Talk results are tagged 3, so they stay apart from post results
                            // tagged 1, and they keep the server's order.
                            SearchItemBean searchItemBean = new SearchItemBean(3, bean);
                            searchItemBeans.add(searchItemBean);
                        }
                        return searchItemBeans;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<DynamicListBean>> getDynamicListForPublish(String searchType, long topic_id, int id, long userId) {
        // The "@" type goes to the remind-me endpoint with only topic_id and id, and userId is not
        // sent. Every other type, null included, goes to the publish endpoint with all four
        // values.
        if ("@".equals(searchType))
            return getRequestService().getDynamicListForRemindMe(topic_id, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        else
            return getRequestService().getDynamicListForPublish(searchType, topic_id, id, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<DynamicListBean>> getDynamicListForCollect(long maxId, int limit) {
        return getRequestService().getDynamicListForCollect(maxId, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<DynamicListBean>> getDynamicListForHudong(long maxId, int limit, long user_id) {
        return getRequestService().getDynamicListForHudong(maxId, limit, user_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> rewardDynamic(long feedId, double amount, String password) {
        return getRequestService().rewardDynamic(feedId, amount, password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<UserInfoBean>> getRecentVisitUserList(int skip, int limit) {
        return getRequestService().getRecentVisitUserList(skip, limit).map(new Function<List<UserVisitBean>, List<UserInfoBean>>() {
            @Override
            public List<UserInfoBean> apply(List<UserVisitBean> userVisitBeans) throws Exception {
                List<UserInfoBean> list = new ArrayList<>();
                // Visits without a user object are skipped, so the result can be shorter than the
                // visit list the server returned.
                for (UserVisitBean bean : userVisitBeans) {
                    if (bean.getUser() != null) {
                        list.add(bean.getUser());
                    }
                }
                return list;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<DynamicListBean>> getDynamicListForTopic(String topic, long feedId, int limit) {
        return getRequestService().getDynamicListForTopic(topic, feedId, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TalkListBean> addSelfTalk(final String talk_title) {
        return getRequestService().addSelfTalk(talk_title).map(new Function<TalkListBean, TalkListBean>() {
                    @Override
                    public TalkListBean apply(TalkListBean talkListBean) throws Exception {
                        // Overwrites the returned talk's title with the title that was sent, so
                        // callers see the requested title whatever the response holds.
                        talkListBean.setTitle(talk_title);
                        return talkListBean;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> blockUserDynamic(long blockUserId) {
        return getRequestService().blockUserDynamic(blockUserId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<DigedBean>> getMyDigg(long id, int limit) {
        // flatMap chains a second request. The actor and target user ids of every record go into
        // ids, with duplicates kept, and IMRepository fetches those users. The fetched list is
        // then dropped in favour of the original records, and a failure in either request fails
        // the stream.
        return getRequestService().getMyDiggs(id, limit).flatMap(new Function<List<DigedBean>, ObservableSource<List<DigedBean>>>() {
            @Override
            public ObservableSource<List<DigedBean>> apply(List<DigedBean> digedBeans) throws Exception {
                List<Long> ids = new ArrayList<>();
                for (DigedBean bean : digedBeans){
                    // Each record's initDelet is called before its two ids are collected.
                    bean.initDelet();
                    ids.add(bean.getUser_id());
                    ids.add(bean.getTarget_user());
                }
                return RepositoryManager.getInstance(IMRepository.class)
                        .getUserInfoFromServerWithOutLocalByIdList(ids)
                        .map(new Function<List<ChatUserBean>, List<DigedBean>>() {
                            @Override
                            public List<DigedBean> apply(List<ChatUserBean> chatUserBeans) throws Exception {
                                // Emits the records from the first request once the user fetch has
                                // emitted, not the fetched users.
                                return digedBeans;
                            }
                        });
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ForwardedBean>> getMyForward(long id, int limit) {
        // Same two-step flow as getMyDigg: collect actor and target ids, fetch those users through
        // IMRepository, then emit the original forwarded records.
        return getRequestService().getMyForwarded(id, limit).flatMap(new Function<List<ForwardedBean>, ObservableSource<List<ForwardedBean>>>() {
            @Override
            public ObservableSource<List<ForwardedBean>> apply(List<ForwardedBean> forwardedBeans) throws Exception {
                List<Long> ids = new ArrayList<>();
                for (ForwardedBean bean : forwardedBeans){
                    bean.initDelet();
                    ids.add(bean.getUser_id());
                    ids.add(bean.getTarget_user());
                }
                return RepositoryManager.getInstance(IMRepository.class)
                        .getUserInfoFromServerWithOutLocalByIdList(ids)
                        .map(new Function<List<ChatUserBean>, List<ForwardedBean>>() {
                            @Override
                            public List<ForwardedBean> apply(List<ChatUserBean> chatUserBeans) throws Exception {
                                return forwardedBeans;
                            }
                        });
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
