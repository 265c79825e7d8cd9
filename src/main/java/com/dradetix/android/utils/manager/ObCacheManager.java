/*
 * Keeps one ObjectBox `BoxStore`, built by `init`, and hands out typed boxes for chat users, chat
 * groups, friends and adverts, with lookups layered on those boxes. `init` has to run before any
 * getter: until it does, `getBoxStore` returns null and each box getter would throw a
 * `NullPointerException` when it calls `boxFor`. The advert lookups all reduce to one query on the
 * advert `space_name` field with a fixed key per screen.
 */
package com.dradetix.android.utils.manager;

import android.content.Context;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean_;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.entity.objectbox.MyObjectBox;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.entity.objectbox.UPAdvertListBean_;
import com.dradetix.baseproject.utils.DradetixUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

import timber.log.Timber;

public class ObCacheManager {

    private static ObCacheManager instance;

    /**
     * Lazily creates the shared instance. The null check is repeated inside the class lock so that
     * a thread that waited for the lock does not build a second instance.
     */
    public static ObCacheManager getInstance() {
        if (instance == null) {
            synchronized (ObCacheManager.class) {
                if (instance == null) {
                    instance = new ObCacheManager();
                }
            }
        }
        return instance;
    }

    private BoxStore boxStore;

    /**
     * The constructor is public, so a separately constructed instance has its own store, which
     * stays null until its own `init` is called.
     */
    public ObCacheManager() {

    }

    /**
     * Builds the store from the generated `MyObjectBox` builder. On any exception it shows a
     * failure toast and exits the app, and `boxStore` remains null.
     */
    public void init(Context context) {
        try {
            boxStore = MyObjectBox.builder().androidContext(context).build();
        } catch (Exception e) {
            e.printStackTrace();
            DradetixUtils.toast("初始化失败！");
            DradetixUtils.exitApp();
        }
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    /**
     * Each box getter asks the store for the box of its entity class on every call rather than
     * caching it.
     */
    public Box<ChatUserBean> getChatUserBox() {
        return getBoxStore().boxFor(ChatUserBean.class);
    }

    public Box<ChatGroupBean> getChatGroupBox() {
        return getBoxStore().boxFor(ChatGroupBean.class);
    }

    public Box<FriendInfoBean> getFriendInfoBox() {
        return getBoxStore().boxFor(FriendInfoBean.class);
    }

    /**
     * 广告列表
     */
    public Box<UPAdvertListBean> getAdvertBox() {
        return getBoxStore().boxFor(UPAdvertListBean.class);
    }

    /**
     * An id of 0 is treated as "no user" and returns null without touching the box. The lookup
     * goes through `getInstance()`, not `this`, so it always reads the singleton's store.
     */
    public ChatUserBean getChatUserById(long id_db) {
        if (0L == id_db) {
            return null;
        }
        return getInstance().getChatUserBox().get(id_db);
    }

    /**
     * If parsing fails, `userId` stays 0 and the long overload returns null. This covers null,
     * non-numeric text such as "abc", and numbers beyond int range such as "3000000000".
     */
    public ChatUserBean getChatUserById(String user_id) {
        int userId = 0;
        try {
            userId = Integer.parseInt(user_id);
        } catch (Exception e) {
            Timber.e(e);
        }
        return getChatUserById(userId);
    }

    /**
     * Never returns null. A missing user becomes a placeholder with user id 0 and a "user deleted"
     * name, so callers can render it directly.
     */
    public UserInfoBean getUserInfoBeanById(long user_id) {
        UserInfoBean userInfoBean ;
        ChatUserBean chatUserBean = getChatUserById(user_id);
        if(chatUserBean!=null){
            userInfoBean = new UserInfoBean(chatUserBean);
        }else{
            userInfoBean = new UserInfoBean();
            userInfoBean.setUser_id(0L);
            userInfoBean.setName("该用户已删除");
        }
        return userInfoBean;
    }

    /**
     * Compares `cid` against the group's string `id` property, not the box id. It returns the
     * first match, or null when none match.
     */
    public ChatGroupBean getChatGroupBeanById(String cid) {
        return getChatGroupBox().query().equal(ChatGroupBean_.id, cid).build().findFirst();
    }

    public List<FriendInfoBean> getAllFriendList() {
        return getFriendInfoBox().getAll();
    }

    //是否是我的好友
    public boolean isMyFriend(long id_db) {

        // Friendship is decided only by whether a `FriendInfoBean` exists under this box id.
        FriendInfoBean friendInfoBean = getFriendInfoBox().get(id_db);
        return friendInfoBean != null;
    }

    /**
     * Exact match on `space_name`. It returns every matching advert, or an empty list when there
     * are none.
     */
    public List<UPAdvertListBean> getAdvertListBySpaceName(String space_name) {
        return getAdvertBox().query().equal(UPAdvertListBean_.space_name, space_name).build().find();
    }

    //团购页面的广告
    public List<UPAdvertListBean> getAdvertListForGroupBuy() {
            // This and the following methods each pass one fixed space-name key to
            // `getAdvertListBySpaceName`.
            return getAdvertListBySpaceName("sea:shop:top");
    }

    public List<UPAdvertListBean> getAdvertListForWalletTab() {
        return getAdvertListBySpaceName("shop:top");
    }

    public List<UPAdvertListBean> getAdvertListForSquareRecommend() {
        return getAdvertListBySpaceName("feed:square:recommend");
    }

    public List<UPAdvertListBean> getAdvertListForTaskShop() {
        return getAdvertListBySpaceName("task:shop");
    }

    public List<UPAdvertListBean> getAdvertListForNodeShop() {
        return getAdvertListBySpaceName("shop:node:top");
    }


}
