/*
 * Wraps the user-related service calls in RxJava streams that do their network work on the io
 * scheduler and deliver on the Android main thread. The logged-in user lives in one field. It is
 * loaded from shared preferences when the repository is built, and replaced and re-saved whenever
 * the current user is fetched from the server. Several profile and list calls also write the users
 * they receive into the local ChatUserBean box before emitting. Status-only calls either check the
 * response and throw an HttpException on failure, or map any emission to an empty string, so
 * callers see a completion signal or an error.
 */
package com.dradetix.android.http.repository;

import android.text.TextUtils;
import android.widget.TextView;

import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.InviteInfo;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.notification.CommentedBean;
import com.dradetix.android.entity.notification.GroupOrFriendReviewBean;
import com.dradetix.android.entity.notification.NotificationBean;
import com.dradetix.android.entity.notification.UnReadNotificaitonBean;
import com.dradetix.android.entity.notification.UserFollowerCountBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.service.UserService;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.NotificationMsgUtil;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.http.BaseRepository;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class UserRepository extends BaseRepository<UserService> {

    /**
     * Cached logged-in user. It is null until preferences hold a saved user or
     * getCurrentUserFromServer succeeds. It is read on the caller's thread but replaced on the io
     * thread.
     */
    private UserInfoBean mUserInfoBean;

    /**
     * Restores the last saved user from the same preferences key that getCurrentUserFromServer
     * writes, so getCurrentLoginUser can answer before any network call. The field stays null if
     * nothing was saved.
     */
    public UserRepository(){
        if(mUserInfoBean == null) {
            mUserInfoBean = SPUtils.getInstance().getObject("user_info_uping", UserInfoBean.class);
        }
    }

    @Override
    protected Class<UserService> getServiceClass() {
        return UserService.class;
    }

    /**
     * Returns the cached user without a network request. It may be stale, or null until
     * getCurrentUserFromServer has emitted.
     */
    public UserInfoBean getCurrentLoginUser() {
        return mUserInfoBean;
    }

    /**
     * 通过验证码修改登录密码
     */
    public Observable<Object> findLoginPassword(String mobile, String code, String password) {
        // The verification channel is fixed to sms. A response that is not successful becomes an
        // HttpException, so subscribers get onError instead of the empty string. On success the
        // empty string is only a completion signal.
        return getRequestService().findLoginPassword(mobile, code, "sms", password)
                .<Object>map(baseResponse -> {
                    if (!baseResponse.isSuccessful()) {
                        throw new HttpException(baseResponse);
                    }
                    return "";
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the logged-in user and, before delivering it, replaces the cached field and persists
     * it to preferences, so the next repository built also starts with this user.
     */
    public Observable<UserInfoBean> getCurrentUserFromServer(){
        return getRequestService().getCurrentLoginUserInfo()
                .map(new Function<UserInfoBean, UserInfoBean>() {
                    @Override
                    public UserInfoBean apply(UserInfoBean userInfoBean) throws Exception {
                        // This runs on the io thread because map sits before observeOn. The field
                        // and the saved copy are updated before the main thread sees the result.
                        mUserInfoBean = userInfoBean;
                        SPUtils.getInstance().saveObject("user_info_uping", userInfoBean);
                        return userInfoBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uploads the image at avatarPath as a multipart part named avatar. A non-successful response
     * is turned into an HttpException.
     */
    public Observable<Object> updateUserAvatar(String avatarPath) {

        return getRequestService().updateAvatar(getMultipartBody(avatarPath, "avatar"))
                .<Object>map(result -> {
                    if (!result.isSuccessful()) {
                        throw new HttpException(result);
                    }
                    return "";
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a single-part form body from a local file path. OkHttp's RequestBody.create with a
     * File streams the file when the request is written, so a missing file fails during the
     * upload, not when this returns.
     */
    private MultipartBody getMultipartBody(String avatarPath, String field) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        File file = new File(avatarPath);
        String mimeType = FileUtils.getMimeType(avatarPath);
        // Uses the MIME type derived from the path and falls back to multipart/form-data when none
        // is found, for example for a path with no recognised extension.
        RequestBody fileBody = okhttp3.RequestBody.create(MediaType.parse(
                TextUtils.isEmpty(mimeType) ? "multipart/form-data" : mimeType),
                file);
        builder.addFormDataPart(field, file.getName(), fileBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Sends only the fields that were given. Null strings are left out, and sex is left out when
     * it is -1. For example, updateUserInfo(null, 2, null, hi) sends just sex=2 and bio=hi.
     */
    public Observable<Object> updateUserInfo(String username, int sex, String location, String signature) {
        Map<String,Object> params = new HashMap<>();
        if(username!=null)
            params.put("name",username);
        // -1 is the marker for leaving sex out. Any other int, including 0, is sent.
        if(-1!=sex)
            params.put("sex",sex);
        if(location!=null)
            params.put("location",location);
        if(signature!=null)
            params.put("bio",signature);

        return getRequestService().updateUserInfo(params)
                .<Object>map(result -> {
                    if (!result.isSuccessful()) {
                        throw new HttpException(result);
                    }
                    return "";
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Updates the IM sound and vibrate flags through the same profile endpoint, then mirrors them
     * into the local IM settings. A null argument leaves that flag out of both the request and the
     * local update.
     */
    public Observable<Object> updateImInfo(Boolean messageSound, Boolean messageVibrate) {
        Map<String,Object> params = new HashMap<>();
        // Booleans are sent as 1 or 0. For example, messageSound=true with messageVibrate=null
        // sends only sound=1.
        if(messageSound!=null)
            params.put("sound",messageSound?1:0);
        if(messageVibrate!=null)
            params.put("vibrate",messageVibrate?1:0);
        return getRequestService().updateUserInfo(params)
                .<Object>map(result -> {
                    if (!result.isSuccessful()) {
                        throw new HttpException(result);
                    }
                    // Local settings change only after the server accepted the update, and this
                    // runs on the io thread. A failed request throws first, so the IM settings
                    // keep their previous values.
                    if(messageSound!=null)
                    IMHelper.getInstance().getImSettings().setSettingMsgSound(messageSound);
                    if(messageVibrate!=null)
                    IMHelper.getInstance().getImSettings().setSettingMsgVibrate(messageVibrate);
                    return "";
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Any emitted result is mapped to an empty string without inspecting it, so success here means
     * the call completed without an error.
     */
    public Observable<Object> followUser(long follow_user_id) {
        return getRequestService().followUser(follow_user_id)
                .<Object>map(result -> "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same handling as followUser, for the unfollow endpoint.
     */
    public Observable<Object> cancelFollowUser(long follow_user_id) {
        return getRequestService().cancelFollowUser(follow_user_id)
                .<Object>map(result -> "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Toggles the follow state of user optimistically. The flag is flipped before the request and
     * the button is disabled while the request runs; on error the flag is flipped back. tvIsFollow
     * may be null, in which case only the model changes.
     */
    public void handleUserFollow(UserInfoBean user, IBaseDisposable disposable, TextView tvIsFollow) {
        if(tvIsFollow != null) {
            tvIsFollow.setEnabled(false);
        }
        Observable<Object> observable;
        // The current flag chooses the call: a user not yet followed gets followUser, otherwise
        // cancelFollowUser. The flag is set to the new state at once, before any response arrives.
        if(!user.isFollower()) {
            user.setFollower(true);
            observable = getRequestService().followUser(user.getUser_id()).map(result -> "");
        }
        else {
            user.setFollower(false);
            observable = getRequestService().cancelFollowUser(user.getUser_id()).map(result -> "");
        }
        // doFinally re-enables the button after both success and error. While a request is in
        // flight the disabled button cannot start another follow or unfollow request.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(tvIsFollow != null) {
                            tvIsFollow.setEnabled(true);
                        }
                    }
                })
                .subscribe(new BaseHandleSubscriber<Object>(disposable) {
                    @Override
                    protected void onSuccess(Object o) {
                        if(tvIsFollow != null) {
                            AppUtils.setUserFollowState(tvIsFollow,user);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Reverts the optimistic change. The flag was set to the target state
                        // before the request, so inverting it restores the state from before the
                        // tap.
                        user.setFollower(!user.isFollower());
                        if(tvIsFollow != null) {
                            AppUtils.setUserFollowState(tvIsFollow,user);
                        }
                    }
                });
    }

    /**
     * Fetches one user by id, passing null for the two optional service arguments, and stores a
     * ChatUserBean copy in the local box before emitting.
     */
    public Observable<UserInfoBean> getSpecifiedUserInfo(long user_id){
        return getRequestService().getSpecifiedUserInfo(user_id,null,null)
                .map(userInfoBean -> {
                    // The put happens on the io thread before the result reaches the caller, so
                    // the local copy is already present when onNext runs.
                    ChatUserBean chatUserBean = new ChatUserBean(userInfoBean);
                    ObCacheManager.getInstance().getChatUserBox().put(chatUserBean);
                    return userInfoBean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * zip waits for both the unread-data and the unread-count requests and fails if either one
     * fails. The combined result is a list of seven entries in a fixed order: digg, forwarded,
     * comment, friend review, review, group review, system.
     */
    public Observable<List<NotificationBean>> getNotificationList() {
        return Observable.zip(
                getRequestService().getUnreadNotificationData(),
                getRequestService().getUnreadNotificationCount(),
                new BiFunction<UnReadNotificaitonBean, UserFollowerCountBean, List<NotificationBean>>() {
                    @Override
                    public List<NotificationBean> apply(UnReadNotificaitonBean unReadNotificaitonBean, UserFollowerCountBean userFollowerCountBean) throws Exception {
                        NotificationBean friendReviewNotification = NotificationMsgUtil.getFriendReviewNotification(unReadNotificaitonBean, userFollowerCountBean);
                        NotificationBean groupReviewNotification = NotificationMsgUtil.getGroupReviewNotification(unReadNotificaitonBean, userFollowerCountBean);
                        List<NotificationBean> list = new ArrayList<>();
                        // Insertion order sets list order. The friend and group review entries are
                        // built above but inserted at positions four and six.
                        list.add(NotificationMsgUtil.getDiggNotification(unReadNotificaitonBean, userFollowerCountBean));
                        list.add(NotificationMsgUtil.getForwardedNotification(unReadNotificaitonBean, userFollowerCountBean));
                        list.add(NotificationMsgUtil.getCommentNotification(unReadNotificaitonBean, userFollowerCountBean));
                        list.add(friendReviewNotification);
                        list.add(NotificationMsgUtil.getReviewNotification(unReadNotificaitonBean, userFollowerCountBean));
                        list.add(groupReviewNotification);
                        list.add(NotificationMsgUtil.getSystemNotification(unReadNotificaitonBean, userFollowerCountBean));
                        return list;
                    }
                }).map(notificationBeans -> {
                    // Sums the unread counts of all seven entries and stores the total in
                    // preferences. For example, counts 2, 0, 5, 1, 0, 0, 3 store 11.
                    int messageCount = 0;
                    for (NotificationBean bean: notificationBeans){
                        messageCount = messageCount + bean.getUnreadCount();
                    }
                    SPUtils.getInstance().saveInterger("sp_user_sys_message_count",messageCount);
                    return notificationBeans;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Loads a page of the user's comments, then fetches user info for every user id they refer to,
     * and emits the same comment list. The list is delivered only after that lookup finishes, and
     * the stream fails if the lookup fails.
     */
    public Observable<List<CommentedBean>> getMyComments(int page,int pageSize) {
        return getRequestService().getMyComments(page,pageSize).flatMap(new Function<List<CommentedBean>, ObservableSource<List<CommentedBean>>>() {
            @Override
            public ObservableSource<List<CommentedBean>> apply(List<CommentedBean> commentedBeans) throws Exception {
                // Each comment adds three ids (user, target user and reply user), so 10 comments
                // give 30 ids. Duplicates are not removed here.
                List<Long> ids = new ArrayList<>();
                for (CommentedBean bean: commentedBeans) {
                    bean.initDelet();
                    ids.add(bean.getUser_id());
                    ids.add(bean.getTarget_user());
                    ids.add(bean.getReply_user());
                }
                // The fetched user list is discarded. The map only waits for it and emits the
                // original comments.
                return RepositoryManager.getInstance(IMRepository.class).getUserInfoFromServerWithOutLocalByIdList(ids)
                        .map(userInfoBeans -> commentedBeans);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Friend review lists are paged. The group review list is fetched without page or pageSize, so
     * those arguments are ignored when isFriend is false.
     */
    public Observable<List<GroupOrFriendReviewBean>> getFriendOrGroupReviewList(int page,int pageSize,boolean isFriend) {
        Observable<List<GroupOrFriendReviewBean>> observable ;
        if (isFriend) {
            observable = getRequestService().getFriendReviewList(page,pageSize);
        }else {
            observable = getRequestService().getGroupReviewList();
        }
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends 1 for agree and 2 for reject to either the friend endpoint or the chat group endpoint,
     * chosen by isFriend.
     */
    public Observable<Object> reviewApply(String id, boolean isAgree, boolean isFriend) {
        Observable<Object> observable;
        if (isFriend){
            observable = getRequestService().reviewFriendApply(id,isAgree?1:2);
        }else{
            observable = getRequestService().reviewChatGroupApply(id,isAgree?1:2);
        }
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Clears either the friend apply list or the chat group apply list, chosen by isFriend.
     */
    public Observable<Object> clearApplyList(boolean isFriend){
        Observable<Object> observable;
        if (isFriend){
            observable = getRequestService().clearFriendApplyList();
        }else{
            observable = getRequestService().clearChatGroupApplyList();
        }
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Clears the server unread count for the given type. Any emission maps to an empty string
     * without its content being checked.
     */
    public Observable<Object> clearUserMessageCount(String type) {
        return getRequestService().clearUserMessageCount(type)
                .<Object>map(objectBaseResponse -> "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns one page of the users that userId follows. When the page is non-empty, ChatUserBean
     * copies are stored in one batch put. A null or empty page is passed through unchanged.
     */
    public Observable<List<UserInfoBean>> getUserFollowList(long userId, int page, int pageSize) {
        return getRequestService().getUserFollowsList(userId, page, pageSize)
                .map(new Function<List<UserInfoBean>, List<UserInfoBean>>() {
                    @Override
                    public List<UserInfoBean> apply(List<UserInfoBean> userInfoBeans) throws Exception {
                        if(userInfoBeans != null && userInfoBeans.size() > 0) {//缓存到本地服务
                            List<ChatUserBean> chatUserBeans = new ArrayList<>();
                            for(UserInfoBean userInfoBean : userInfoBeans) {
                                chatUserBeans.add(new ChatUserBean(userInfoBean));
                            }
                            ObCacheManager.getInstance().getChatUserBox().put(chatUserBeans);
                        }
                        return userInfoBeans;
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same flow as getUserFollowList, but for the followers of userId, with the same caching rule.
     */
    public Observable<List<UserInfoBean>> getUserFansList(long userId, int page, int pageSize) {
        return getRequestService().getUserFansList(userId, page, pageSize)
                .map(new Function<List<UserInfoBean>, List<UserInfoBean>>() {
                    @Override
                    public List<UserInfoBean> apply(List<UserInfoBean> userInfoBeans) throws Exception {
                        if(userInfoBeans != null && userInfoBeans.size() > 0) {//缓存到本地服务
                            List<ChatUserBean> chatUserBeans = new ArrayList<>();
                            for(UserInfoBean userInfoBean : userInfoBeans) {
                                chatUserBeans.add(new ChatUserBean(userInfoBean));
                            }
                            ObCacheManager.getInstance().getChatUserBox().put(chatUserBeans);
                        }
                        return userInfoBeans;
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Chooses the source by type: 1 for new users, 0 for hot users, and any other value for the
     * recommended list, which takes no paging. This method takes pageSize before page, while the
     * paged service calls take page first.
     */
    public Observable<List<UserInfoBean>> findSomeOne(int type, int pageSize,int page) {
        Observable<List<UserInfoBean>> observable ;
        if (type == 1){
            observable = getRequestService().getNewUsers(page,pageSize);
        } else if (type == 0){
            observable = getRequestService().getHotUsers(page,pageSize);
        }else {
            observable = getRequestService().getRecommendUserInfo();
        }

        return observable.map(new Function<List<UserInfoBean>, List<UserInfoBean>>() {
            @Override
            public List<UserInfoBean> apply(List<UserInfoBean> userInfoBeans) throws Exception {
                //缓存到本地数据库
                List<ChatUserBean> chatUserBeans = new ArrayList<>();
                // Every returned user is cached before the list is emitted, whichever source was
                // chosen.
                for(UserInfoBean bean : userInfoBeans) {
                    chatUserBeans.add(new ChatUserBean(bean));
                }
                ObCacheManager.getInstance().getChatUserBox().put(chatUserBeans);

                return userInfoBeans;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service takes pageSize, page, then key. Results are not cached locally.
     */
    public Observable<List<UserInfoBean>> searchUserInfo(String key, int page, int pageSize) {
        return getRequestService().searchUserInfoWithRecommend(pageSize,page,key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户黑名单
     * @param page
     * @param pageSize
     */
    public Observable<List<ChatUserBean>> getUserBlackList(int page, int pageSize){
        return getRequestService().getUserBlackList(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 将用户从黑名单列表移除
     * @param userId
     */
    public Observable<Object> removeUserFromBlackList(long userId){
        return getRequestService().removeUserFromBlackList(userId)
                .map(new Function<Response<Void>, Object>() {
            @Override
            public Object apply(Response<Void> response) throws Exception {
                // The service returns a bare Retrofit Response, so a non-2xx status is turned into
                // an HttpException here. Success emits an empty string.
                if (!response.isSuccessful()) {
                    throw new HttpException(response);
                }
                return "";
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 将用户添加到黑名单列表
     * @param userId
     */
    public Observable<Object> addUserToBlackList(long userId){
        // The add call is returned as the service emits it, with no status check in this method.
        return getRequestService().addUserToBlackList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Dispatches to add or remove, so callers toggling a blacklist switch pass only the new state.
     */
    public Observable<Object> handleUserToBlackList(long userId, boolean addToBlackList) {
        if(addToBlackList) {
            return addUserToBlackList(userId);
        }
        else {
            return removeUserFromBlackList(userId);
        }
    }

    public Observable<Object> changeLoginPassword(String oldPassword, String newPassword) {
        Map<String,String> map = new HashMap<>();
        map.put("old_password",oldPassword);
        map.put("password",newPassword);
        // The new password fills both password and password_confirmation, so the two always match
        // in this request.
        map.put("password_confirmation",newPassword);
        return getRequestService().changeLoginPassword(map).map(new Function<Response<Void>, Object>() {
            @Override
            public Object apply(Response<Void> response) throws Exception {
                if (!response.isSuccessful()) {
                    throw new HttpException(response);
                }
                return "";
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes a fixed first argument of 2 together with the new password and verification code. The
     * response is returned unmodified.
     */
    public Observable<Object> updatePayPassword(String verifyCode, String newPassword) {
        return getRequestService().setOrUpdatePayPwd("2",newPassword,verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> findPayPassword(String type,String verifyCode,String password){
        return getRequestService().findPayPassword(type, verifyCode, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InviteInfo> getUserInviteInfo(String code, String level){
        return getRequestService().getUserInviteInfo(code,level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the given code and returns the raw BaseResponse. No success check is done here.
     */
    public Observable<BaseResponse> pcLogin(String code) {
        return getRequestService().pcLogin(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
