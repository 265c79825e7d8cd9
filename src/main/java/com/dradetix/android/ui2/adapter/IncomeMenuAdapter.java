/*
 * Single-type list adapter that binds each String in the given list to the name text of the
 * income-menu item layout, one row per entry.
 */
package com.dradetix.android.ui2.adapter;

import android.content.Context;

import com.dradetix.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class IncomeMenuAdapter extends CommonAdapter<String> {
    public IncomeMenuAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_income_menu, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        holder.setText(R.id.tv_name,s);
    }
}
