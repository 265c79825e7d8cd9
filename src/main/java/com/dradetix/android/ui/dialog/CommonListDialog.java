/*
 * Shows a bottom sheet listing items of any type and reports the chosen item and its index on
 * confirm. The caller builds it with the starting index and the listener, then calls setupData.
 * setupData wraps each item that implements ListItemBean in a DataBean holding its label and a
 * selected flag. Tapping a row moves the flag from the old index to the new one and updates
 * chooseValue. Confirm passes chooseValue and currentPos to the listener and closes.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonListDialog<T> extends BaseDialog {

    private CommonListListener commonListListener;
    private RecyclerView mRvList;
    /**
     * Index of the selected row. If it is out of range, nothing starts selected and chooseValue
     * stays null until a row is tapped.
     */
    private int currentPos = 0;
    /**
     * The item at currentPos, taken from the list given to setupData, not from the DataBean rows.
     */
    private T chooseValue;

    public CommonListDialog(Activity context, int currentPos, CommonListListener commonListListener) {
        super(context, R.layout.dialog_common_list, true);

        this.commonListListener = commonListListener;
        this.currentPos = currentPos;

        getDialog().setCancelable(false);
        setGravity(Gravity.BOTTOM);
        mRvList = (RecyclerView) getView(R.id.rv_list);
        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a listener, the confirm tap does nothing and the sheet stays open.
                if (commonListListener != null) {
                    commonListListener.onConfirm(chooseValue, CommonListDialog.this.currentPos);
                    dismissDialog();
                }
            }
        });

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void setupData(final List<T> menuItems) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mRvList.getLayoutParams();
        // More than five items caps the list at one third of the screen, e.g. 640 px on a 1920 px
        // tall screen. Five or fewer wrap their content.
        layoutParams.height = menuItems.size() > 5 ? DradetixUtils.getScreenHeight(mContext) / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        mRvList.setLayoutParams(layoutParams);

        List<DataBean> values = new ArrayList<>();
        for (int i = 0; i < menuItems.size(); i++) {
            T t = menuItems.get(i);
            if (i == currentPos) {
                chooseValue = t;
            }
            // Only items implementing ListItemBean get a row, while i remains the index into
            // menuItems.
            if (t instanceof ListItemBean) {
                ListItemBean menuItem = (ListItemBean) t;
                values.add(new DataBean(menuItem.getItemValue(), i == currentPos));
            }
        }
        CommonAdapter adapter = new CommonAdapter<DataBean>(mContext, R.layout.item_comon_list, values) {
            @Override
            protected void convert(final ViewHolder holder, final DataBean value, final int position) {
                TextView tvValue = holder.getView(R.id.tv);
                tvValue.setSelected(value.isChoose());
                tvValue.setText(value.getValue());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Tapping the selected row is ignored.
                if (position == currentPos) {
                    return;
                }
                chooseValue = menuItems.get(position);
                DataBean itemBean = (DataBean)adapter.getDatas().get(position);
                itemBean.setChoose(true);
                // The bounds check covers a starting index outside the list, where there is no
                // previous row to clear.
                if (currentPos >= 0 && currentPos < adapter.getDatas().size()) {
                    DataBean pre = (DataBean)adapter.getDatas().get(currentPos);
                    pre.setChoose(false);
                }
                currentPos = position;
                // Rebinds every row so both the old and the new row redraw their selected state.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvList.setAdapter(adapter);
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        ((TextView)getView(R.id.tv_title)).setText(title);
    }

    public interface CommonListListener<T>{
        void onConfirm(T t, int pos);
    }

    /**
     * Row model holding the text from getItemValue and whether that row is selected.
     */
    public static class DataBean{
        private String value;
        private boolean isChoose;

        public DataBean(String value, boolean isChoose) {
            this.value = value;
            this.isChoose = isChoose;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }
    }

    /**
     * Items passed to setupData must implement this to get a row; getItemValue gives the row text.
     */
    public interface ListItemBean{
        String getItemValue();
    }

}
