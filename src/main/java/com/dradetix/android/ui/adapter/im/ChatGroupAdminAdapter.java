/*
 * Binds each ChatUserBean to a row with its avatar, loaded through ImageLoader's user-head loader,
 * and its nickname. No click or long-press handling is set here.
 */
package com.dradetix.android.ui.adapter.im;

import android.content.Context;
import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.utils.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 群管理员、讲师、主持人列表（头像 + 昵称，长按移除由页面处理）
 */
public class ChatGroupAdminAdapter extends CommonAdapter<ChatUserBean> {

    public ChatGroupAdminAdapter(Context context, List<ChatUserBean> datas) {
        super(context, R.layout.item_chat_group_admin, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ChatUserBean chatUserBean, int position) {
        // getView returns a plain View here, hence the cast before passing it to the image loader.
        ImageLoader.loadUserHead((ImageView) holder.getView(R.id.iv_head), chatUserBean.getAvatar());
        holder.setText(R.id.tv_name, chatUserBean.getNickname());
    }
}
