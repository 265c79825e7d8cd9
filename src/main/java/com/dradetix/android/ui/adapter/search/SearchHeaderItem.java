/*
 * Binds a type-11 search result as a section header with a name. It drops the header's outer
 * margins when the row is first in the list and restores the layout's own margins everywhere else.
 */
package com.dradetix.android.ui.adapter.search;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.search.SearchItemBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SearchHeaderItem implements ItemViewDelegate<SearchItemBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_serach_header;
    }

    @Override
    public boolean isForViewType(SearchItemBean item, int position) {
        // Claims only items with type code 11.
        return item.getType() == 11;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean searchItemBean, int position) {
        RelativeLayout rl_container = holder.getView(R.id.rl_container);
        // Assumes getSearchHeaderBean() is non-null for type-11 items.
        holder.setText(R.id.tv_name,searchItemBean.getSearchHeaderBean().getName());
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rl_container.getLayoutParams();
        // The original margins are kept in the container's tag, keyed by its own id. They are
        // captured the first time this view is bound, before anything changes them. A recycled
        // view first zeroed at position 0 can later get back, say, {16, 8, 16, 0} when it is
        // reused at position 4.
        int[] margins = (int[]) rl_container.getTag(R.id.rl_container);
        if (margins == null) {
            margins = new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};
            rl_container.setTag(R.id.rl_container, margins);
        }
        // Uses the holder's current layout position rather than the position argument to decide if
        // this is the top row.
        if(holder.getLayoutPosition()==0) {//首项去掉间距
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        }

    }
}
