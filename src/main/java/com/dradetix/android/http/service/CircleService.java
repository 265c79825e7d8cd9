package com.dradetix.android.http.service;

import com.dradetix.android.entity.circle.CircleCommentZip;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.circle.CirclePostBean;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.entity.circle.CircleTypeBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Circle endpoints under the plus-group prefix. Where limit or offset is a boxed Integer, passing
 * null makes Retrofit leave that query out, but a primitive int offset is always sent. Post
 * comments page with an after cursor instead of offset. Joining uses PUT on the currency-groups
 * path, while leaving uses DELETE on a separate exit path, so the two calls cannot be inferred
 * from each other. Most calls return the entity directly; only publishPost wraps it in
 * BaseResponse. Its body is a raw RequestBody, so the caller controls how it is encoded.
 */
public interface CircleService {

    /**
     * type 圈子 选择器 : followed 我加入的圈子 更新 : 不需要参数  <- 随机推荐
     * 条件 : 登录用户 （钻券或钻石） <- 未登录 或 无资产 不填写参数
     *
     * @CircleType :
     * followed 我加入的
     * (不传 默认全部) vip
     * (不传 默认全部) paid / free
     * （审核通过）audit_status ：0 不通过 ; 1 待审核; 2 通过
     * is_display ：0 隐藏; 1 显示
     * visibility ：0 私有; 1 公开 ->(公开才能加入) 公开 || 公开 且 加入
     * disabled 0
     *
     * @param limit
     * @param offset
     * @param type
     * @return
     */
    @GET("plus-group/recommend/groups")
    Observable<List<CircleInfo>> getRecommendCircle(@Query("limit") Integer limit,
                                                    @Query("offset") int offset,
                                                    @Query("type") String type);

    /**
     * type 圈子 选择器 : followed 我加入的圈子 更新 : 不需要参数  <- 随机推荐
     * 条件 : 登录用户 （钻券或钻石） <- 未登录 或 无资产 不填写参数
     * <p>
     * @CircleType   不传 是全部
     * followed 我加入的
     * vip 钻石是有等级的 1-5级 vip
     * free 免费
     * is_display 可见性   传1  只显示是1的数据
     * visibility 圈子模式 传1  只显示是1的数据
     * parent_id  大厅公告  大厅公告的id
     * <p>
     * disabled 封禁，默认是1  传1 只显示是1的
     *
     * @param limit
     * @param offset
     * @param type
     * @return
     */
    @GET("plus-group/user-groups")
    Observable<List<CircleInfo>> getMyJoinedCircle(@Query("limit") Integer limit,
                                                   @Query("offset") Integer offset,
                                                   @Query("type") String type);


    /**
     * 获取分类列表
     *
     * @param offset
     * @param limit
     * @return
     */
    @GET("plus-group/categories")
    Observable<List<CircleTypeBean>> getCategoryList(@Query("offset") int offset,
                                                     @Query("limit") int limit);

    /**
     * 获取某分类圈子列表
     *
     * @param categoryId
     * @param limit
     * @param offset
     * @return
     */
    @GET("plus-group/categories/{category_id}/groups")
    Observable<List<CircleInfo>> getCircleList(@Path("category_id") long categoryId,
                                               @Query("limit") Integer limit,
                                               @Query("offset") int offset);

    /**
     * 获取圈子详情
     *
     * @param circleId
     * @return
     */
    @GET("plus-group/groups/{circle_id}")
    Observable<CircleInfo> getCircleInfo(@Path("circle_id") long circleId);

    /**
     * 获取圈子帖子列表
     *
     * @param circleId
     * @param limit
     * @param type
     * @return
     */
    @GET("plus-group/groups/{circle_id}/posts")
    Observable<CirclePostBean> getPostListFromCircle(@Path("circle_id") long circleId,
                                                     @Query("limit") Integer limit,
                                                     @Query("offset") int offset,
                                                     @Query("type") String type);

    /**
     * 获取帖子详情
     *
     * @param circleId
     * @param postId
     * @return
     */
    @GET("plus-group/groups/{circle_id}/posts/{post_id}")
    Observable<CirclePostListBean> getPostDetail(@Path("circle_id") long circleId, @Path("post_id") long postId);

    /**
     * 获取帖子评论列表
     *
     * @param postId
     * @return
     */
    @GET("plus-group/group-posts/{post_id}/comments")
    Observable<CircleCommentZip> getPostComments(@Path("post_id") long postId,
                                                 @Query("limit") Integer limit,
                                                 @Query("after") long after);

    /**
     * 加入圈子
     *
     * @param circleId
     * @return
     */
    @PUT("plus-group/currency-groups/{circle_id}")
    Observable<Object> joinCircle(@Path("circle_id") long circleId);

    /**
     * 退出圈子
     *
     * @param circleId
     * @return
     */
    @DELETE("plus-group/groups/{circle_id}/exit")
    Observable<Object> exitCircle(@Path("circle_id") long circleId);

    /**
     * 发布帖子
     *
     * @param circleId
     * @return
     */
    @POST("plus-group/groups/{circle_id}/posts")
    Observable<BaseResponse<CirclePostListBean>> publishPost(@Path("circle_id") long circleId,
                                                             @Body RequestBody body);

}
