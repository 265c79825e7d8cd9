/*
 * Lets the user pick one card option from a bottom sheet of grouped options, and returns the group
 * type and option on confirm. The outer list has one row per group, each holding a two-column grid
 * of options. One choice is kept across all groups through the isChoose flags on the option beans
 * plus curType, which names the group that owns the choice. Tapping an option clears the old
 * group's flags, flags the new option and rebinds the whole list. Confirm finds the flagged option
 * in curType's group and passes it to the listener.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.groupby.GroupBuyCardAssetBean;
import com.dradetix.android.entity.groupby.GroupBuyCardAssetItemBean;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChooseGroupBuyCardDialog extends BaseDialog {

    private RecyclerView mRvList;
    private CommonAdapter<GroupBuyCardAssetItemBean> adapter;
    private OnChooseGroupBuyCardListener onChooseGroupBuyCardListener;
    /**
     * Index of the chosen option inside its group's grid. Confirm and the clearing step run only
     * while it is not negative.
     */
    private int curPos = 0;
    /**
     * Type of the group that holds the current choice. It starts as the constructor argument, so a
     * pre-set isChoose flag shows as selected only in a group of that type.
     */
    private int curType;

    public void setOnChooseGroupBuyCardListener(OnChooseGroupBuyCardListener onChooseGroupBuyCardListener) {
        this.onChooseGroupBuyCardListener = onChooseGroupBuyCardListener;
    }

    public ChooseGroupBuyCardDialog(Activity context, List<GroupBuyCardAssetItemBean> data, int curType) {
        super(context, R.layout.dialog_common_list, true);

        // Back presses and outside touches do not close the sheet. Only the close icon or a
        // successful confirm does.
        getDialog().setCancelable(false);
        setGravity(Gravity.BOTTOM);
        mRvList = (RecyclerView) getView(R.id.rv_list);
        this.curType = curType;

        getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curPos < 0) {
                    return;
                }

                // Scans every group of the matching type and takes the first flagged option. With
                // nothing flagged, it returns and the sheet stays open.
                GroupBuyCardAssetBean.TypeBean typeBean = null;
                for (GroupBuyCardAssetItemBean groupBuyCardBean : data) {
                    if (ChooseGroupBuyCardDialog.this.curType == groupBuyCardBean.getType()) {
                        for (GroupBuyCardAssetBean.TypeBean childTypeBean : groupBuyCardBean.getList()){
                            if (childTypeBean.isChoose()) {
                                typeBean = childTypeBean;
                                break;
                            }
                        }
                    }
                }
                if (typeBean == null) {
                    return;
                }

                // Without a listener, the confirm tap does nothing and the sheet stays open.
                if (onChooseGroupBuyCardListener != null) {
                    onChooseGroupBuyCardListener.onConfirm(ChooseGroupBuyCardDialog.this.curType, typeBean);
                    dismissDialog();
                }
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        setupData(data);
    }

    /**
     * The list height is fixed at one third of the screen whatever the item count, e.g. 640 px on
     * a 1920 px tall screen. The cast assumes the list sits in a LinearLayout.
     */
    public void setupData(List<GroupBuyCardAssetItemBean> data) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mRvList.getLayoutParams();
        layoutParams.height = DradetixUtils.getScreenHeight(mContext) / 3;
        mRvList.setLayoutParams(layoutParams);

        adapter = new CommonAdapter<GroupBuyCardAssetItemBean>(mContext, R.layout.item_choose_group_card, data) {
            @Override
            protected void convert(ViewHolder holder, GroupBuyCardAssetItemBean itemBean, int position) {
                TextView tvName = holder.getView(R.id.tv);
                RecyclerView rv = holder.getView(R.id.rv);
                tvName.setText(itemBean.getName());

                // A new child adapter is built on each bind over the group's own option list, so
                // flag changes show once the outer adapter is notified.
                CommonAdapter<GroupBuyCardAssetBean.TypeBean> childAdapter = new CommonAdapter<GroupBuyCardAssetBean.TypeBean>(mContext, R.layout.item_choose_group_card_child, itemBean.getList()) {
                    @Override
                    protected void convert(ViewHolder holder, GroupBuyCardAssetBean.TypeBean typeBean, int position) {
                        LinearLayout llContainer = holder.getView(R.id.ll_container);
                        TextView tv = holder.getView(R.id.tv);
                        tv.setText(typeBean.getTitle());

                        // An option is highlighted only if its flag is set and its group is the
                        // one named by curType, so flags left in other groups are not shown.
                        if (curType == itemBean.getType() && typeBean.isChoose()) {
                            llContainer.setSelected(true);
                            tv.setSelected(true);
                        } else {
                            llContainer.setSelected(false);
                            tv.setSelected(false);
                        }
                    }
                };
                childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        GroupBuyCardAssetBean.TypeBean typeBean = childAdapter.getDatas().get(position);
                        // Tapping the option that is already chosen changes nothing.
                        if (curType == itemBean.getType() && typeBean.isChoose()) {
                            return;
                        }

                        // clear the previous selection in the currently chosen type
                        if (curPos >= 0) {
                            // Finds the first group whose type equals the old curType and clears
                            // every flag in it, before curType moves to the tapped group.
                            GroupBuyCardAssetItemBean preGroupBuyCardBean = null;
                            for (GroupBuyCardAssetItemBean groupBuyCardBean : data) {
                                if (groupBuyCardBean.getType() == curType) {
                                    preGroupBuyCardBean = groupBuyCardBean;
                                    break;
                                }
                            }
                            for (GroupBuyCardAssetBean.TypeBean childTypeBean : preGroupBuyCardBean.getList()) {
                                if (childTypeBean.isChoose()) {
                                    childTypeBean.setChoose(false);
                                }
                            }
                        }

                        // The old group is cleared before the new flag is set, so tapping another
                        // option in the same group leaves exactly one flag there.
                        typeBean.setChoose(true);
                        curPos = position;
                        curType = itemBean.getType();

                        // Rebinds all groups, since the old and new choices may sit in different
                        // rows.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                // Recycled rows keep their RecyclerView, so the decoration is added only once.
                // Adding it on every bind would stack the offsets.
                if (rv.getItemDecorationCount() <= 0) {
                    int columnSpacing = DradetixUtils.dip2px(mContext, 10);
                    int topSpacing = DradetixUtils.dip2px(mContext, 14);
                    rv.addItemDecoration(new GridInsetDecoration(2, columnSpacing, false) {

                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int position = parent.getChildAdapterPosition(view);
                            // With two columns, positions 0 and 1 form the first row. From
                            // position 2 on, each cell gets the extra top gap; position 3, for
                            // example, sits in row two.
                            if (position >= 2) {
                                outRect.top = topSpacing;
                            }
                        }
                    });
                }
                rv.setAdapter(childAdapter);
            }
        };
        // Taps on a group row itself do nothing; selection is handled in the child grids.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvList.setAdapter(adapter);
    }

    /**
     * An empty or null title keeps the layout's existing text.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        ((TextView)getView(R.id.tv_title)).setText(title);
    }

    public interface OnChooseGroupBuyCardListener {
        void onConfirm(int type, GroupBuyCardAssetBean.TypeBean bean);
    }

}
