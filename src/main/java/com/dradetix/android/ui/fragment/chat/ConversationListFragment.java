/*
 * Conversation list built on EaseConversationListFragment. It swaps in the app's own adapter and
 * replaces the item handlers: a tap opens a single or group chat, and a long press offers
 * deletion. It routes loading through a filterConversations hook that subclasses can override.
 */
package com.dradetix.android.ui.fragment.chat;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.adapter.chat.ConversationListAdapter;
import com.dradetix.android.utils.AppUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

import java.util.List;

/**
 * 会话列表：使用本应用的 ConversationListAdapter，点击进入单聊 / 群聊，长按可删除会话。
 * 子类可通过 filterConversations 过滤不显示的会话。
 */
public class ConversationListFragment extends EaseConversationListFragment {

    @Override
    protected void initView() {
        // The parent creates conversationListView, so this call must run first.
        super.initView();
        // 在 setUpView 之前设置，EaseConversationList.init 不会再换成默认 adapter
        conversationListView.setAdapter(new ConversationListAdapter(getContext(), conversationList));
    }

    @Override
    protected void setUpView() {
        // The listeners set after the parent's setUpView replace any click handlers it installed.
        super.setUpView();
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions that are not EMConversation items, such as a header view, are ignored.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof EMConversation) {
                    openConversation((EMConversation) item);
                }
            }
        });
        conversationListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof EMConversation) {
                    showDeleteDialog((EMConversation) item);
                    // Returning true consumes the long press, so no tap follows it.
                    return true;
                }
                // Rows that are not conversations leave the long press unhandled.
                return false;
            }
        });
    }

    private void openConversation(EMConversation conversation) {
        if (getActivity() == null) {
            return;
        }
        // Only GroupChat opens a group chat; every other conversation type opens as a single chat
        // by id.
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            ChatActivity.startGroupChat(getActivity(), conversation.conversationId());
        } else {
            ChatActivity.startSingleChat(getActivity(), conversation.conversationId());
        }
    }

    private void showDeleteDialog(EMConversation conversation) {
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"删除该聊天"}, (dialog, which) -> {
                    EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), false);
                    // refresh reloads through loadConversationList, so the filter applies to the
                    // new list as well.
                    refresh();
                    // 未读数随之变化
                    AppUtils.postRefreshUnreadMessageTip();
                })
                .show();
    }

    @Override
    protected List<EMConversation> loadConversationList() {
        // Subclasses filter the parent's list in place, so they must remove entries from it rather
        // than return a new list.
        List<EMConversation> list = super.loadConversationList();
        filterConversations(list);
        return list;
    }

    /**
     * 过滤不需要显示的会话，默认全部显示
     */
    protected void filterConversations(List<EMConversation> conversationList) {
    }
}
