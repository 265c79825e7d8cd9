/*
 * Fills one task-hall row in item_task_goods from a TaskListBean as an ItemViewDelegate. It loads
 * the goods image, then writes the title, type, reward, goods price, remaining order count and
 * shop name.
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
 * 任务大厅商品任务（一行一个）：商品图、标题、任务类型、酬劳、商品价、剩余单数、店铺
 */
public class TaskItemForGoods implements ItemViewDelegate<TaskListBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_goods;
    }

    @Override
    public boolean isForViewType(TaskListBean item, int position) {
        // Returns true for any item and position, so this delegate claims every row of any adapter
        // it is registered with.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, TaskListBean bean, int position) {
        ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_goods), bean.getImg());
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_type, bean.getType_name());
        // The reward and price strings go through nonNull and are inserted as text, with no number
        // formatting. A null award therefore reads "酬劳 ¥0".
        holder.setText(R.id.tv_reward, String.format(Locale.getDefault(), "酬劳 ¥%s", nonNull(bean.getUser_award_number())));
        holder.setText(R.id.tv_price, String.format(Locale.getDefault(), "商品价 ¥%s", nonNull(bean.getGoods_price())));
        // The %d conversion needs getRealRemainNumber to return an integral type. For example, 4
        // renders as "剩余4单".
        holder.setText(R.id.tv_remain, String.format(Locale.getDefault(), "剩余%d单", bean.getRealRemainNumber()));
        holder.setText(R.id.tv_shop, bean.getUser_shop() == null ? "" : bean.getUser_shop());
    }

    /**
     * Maps null to "0" so the price and reward labels never show the text "null".
     */
    private static String nonNull(String value) {
        return value == null ? "0" : value;
    }
}
