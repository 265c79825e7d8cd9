/*
 * Header for the auto group-buy screen: shows joined, won and not-won counts, and lists group-buy
 * goods, each with a button that opens AutoGroupBuyDialog. setupData fills the counts and replaces
 * the list contents. When given a goods id, it also opens the dialog for the matching goods at
 * once. Confirming in the dialog asks an open AutoGroupBuyActivity2, found through AppManager, to
 * refresh.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.groupby.GroupBuyListBean;
import com.dradetix.android.entity.groupby.GroupBuyStatisticsBean;
import com.dradetix.android.ui.activity.aaocean.group_buy.AutoGroupBuyActivity2;
import com.dradetix.android.ui.dialog.AutoGroupBuyDialog;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.AppManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AutoGroupBuyHeaderView extends LinearLayout {

    private RecyclerView rv;
    private TextView tvSuccessNumber, tvTotalNumber, tvFailureNumber;

    public AutoGroupBuyHeaderView(Context context) {
        super(context);
        initView();
    }

    public AutoGroupBuyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AutoGroupBuyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates into this view and attaches an adapter over an empty list. setupData later reads
     * that adapter back from the RecyclerView and casts it, so both places must use the same
     * adapter type.
     */
    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_auto_group_buy_header, this);
        tvSuccessNumber = findViewById(R.id.tv_success_number);
        tvTotalNumber = findViewById(R.id.tv_total_number);
        tvFailureNumber = findViewById(R.id.tv_failure_number);

        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(getAutoGroupBuyAdapter());
    }

    public void setupData(GroupBuyStatisticsBean statisticsBean,
                          List<GroupBuyListBean> list, String openGoodsId) {
        // A null bean leaves the counts as they were.
        if (statisticsBean != null) {
            tvTotalNumber.setText(statisticsBean.getJoin_num());
            tvSuccessNumber.setText(statisticsBean.getWin_num());
            tvFailureNumber.setText(statisticsBean.getNo_win_num());
        }
        // A null or empty list leaves the previous rows on screen rather than clearing them; a
        // non-empty list clears the adapter's own data list and refills it in place.
        if (list != null && list.size() > 0) {
            CommonAdapter<GroupBuyListBean> adapter = ((CommonAdapter<GroupBuyListBean>) rv.getAdapter());
            adapter.getDatas().clear();
            adapter.getDatas().addAll(list);
            adapter.notifyDataSetChanged();

            // Every item whose goods id equals openGoodsId gets its dialog opened, so duplicate
            // ids would open one dialog each.
            if (!TextUtils.isEmpty(openGoodsId)) {
                for (GroupBuyListBean groupBuyListBean : adapter.getDatas()) {
                    if (groupBuyListBean.getGoods_id().equals(openGoodsId)) {
                        showAutoGroupBuyDialog(groupBuyListBean);
                    }
                }
            }
        }
    }

    private CommonAdapter<GroupBuyListBean> getAutoGroupBuyAdapter() {
        return new CommonAdapter<GroupBuyListBean>(getContext(), R.layout.item_auto_group_buy, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, final GroupBuyListBean groupBuyListBean, int position) {
                TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
                TextView tvAction = (TextView) holder.getView(R.id.tv_action);
                holder.setText(R.id.tv_name, groupBuyListBean.getGoods_name());
                ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_cover), groupBuyListBean.getGoods_thumb());
                // A non-null frozen currency means auto participation is on: the button is
                // selected, offers to raise the quota ("增加额度"), and the status shows the remaining
                // total. Otherwise the button offers to turn auto participation on and the status
                // says it is off.
                boolean hasFrozen = groupBuyListBean.getFrozen_currency() != null;
                tvAction.setSelected(hasFrozen);
                if (hasFrozen) {
                    tvAction.setText("增加额度");
                    tvStatus.setText("自动参与剩余额度" + groupBuyListBean.getFrozen_currency().getTotalNumber() + "金、银贝");
                } else {
                    tvAction.setText("开启自动拼");
                    tvStatus.setText("当前未自动参与");
                }
                // The listener is set again on every bind, so a recycled row opens the dialog for
                // the item it currently shows.
                tvAction.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAutoGroupBuyDialog(groupBuyListBean);
                    }
                });
            }
        };
    }

    private void showAutoGroupBuyDialog(GroupBuyListBean groupBuyListBean) {
        // The dialog is attached to whichever activity is on top of AppManager's stack, not to
        // this view's context.
        AutoGroupBuyDialog autoGroupBuyDialog = new AutoGroupBuyDialog(AppManager.getAppManager().getTopActivity(), groupBuyListBean);
        autoGroupBuyDialog.setDialogClickListener(new AutoGroupBuyDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                // The refresh happens only while AutoGroupBuyActivity2 is tracked by AppManager;
                // otherwise confirming has no further effect here.
                if (AppManager.getAppManager().findActivity(AutoGroupBuyActivity2.class) != null) {
                    ((AutoGroupBuyActivity2) AppManager.getAppManager().findActivity(AutoGroupBuyActivity2.class)).onRefresh();
                }
            }
        });
        autoGroupBuyDialog.showDialog();
    }
}
