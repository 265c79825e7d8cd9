/*
 * Lets a group member tick other members and remove them from a chat group, then reopens that
 * group's chat. The member list and each member's role come from the parent class.
 * getAllUserInGroupWithRoleObservable gives every member a select value before the list shows: -1
 * means locked, 0 unticked and 1 ticked. onChatUserItemSelect flips 0 and 1, and convertAdapter
 * draws that state. The right title-bar action sends the ticked members to the repository with
 * false as the last argument, where the invite screen passes true.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class DeleteChatGroupMemberActivity extends ChatGroupMemberListActivity {

    public static void start(Activity activity, String chatGroupId) {
        Intent intent = new Intent(activity, DeleteChatGroupMemberActivity.class);
        intent.putExtra("groupId", chatGroupId);
        activity.startActivity(intent);
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Only members whose select is 1 are sent; locked (-1) and unticked (0) rows are skipped.
        List<ChatUserBean> selectedUserList = new ArrayList<>();
        for (ChatUserBean chatUserBean : mListDelegate.getListData()) {
            if (chatUserBean.getSelect() == 1) {
                selectedUserList.add(chatUserBean);
            }
        }

        // With nothing ticked, a prompt is shown and no request is made.
        if (selectedUserList.size() == 0) {
            DradetixUtils.toast("请选择群成员");
            return;
        }

        // On success the group chat opens for the same group id; the progress and error handling
        // come from BaseHandleProgressSubscriber.
        RepositoryManager.getInstance(IMRepository.class)
                .manageChatGroupMember(getGroupId(), selectedUserList, false)
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object o) {
                        ChatActivity.startGroupChat(DeleteChatGroupMemberActivity.this, getGroupId());
                    }
                });
    }

    @Override
    protected void convertAdapter(ViewHolder holder, ChatUserBean chatUserBean, int position) {
        super.convertAdapter(holder, chatUserBean, position);
        // INVISIBLE rather than GONE hides the tick box of a locked member but keeps its space, so
        // every row lines up the same.
        holder.getView(R.id.iv_select)
                .setVisibility(chatUserBean.getSelect() == -1 ? View.INVISIBLE : View.VISIBLE);
        // The selected state only matters while the icon can be seen, so it is set just in that
        // case.
        if (holder.getView(R.id.iv_select).getVisibility() == View.VISIBLE) {
            holder.getView(R.id.iv_select).setSelected(chatUserBean.getSelect() == 1);
        }
    }

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean chatUserBean) {
        // Locked members ignore taps; the others flip between 0 and 1, and only that row is
        // redrawn.
        if (chatUserBean.getSelect() != -1) {
            chatUserBean.setSelect(chatUserBean.getSelect() == 0 ? 1 : 0);
            mListDelegate.refreshData(position);
        }
    }

    @Override
    protected Observable<List<ChatUserBean>> getAllUserInGroupWithRoleObservable() {
        return super.getAllUserInGroupWithRoleObservable()
                .map(new Function<List<ChatUserBean>, List<ChatUserBean>>() {
                    @Override
                    public List<ChatUserBean> apply(List<ChatUserBean> chatUserBeans) throws Exception {
                        // The current user's role decides how far the lock reaches, so it is
                        // looked up once for the whole list.
                        boolean isAdmin =
                                "管理员".equals(getGroupMemberRole(AppUtils.getCurrentUserId()));
                        for (ChatUserBean chatUserBean : chatUserBeans) {
                            // The owner is always locked. If the current user holds the
                            // administrator role, every member with any role is locked as well.
                            // Everyone else starts unticked. For example, an administrator viewing
                            // owner A, administrator B and plain member C gets A=-1, B=-1, C=0,
                            // while a viewer without the administrator role could tick B.
                            if ("群主".equals(getGroupMemberRole(chatUserBean.getId()))) {
                                chatUserBean.setSelect(-1);
                            } else if (isAdmin && !TextUtils.isEmpty(getGroupMemberRole(chatUserBean.getId()))) {
                                chatUserBean.setSelect(-1);
                            } else {
                                chatUserBean.setSelect(0);
                            }
                        }
                        return chatUserBeans;
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return "删除群成员";
    }

    @Override
    public String setRightText() {
        return "删除";
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_chat_user_list_with_role_and_select;
    }
}
