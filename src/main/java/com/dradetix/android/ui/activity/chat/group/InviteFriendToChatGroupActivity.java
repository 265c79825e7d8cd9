/*
 * Lists the current user's friends so they can be invited into an existing chat group, then opens
 * that group's chat once the server accepts. getRequestObservable first loads the friends. Then,
 * on an IO thread, it asks the Hyphenate SDK for the group's owner, administrators and members,
 * and marks each friend already in the group as -1 so it cannot be ticked. Taps toggle the other
 * rows, and the right title-bar action sends the ticked friends to the repository with true as the
 * last argument.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendToChatGroupActivity extends FriendListActivity {

    public static void start(Activity activity, String chatGroupId) {
        Intent intent = new Intent(activity, InviteFriendToChatGroupActivity.class);
        intent.putExtra("groupId", chatGroupId);
        activity.startActivity(intent);
    }

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Only rows with select 1 are sent, so friends already in the group (-1) are left out.
        List<ChatUserBean> selectedUserList = new ArrayList<>();
        for (ChatUserBean chatUserBean : mListDelegate.getListData()) {
            if (chatUserBean.getSelect() == 1) {
                selectedUserList.add(chatUserBean);
            }
        }

        if (selectedUserList.size() == 0) {
            DradetixUtils.toast("请选择好友");
            return;
        }

        // On success the chat screen opens for the same group id; progress and error handling come
        // from BaseHandleProgressSubscriber.
        RepositoryManager.getInstance(IMRepository.class)
                .manageChatGroupMember(getGroupId(), selectedUserList, true)
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        ChatActivity.startGroupChat(InviteFriendToChatGroupActivity.this, getGroupId());
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return "邀请好友";
    }

    @Override
    public String setRightText() {
        return "完成";
    }

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean chatUserBean) {
        if (chatUserBean.getSelect() != -1) {
            chatUserBean.setSelect(chatUserBean.getSelect() == 0 ? 1 : 0);
            mListDelegate.refreshData(position);
        } else {
            DradetixUtils.toast("该用户已在群里");
        }
    }

    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean chatUserBean, int position) {
        holder.getView(R.id.iv_select).setEnabled(chatUserBean.getSelect() != -1);
        holder.getView(R.id.iv_select).setSelected(chatUserBean.getSelect() == 1);
    }

    @Override
    protected Observable<List<ChatUserBean>> getRequestObservable() {
        return super.getRequestObservable()
                .observeOn(Schedulers.io())
                .map(new Function<List<ChatUserBean>, List<ChatUserBean>>() {
                    @Override
                    public List<ChatUserBean> apply(List<ChatUserBean> chatUserBeans) throws Exception {
                        // The owner and administrators are collected first; a null or empty admin
                        // list adds nothing.
                        EMGroup group = EMClient.getInstance().groupManager().getGroupFromServer(getGroupId(), true);
                        List<String> groupMembers = new ArrayList<>();
                        groupMembers.add(group.getOwner());
                        if (group.getAdminList() != null && group.getAdminList().size() > 0) {
                            groupMembers.addAll(group.getAdminList());
                        }
                        // Page through the group members, 100 per request
                        EMCursorResult<String> result = null;
                        // Paging starts with an empty cursor and then uses the cursor from the
                        // previous page. It stops when the cursor comes back empty or a page holds
                        // fewer than 100 ids. For 230 members the pages hold 100, 100 and 30 ids,
                        // and the third page ends the loop.
                        do {
                            try {
                                result = EMClient.getInstance().groupManager().fetchGroupMembers(getGroupId(),
                                        result != null ? result.getCursor() : "",
                                        100);
                                groupMembers.addAll(result.getData());
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                // The error is rethrown so the whole observable fails and the
                                // subscriber's error path runs, instead of a list with only some
                                // members marked.
                                throw e;
                            }
                        } while (!TextUtils.isEmpty(result.getCursor()) && result.getData().size() == 100);

                        for (ChatUserBean chatUserBean : chatUserBeans) {
                            // Member ids are strings, so each friend's numeric id is turned into
                            // text for the lookup. Friends not found keep whatever select value
                            // they already had.
                            if (groupMembers.contains(String.valueOf(chatUserBean.getId()))) {
                                chatUserBean.setSelect(-1);
                            }
                        }
                        return chatUserBeans;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list_with_select;
    }
}
