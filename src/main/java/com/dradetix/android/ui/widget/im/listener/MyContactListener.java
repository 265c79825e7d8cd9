/*
 * Reacts to a contact being added, deleted or accepting a friend request by requesting the whole
 * friend list again from IMRepository. Each event starts one new request, and the username is not
 * used.
 */
package com.dradetix.android.ui.widget.im.listener;

import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.hyphenate.EMContactListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

/**
 * 好友变化监听：好友增加或删除时重新同步好友列表到本地缓存
 */
public class MyContactListener implements EMContactListener {

    private void syncFriendList() {
        // No scheduler is chosen here, so the request runs on whatever threads the repository's
        // observable uses; the Disposable is not kept, so the request cannot be cancelled from
        // this class.
        RepositoryManager.getInstance(IMRepository.class).getAllFriendInfoList()
                .subscribe(new Observer<List<?>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<?> list) {
                        // Only the size of the returned list is logged here.
                        Timber.d("好友列表已同步：%d", list.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and otherwise dropped, with no retry.
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onContactAdded(String username) {
        syncFriendList();
    }

    @Override
    public void onContactDeleted(String username) {
        syncFriendList();
    }

    @Override
    public void onFriendRequestAccepted(String username) {
        syncFriendList();
    }
}
