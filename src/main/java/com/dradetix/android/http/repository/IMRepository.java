/*
 * Wraps requests on the IMService interface and calls into the Hyphenate IM client (EMClient) in
 * RxJava observables, keeping users, groups and friends in the local boxes held by ObCacheManager.
 * Login comes first: loginIM signs in to the IM client, then handleImSyn loads groups and
 * conversations into memory, seeds the service-user conversations, applies server-side pins and
 * rebuilds the list of muted groups. Lookups by id are cache-first: the WithOutLocal methods
 * return cached records and fetch only the missing ids from the server, in batches of 50, storing
 * what comes back. Most public methods do their work on the io scheduler and deliver results on
 * the Android main thread, so subscribers can update views directly.
 */
package com.dradetix.android.http.repository;

import android.text.TextUtils;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.SystemConfigBean;
import com.dradetix.android.entity.account.UserInfoBean;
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
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.http.service.IMService;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.verify.VerifyUserActivity;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.http.BaseRepository;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

/**
 * 描述：即时通讯模块仓库
 */
public class IMRepository extends BaseRepository<IMService> {

    //单次查询用户信息列表的最大值
    public static final int MAX_GET_USER_LIST_FROM_SERVER_ONCE = 50;

    /**
     * Tells BaseRepository which request interface to build, so every getRequestService() call in
     * this class returns an IMService.
     */
    @Override
    protected Class<IMService> getServiceClass() {
        return IMService.class;
    }

    /**
     * Signs the current app user in to the IM client and then runs the conversation and group
     * sync. If the client is already connected it checks the signed-in IM account first: the IM
     * username must equal the app user id as a string (user 1024 must be "1024"). A mismatch logs
     * the app user out and skips the sync. A match goes straight to the sync with no new login.
     */
    public void loginIM() {
        if (EMClient.getInstance().isConnected() && !TextUtils.isEmpty(EMClient.getInstance().getCurrentUser())) {
            if (!String.valueOf(AppUtils.getCurrentUserId()).equals(EMClient.getInstance().getCurrentUser())) {
                //当前帐号错误
                AppUtils.exitLogin();
                return;
            }
            handleImSyn();
            return;
        }

        // Not connected yet, so the IM password hash is fetched from the server first.
        // RetryWithDelay(2, 1) retries a failed request up to twice, one second apart, before the
        // error reaches the subscriber.
        getRequestService().getIMInfo()
                .retryWhen(new RetryWithDelay(2, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<IMInfoBean>(null) {
                    // Runs on the main thread. The IM username is always the app user id and the
                    // password is the server-supplied hash, so both have to come from the same
                    // signed-in account.
                    @Override
                    protected void onSuccess(IMInfoBean imInfoBean) {
                        //登录环信
                        String username = String.valueOf(AppUtils.getCurrentUserId());
                        String password = imInfoBean.im_pwd_hash;
                        EMClient.getInstance().login(username, password, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // The sync runs only after a successful login, because it reads
                                // groups and conversations that need a logged-in IM session.
                                handleImSyn();
                            }

                            @Override
                            public void onError(int code, String error) {
                                // A login failure is only logged, so no sync happens and the
                                // caller is not told.
                                Timber.e("环信登录失败----code:%d message:%s", code, error);
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                                Timber.d("环信登陆中：%d,%s",progress, status);
                            }
                        });
                    }
                });
    }

    /**
     * Syncs local IM state after login. It needs the cached system config for the list of service
     * user ids. If that config is missing, it requests it and ends this call, so none of the sync
     * steps below run this time. Otherwise it runs three stages in order, passing a dummy string
     * between them: prepare groups, conversations and service-user chats, then apply server-side
     * pinned conversations, then rebuild the set of groups whose notifications are turned off.
     */
    private void handleImSyn() {
        if (HttpRepository.getSystemRepository().getSystemConfig() == null) {
            HttpRepository.getSystemRepository().getSystemConfigFromServer()
                    .subscribe(new BaseHandleSubscriber<SystemConfigBean>(null) {
                        @Override
                        protected void onSuccess(SystemConfigBean systemConfigBean) {
                            Timber.d("重新获取系统配置成功");
                        }
                    });
            return;
        }

        // The service users are the accounts that always get a chat entry. Without this list there
        // is nothing to seed, so the whole sync is skipped.
        List<Long> service_user_list = HttpRepository.getSystemRepository().getSystemConfig().getService_user();
        if (service_user_list == null) {
            return;
        }

        // User records are resolved cache-first. The map below moves back to the io thread because
        // the IM SDK calls in it block.
        HttpRepository.getImRepository().getUserInfoFromServerWithOutLocalByIdList(service_user_list)
                .observeOn(Schedulers.io())
                .map(userList -> {
                    // The joined groups are refreshed from the server before loadAllGroups reads
                    // them into memory. Later stages depend on this: getJoinedChatGroupList reads
                    // the in-memory group list, and the pin stage looks up conversations that must
                    // already be loaded.
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                    //加载群组和会话到内存
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    for (ChatUserBean userBean : userList) {
                        // The true argument makes the IM client create the conversation if it does
                        // not exist, so every service user gets a chat entry even before any
                        // message has been exchanged.
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(String.valueOf(userBean.getId()), EMConversation.EMConversationType.Chat, true);

                        // An empty conversation gets one local received text message, built from a
                        // string resource with the user's nickname, so the chat list has something
                        // to show. Conversations that already hold messages are left alone, so
                        // repeated syncs do not add more greetings.
                        if (conversation.getAllMsgCount() == 0) {
                            EMMessage emMessage = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                            emMessage.addBody(new EMTextMessageBody(AppManager.getAppManager().getApplication().getString(R.string.ts_helper_default_tip2,userBean.getNickname())));
                            emMessage.setFrom(String.valueOf(userBean.getId()));
                            emMessage.setMsgTime(System.currentTimeMillis());
                            conversation.insertMessage(emMessage);
                        }
                    }

                    // Only a placeholder passed to the next flatMap. Its value is never read.
                    return "1";
                })
                .flatMap(str -> getRequestService().getConversationStickList()
                        .retryWhen(new RetryWithDelay(2, 1))
                        .map(conversationStickBean -> {
                            //同步服务端的置顶会话
                            if (conversationStickBean.getUserInfoBean() != null && conversationStickBean.getUserInfoBean().size() > 0) {
                                // Each pinned user is stored in the user box, and its private
                                // conversation is created if missing and marked pinned. The
                                // conversation id here is taken from getUser_id().
                                for (ChatUserBean userBean : conversationStickBean.getUserInfoBean()) {
                                    ObCacheManager.getInstance().getChatUserBox().put(userBean);
                                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(String.valueOf(userBean.getUser_id()), EMConversation.EMConversationType.Chat, true);
                                    IMHelper.getInstance().setConversationPushpin(conversation,true);
                                }
                            }

                            if (conversationStickBean.getChatGroupBean() != null && conversationStickBean.getChatGroupBean().size() > 0) {
                                for (ChatGroupBean chatGroupBean : conversationStickBean.getChatGroupBean()) {
                                    // A pinned group returned by the server replaces the cached
                                    // copy. The cached key is carried over first, so the stored
                                    // record keeps the same key instead of being saved under a new
                                    // one.
                                    ChatGroupBean oldBean = ObCacheManager.getInstance().getChatGroupBeanById(chatGroupBean.getId());
                                    if (oldBean != null) {
                                        chatGroupBean.key = oldBean.key;
                                    }
                                    ObCacheManager.getInstance().getChatGroupBox().put(chatGroupBean);
                                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(chatGroupBean.getId(), EMConversation.EMConversationType.GroupChat, true);
                                    IMHelper.getInstance().setConversationPushpin(conversation,true);
                                }
                            }
                            return str;
                        }))
                .flatMap(str ->
                        getJoinedChatGroupList()
                                .map(chatGroupBeans -> {
                                    // Collects the ids of joined groups whose notifications are
                                    // switched off. Those ids then replace the IM settings'
                                    // disabled-group list in full, so groups that were muted
                                    // before but no longer are drop out of it.
                                    List<String> disabledList = new ArrayList<>();
                                    for (ChatGroupBean groupBean : chatGroupBeans) {
                                        if (groupBean.isEm_ignore_notification()) {
                                            disabledList.add(groupBean.getId());
                                        }
                                    }

                                    IMHelper.getInstance().getImSettings().setDisabledGroups(disabledList);
                                    return str;
                                })
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Object>(null) {
                    // The whole chain's errors go to BaseHandleSubscriber. Only success is logged
                    // here, and nothing is returned to the caller of loginIM.
                    @Override
                    protected void onSuccess(Object object) {
                        Timber.d("********同步环信会话、群组成功******");
                    }
                });
    }

    /**
     * 从服务端获取用户实体类数据列表
     *
     * @param userIdList 用户id列表
     * @return
     */
    public Observable<List<ChatUserBean>> getUserInfoFromServerWithOutLocalByIdList(List<Long> userIdList) {
        // Returns the cached records for the given ids and fetches only the uncached ones. Cached
        // users come first in the result, followed by fetched users in batch order. Ids the server
        // does not return are missing from the result. When every id is cached, no request is made
        // and the cached list is emitted at once.
        final List<ChatUserBean> listResult = new ArrayList<>();
        //判断本地是否已经存在了用户信息，减少服务端请求
        List<Long> idInMemory = new ArrayList<>();
        for (Long id : userIdList) {
            ChatUserBean localUserInfo = ObCacheManager.getInstance().getChatUserById(id);
            if (localUserInfo == null) {
                idInMemory.add(id);
            } else {
                listResult.add(localUserInfo);
            }
        }

        if (idInMemory.size() > 0) {
            //存在未查询的id列表，再次从服务端请求用户数据
            List<Observable<List<ChatUserBean>>> list = new ArrayList<>();
            //分批请求的次数
            int loopCount = idInMemory.size() / MAX_GET_USER_LIST_FROM_SERVER_ONCE;
            // Ceiling division gives the number of batches of at most 50. For example, 120 missing
            // ids give 120 / 50 = 2 with remainder 20, so loopCount becomes 3 and the batches are
            // [0, 50), [50, 100) and [100, 120).
            if (idInMemory.size() % MAX_GET_USER_LIST_FROM_SERVER_ONCE != 0) {
                loopCount++;
            }
            for (int i = 0; i < loopCount; i++) {
                int toIndex = (i + 1) * MAX_GET_USER_LIST_FROM_SERVER_ONCE;
                // Only the last batch can run past the end of the list, so its end index is
                // clamped to the list size. For 120 ids, batch 2 would end at 150 and is cut to
                // 120.
                if (toIndex > idInMemory.size()) {
                    list.add(getUserInfoFromServerByIdList(idInMemory.subList(i * MAX_GET_USER_LIST_FROM_SERVER_ONCE, idInMemory.size())));
                } else {
                    list.add(getUserInfoFromServerByIdList(idInMemory.subList(i * MAX_GET_USER_LIST_FROM_SERVER_ONCE, toIndex)));
                }
            }

            // zip waits until every batch request has emitted once and then merges all batches
            // into listResult. If any batch fails, the whole observable fails, including the
            // cached part. Each batch request already stores its users in the box.
            return Observable.zip(list, objects -> {
                for (Object o : objects) {
                    listResult.addAll((List<ChatUserBean>) o);
                }

                return listResult;
            });
        }

        // All ids were cached, so the cached list is emitted directly on the main thread without a
        // server call.
        return Observable.just(listResult)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据id列表向服务端请求用户数据列表
     *
     * @param userIdList 数据源
     * @return 返回用户数据列表
     */
    public Observable<List<ChatUserBean>> getUserInfoFromServerByIdSList(List<String> userIdList) {
        // Converts string ids to longs. Strings that do not parse, such as "admin", are skipped,
        // so the result can have fewer entries than the input.
        List<Long> transformList = new ArrayList<>();
        for (String userId : userIdList) {
            try {
                transformList.add(Long.parseLong(userId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return getUserInfoFromServerByIdList(transformList);
    }

    /**
     * 根据id列表向服务端请求用户数据列表
     *
     * @param userIdList 数据源
     * @return 返回用户数据列表
     */
    public Observable<List<ChatUserBean>> getUserInfoFromServerByIdList(List<Long> userIdList) {
        // An empty or null list returns an empty result without a request. This check must stay
        // ahead of deleteCharAt(0), which needs at least one appended id.
        if (userIdList == null || userIdList.size() == 0) {
            return Observable.just(new ArrayList<>());
        }
        // Builds a comma-separated id string. Each id is prefixed with a comma and the first
        // character is then removed: [3, 7] becomes ",3,7" and then "3,7".
        StringBuilder userId = new StringBuilder();
        for (Long id : userIdList) {
            userId.append(",");
            userId.append(id);
        }
        userId.deleteCharAt(0);

        // The batch limit of 50 is sent as the last argument, matching the batch size used by the
        // cache-first caller.
        return getRequestService().getMultiUserInfo(userId.toString(), null, null, null, MAX_GET_USER_LIST_FROM_SERVER_ONCE)
                .map(subscribeUsers -> {
                    if (subscribeUsers.size() > 0) {
                        // Users returned by the server are written to the user box, so later
                        // cache-first lookups find them without another request.
                        ObCacheManager.getInstance().getChatUserBox().put(subscribeUsers);
                    }

                    return subscribeUsers;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 从服务端获取群组资料类数据列表
     *
     * @param groupIdList 群组id列表
     * @return
     */
    public Observable<List<ChatGroupBean>> getChatGroupInfoFromServerWithOutLocalByIdList(List<String> groupIdList) {
        // Works like the user version but for groups: cached groups are returned as they are, and
        // missing group ids are fetched in batches of 50 through
        // getChatGroupInfoFromServerByIdList. All results are merged into one list, with cached
        // groups first.
        final List<ChatGroupBean> listResult = new ArrayList<>();
        //判断本地是否已经存在了群组信息，减少服务端请求
        List<String> idInMemory = new ArrayList<>();
        for (String id : groupIdList) {
            ChatGroupBean group = ObCacheManager.getInstance().getChatGroupBeanById(id);
            if (group == null) {
                idInMemory.add(id);
            } else {
                listResult.add(group);
            }
        }

        if (idInMemory.size() > 0) {
            //存在未查询的id列表，再次从服务端请求群组数据
            List<Observable<List<ChatGroupBean>>> list = new ArrayList<>();
            // Same ceiling division as for users. For example, 51 missing group ids give one full
            // batch of 50 and a second batch of 1.
            int loopCount = idInMemory.size() / MAX_GET_USER_LIST_FROM_SERVER_ONCE;
            if (idInMemory.size() % MAX_GET_USER_LIST_FROM_SERVER_ONCE != 0) {
                loopCount++;
            }

            for (int i = 0; i < loopCount; i++) {
                int toIndex = (i + 1) * MAX_GET_USER_LIST_FROM_SERVER_ONCE;
                if (toIndex > idInMemory.size()) {
                    list.add(getChatGroupInfoFromServerByIdList(idInMemory.subList(i * MAX_GET_USER_LIST_FROM_SERVER_ONCE, idInMemory.size())));
                } else {
                    list.add(getChatGroupInfoFromServerByIdList(idInMemory.subList(i * MAX_GET_USER_LIST_FROM_SERVER_ONCE, toIndex)));
                }
            }

            // Waits for every batch and then merges them. One failed batch fails the whole result.
            return Observable.zip(list, objects -> {
                for (Object o : objects) {
                    listResult.addAll((List<ChatGroupBean>) o);
                }

                return listResult;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        return Observable.just(listResult)
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 根据群组id列表向服务端获取数据列表
     *
     * @param idList
     * @return
     */
    public Observable<List<ChatGroupBean>> getChatGroupInfoFromServerByIdList(List<String> idList) {
        // Returns an empty list for null or empty input before the comma-joining code, which needs
        // at least one id.
        if (idList == null || idList.size() == 0) {
            return Observable.just(new ArrayList<>());
        }
        StringBuilder userId = new StringBuilder();
        for (String id : idList) {
            userId.append(",");
            userId.append(id);
        }
        userId.deleteCharAt(0);

        // The ids are sent comma-joined, for example ["g1", "g2"] as "g1,g2". The emitted list is
        // the server result itself, not the merged cached records.
        return getRequestService().getMultiChatGroupInfo(userId.toString())
                .map(result -> {
                    if (result.size() > 0) {
                        for (ChatGroupBean chatGroupBean : result) {
                            ChatGroupBean oldBean = ObCacheManager.getInstance().getChatGroupBeanById(chatGroupBean.getId());
                            // New groups are stored whole. Groups that are already cached keep
                            // their local fields, such as the member list, the mute flag and the
                            // key, and get only their name and face updated.
                            if (oldBean == null) {
                                ObCacheManager.getInstance().getChatGroupBox().put(chatGroupBean);
                            } else {
                                //只更新名称和头像，保留本地其他字段
                                oldBean.setName(chatGroupBean.getName());
                                oldBean.setGroup_face(chatGroupBean.getGroup_face());
                                ObCacheManager.getInstance().getChatGroupBox().put(oldBean);
                            }
                        }
                    }
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取本地所有的群组列表
     *
     * @return
     */
    public Observable<List<ChatGroupBean>> getJoinedChatGroupList() {
        // Reads the groups held in the IM client's memory, not on the server. The result depends
        // on loadAllGroups having run, as it does in handleImSyn. Each group id is then resolved
        // cache-first into ChatGroupBean records.
        List<EMGroup> groups = EMClient.getInstance().groupManager().getAllGroups();
        List<String> groupIdList = new ArrayList<>();
        for (EMGroup group : groups) {
            groupIdList.add(group.getGroupId());
        }

        return getChatGroupInfoFromServerWithOutLocalByIdList(groupIdList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取服务端分类列表
     *
     * @return
     */
    public Observable<List<GroupParentBean>> getJoinedChatGroupListFromServer() {
        // Fetches joined groups arranged by category. Each child group overwrites its cached
        // record but keeps the cached key. Categories with a null child list are skipped. The
        // categorized list is emitted unchanged.
        return getRequestService().getJoinedChatGroupWithClassify()
                .map(list -> {
                    for (GroupParentBean groupParentBean : list) {
                        if (groupParentBean.getChild() != null) {
                            for (ChatGroupBean chatGroupBean : groupParentBean.getChild()) {
                                ChatGroupBean oldBean = ObCacheManager.getInstance().getChatGroupBeanById(chatGroupBean.getId());
                                if (oldBean != null) {
                                    chatGroupBean.key = oldBean.key;
                                }
                                ObCacheManager.getInstance().getChatGroupBox().put(chatGroupBean);
                            }
                        }
                    }

                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取红包支持的币种列表
     * @return
     */
    public Observable<List<CurrencyBalanceBean>> getRedPacketCurrencyList() {
        // Passes the request through with io and main-thread scheduling and no caching.
        return getRequestService().getRedPacketCurrencyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发红包
     * @param password
     * @param num
     * @param money
     * @param title
     * @param currency
     * @param toGroup
     * @param receiverId
     * @return
     */
    public Observable<BaseResponse<String>> sendRedPacket(String password, int num, String money, String title, String currency, boolean toGroup, String receiverId) {
        // The server expects form-style keys. The pay password, count, amount, title and currency
        // are sent as given. Only one receiver key is set, chosen by toGroup.
        Map<String,Object> params = new HashMap<>();
        params.put("pay_password",password);
        params.put("num",num);
        params.put("money",money);
        params.put("title",title);
        params.put("currency",currency);
        params.put("target_receive_type",toGroup ? 2 : 1);//1:私聊 2：群聊
        if (toGroup) {
            // For a group packet, receiverId must be an IM group id. For a private packet, it must
            // be the receiving user's id.
            params.put("receive_im_group_id",receiverId);
        } else {
            params.put("receive_user_id",receiverId);
        }
        return getRequestService().sendRedPacket(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取红包记录
     * @param page
     * @param pageSize
     * @param type
     * @return
     */
    public Observable<RedPacketRecordBean> getRedPacketRecord(int page,int pageSize,int type) {
        // Paging and the record type go straight to the server. Nothing is cached.
        return getRequestService().getRedPacketRecord(page,pageSize,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取所有好友信息列表(传统意义的联系人列表)
     *
     * @return
     */
    public Observable<List<FriendInfoBean>> getAllFriendInfoList() {
        // Rebuilds the local friend list from the server. It first gets the friend entries, then
        // resolves their user records cache-first, attaches each record to its friend entry, and
        // finally replaces the friend box contents.
        return getRequestService().getAllFriendIdList()
                .flatMap(new Function<List<FriendInfoBean>, ObservableSource<List<FriendInfoBean>>>() {
                    @Override
                    public ObservableSource<List<FriendInfoBean>> apply(List<FriendInfoBean> friendList) throws Exception {
                        List<Long> userIdList = new ArrayList<>();
                        for (FriendInfoBean bean : friendList) {
                            // Collects each friend's user id, so user details come from cache
                            // where possible and only unknown users are requested.
                            userIdList.add(bean.user_id);
                        }
                        return getUserInfoFromServerWithOutLocalByIdList(userIdList)
                                .map(new Function<List<ChatUserBean>, List<FriendInfoBean>>() {
                                    @Override
                                    public List<FriendInfoBean> apply(List<ChatUserBean> chatUserBeans) throws Exception {
                                        //转化为map，等会直接根据id寻找出来set到集合中
                                        Map<Long, ChatUserBean> userMap = new HashMap<>();
                                        for (ChatUserBean bean : chatUserBeans) {
                                            userMap.put(bean.getId(), bean);
                                        }
                                        for (FriendInfoBean bean : friendList) {
                                            bean.user.setTarget(userMap.get(bean.user_id));
                                        }
                                        // The whole friend box is cleared before the new list is
                                        // stored, so friends removed on the server also disappear
                                        // locally. This emptying and refilling is not one atomic
                                        // step.
                                        ObCacheManager.getInstance().getFriendInfoBox().removeAll();
                                        ObCacheManager.getInstance().getFriendInfoBox().put(friendList);
                                        return friendList;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取群组详情
     *
     * @param groupId 群id
     * @return 返回 ChatGroupDetailsBean 对象，可以自行转换为 ChatGroupBean
     */
    public Observable<ChatGroupDetailsBean> getChatGroupDetails(final String groupId) {
        // Loads group details from the server and then asks the IM client for the same group. That
        // call is a blocking SDK call, so it runs inside the io-scheduled map. Membership is
        // derived from the result: a non-null group sets is_in to 1, and null sets it to 0.
        return getRequestService().getChatGroupDetails(groupId)
                .map(new Function<ChatGroupDetailsBean, ChatGroupDetailsBean>() {
                    @Override
                    public ChatGroupDetailsBean apply(ChatGroupDetailsBean bean) throws Exception {
                        EMGroup emGroup = EMClient.getInstance().groupManager().getGroupFromServer(groupId);
                        //沿用本地缓存的key
                        bean.setIs_in(emGroup == null ? 0 : 1);
                        // The cached key is copied before put, so the details bean overwrites the
                        // cached group's record with the same key rather than being stored under a
                        // new one.
                        ChatGroupBean groupInfo = ObCacheManager.getInstance().getChatGroupBeanById(groupId);
                        if (groupInfo != null) {
                            bean.key = groupInfo.key;
                        }
                        ObCacheManager.getInstance().getChatGroupBox().put(bean);

                        return bean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 置顶会话
     *
     * @param targetId 目标id，私聊为对方用户id，群聊为群id
     * @param isStick  是否置顶
     * @return
     */
    public Observable<Object> setConversationStick(String targetId, boolean isStick) {
        // The current user's id comes from the user repository and is sent with every pin or unpin
        // request, so a logged-in user must exist.
        String currentUserId = String.valueOf(RepositoryManager.getInstance(UserRepository.class).getCurrentLoginUser().getUser_id());
        return (isStick ? getRequestService().setStick(targetId, currentUserId) : getRequestService().cancelStick(targetId, currentUserId))
                .<Object>map(o -> {
                    // After the server call succeeds, the local conversation is pinned or
                    // unpinned. This looks up the conversation without creating it, so a target
                    // with no existing conversation is updated only on the server.
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(targetId);
                    if (conversation != null) {
                        IMHelper.getInstance().setConversationPushpin(conversation,isStick);
                    }
                    return "";
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 消息免打扰
     *
     * @param groupId
     * @param isIgnore
     * @return
     */
    public Observable<Object> setIgnoreNotification(final String groupId, boolean isIgnore) {
        // Sends 1 or 0 for the flag. Once the server accepts it, the cached group's flag and the
        // IM settings' disabled-group set are updated together, so local state matches what
        // handleImSyn rebuilds on the next login.
        return getRequestService().setIgnoreNotification(groupId, isIgnore ? 1 : 0)
                .map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        ChatGroupBean groupBean = ObCacheManager.getInstance().getChatGroupBeanById(groupId);
                        // This reads the cached group by id, so the group must already be in the
                        // box when this runs.
                        groupBean.setEm_ignore_notification(isIgnore);
                        ObCacheManager.getInstance().getChatGroupBox().put(groupBean);
                        if (isIgnore) {
                            IMHelper.getInstance().getImSettings().addDisabledGroup(groupId);
                        } else {
                            IMHelper.getInstance().getImSettings().removeDisabledGroup(groupId);
                        }

                        return o;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 屏蔽消息
     *
     * @return
     */
    public Observable<Object> setBlockMessage(final String groupId, final boolean isBlock) {
        // Blocks or unblocks group messages in the IM client. These are blocking SDK calls, which
        // is why this runs on the io scheduler. It then stores a local notice in the group's
        // conversation and emits the new block state. Only onNext is called; the emitter is never
        // completed.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                EMMessage emMessage = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                if (isBlock) {
                    EMClient.getInstance().groupManager().blockGroupMessage(groupId);
                    emMessage.addBody(new EMTextMessageBody("你已屏蔽该群聊"));
                } else {
                    EMClient.getInstance().groupManager().unblockGroupMessage(groupId);
                    emMessage.addBody(new EMTextMessageBody("解除屏蔽该群聊"));
                }
                //在群会话中插入一条本地提示消息
                emMessage.setFrom("admin");
                emMessage.setTo(groupId);
                emMessage.setChatType(EMMessage.ChatType.GroupChat);
                EMClient.getInstance().chatManager().saveMessage(emMessage);
                emitter.onNext(isBlock);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 全体禁言
     *
     * @param groupId
     * @param is_add
     * @return 0代表的是全员禁言的标识ID，注意
     */
    public Observable<Object> operateAllMute(String groupId, boolean is_add) {
        // The server receives the target id "0" for everyone and the text "全部" as its description.
        // An empty string fills the third argument of addMute.
        return (is_add ? getRequestService().addMute(groupId, "0", "", "全部") : getRequestService().removeMute(groupId, "0", "全部"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 禁言/解禁群成员
     *
     * @param groupId
     * @param userId
     * @param is_add
     * @param content 文案
     * @return
     */
    public Observable<Object> setUserMuteState(String groupId, long userId, boolean is_add, String content) {
        // Same endpoints as muting everyone, but the target is one member's id, given as a string.
        // The caller's content is sent as the description for both mute and unmute.
        return (is_add ? getRequestService().addMute(groupId, String.valueOf(userId), "", content) : getRequestService().removeMute(groupId, String.valueOf(userId), content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取群公告通知
     *
     * @param groupId
     * @return
     */
    public Observable<List<NoticeItemBean>> getChatGroupNoticeList(String groupId) {
        // Returns the group's notice list directly from the server. Nothing is cached.
        return getRequestService().getChatGroupNoticeList(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除群公告
     *
     * @param id
     * @return
     */
    public Observable<Object> deleteChatGroupNotice(String id) {
        // Deletes a notice by its own id, not the group id.
        return getRequestService().deleteChatGroupNotice(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 实施群公告
     * 编辑和添加使用此接口
     *
     * @param title
     * @param content
     * @param id
     * @param groupId
     * @return
     */
    public Observable<Object> releaseChatGroupNotice(String title, String content, String id, String groupId) {
        // The current user's name is sent as the author of the notice. An empty id means a new
        // notice is created in groupId. A non-empty id edits that notice, and groupId is then not
        // sent.
        String userName = AppUtils.getCurrentUser().getName();
        return (TextUtils.isEmpty(id) ? getRequestService().releaseNotice(groupId, title, content, userName)
                : getRequestService().updateNotice(id, title, content, userName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 开启/关闭群聊邀请
     *
     * @param groupId
     * @param open
     * @return
     */
    public Observable<Object> setChatGroupPrivacy(String groupId, int open) {
        // Once the server accepts the change, the privacy value is written to the cached group, if
        // there is one. If the group is not cached, only the server changes.
        return getRequestService().setChatGroupPrivacy(groupId, open)
                .map(o -> {
                    ChatGroupBean chatGroupBean = ObCacheManager.getInstance().getChatGroupBeanById(groupId);
                    if (chatGroupBean != null) {
                        chatGroupBean.setPrivacy(open);
                        ObCacheManager.getInstance().getChatGroupBox().put(chatGroupBean);
                    }
                    return o;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 修改群聊信息
     *
     * @param groupId    群id
     * @param name       群名字
     * @param facePath   图标地址
     * @param transferId 群主身份转移
     * @return
     */
    public Observable<ChatGroupDetailsBean> updateChatGroupInfo(String groupId, String name, String facePath, String transferId) {

        // Only non-empty fields are added, so the server receives just the changes the caller
        // asked for. Empty name or transferId values leave those settings as they are.
        Map<String, Object> map = new HashMap<>();
        map.put("im_group_id", groupId);
        if (!TextUtils.isEmpty(name)) {
            map.put("groupname", name);
        }
        if (!TextUtils.isEmpty(transferId)) {
            map.put("new_owner_user", transferId);
        }

        Observable<?> resultObservable;
        // Without a new face image, the update request goes out directly. With one, the image is
        // uploaded first, and the returned path is added under "group_face" before the update is
        // sent, so the update always carries the uploaded path.
        if (TextUtils.isEmpty(facePath)) {
            resultObservable = getRequestService().updateChatGroupInfo(map);
        } else {

            resultObservable = RepositoryManager.getInstance(UploadRepository.class)
                    .uploadImage(facePath)
                    .flatMap(path -> {
                        map.put("group_face", path);
                        return getRequestService().updateChatGroupInfo(map);
                    });

        }
        // After the update succeeds, the group details are reloaded. This also refreshes the
        // cached group and its membership flag, so the caller gets the group's state as the server
        // now has it.
        return resultObservable
                .flatMap(new Function<Object, ObservableSource<ChatGroupDetailsBean>>() {
                    @Override
                    public ObservableSource<ChatGroupDetailsBean> apply(Object o) throws Exception {
                        return getChatGroupDetails(groupId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取群聊成员列表，如果本地数据库存在，优先返回本地数据库，否则将直接向环信请求
     *
     * @param groupId 群id
     * @return
     */
    public Observable<List<ChatUserBean>> getAllUserInfoListInGroup(String groupId) {
        // A group that is not in the IM client's memory returns an empty member list without
        // contacting the server.
        EMGroup emGroup = EMClient.getInstance().groupManager().getGroup(groupId);
        if (emGroup == null) {
            return Observable.just(new ArrayList<>());
        }

        ChatGroupBean cachedChatGroup = ObCacheManager.getInstance().getChatGroupBeanById(groupId);

        // If the cached group has a non-empty member list, those ids are resolved cache-first and
        // the IM client is not asked for members.
        if (cachedChatGroup != null) {
            List<Long> memberList = cachedChatGroup.getMemberList();
            if (memberList != null && memberList.size() > 0) {
                return getUserInfoFromServerWithOutLocalByIdList(memberList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }

        return Observable.just(emGroup)
                .flatMap(new Function<EMGroup, ObservableSource<List<ChatUserBean>>>() {
                    @Override
                    public ObservableSource<List<ChatUserBean>> apply(EMGroup emGroup) throws Exception {
                        // The group is read again inside the flatMap, which runs on the io thread
                        // at subscription time. The owner and admins are added first because the
                        // member pages are built on top of them.
                        EMGroup newGroup = EMClient.getInstance().groupManager().getGroup(groupId);
                        List<String> allMemberList = new ArrayList<>();
                        allMemberList.add(newGroup.getOwner());
                        if (newGroup.getAdminList() != null && newGroup.getAdminList().size() > 0) {
                            allMemberList.addAll(newGroup.getAdminList());
                        }
                        //分页拉取群成员，每页100
                        EMCursorResult<String> result = null;
                        // Fetches members 100 at a time, starting with an empty cursor. It stops
                        // when the cursor is empty or a page holds fewer than 100 members. For
                        // example, 230 members come back as pages of 100, 100 and 30, and the loop
                        // ends after the third page. Any SDK failure is rethrown and ends the
                        // observable with an error.
                        do {
                            try {
                                result = EMClient.getInstance().groupManager().fetchGroupMembers(groupId, result != null ? result.getCursor() : "", 100);
                                allMemberList.addAll(result.getData());
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                throw e;
                            }
                        } while (!TextUtils.isEmpty(result.getCursor()) && result.getData().size() == 100);

                        //开始获取用户信息
                        List<Long> userIdList = new ArrayList<>();
                        // IM usernames are converted to numeric user ids. Names that do not parse
                        // are skipped, so they have no entry in the final user list.
                        for (String id : allMemberList) {
                            try {
                                userIdList.add(Long.parseLong(id));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return getUserInfoFromServerWithOutLocalByIdList(userIdList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取群里的权限列表
     *
     * @param groupId 群id
     * @return
     */
    public Observable<List<ChatGroupAdminType>> getChatGroupAdminInfo(String groupId) {
        // Returns the group's role list straight from the server. Nothing is cached.
        return getRequestService().getChatGroupAdminInfo(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 管理群管理
     *
     * @param groupId 群id
     * @param userId  目标用户id
     * @param type    群角色类型
     * @param isAdd   true：添加   false:移除
     * @return
     */
    public Observable<Object> manageChatGroupAdmin(String groupId, long userId, int type, boolean isAdd) {
        // The same group, user and role type go to either the add or the remove endpoint, chosen
        // by isAdd. No local cache is touched.
        return (isAdd ? getRequestService().addChatGroupRole(groupId, userId, type)
                : getRequestService().removeChatGroupRole(groupId, userId, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 增加或删除群成员
     *
     * @param groupId
     * @param groupMemberList
     * @param isAdd
     * @return
     */
    public Observable<Object> manageChatGroupMember(String groupId, List<ChatUserBean> groupMemberList, boolean isAdd) {
        // Joins the members' user ids with commas, for example users 5 and 9 become "5,9". The
        // list must hold at least one member, because deleteCharAt(0) needs a character to remove.
        StringBuilder ids = new StringBuilder();
        for (ChatUserBean bean : groupMemberList) {
            ids.append(",");
            ids.append(bean.getUser_id());
        }
        ids.deleteCharAt(0);
        String userStr = ids.toString();

        // The map binds only to the remove call, turning its result into an empty string. The add
        // call's result passes through unchanged.
        return (isAdd ? getRequestService().addGroupMember(groupId, userStr)
                : getRequestService().removeGroupMember(groupId, userStr)
                .<Object>map(s -> ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取红包详情
     * @param packetId
     * @param isPlat
     * @param lastId
     * @return
     */
    public Observable<RedPacketBean> getRedPacketDetails(String packetId, boolean isPlat, Long lastId) {
        // isPlat is sent as 1 or 0. lastId and the fixed value 15 are passed through as the last
        // two arguments.
        return getRequestService().getRedPacketDetails(packetId,isPlat ? 1 : 0,lastId,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 领取红包
     * @param packetId
     * @return
     */
    public Observable<BaseResponse<Double>> grabRedPacket(String packetId) {
        // Returns the full BaseResponse, so the caller can read the status along with the amount.
        return getRequestService().grabRedPacket(packetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置/取消自动加好友
     * -1:拒绝 0：允许 1：需要审批
     *
     * @param type
     * @return
     */
    public Observable<Object> setAddFriendState(int type) {
        // After the server accepts the new setting, the in-memory current user's friends_set is
        // updated, so handleUserAddFriend-style checks see the new value without a reload.
        return getRequestService().setAddFriendState(type)
                .map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        AppUtils.getCurrentUser().setFriends_set(type);
                        return o;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 审批加好友
     *
     * @param applicantId 申请人的id
     * @param reason      拒绝理由
     * @param isConfirm   是否同意
     * @return
     */
    public Observable<Object> verifyAddFriend(long applicantId, String reason, boolean isConfirm) {
        // Confirmation is sent as the literal "sure", and a refusal sends null in its place. The
        // reason goes to the server as given.
        return getRequestService().verifyAddFriend(applicantId, reason, isConfirm ? "sure" : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 审批加群
     *
     * @param groupId
     * @param userId
     * @param isAgree
     * @return
     */
    public Observable<Object> verifyEnterChatGroup(String groupId, String userId, boolean isAgree) {
        // Uses the same convention as friend approval: "sure" approves, and null is sent
        // otherwise.
        return getRequestService().verifyEnterChatGroup(groupId, userId, isAgree ? "sure" : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 处理加好友事务，包含异常检验和跳转
     *
     * @param userInfo 用户实体类
     * @param disposable IBaseDisposable
     * @param actionTextView 操作按钮，可为null，如果不为null，则使用通用设置按钮文字的方法
     */
    public void handleUserAddFriend(UserInfoBean userInfo, IBaseDisposable disposable, TextView actionTextView) {
        // Picks the action from the target user's state. An existing friend opens a private chat
        // on the top activity. Otherwise friends_set decides: 0 sends the friend request at once,
        // 1 opens the verification screen, and any other value (-1 for refusal, per
        // setAddFriendState) shows a toast.
        if (userInfo.isIs_my_friend()) {
            //跳转私聊页面
            ChatActivity.startSingleChat(AppManager.getAppManager().getTopActivity(), userInfo.getUser_id());
        } else {
            // The button is disabled while the request is in flight, so repeated taps cannot send
            // duplicates. doFinally turns it back on after success, error or disposal.
            if (userInfo.getFriends_set() == 0) {
                //可以加入，直接同意申请
                if (actionTextView != null) {
                    actionTextView.setEnabled(false);
                }
                // Calls verifyAddFriend with isConfirm false, so null is sent in place of "sure".
                verifyAddFriend(userInfo.getUser_id(), null, false)
                        .doFinally(() -> {
                            if (actionTextView != null) {
                                actionTextView.setEnabled(true);
                            }
                        })
                        .subscribe(new BaseHandleSubscriber<Object>(disposable) {
                            @Override
                            protected void onSuccess(Object o) {
                                //添加成功，修改文本内容：操作为发消息
                                userInfo.setIs_my_friend(true);
                                IMHelper.getInstance().sendFriendMessage(userInfo.getUser_id());

                                if (actionTextView != null) {
                                    AppUtils.setUserFriendState(actionTextView, userInfo);
                                }
                            }
                        });
            } else if (userInfo.getFriends_set() == 1) {
                //需要验证
                VerifyUserActivity.startVerifyAddFriend(AppManager.getAppManager().getTopActivity(), userInfo.getUser_id());
            } else {
                DradetixUtils.toast("该用户已拒绝任何人加好友");
            }
        }
    }

    /**
     * 搜索群聊列表
     *
     * @param keyword 关键字
     * @param is_mass 是否为大群
     * @return
     */
    public Observable<List<ChatGroupBean>> searchChatGroupList(String keyword, int page, int page_size, boolean is_mass) {
        // Search paging and the large-group flag go straight to the server, and results are not
        // cached.
        return getRequestService().searchChatGroupList(keyword, page, page_size, is_mass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 搜索用户
     *
     * @param keyword
     * @return
     */
    public Observable<List<ChatGroupBean>> searchChatList(String keyword, int page, int page_size, boolean is_mass) {
        // Calls searchChatList, a different endpoint from the group search above, and returns its
        // result typed as a list of ChatGroupBean.
        return getRequestService().searchChatList(keyword, page, page_size, is_mass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
    * 获取机构列表
    * 
    */
    public Observable<List<OrgListBean>> getOrgList(int page,int page_size,String keyword) {
        // Passes page, page size and keyword straight through to the server.
        return getRequestService().getOrgList(page,page_size,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
    * 获取群聊分类标签
     *
    */
    public Observable<List<ChatGroupClassifyBean>> getChatGroupClassifyList() {
        // Returns the group category tags from the server without caching.
        return getRequestService().getChatGroupClassifyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 创建群聊
     * @param createChatGroupBean
     * @return
     */
    public Observable<ChatGroupBean> createChatGroup(CreateChatGroupBean createChatGroupBean) {
        // An empty description is replaced with "暂无" before the request, so the server always
        // receives a non-empty description.
        if (TextUtils.isEmpty(createChatGroupBean.getDesc())) {
            createChatGroupBean.setDesc("暂无");
        }
        // Creates the group, then loads it into the IM client's memory with a blocking SDK call.
        // It then fetches the details, which also writes the group to the box, and finally emits
        // the cached record for that id. The caller therefore gets the stored record, not the raw
        // create response.
        return getRequestService().createGroup(createChatGroupBean)
                .flatMap(new Function<ChatGroupBean, ObservableSource<ChatGroupBean>>() {
                    @Override
                    public ObservableSource<ChatGroupBean> apply(ChatGroupBean chatGroupBean) throws Exception {
                        //到环信内存
                        EMClient.getInstance().groupManager().getGroupFromServer(chatGroupBean.getId());

                        return getChatGroupDetails(chatGroupBean.getId())
                                .map(new Function<ChatGroupDetailsBean, ChatGroupBean>() {
                                    @Override
                                    public ChatGroupBean apply(ChatGroupDetailsBean chatGroupDetailsBean) throws Exception {
                                        return ObCacheManager.getInstance().getChatGroupBeanById(chatGroupDetailsBean.getId());
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除群聊
     * @param chatGroupId 群id
     * @return
     */
    public Observable<String> deleteChatGroup(String chatGroupId) {
        // After the server deletes the group, the local conversation and its messages are removed.
        // The true argument tells the IM client to delete the stored messages as well.
        return getRequestService().deleteChatGroup(chatGroupId)
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(Object o) throws Exception {
                        EMClient.getInstance().chatManager().deleteConversation(chatGroupId,true);
                        return "";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 退出群聊
     * @param chatGroupId 群id
     * @return
     */
    public Observable<String> synExitGroup(String chatGroupId){
        // Leaving is done locally first: the IM client leaves the group and deletes the
        // conversation with its messages, and only then is the server notified. leaveGroup is a
        // blocking SDK call, so the io scheduler is set before the flatMap. If it throws, the
        // server call is never made.
        return Observable.just(chatGroupId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        EMClient.getInstance().groupManager().leaveGroup(chatGroupId);
                        EMClient.getInstance().chatManager().deleteConversation(chatGroupId,true);
                        return getRequestService().synExitGroup(chatGroupId)
                                .map(new Function<Object, String>() {
                                    @Override
                                    public String apply(Object o) throws Exception {
                                        return "";
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
    * 删除好友
    * @param userId 
    * 
    */
    public Observable<Object> deleteFriend(long userId){
        // The numeric id is sent as a string. The local friend box is not changed here;
        // getAllFriendInfoList rebuilds it when it next runs.
        return getRequestService().deleteFriend(String.valueOf(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
