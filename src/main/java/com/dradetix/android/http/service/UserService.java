/*
 * Declares the Retrofit requests for accounts and the social graph: login and registration, login
 * and pay-password changes, profile reads and edits, unread counts, following, blocking, and
 * friend and group join reviews. Each method only describes a request. A Retrofit instance turns
 * the interface into a client and resolves relative paths against its base URL. Through an RxJava
 * call adapter, that client sends the request when the returned Observable is subscribed. The
 * methods share no state and need no call order among themselves.
 */
package com.dradetix.android.http.service;

import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.account.InviteInfo;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.notification.CommentedBean;
import com.dradetix.android.entity.notification.GroupOrFriendReviewBean;
import com.dradetix.android.entity.notification.UnReadNotificaitonBean;
import com.dradetix.android.entity.notification.UserFollowerCountBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {

    /**
     * 获取token 授权登录
     * @param login 输入的登录账号
     * @param password 输入的用户密码
     * @return Observable
     */
    @FormUrlEncoded
    @POST("auth/login")
    Observable<AuthBean> login(@Field("login") String login,
                               @Field("password") String password);

    /**
     * 快捷登录
     * @return Observable
     */
    @FormUrlEncoded
    @POST("auth/oauth")
    Observable<AuthBean> fastLogin(@Field("AccessToken") String accessToken);

    /**
     * 快捷登录注册
     * @return Observable
     */
    @FormUrlEncoded
    @POST("auth/oauthReg")
    Observable<AuthBean> fastRegister(@Field("AccessToken") String accessToken, @Field("user_code") String user_code);

    /**
     * 注册
     * @param phone 电话
     * @param name 用户名
     * @param password 密码
     * @param verifiableType 用于校验的类型
     * @param verifiableCode 验证码
     * @param user_code 邀请码
     * @param payPassword 支付密码
     * @return Observable
     */
    @FormUrlEncoded
    @POST("users")
    Observable<AuthBean> register(@Field("phone") String phone,
                                  @Field("name") String name,
                                  @Field("password") String password,
                                  @Field("verifiable_type") String verifiableType,
                                  @Field("verifiable_code") String verifiableCode,
                                  @Field("user_code") String user_code,
                                  @Field("pay_password") String payPassword);

    /**
     * Unlike the other methods here, this path is an absolute URL on another host, so Retrofit
     * uses it in place of the base URL. It posts a single key form field. The reply is a raw
     * BaseResponse with no type argument, so its data is not mapped to any specific class.
     */
    @FormUrlEncoded
    @POST("http://h5.partner.example/H5Auth/relationUser")
    Observable<BaseResponse> pcLogin(@Field("key") String key);

    /**
     * 找回密码
     *
     * @param phone        手机号码
     * @param verificationCode        短信验证码
     * @param verificationType 短信验证码类型
     * @param password          新密码
     * @return 修改密码结果
     */
    @FormUrlEncoded
    @PUT("user/retrieve-password")
    Observable<Response<Void>> findLoginPassword(@Field("phone") String phone,
                                           @Field("verifiable_code") String verificationCode,
                                           @Field("verifiable_type") String verificationType,
                                           @Field("password") String password);

    /**
     * 获取用户信息
     * @return Observable<UserInfoBean>
     */
    @GET("user/v2")
    Observable<UserInfoBean> getCurrentLoginUserInfo();

    /**
     * 用户--推荐列表
     * 
     * @return Observable
     */
    @GET("user/recommends")
    Observable<List<UserInfoBean>> getRecommendUserInfo();

    /**
     * 用户--最热列表
     * @param limit 每页数量
     * @param offset 数据偏移量
     * @return Observable
     */
    @GET("user/populars")
    Observable<List<UserInfoBean>> getHotUsers(@Query("limit") Integer limit,
                                                     @Query("offset") Integer offset);

    /**
     * 用户--最新列表
     * @param limit 每页数量
     * @param offset 数据偏移量
     * @return Observable
     */
    @GET("user/latests")
    Observable<List<UserInfoBean>> getNewUsers(@Query("limit") Integer limit,
                                                        @Query("offset") Integer offset);

    /**
     * 根据用户的id获取用户的数据
     * @param userId 用户的id
     * @return Observable
     */
    @GET("users/{user_id}")
    Observable<UserInfoBean> getSpecifiedUserInfo(@Path("user_id") long userId,
                                                  @Query("following") Long following,
                                                  @Query("follower") Long follower);

    /**
     * 修改头像
     * @param file 文件
     * @return Observable<Response<Void>>
     */
    @POST("user/avatar")
    Observable<Response<Void>> updateAvatar(@Body MultipartBody file);

    /**
     * 修改用户属性
     * @param parms 用户属性
     * @return Observable<Response<Void>>
     */
    @FormUrlEncoded
    @PATCH("user")
    Observable<Response<Void>> updateUserInfo(@FieldMap Map<String, Object> parms);

    /**
     * 获取未读的信息数
     * @return Observable
     */
    @GET("user/counts")
    Observable<UserFollowerCountBean> getUnreadNotificationCount();

    /**
     * 获取未读的信息
     * @return Observable
     */
    @GET("user/unread-count")
    Observable<UnReadNotificaitonBean> getUnreadNotificationData();

    /**
     * 清除个人信息里的未读消息数
     * @param type 消息类型
     * @return Observable
     */
    @FormUrlEncoded
    @PATCH("user/counts")
    Observable<Object> clearUserMessageCount(@Field("type") String type);

    /**
     * 关注用户
     * @param userId 用户的id
     * @return Observable
     */
    @PUT("user/followings/{user_id}")
    Observable<Object> followUser(@Path("user_id") long userId);

    /**
     * 取消关注用户
     * @param userId 用户的id
     * @return Observable
     */
    @DELETE("user/followings/{user_id}")
    Observable<Object> cancelFollowUser(@Path("user_id") long userId);

    /**
     * 修改用户登陆密码
     * @return Observable<Response<Void>>
     */
    @PUT("user/password")
    Observable<Response<Void>> changeLoginPassword(@Body Map<String, String> params);

    /**
     * 我发表的评论
     * @return Observable<List<CommentedBean>>
     */
    @GET("user/comments")
    Observable<List<CommentedBean>> getMyComments(@Query("after") int after,
                                                  @Query("limit") Integer limit);

    /**
     * 设置或修改支付密码
     * @param type 操作类型
     * @param password 支付密码
     * @param oldPayPwd 原支付密码
     */
    @POST("user/setPayPassword")
    Observable<Object> setOrUpdatePayPwd(
            @Query("type") String type,
            @Query("password") String password,
            @Query("old_pay_password") String oldPayPwd
    );

    // 获取邀请信息
    @GET("getUserCodeData")
    Observable<InviteInfo> getUserInviteInfo(@Query("share_from") String share_from,
                                             @Query("share_id") String fileId);

    /**
     * 找回支付密码
     *
     * @param phone 电话
     * @param code 验证码
     * @param pay_password 密码
     * @return 修改密码结果
     */
    @POST("user/resetPayPassword")
    Observable<Object> findPayPassword(
            @Query("phone") String phone,
            @Query("code") String code,
            @Query("pay_password") String pay_password);

    /**************************************** 黑名单********************************************/
    // 获取黑名单列表
    @GET("user/blacks")
    Observable<List<ChatUserBean>> getUserBlackList(@Query("offset") long offset, @Query("limit") int limit);
    // 将用户移出黑名单
    @DELETE("user/black/{user_id}")
    Observable<Response<Void>> removeUserFromBlackList(@Path("user_id") Long user_id);
    //拉黑用户
    @POST("user/black/{user_id}")
    Observable<Object> addUserToBlackList(@Path("user_id") Long user_id);

    /**************************************** 黑名单********************************************/


//环信群组
    // 清空加群审批列表
    @POST("easemob/group/shenheList/clean")
    Observable<Object> clearChatGroupApplyList();
    // 获取加群审批列表
    @GET("easemob/group/shenheList")
    Observable<List<GroupOrFriendReviewBean>> getGroupReviewList();

    // 提交好友审批
    @POST("user/friends/sure")
    Observable<Object> reviewFriendApply(@Query("id") String id,
                                          @Query("status") int status);
    // 清空好友审批列表
    @POST("user/friends/shenheList/clean")
    Observable<Object> clearFriendApplyList();
    // 获取好友审批列表
    @GET("user/friends/shenheList")
    Observable<List<GroupOrFriendReviewBean>> getFriendReviewList(@Query("offset") int offset, @Query("limit") int limit);
    // 提交加群审批
    @POST("easemob/group/sure")
    Observable<Object> reviewChatGroupApply(@Query("id") String id,
                                          @Query("status") int status);


    /**
     * Pages like the other user lists, by limit and offset, and adds a keyword query. A null
     * keyword, like a null limit or offset, is dropped from the URL rather than sent empty. For
     * example, searchUserInfoWithRecommend(15, 0, "ab") requests
     * user/search?limit=15&offset=0&keyword=ab. Retrofit URL-encodes the keyword, so spaces and
     * non-ASCII text are escaped before sending.
     */
    @GET("user/search")
    Observable<List<UserInfoBean>> searchUserInfoWithRecommend(@Query("limit") Integer limit,
                                                        @Query("offset") Integer offset,
                                                        @Query("keyword") String keyword);

    /**
     * Fills the {user_id} segment from the primitive userId and appends offset and limit. offset
     * is a primitive long and is always present, while a null limit is omitted. For example,
     * getUserFansList(7, 0, 20) requests users/7/followers?offset=0&limit=20, and
     * getUserFansList(7, 40, null) requests users/7/followers?offset=40.
     */
    @GET("users/{user_id}/followers")
    Observable<List<UserInfoBean>> getUserFansList(@Path("user_id") long userId, @Query("offset") long offset, @Query("limit") Integer limit);

    /**
     * Takes the same parameters, with the same null and primitive handling, as getUserFansList.
     * The two differ only in the last path segment, followings instead of followers, and both
     * parse the reply as a List of UserInfoBean.
     */
    @GET("users/{user_id}/followings")
    Observable<List<UserInfoBean>> getUserFollowsList(@Path("user_id") long userId, @Query("offset") long offset, @Query("limit") Integer limit);
}
