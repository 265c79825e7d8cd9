/*
 * Binds the header row of a comment list, which shows the total comment count, as one view-type
 * delegate for DynamicListBean rows. A row counts as the header only when it carries no single
 * comment and its id is zero. The count is asked from an optional listener on each bind, so
 * rebinding the row refreshes it.
 */
package com.dradetix.android.ui.adapter.comment;

import android.content.Context;

import com.dradetix.android.R;
import com.dradetix.android.entity.social.DynamicListBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DynamicCommentHeaderItem implements ItemViewDelegate<DynamicListBean> {

    private OnGetCommentCountListener mOnGetCommentCountListener;

    public void setOnGetCommentCountListener(OnGetCommentCountListener onGetCommentCountListener) {
        this.mOnGetCommentCountListener = onGetCommentCountListener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_comment_header;
    }

    @Override
    public boolean isForViewType(DynamicListBean item, int position) {
        return item.getSingleComment()==null && 0 == item.getId();
    }

    @Override
    public void convert(ViewHolder holder, DynamicListBean dynamicListBean, int position) {
        Context context = holder.getConvertView().getContext();
        // With no listener set, the header shows a count of zero.
        int commentCount = mOnGetCommentCountListener == null ? 0 : mOnGetCommentCountListener.getCommentCount();
        holder.setText(R.id.tv_comment_count,context.getString(R.string.all_comment,commentCount));
    }

    public interface OnGetCommentCountListener{
        int getCommentCount();
    }
}
