/*
 * Binds a type-3 search result as a topic row showing its title. Tapping the row opens the topic
 * details screen for that row's topic.
 */
package com.dradetix.android.ui.adapter.search;

import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.ui.activity.social.topic.TopicDetailsActivity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SearchTopicItem implements ItemViewDelegate<SearchItemBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_serach_topic;
    }

    @Override
    public boolean isForViewType(SearchItemBean item, int position) {
        // Claims only items with type code 3.
        return item.getType() == 3;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean searchItemBean, int position) {
        // Assumes getTalkListBean() is non-null for type-3 items; the click handler reuses the
        // same bean.
        holder.setText(R.id.tv_name,searchItemBean.getTalkListBean().getTitle());
        holder.getView(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole topic bean from the bound item, not an id, to
                // TopicDetailsActivity.start.
                TopicDetailsActivity.start(searchItemBean.getTalkListBean());
            }
        });
    }
}
