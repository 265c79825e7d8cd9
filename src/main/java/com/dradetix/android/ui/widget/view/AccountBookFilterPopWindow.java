/*
 * Builds a drop-down popup that lists point-log type items in a grid and lets the user pick one,
 * reset the pick, or confirm it. The constructor inflates the layout and settles which item starts
 * chosen. It then wires the reset, confirm and item-click handlers, sizes the grid and wraps
 * everything in a CustomPopWindow, which showPopWindow shows under the anchor. The handlers keep
 * the chosen flags on the caller's list items and the currentChoose index in step. Confirm reports
 * the chosen item's id to the listener, or an empty string when nothing is chosen.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.wallet.PointLogTypeItemBean;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AccountBookFilterPopWindow {

    private final RecyclerView mRv;

    private final View mAnchor;
    private final CommonAdapter<PointLogTypeItemBean> adapter;
    private OnFilterClickListener onFilterClickListener;

    /**
     * Index into the list of the chosen item, or -1 when none is chosen; every handler updates it
     * together with the items' chosen flags.
     */
    private int currentChoose = -1;

    private final CustomPopWindow mCustomPopWindow;

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public AccountBookFilterPopWindow(Context context, View anchor, List<PointLogTypeItemBean> list, PopupWindow.OnDismissListener onDissmissListener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_account_book_filter, null);
        mRv = inflate.findViewById(R.id.rv);
        mRv.setLayoutManager(new GridLayoutManager(context, 3));

        // The first item already flagged as chosen becomes the current choice; if none is flagged,
        // the block below flags item 0, so a non-empty list always opens with a choice.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); ++i) {
                if (list.get(i).isChoose()) {
                    currentChoose = i;
                    break;
                }
            }
        }
        if (list != null && list.size() > 0 && currentChoose < 0) {
            list.get(0).setChoose(true);
            currentChoose = 0;
        }


        // Reset clears every chosen flag and the index, so confirming right after sends an empty
        // string. The adapter field is read only on click, and by then the constructor has
        // assigned it.
        inflate.findViewById(R.id.tv_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (PointLogTypeItemBean itemBean : list) {
                    if (itemBean.isChoose()) {
                        itemBean.setChoose(false);
                    }
                }
                currentChoose = -1;
                adapter.notifyDataSetChanged();
            }
        });

        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the popup stays open, since the dismiss below is skipped.
                if (onFilterClickListener == null) return;
                if (currentChoose >= 0) {
                    onFilterClickListener.onConfirm(list.get(currentChoose).getId());
                } else {
                    onFilterClickListener.onConfirm("");
                }
                mCustomPopWindow.dissmiss();
            }
        });

        // The cast assumes the RecyclerView's parent in the layout is a LinearLayout. Above nine
        // items the grid is capped at a third of the screen height and scrolls, e.g. 640 px on a
        // 1920 px screen; nine or fewer wrap their content.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRv.getLayoutParams();
        layoutParams.height = list.size() > 9 ? DradetixUtils.getScreenHeight(context) / 3 : LinearLayout.LayoutParams.WRAP_CONTENT;
        mRv.setLayoutParams(layoutParams);

        adapter = new CommonAdapter<PointLogTypeItemBean>(context, R.layout.item_account_booke_type, list) {
            @Override
            protected void convert(ViewHolder holder, PointLogTypeItemBean item, int position) {

                TextView textView = holder.getView(R.id.tv_name);
                textView.setSelected(item.isChoose());
                textView.setText(item.getType_name());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the current choice does nothing. Otherwise the old item is unflagged,
                // the new one flagged and the index moved, so the tapped item is the one shown
                // selected.
                if (currentChoose == position) return;

                if (currentChoose >= 0) {
                    adapter.getDatas().get(currentChoose).setChoose(false);
                }
                adapter.getDatas().get(position).setChoose(true);
                adapter.notifyDataSetChanged();
                currentChoose = position;
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // This four-column grid replaces the three-column manager set at the start, so four
        // columns are what show.
        mRv.setLayoutManager(new GridLayoutManager(context, 4));
        mRv.setAdapter(adapter);

        mAnchor = anchor;

        // The popup fills the screen width and wraps its height; the caller's dismiss listener is
        // passed straight through.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(inflate)
                .setOnDissmissListener(onDissmissListener)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
    }

    public void showPopWindow() {
        mCustomPopWindow.showAsDropDown(mAnchor);
    }

    public interface OnFilterClickListener {
        void onConfirm(String ids);
    }


}
