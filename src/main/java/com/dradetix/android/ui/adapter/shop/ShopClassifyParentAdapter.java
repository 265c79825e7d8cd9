/*
 * Lists top-level shop goods categories with one highlighted row, built on the shop child
 * adapter's binding. A single stored index picks the highlighted row. The tap listener is supplied
 * by the caller, which typically moves the index and reads the chosen category back through
 * getSelectedGoodsClassify.
 */
package com.dradetix.android.ui.adapter.shop;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.shop.GoodsClassifyBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopClassifyParentAdapter extends ShopClassifyChildAdapter {
    /**
     * The highlighted row index, 0 by default, so the first category starts out selected.
     */
    private int selectedPosition = 0;
    private int normalBgColor = Color.parseColor("#F9F9F9");;
    private int selectedBgColor = Color.WHITE;
    private int normalTextColor = Color.parseColor("#767676");
    private int selectedTextColor;

    public ShopClassifyParentAdapter(Context context, List<GoodsClassifyBean> datas, MultiItemTypeAdapter.OnItemClickListener onItemClickListener) {
        super(context, R.layout.item_shop_classify_parent, datas);
        // The selected text colour is read from resources once, at construction.
        selectedTextColor = context.getResources().getColor(R.color.colorAccent);
        // Needed because the three-argument super constructor sets no click listener.
        setOnItemClickListener(onItemClickListener);
    }

    public void setSelectedPosition(int selectedPosition){
        // Does not refresh any rows; the list has to be rebound before the new highlight appears.
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    @Override
    protected void convert(ViewHolder holder, GoodsClassifyBean goodsClassifyBean, int position) {
        super.convert(holder, goodsClassifyBean, position);
        TextView tv = (TextView) holder.getView(R.id.tv);
        // The selected row gets a white background, the accent colour, 15sp text and a visible
        // v_select view. The other rows get the grey colours, 13sp text and a hidden indicator.
        boolean selected = (selectedPosition == position);
        tv.setBackgroundColor(selected ? selectedBgColor : normalBgColor);
        tv.setTextColor(selected ? selectedTextColor : normalTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 15 : 13);

        holder.getView(R.id.v_select).setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public GoodsClassifyBean getSelectedGoodsClassify(){
        // Throws when the list is empty or the index is past its end, rather than returning null.
        return getDatas().get(selectedPosition);
    }
}
