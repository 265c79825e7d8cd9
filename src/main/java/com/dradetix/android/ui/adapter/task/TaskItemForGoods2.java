/*
 * Binds one e-commerce task row in item_task_goods2 from a TaskListBean. It shows the image,
 * title, goods price, cashback reward and accepted versus published order counts.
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
 * 电商任务（一行一个）：商品图、标题、商品价、返现酬劳、已接单数 / 发布单数
 */
public class TaskItemForGoods2 implements ItemViewDelegate<TaskListBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_goods2;
    }

    @Override
    public boolean isForViewType(TaskListBean item, int position) {
        // Matches any item, so this delegate handles every position it is registered for.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, TaskListBean bean, int position) {
        ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_goods), bean.getImg());
        holder.setText(R.id.tv_title, bean.getTitle());
        // A null price or award becomes "0" before formatting. For example, a null price shows
        // "¥0".
        holder.setText(R.id.tv_price, String.format(Locale.getDefault(), "¥%s", nonNull(bean.getGoods_price())));
        holder.setText(R.id.tv_reward, String.format(Locale.getDefault(), "返 ¥%s", nonNull(bean.getUser_award_number())));
        // Both counts use %d, so they must be integral. Values 3 and 10 render as "已接3/10单".
        holder.setText(R.id.tv_count, String.format(Locale.getDefault(), "已接%d/%d单", bean.getReal_count(), bean.getNumber()));
    }

    private static String nonNull(String value) {
        return value == null ? "0" : value;
    }
}
