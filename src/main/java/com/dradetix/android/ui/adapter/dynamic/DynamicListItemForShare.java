/*
 * Handles feed entries that forward another post. After the shared binding, the whole entry is
 * handed to a DynamicForwardView that renders the forwarded content.
 */
package com.dradetix.android.ui.adapter.dynamic;

import android.content.Context;

import com.dradetix.android.R;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.widget.view.DynamicForwardView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DynamicListItemForShare extends DynamicListBaseItem {

    public DynamicListItemForShare(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(DynamicListBean item, int position) {
        // Only forward_id is tested, so a forwarding entry is claimed here even when it has images
        // or a video; the media and text delegates reject it because of their own forward checks.
        return item.getForward_id() != null;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list_share;
    }

    @Override
    public void convert(ViewHolder holder, DynamicListBean dynamicListBean, int position) {
        super.convert(holder, dynamicListBean, position);
        DynamicForwardView forwardView = holder.getView(R.id.v_forward);
        forwardView.setupData(dynamicListBean);

    }

}
