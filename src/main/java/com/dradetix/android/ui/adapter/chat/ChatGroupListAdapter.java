/*
 * Lists chat groups with a circular avatar and a name followed by the member count, so "Team" with
 * 12 members shows as "Team(12)". The adapter registers itself as its own item click listener in
 * the constructor. On a tap it asks EMClient's group manager whether the group is known locally.
 * If it is not, the user goes to the screen for groups they are not in; otherwise straight into
 * the group chat.
 */
package com.dradetix.android.ui.adapter.chat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupDetailsNotInActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.AppManager;
import com.hyphenate.chat.EMClient;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Locale;

public class ChatGroupListAdapter extends CommonAdapter<ChatGroupBean> implements MultiItemTypeAdapter.OnItemClickListener{

    public ChatGroupListAdapter(Context context, List<ChatGroupBean> datas) {
        super(context, R.layout.item_chat_group_list, datas);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHolder holder, ChatGroupBean item, int position) {
        //头像
        ImageView ivHead = holder.getView(R.id.iv_group_head);
        ImageLoader.loadCircleImage(ivHead, item.getGroup_face());
        //名称
        holder.setText(R.id.tv_name, String.format(Locale.getDefault(), "%s(%d)", item.getName(), item.getAffiliations_count()));
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        String em_group_id = mDatas.get(position).getId();
        // A null group means the local SDK does not know the group, so the not-a-member details
        // screen is shown instead of the chat.
        if (EMClient.getInstance().groupManager().getGroup(em_group_id) == null) {
            ChatGroupDetailsNotInActivity.start(AppManager.getAppManager().getTopActivity(), em_group_id);
        } else {
            ChatActivity.startGroupChat(AppManager.getAppManager().getTopActivity(), em_group_id);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
