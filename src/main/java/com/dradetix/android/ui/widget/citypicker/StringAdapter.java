/*
 * A RecyclerView adapter for strings that tracks one selected row by index and marks that row's
 * text view as selected. It also applies an optional left padding and a gravity to every row.
 * Changing the index does not redraw anything, so callers must call notifyDataSetChanged
 * afterwards.
 */
package com.dradetix.android.ui.widget.citypicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dradetix.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StringAdapter extends CommonAdapter<String> {
    /**
     * The index starts at 0 and is never checked against the list size.
     */
    private int selectedPosition = 0;
    private int paddingLeft = 0;
    private int gravity = Gravity.CENTER_VERTICAL;

    public StringAdapter(Context context, List<String> datas) {
        super(context, R.layout.adapter_item_textview, datas);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public String getSelectedItem() {
        // Gives null when the index is past the end, for example index 0 on an empty list.
        return selectedPosition < mDatas.size() ? mDatas.get(selectedPosition) : null;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        // A padding of 0 leaves the layout's own padding in place.
        if (paddingLeft != 0) {
            holder.getView(R.id.tv).setPadding(paddingLeft, 0, 0, 0);
        }
        holder.setText(R.id.tv, item);
        // The selected mark is decided by comparing with getAdapterPosition, not with the position
        // argument.
        holder.getView(R.id.tv).setSelected(selectedPosition == holder.getAdapterPosition());
        ((TextView)holder.getView(R.id.tv)).setGravity(gravity);
    }
}
