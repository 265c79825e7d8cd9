/*
 * Binds a two-column grid task card in item_task_goods3 from a TaskListBean: the image, title,
 * reward amount and remaining order count.
 */
package com.dradetix.android.ui.adapter.task;

import android.widget.ImageView;

import com.dradetix.android.R;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.utils.ImageLoader;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Locale;

/**
 * 两列网格中的任务卡片（关注、最新）：商品图、标题、酬劳、剩余单数
 */
public class TaskItemForGoods3 implements ItemViewDelegate<TaskListBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_goods3;
    }

    @Override
    public boolean isForViewType(TaskListBean item, int position) {
        // Always true, so every position uses this card layout.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, TaskListBean bean, int position) {
        ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_goods), bean.getImg());
        holder.setText(R.id.tv_title, bean.getTitle());
        // Only the reward is shown here, as a bare "¥" amount. A null reward displays "¥0".
        holder.setText(R.id.tv_reward, String.format(Locale.getDefault(), "¥%s", nonNull(bean.getUser_award_number())));
        // The remaining count is formatted with %d. For example, 0 shows "剩余0单".
        holder.setText(R.id.tv_remain, String.format(Locale.getDefault(), "剩余%d单", bean.getRealRemainNumber()));
    }

    private static String nonNull(String value) {
        return value == null ? "0" : value;
    }
}
