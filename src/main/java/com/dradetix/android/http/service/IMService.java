/*
 * Declares the Retrofit endpoints behind chat: login info, friends and users, chat group lookup
 * and search, group notices, admins, pinned conversations, members, mutes, privacy and
 * notification settings, friend requests, group creation and editing, and red packets. Each method
 * returns an RxJava Observable; with Retrofit's RxJava adapter the request is sent on
 * subscription, and sent again for each new subscription. Nearly all arguments travel as @Query
 * parameters, even for POST, PUT, PATCH and DELETE calls, and several calls named add, remove or
 * set use GET. Only createGroup, updateChatGroupInfo and sendRedPacket send a @Body, which the
 * configured converter serializes.
 */
package com.dradetix.android.http.service;

import com.dradetix.android.entity.im.ChatGroupAdminType;
import com.dradetix.android.entity.im.ChatGroupClassifyBean;
import com.dradetix.android.entity.im.ChatGroupDetailsBean;
import com.dradetix.android.entity.im.CreateChatGroupBean;
import com.dradetix.android.entity.im.CurrencyBalanceBean;
import com.dradetix.android.entity.im.GroupParentBean;
import com.dradetix.android.entity.im.IMInfoBean;
import com.dradetix.android.entity.im.NoticeItemBean;
import com.dradetix.android.entity.im.OrgListBean;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.im.RedPacketRecordBean;
import com.dradetix.android.entity.im.StickConversationBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Boxed Integer and Long parameters, and String parameters, can be passed as null; Retrofit then
 * leaves that key out of the query string. Plain int, long and boolean parameters are always sent.
 * Member lists travel as one comma-joined string rather than as repeated keys. The role, privacy,
 * ignore-notification and friends-set arguments are bare ints with no constants defined here.
 * Replies are typed per call: BaseResponse only for grabbing and sending red packets, String for
 * removeGroupMember, Object where no shape is declared, and plain beans or lists elsewhere.
 */
public interface IMService {

    /**
     * Takes no parameters. The result is an IMInfoBean rather than a BaseResponse wrapper, so
     * there is no success flag to inspect. A non-2xx reply reaches subscribers as an HttpException
     * error from Retrofit's adapter instead of as an item.
     */
    @GET("easemob/password")
    Observable<IMInfoBean> getIMInfo();

    /**
     * Fetches the friend list in one request with no paging or filter parameters. However many
     * friends there are, they arrive together as a single emitted List, so a large list means one
     * large response.
     */
    @GET("user/friends/idListInfo")
    Observable<List<FriendInfoBean>> getAllFriendIdList();

    /**
     * Sends a single im_group_id value yet expects a list back. Combining several group ids into
     * that one string, if needed, is left to the caller and to whatever format the server accepts.
     * A null groupId sends the request with no im_group_id key at all.
     */
    @GET("easemob/groups")
    Observable<List<ChatGroupBean>> getMultiChatGroupInfo(@Query("im_group_id") String groupId);


    /**
     * Each of the five filters can be left out: passing null for id, name, since, order or limit
     * removes that key from the query string. since and limit are boxed Integer for this reason,
     * while the paged searches elsewhere in this interface take plain int and always send it.
     * order is sent verbatim, so the values it accepts are set by the server.
     */
    @GET("users")
    Observable<List<ChatUserBean>> getMultiUserInfo(@Query("id") String userId,
                                                    @Query("name") String name, @Query("since") Integer since,
                                                    @Query("order") String order, @Query("limit") Integer limit);

    /**
     * 获取聊天群分类
     *
     * @return
     */
    @GET("easemob/bigGroupcatesList")
    Observable<List<ChatGroupClassifyBean>> getChatGroupClassifyList();


    /**
     * 通过聊天群分类分页获取聊天群布
     *
     * @param page
     * @param pageSize
     * @param isBlock
     * @param cate_id  chat group classify id
     * @return
     */
    @GET("group/randomquery")
    Observable<List<ChatGroupBean>> searchChatGroupList(@Query("name") String cate_id,
                                                        @Query("page") int page,
                                                        @Query("per_page") int pageSize,
                                                        @Query("is_block") boolean isBlock);

    /**
     * 搜索聊天群
     *
     * @param page
     * @param pageSize
     * @param isBlock
     * @param searchKey
     * @return
     */
    @GET("easemob/group/search")
    Observable<List<ChatGroupBean>> searchChatList(@Query("name") String searchKey,
                                                   @Query("page") int page,
                                                   @Query("per_page") int pageSize,
                                                   @Query("is_block") boolean isBlock);

    /**
     * 获取已加入到聊天圈
     *
     * @return
     */
    @GET("easemob/group/getOfficialGroupMy")
    Observable<List<GroupParentBean>> getJoinedChatGroupWithClassify();

    /**
     * 获取聊天群信息
     *
     * @param groupId
     * @return
     */
    @GET("easemob/group/groupinfo")
    Observable<ChatGroupDetailsBean> getChatGroupDetails(@Query("im_group_id") String groupId);

    /**
     * 获取机构信息
     *
     * @param pageSize
     * @return
     */
    @GET("easemob/organize")
    Observable<List<OrgListBean>> getOrgList(@Query("offset") int offset,
                                             @Query("limit") Integer pageSize,
                                             @Query("keyword") String keyword);


    /**
     * 获取通知列表
     *
     * @param groupId
     * @return
     */
    @GET("easemob/group/findnotice")
    Observable<List<NoticeItemBean>> getChatGroupNoticeList(@Query("im_group_id") String groupId);


    /**
     * 新增通知
     *
     * @return
     */
    @POST("easemob/group/addnotice")
    Observable<Object> releaseNotice(@Query("id") String id,
                                   @Query("title") String title,
                                   @Query("content") String content,
                                   @Query("author") String author
    );

    /**
     *  编辑通知
     * @param id
     * @param title
     * @param content
     * @param author
     * @return
     */
    @PATCH("easemob/group/updatenotice")
    Observable<Object> updateNotice(@Query("notice_id") String id,
                                           @Query("title") String title,
                                           @Query("content") String content,
                                           @Query("author") String author);

    /**
     * 删除通知
     *
     * @param id  通知ID
     * @return
     */
    @DELETE("easemob/group/delnotice")
    Observable<Object> deleteChatGroupNotice(@Query("notice_id") String id);

    /**
     * 获取聊天群管理人员信息
     *
     * @param imGroupId 聊天群ID
     * @return
     */
    @GET("easemob/group/getadmin")
    Observable<List<ChatGroupAdminType>> getChatGroupAdminInfo(@Query("im_group_id") String imGroupId);



    /**
     * 设置聊天群管理员
     *
     * @param imGroupId the chat group id
     * @param userId    the user id which need to mark as role
     * @param role      the role id
     * @return
     */
    @GET("easemob/group/addadmin")
    Observable<Object> addChatGroupRole(@Query("im_group_id") String imGroupId,
                                        @Query("admin_id") long userId, @Query("admin_type") int role);

    /**
     * 移除聊天群管理员
     *
     * @param imGroupId the chat group id
     * @param userId    the admin id which need to remove role
     * @param role      the role id
     * @return
     */
    @GET("easemob/group/removeadmin")
    Observable<Object> removeChatGroupRole(@Query("im_group_id") String imGroupId,
                                           @Query("admin_id") long userId, @Query("admin_type") int role);

    /**
     * 获取聊天群置顶信息
     *
     * @return
     */
    @GET("easemob/group/getsticknews")
    Observable<StickConversationBean> getConversationStickList();

    /**
     * 设置置顶聊天对象
     *
     * @param id
     * @param author
     * @return
     */
    @GET("easemob/group/addstick")
    Observable<Object> setStick(@Query("stick_id") String id, @Query("author") String author);

    /**
     * 取消置顶聊天对象
     *
     * @param id
     * @param author
     * @return
     */
    @GET("easemob/group/delstick")
    Observable<Object> cancelStick(@Query("stick_id") String id, @Query("author") String author);

    /**
     * 新增群成员
     *
     * @param imGroupId          聊天群ID
     * @param beAddedMemberArray 多个用户ID字符串拼接(英文逗号分隔)
     * @return
     */
    @POST("easemob/group/member")
    Observable<Object> addGroupMember(@Query("im_group_id") String imGroupId,
                                      @Query("members") String beAddedMemberArray);

    /**
     * 删除群成员
     * @param imGroupId
     * @param beRemovedMemberArray
     * @return
     */
    @DELETE("easemob/group/member")
    Observable<String> removeGroupMember(@Query("im_group_id") String imGroupId,
                                         @Query("members") String beRemovedMemberArray);

    /**
     * 设置群组隐私模式
     *
     * @return
     */
    @POST("easemob/group/setPrivacy")
    Observable<Object> setChatGroupPrivacy(@Query("im_group_id") String imGroupId,
                                           @Query("privacy") int privacy);


    /**
     * 设置群组是否接收消息推送
     *
     * @return
     */
    @POST("easemob/group/setMessageConfig")
    Observable<Object> setIgnoreNotification(@Query("im_group_id") String imGroupId,
                                           @Query("em_ignore_notification") int ignoreNotification);



    /**
     * 删除群
     *
     * @param imGroupId
     * @return
     */
    @DELETE("easemob/group")
    Observable<Object> deleteChatGroup(@Query("im_group_id") String imGroupId);

    /**
     * 添加禁言成员
     *
     * @param imGroupId 聊天群ID
     * @param userId    用户ID
     * @param times     禁言时常
     * @return
     */
    @GET("easemob/group/addmute")
    Observable<Object> addMute(@Query("im_group_id") String imGroupId,
                               @Query("user_id") String userId,
                               @Query("times") String times, @Query("members") String handOverUserId);

    /**
     * 移除禁言成员
     *
     * @param imGroupId 聊天群ID
     * @param userId    用户ID
     * @return
     */
    @GET("easemob/group/removemute")
    Observable<Object> removeMute(@Query("im_group_id") String imGroupId,
                                  @Query("user_id") String userId, @Query("members") String handOverUserId);


    /**
     * 设置可添加好友的状态
     *
     * @param friendsSetState
     * @return
     */
    @POST("user/resetFriendsSet")
    Observable<Object> setAddFriendState(@Query("friends_set") int friendsSetState);


    /**
     * 验证是否调用加入群接口或者直接加入群
     *
     * @param imGroupId
     * @param message
     * @param type
     * @return
     */
    @POST("easemob/group/memberVerify")
    Observable<Object> verifyEnterChatGroup(@Query("im_group_id") String imGroupId,
                                           @Query("information") String message,
                                           @Query("type") String type);


    /**
     * 加好友
     * @param userId
     * @param message
     * @param type
     * @return
     */
    @PUT("user/friends/add")
    Observable<Object> verifyAddFriend(@Query("friend_user_id") long userId,
                                             @Query("information") String message,
                                             @Query("type") String type);


    /**
     * 删除好友
     * @param userId
     * @return
     */
    @DELETE("user/friends/delete")
    Observable<Object> deleteFriend(@Query("friend_user_id") String userId);

    /**
     * 后台提供的接口用于同步删除群成员
     * @param imGroupId
     * @return
     */
    @GET("easemob/synExitGroup")
    Observable<Object> synExitGroup(@Query("im_group_id") String imGroupId);

    /**
     * 创建群组
     *
     * @return
     */
    @POST("easemob/group")
    Observable<ChatGroupDetailsBean> createGroup(@Body CreateChatGroupBean params);

    /**
     * 编辑群资料
     *
     * @param body 除了im_group_id , 其余参数非必填
     * @return
     */
    @PATCH("easemob/group")
    Observable<Object> updateChatGroupInfo(@Body Map<String, Object> body);


    /**
     * 获取所有币种信息及用户余额
     */
    @GET("redPacket/getBcCurrency")
    Observable<List<CurrencyBalanceBean>> getRedPacketCurrencyList();

    /**
     * 抢红包
     */
    @POST("redPacket/getRedPacket")
    Observable<BaseResponse<Double>> grabRedPacket(@Query("hb_item_id") String hbItemId);

    /**
     * 发红包
     */
    @POST("redPacket/redInformation")
    Observable<BaseResponse<String>> sendRedPacket(@Body Map<String, Object> body);

    /**
     * 红包记录
     */
    @GET("redPacket/getHbRecord")
    Observable<RedPacketRecordBean> getRedPacketRecord(@Query("year") int year,
                                                       @Query("page") Integer page, @Query("limit") Integer size);

    /**
     * 查看红包详情
     */
    @GET("redPacket/getHbDetail")
    Observable<RedPacketBean> getRedPacketDetails(@Query("id") String rpId,
                                                  @Query("front") int front,
                                                  @Query("after") Long after,
                                                  @Query("limit") Integer size);

}
