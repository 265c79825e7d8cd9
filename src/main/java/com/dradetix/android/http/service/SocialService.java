package com.dradetix.android.http.service;

import com.dradetix.android.entity.notification.DigedBean;
import com.dradetix.android.entity.notification.ForwardedBean;
import com.dradetix.android.entity.notification.RewardedRecordBean;
import com.dradetix.android.entity.notification.TSPNotificationBean;
import com.dradetix.android.entity.request.SendDynamicRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.social.DynamicCommentGroupBean;
import com.dradetix.android.entity.social.DynamicGroupBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.entity.social.UserVisitBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * <p>Description  : SocialService.</p>
 * 社交相关Services
 */

public interface SocialService {

    /**
     * 添加话题
     *
     * @param title
     * @return
     */
    @FormUrlEncoded
    @POST("feeds/addTalk")
    Observable<TalkListBean> addSelfTalk(
            @Field("title") String title
    );

    /**
     * 发布动态
     *
     * @return
     */
    @POST("feeds")
    Observable<BaseResponse> sendDynamic(
            @Body SendDynamicRequest dto
    );

    /**
     * 评论动态
     *
     * @param feed_id
     * @param body
     * @param reply_user
     * @param comment_mark
     * @param comments_follow_id
     * @return
     */
    @POST("feeds/{feed_id}/comments")
    Observable<Object> sendDynamicComment(
            @Path("feed_id") Long feed_id,
            @Query("body") String body,
            @Query("comment_mark") String comment_mark,
            @Query("comments_follow_id") Long comments_follow_id,
            @Query("reply_user") Long reply_user
    );

    /**
     * 拉黑动态发布者
     *
     * @param userId
     * @return
     */
    @POST("user/blackfeed/{userId}")
    Observable<Object> blockUserDynamic(
            @Path("userId") long userId
    );

    /**
     * 收藏动态
     *
     * @param feed_id
     * @return
     */
    @POST("feeds/{feed_id}/collections")
    Observable<Object> collectDynamic(
            @Path("feed_id") long feed_id
    );

    /**
     * 取消收藏动态
     *
     * @param feed_id
     * @return
     */
    @DELETE("feeds/{feed_id}/uncollect")
    Observable<Object> unCollectDynamic(
            @Path("feed_id") long feed_id
    );

    /**
     * 删除动态
     *
     * @param feed_id
     * @return
     */
    @DELETE("feeds/{feed_id}/currency")
    Observable<Object> deleteDynamic(
            @Path("feed_id") long feed_id
    );

    /**
     * 动态点赞
     *
     * @param feed_id
     * @return
     */
    @POST("feeds/{feed_id}/like")
    Observable<Object> dynamicLike(
            @Path("feed_id") long feed_id
    );

    /**
     * 动态取消点赞
     *
     * @param feed_id
     * @return
     */
    @DELETE("feeds/{feed_id}/unlike")
    Observable<Object> dynamicUnlike(
            @Path("feed_id") long feed_id
    );

    /**
     * 动态举报
     *
     * @param feed_id
     * @return
     */
    @FormUrlEncoded
    @POST("feeds/{feed_id}/reports")
    Observable<Object> reportDynamic(
            @Path("feed_id") String feed_id,
            @Field("reason") String reason
    );

    /**
     * 奖励动态
     *
     * @param feed_id
     * @param amount
     * @param pay_password
     * @return
     */
    @FormUrlEncoded
    @POST("feeds/{feed_id}/new-rewards")
    Observable<Object> rewardDynamic(
            @Path("feed_id") long feed_id,
            @Field("amount") double amount,
            @Field("pay_password") String pay_password
    );

    /**
     * 获取系统通知列表
     *
     * @param notification
     * @param type
     * @param limit
     * @param offset
     * @return
     */
    @GET("user/notifications")
    Observable<List<TSPNotificationBean>> getNotificationList(
            @Query("notification") String notification,
            @Query("type") String type,
            @Query("limit") Integer limit,
            @Query("offset") Integer offset
    );

    /**
     * 标记全部系统通知已读
     *
     * @return
     */
    @PUT("user/notifications/all")
    Observable<Object> markAllSysMessageRead(
    );

    /**
     * 获取我喜欢的动态列表
     *
     * @param limit
     * @return
     */
    @GET("user/likes")
    Observable<List<DigedBean>> getMyDiggs(
            @Query("after") long after,
            @Query("limit") Integer limit
    );

    /**
     * 获取我转发的动态列表
     *
     * @param limit
     * @return
     */
    @GET("user/forwards")
    Observable<List<ForwardedBean>> getMyForwarded(
            @Query("after") long after,
            @Query("limit") Integer limit
    );

    /**
     * 获取打赏记录
     *
     * @param limit
     * @return
     */
    @GET("influence/getReward")
    Observable<RewardedRecordBean> getRewardedRecordList(
            @Query("limit") Integer limit,
            @Query("offset") Integer offset
    );

    /**
     * 获取动态列表
     *
     * @param type
     * @param after
     * @param limit
     * @param user
     * @return
     */
    @GET("feeds")
    Observable<DynamicGroupBean> getDynamicList(
            @Query("type") String type,
            @Query("after") Long after,
            @Query("user") Long user,
            @Query("limit") Integer limit,
            @Query("screen") String screen,
            @Query("offset") Integer offset,
            @Query("search") String search,
            @Query("feed_type") int feed_type,
            @Query("location") String location
    );

    /**
     * 获取小视频列表
     *
     * @param after
     * @param limit
     * @return
     */
    @GET("feeds/small_video")
    Observable<DynamicGroupBean> getSmallVideoList(
            @Query("after") Long after,
            @Query("limit") Integer limit,
            @Query("type") String type
    );

    /**
     * 获取动态详情
     *
     * @param feed_id
     * @return
     */
    @GET("feeds/{feed_id}")
    Observable<DynamicListBean> getDynamicDetails(
            @Path("feed_id") Long feed_id
    );

    /**
     * 获取动态评论列表
     *
     * @param feed_id
     * @param after
     * @param limit
     * @return
     */
    @GET("feeds/{feed_id}/comments")
    Observable<DynamicCommentGroupBean> getDynamicCommentList(
            @Path("feed_id") Long feed_id,
            @Query("after") Long after,
            @Query("limit") Integer limit
    );

    /**
     * 根据帖子ID获取一级评论的下一级评论集合
     *
     * @param feeds
     * @param comment_id
     * @param after
     * @param limit
     * @return
     */
    @GET("feeds/{feeds}/commentslist")
    Observable<DynamicCommentGroupBean> getRepLyListFromDynamicComment(
            @Path("feeds") Long feeds,
            @Query("comment_id") Long comment_id,
            @Query("after") Long after,
            @Query("limit") Integer limit
    );

    /**
     * 获取热榜话题列表
     *
     * @return
     */
    @GET("feeds/hot_talk")
    Observable<List<TalkListBean>> getHotTalkList(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * 获取话题列表
     *
     * @param limit
     * @return
     */
    @GET("feeds/talk")
    Observable<List<TalkListBean>> getTalkList(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * 检索话题
     *
     * @param title
     * @param limit
     * @return
     */
    @GET("feeds/talk")
    Observable<List<TalkListBean>> getSearchTalkList(
            @Query("title") String title,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * 获取列表中关联话题的动态列表
     *
     * @param talk_id
     * @param after
     * @param limit
     * @return
     */
    @GET("feeds/feed_list")
    Observable<List<DynamicListBean>> getDynamicListForTopic(
            @Query("talk_id") String talk_id,
            @Query("after") long after,
            @Query("limit") int limit
    );

    /**
     * 获取列表中"@我的动态"列表
     *
     * @param after
     * @param limit
     * @return
     */
    @GET("feeds/remindMe")
    Observable<List<DynamicListBean>> getDynamicListForRemindMe(
            @Query("after") long after,
            @Query("limit") int limit
    );

    /**
     * 获取列表中收藏的动态列表
     *
     * @param after
     * @param limit
     * @return
     */
    @GET("feeds/ucollection")
    Observable<List<DynamicListBean>> getDynamicListForCollect(
            @Query("after") long after,
            @Query("limit") int limit
    );

    /**
     * 获取近期列表中互动的动态列表
     *
     * @param after
     * @param limit
     * @return
     */
    @GET("feeds/hudong")
    Observable<List<DynamicListBean>> getDynamicListForHudong(
            @Query("after") long after,
            @Query("limit") int limit,
            @Query("userid") long userid
    );

    /**
     * 获取某人的动态列表
     *
     * @param after
     * @param limit
     * @return
     */
    @GET("feeds/myfabu")
    Observable<List<DynamicListBean>> getDynamicListForPublish(
            @Query("type") String type,
            @Query("after") long after,
            @Query("limit") int limit,
            @Query("userid") long userid
    );

    /**
     * 获取最近访客列表
     *
     * @param after
     * @param limit
     * @return
     */
    @GET("feeds/recentVisit")
    Observable<List<UserVisitBean>> getRecentVisitUserList(
            @Query("after") int after,
            @Query("limit") int limit
    );

    /**
     * 搜索动态列表
     * @param feed_type
     * @param limit
     * @param offset
     * @param search
     * @return
     */
    @GET("feeds")
    Observable<DynamicGroupBean> getDynamicSearchList(
            @Query("feed_type") String feed_type,
            @Query("limit") Integer limit,
            @Query("offset") Integer offset,
            @Query("search") String search
    );
}
