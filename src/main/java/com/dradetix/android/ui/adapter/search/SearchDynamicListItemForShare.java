/*
 * Delegate for search results that forward another post: it binds the usual post row through the
 * base class, then hands the whole DynamicListBean to the DynamicForwardView in its share layout.
 * It matches type-1 items with a non-null forward_id, whether or not they carry images or a video.
 */
package com.dradetix.android.ui.adapter.search;

import android.content.Context;

import com.dradetix.android.R;
import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.ui.widget.view.DynamicForwardView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 搜索分享item，与普通动态item的区别在于展示内容使用了分享组件
 */
public class SearchDynamicListItemForShare extends SearchDynamicListBaseItem {

    public SearchDynamicListItemForShare(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(SearchItemBean item, int position) {
        return  item.getType() == 1
                && item.getDynamicListBean().getForward_id() != null;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list_share_search;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean searchItemBean, int position) {
        //普通动态数据
        super.convert(holder, searchItemBean, position);

        //分享
        DynamicForwardView forwardView = holder.getView(R.id.v_forward);
        forwardView.setupData(searchItemBean.getDynamicListBean());

    }
}
