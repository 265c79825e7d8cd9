/*
 * A member-list variant that shows each member's mute state and toggles it on tap. It reuses the
 * parent's member-and-role load, then on an IO thread fetches the group's mute list and stores a
 * state in each bean's select flag: -1 for the owner, 1 for muted and 0 for not muted. Rows draw a
 * selector from that flag. A tap sends the opposite state to the repository, and only on success
 * flips the flag and redraws that single row.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupMuteManageActivity extends ChatGroupMemberListActivity {
    public static void startMute(Activity context, String groupId) {
        Intent intent = new Intent(context, ChatGroupMuteManageActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean chatUserBean, final int position) {
        super.convertAdapter(holder, chatUserBean, position);
        // -1 hides the selector so that the owner row shows no toggle, and a value of 1 shows it
        // as selected.
        holder.getView(R.id.iv_select).setVisibility(chatUserBean.getSelect() == -1 ? View.INVISIBLE: View.VISIBLE);
        if (holder.getView(R.id.iv_select).getVisibility() == View.VISIBLE) {
            holder.getView(R.id.iv_select).setSelected(chatUserBean.getSelect() == 1);
        }
    }

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean userBean) {
        setUserMuteState(position, userBean);
    }

    @Override
    protected Observable<List<ChatUserBean>> getAllUserInGroupWithRoleObservable() {
        return super.getAllUserInGroupWithRoleObservable()
                .observeOn(Schedulers.io())
                .map(new Function<List<ChatUserBean>, List<ChatUserBean>>() {
                    @Override
                    public List<ChatUserBean> apply(List<ChatUserBean> chatUserBeans) throws Exception {
                        List<String> muteIds = new ArrayList<>();
                        try {
                            // Reads page 1 with up to 2000 entries. On failure the error is logged
                            // and passed on, so no member is shown with an unknown mute state.
                            muteIds.addAll(EMClient.getInstance().groupManager()
                                    .fetchGroupMuteList(getGroupId(), 1, 2000).keySet());
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                            throw e;
                        }
                        for (ChatUserBean userBean : chatUserBeans) {
                            // Role labels depend on mAdminMap, which the parent chain has already
                            // filled by this point; the owner is marked -1 so that it can never be
                            // toggled.
                            if ("群主".equals(getGroupMemberRole(userBean.getId()))) {
                                userBean.setSelect(-1);
                            } else {
                                // Mute-list keys are user ids as strings, so a member with id 42
                                // counts as muted only if the key "42" is present.
                                userBean.setSelect(muteIds.contains(String.valueOf(userBean.getId())) ? 1 : 0);
                            }
                        }
                        return chatUserBeans;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void setUserMuteState(final int position, final ChatUserBean user) {
        // Owner rows do nothing on tap, matching the hidden selector.
        if (user.getSelect() == -1) {
            return;
        }
        RepositoryManager
                .getInstance(IMRepository.class)
                .setUserMuteState(getGroupId(), user.getId(), user.getSelect() == 0, user.getNickname())
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        // The flag flips only after the server reports success, so a failed
                        // request leaves the row unchanged.
                        user.setSelect(user.getSelect() == 0 ? 1 : 0);
                        mListDelegate.refreshData(position);
                    }
                });
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list_with_role_and_select;
    }

    @Override
    public String setCenterTitle() {
        return "设置禁言状态";
    }

}
