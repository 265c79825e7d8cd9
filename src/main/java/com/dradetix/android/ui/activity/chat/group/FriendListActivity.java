/*
 * Base class for screens that list the current user's friends. It turns the repository's friend
 * records into the ChatUserBean rows that ChatUserListActivity displays. Subclasses add their own
 * selection state by mapping over super.getRequestObservable().
 */
package com.dradetix.android.ui.activity.chat.group;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.baseproject.http.repository.RepositoryManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public abstract class FriendListActivity extends ChatUserListActivity {

    @Override
    protected Observable<List<ChatUserBean>> getRequestObservable() {
        return RepositoryManager.getInstance(IMRepository.class)
                .getAllFriendInfoList()
                .map(new Function<List<FriendInfoBean>, List<ChatUserBean>>() {
                    @Override
                    public List<ChatUserBean> apply(List<FriendInfoBean> friendInfoBeans) throws Exception {
                        List<ChatUserBean> userList = new ArrayList<>();
                        for (FriendInfoBean friendInfoBean : friendInfoBeans) {
                            // Each friend adds its user info in the order the repository returns
                            // them; nothing is filtered, and an empty friend list gives an empty
                            // row list.
                            userList.add(friendInfoBean.getUserInfo());
                        }
                        return userList;
                    }
                });
    }
}
