/*
 * Lists location search results with a title, a formatted address and a check mark on the row
 * whose position equals mSelectedPosition. The selection is tracked by position and starts at 0.
 * setSelectedPosition only stores the value, so the caller must refresh the list to move the check
 * mark.
 */
package com.dradetix.android.ui.adapter.location;

import android.content.Context;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.entity.location.CustomLocation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 高德地图 POI 搜索结果列表，选中的一行显示勾
 */
public class GDAddressAdapter extends CommonAdapter<CustomLocation> {

    private int mSelectedPosition = 0;

    public GDAddressAdapter(Context context, List<CustomLocation> datas) {
        super(context, R.layout.item_gd_address, datas);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
    }

    @Override
    protected void convert(ViewHolder holder, CustomLocation customLocation, int position) {
        // The title is empty for entries without a POI item; otherwise it shows getAddress, while
        // the second line uses formatAddress.
        holder.setText(R.id.tv_title, customLocation.getPoiItem() == null ? "" : customLocation.getAddress());
        holder.setText(R.id.tv_address, customLocation.formatAddress());
        holder.getView(R.id.iv_selected).setVisibility(position == mSelectedPosition ? View.VISIBLE : View.INVISIBLE);
    }
}
