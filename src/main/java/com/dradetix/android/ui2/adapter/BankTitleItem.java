/*
 * Renders list header rows: any String item is claimed by type and shown unchanged in the title
 * layout. Together with BankContentItem, this lets one Object list mix titles with BankListBean
 * rows.
 */
package com.dradetix.android.ui2.adapter;

import com.dradetix.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class BankTitleItem implements ItemViewDelegate<Object> {
    @Override
    public boolean isForViewType(Object item, int position) {
        if (item instanceof String) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, Object object, int positon) {
        holder.setText(R.id.tv_name,(String)object);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_bank_list_title;
    }
}
