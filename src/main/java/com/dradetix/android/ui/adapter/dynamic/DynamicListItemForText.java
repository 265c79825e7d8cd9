/*
 * Plain text feed entries keep the base layout and binding; only the selection rule is added.
 */
package com.dradetix.android.ui.adapter.dynamic;

import android.content.Context;

import com.dradetix.android.entity.social.DynamicListBean;

public class DynamicListItemForText extends DynamicListBaseItem {


    public DynamicListItemForText(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(DynamicListBean item, int position) {
        // Claims entries that have a non-zero id, no images, no video and no forward fields; an
        // entry with id 0 is not matched here.
        return 0L != item.getId() && (item.getImages() == null || item.getImages().isEmpty()) && item.getVideo() == null && item.getForward_id() == null && item.getForward_data() == null;
    }
}
