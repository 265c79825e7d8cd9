/*
 * Renders a contact search result as a row in the chat user list layout and opens a one-to-one
 * chat with that user when the row is tapped. The adapter calls isForViewType to pick this
 * delegate for an item, then convert to fill the row.
 */
package com.dradetix.android.ui.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.AppManager;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SearchAddressbookItem implements ItemViewDelegate<SearchItemBean> {

    @Override
    public boolean isForViewType(SearchItemBean item, int position) {
        // Only items whose type is 4 use this delegate, and convert expects getFriendInfoBean()
        // and its user info to be present for them.
        return item.getType() == 4;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean searchItemBean, int position) {
        final ChatUserBean user = searchItemBean.getFriendInfoBean().getUserInfo();
        ImageLoader.loadUserHead((ImageView) holder.getView(R.id.iv_head),user.getAvatar());
        ((TextView)holder.getView(R.id.tv_name)).setText(user.getNickname());
        ((TextView)holder.getView(R.id.tv_user_signature)).setText(user.getBio());
        holder.getView(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat is started from whichever activity AppManager reports on top at click
                // time, not from a context held by this class.
                ChatActivity.startSingleChat(AppManager.getAppManager().getTopActivity(), user.getUser_id());
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_chat_user_list;
    }
}
