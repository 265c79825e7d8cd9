/*
 * Shows a paged list of blocked chat users, reusing the list screen and adapter of its parent, and
 * lets each row take its user off the list. The parent's list delegate supplies the page and page
 * size for the request. It also holds the row data that a successful removal edits in place before
 * refreshing.
 */
package com.dradetix.android.ui.activity.account.user;

import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.activity.chat.group.ChatUserListActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class BlackListActivity extends ChatUserListActivity {

    @Override
    protected Observable<List<ChatUserBean>> getRequestObservable() {
        // Turns the 1-based page into an offset: page 3 with page size 20 asks for offset 40 and
        // 20 rows, while page 1 gives offset 0.
        return RepositoryManager.getInstance(UserRepository.class)
                .getUserBlackList((mListDelegate.getPage()-1) * mListDelegate.getPageSize(),
                        mListDelegate.getPageSize());
    }

    /**
     * Left empty so tapping a row does nothing here; only the remove control bound in
     * convertAdapter acts.
     */
    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean bean) {
    }

    @Override
    protected void convertAdapter(ViewHolder holder, final ChatUserBean chatUserBean, int position) {
        // The listener is set again on every bind, so a recycled row's control always refers to
        // the bean currently bound to it.
        holder.getView(R.id.tv_remove_black_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeBlackUser(chatUserBean);
            }
        });
    }

    /**
     * Sends the request with false to take the user off the list; the row is changed only in
     * onSuccess, so a failed request leaves the list as it was.
     */
    private void removeBlackUser(ChatUserBean user) {
        RepositoryManager.getInstance(UserRepository.class)
                .handleUserToBlackList(user.getUser_id(), false)
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {

                    @Override
                    protected void onSuccess(Object object) {
                        // Removes by object using equals, with the same bean instance captured
                        // when the row was bound, then redraws from the edited data.
                        mListDelegate.getListData().remove(user);
                        mListDelegate.refreshData();
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return "黑名单";
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list_with_del;
    }

}
