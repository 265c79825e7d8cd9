/*
 * Backs an expandable list of friend groups: each parent is a FriendParentBean with a title and a
 * child list of FriendInfoBean friends. Group rows show the title, the child count and an expand
 * indicator. Child rows show the friend's avatar, nickname and bio. A tap on a friend opens a
 * one-to-one chat, and a long press asks for confirmation before sending a delete request to the
 * server. The adapter keeps a reference to the caller's list, not a copy.
 */
package com.dradetix.android.ui.adapter.chat;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.im.FriendParentBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.interfaces.IProgressBar;

import java.util.List;

public class ExpandFriendListAdapter extends BaseExpandableListAdapter {

    /**
     * A parent with a null child list reports zero children, so the list view never asks for its
     * child rows or child objects.
     */
    private List<FriendParentBean> mList;
    private Context mContext;

    public ExpandFriendListAdapter(Context mContext, List<FriendParentBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as 0, so such a parent expands to nothing.
        return mList.get(groupPosition).getChild() == null ? 0 : mList.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions, which fits hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The friend's user id is the child id; if the lookup throws, the sum of positions is used
        // instead, so group 1, child 2 gives 3.
        try{
            return mList.get(groupPosition).getChild().get(childPosition).user_id;
        } catch (Exception e) {
            return groupPosition + childPosition;
        }
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list view not to rely on these ids to keep track of rows across data
        // changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //适配器模式 ，不需要每次都初始化布局，如果复用布局为null，则重新加载
        if (convertView == null) {
            // attachToRoot is false because the ExpandableListView attaches the returned row
            // itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_group_list, parent, false);
        }
        TextView parentTitle = (TextView) convertView.findViewById(R.id.tv_parent_title);
        parentTitle.setText(mList.get(groupPosition).getTitle());
        TextView parentNum = (TextView) convertView.findViewById(R.id.tv_parent_num);
        // Shows the child count as text, with "0" for a null child list to match getChildrenCount.
        parentNum.setText(mList.get(groupPosition).getChild() == null ? "0" : String.valueOf(mList.get(groupPosition).getChild().size()));
        ImageView parentOnOff = convertView.findViewById(R.id.iv_parent_on_off);
        // The selected state follows expansion, so a state-based drawable on the indicator can
        // show open or closed.
        parentOnOff.setSelected(isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //适配器模式 ，不需要每次都初始化布局，如果复用布局为null，则重新加载
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_user_list, parent, false);
        }
        FriendInfoBean friend = mList.get(groupPosition).getChild().get(childPosition);
        // The nested user info supplies what the row shows, while the friend's own user_id is what
        // the click and delete actions use.
        ChatUserBean userBean = friend.getUserInfo();
        ImageView ivHead = (ImageView) convertView.findViewById(R.id.iv_head);
        ImageLoader.loadUserHead(ivHead, userBean.getAvatar());
        TextView tvNickname = (TextView) convertView.findViewById(R.id.tv_name);
        tvNickname.setText(userBean.getNickname());
        TextView tv_user_signature = convertView.findViewById(R.id.tv_user_signature);
        tv_user_signature.setText(userBean.getBio());
        // Both listeners are reinstalled on every call and capture this friend, so a recycled row
        // never acts on the friend it showed before.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteFriend(friend);
                // Consuming the long press keeps the click handler from also opening a chat.
                return true;
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top activity from AppManager, not the adapter's context, launches the chat.
                ChatActivity.startSingleChat(AppManager.getAppManager().getTopActivity(), friend.user_id);
            }
        });
        return convertView;
    }

    private void deleteFriend(final FriendInfoBean friend) {
        // The dialog is shown only when the current activity is a BaseActivity, which then serves
        // as both the disposable holder and the progress bar of the request; with any other
        // activity the long press does nothing.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity instanceof BaseActivity) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.FixedAlertDialog)
                .setTitle("提示")
                .setMessage("确定删除好友？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // BaseHandleProgressSubscriber ties the delete request to the activity's
                        // disposables and progress display.
                        RepositoryManager.getInstance(IMRepository.class)
                            .deleteFriend(friend.user_id)
                            .subscribe(new BaseHandleProgressSubscriber<Object>((IBaseDisposable) activity, (IProgressBar) activity) {
                                @Override
                                protected void onSuccess(Object o) {

                                }
                            });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
            alertDialog.show();
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // 必须返回true，否则点击不回调
        return true;
    }

}
