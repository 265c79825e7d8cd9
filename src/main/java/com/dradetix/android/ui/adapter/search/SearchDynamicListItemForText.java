/*
 * Delegate for plain-text posts in search results: it keeps the base layout and binding and only
 * narrows isForViewType to type-1 items with a non-zero id, no images, no video and no forward id
 * or forward data.
 */
package com.dradetix.android.ui.adapter.search;

import android.content.Context;

import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.entity.social.DynamicListBean;

/**
 * 搜索动态列表—— 不包含媒体信息部分
 */
public class SearchDynamicListItemForText extends SearchDynamicListBaseItem{
    public SearchDynamicListItemForText(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(SearchItemBean item, int position) {
        DynamicListBean bean = item.getDynamicListBean();
        return item.getType() == 1
                && 0L != bean.getId()
                && (bean.getImages() == null || bean.getImages().isEmpty())
                && bean.getVideo() == null
                && bean.getForward_id() == null
                && bean.getForward_data() == null;
    }
}
