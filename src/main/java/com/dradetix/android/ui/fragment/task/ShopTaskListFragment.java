/*
 * Shows the shop's own task orders of one type as a paged list, fetched from HttpRepository's task
 * repository with the type kept in the fragment arguments. ListDelegate2 supplies both the request
 * and the adapter, and the adapter binds each ShopTaskListBean to a row. The row's labels, its
 * visibility and its two action buttons are chosen from manage_status, pay_status and
 * order_status. Row buttons confirm through ConfirmDialog, then send an offline, online or
 * cancel-review request, toast the server message and refresh the list through the shared
 * mListDelegate. The list also reloads on every onResume, and the publish button opens the task
 * publishing screen.
 */
package com.dradetix.android.ui.fragment.task;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.request.BusinessTaskOrderIdRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.ShopTaskListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.task.TaskBusinessDetailsActivity;
import com.dradetix.android.ui.activity.task.shop.PayTaskOrderActivity;
import com.dradetix.android.ui.activity.task.shop.PublishTaskActivity;
import com.dradetix.android.ui.activity.task.shop.TaskBusinessOrderListActivity;
import com.dradetix.android.ui.activity.task.shop.UpdateTaskActivity;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

public class ShopTaskListFragment extends ListFragment<ShopTaskListBean> {

    /**
     * Stores type under the "type" argument key, which Android keeps across fragment re-creation;
     * getType reads it back for every page request.
     */
    public static ShopTaskListFragment newInstance(String type){
        ShopTaskListFragment fragment = new ShopTaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Expects the fragment to be built through newInstance, since only then does the arguments
     * bundle hold the "type" key.
     */
    final String getType(){
        return getArguments().getString("type");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, so coming back from the edit, pay, publish
        // or detail screens started here shows current statuses.
        mListDelegate.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_task_list;
    }

    @Override
    protected ListDelegate<ShopTaskListBean> getListDelegate() {
        return new ListDelegate2<ShopTaskListBean>(){

            @Override
            protected Observable<List<ShopTaskListBean>> getRequestObservable(boolean loadMore) {
                // loadMore is not used: paging comes from the delegate's getPage() and
                // getPageSize(), so the same call serves the first page and later ones.
                return HttpRepository.getTaskRepository().getTaskListForShop(getPage(), getPageSize(), getType());
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Rows are bound from mListData, the delegate's list, which the item click
                // listener below also indexes.
                CommonAdapter adapter = new CommonAdapter<ShopTaskListBean>(mContext, R.layout.item_task_order, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, ShopTaskListBean bean, int position) {
                        FrameLayout flSaled = holder.getView(R.id.fl_saled);
                        TextView tvAction1 = holder.getView(R.id.tv_action1);
                        TextView tvAction2 = holder.getView(R.id.tv_action2);
                        TextView tvCount = holder.getView(R.id.tv_count);
                        TextView tvPayStatus = holder.getView(R.id.tv_pay_status);
                        TextView tvTime = holder.getView(R.id.tv_time);

                        tvTime.setText("发布时间：" + bean.getCreate_time());
                        holder.setText(R.id.tv_platform, bean.getPlatform_name());
                        holder.setText(R.id.tv_type, bean.getType_name());
                        holder.setText(R.id.tv_title, bean.getTitle());
                        holder.setText(R.id.tv_type_name, String.format(Locale.getDefault(), "任务：%s", bean.getType_name()));
                        TextView tvReward = holder.getView(R.id.tv_reward);
                        // getColorfulString colours only the amount part; for example, an
                        // award_number of 12 gives the text 奖励：¥12 with ¥12 in #F85643.
                        String amount = ("¥" + bean.getAward_number());
                        tvReward.setText(SpannableTextUtils.getColorfulString("奖励：" + amount, amount, Color.parseColor("#F85643")));
                        // status_explain is the default count text; the manage_status switch below
                        // may replace it or hide the view.
                        holder.setText(R.id.tv_count, bean.getStatus_explain());
                        ImageLoader.loadImage(holder.getView(R.id.iv_cover), bean.getUrl());

                        // The time label is marked selected when is_dissent is "1", so its
                        // selected-state styling flags such rows.
                        tvTime.setSelected("1".equals(bean.getIs_dissent()));

                        // Rows are recycled, so the count is made visible again each time before
                        // the switch below may hide it for an unpaid pending order.
                        tvCount.setVisibility(View.VISIBLE);
                        // The sold-out overlay appears once nothing remains: remain_numberInt 0
                        // gives VISIBLE, while 3 gives GONE.
                        flSaled.setVisibility(bean.getRemain_numberInt() > 0 ? View.GONE : View.VISIBLE);

                        // Worked cases: manage_status "0" with order_status "5" shows 取消审核 (cancel
                        // review); "0" with pay_status "0" hides the count; any other "0" case
                        // shows 审核中 (under review). "1" shows status_explain and "2" shows 不通过
                        // (rejected). Any other value keeps the status_explain text set above.
                        switch (bean.getManage_status()){
                            case "0":
                                if ("5".equals(bean.getOrder_status())) {
                                    tvCount.setText("取消审核");
                                } else {
                                    if ("0".equals(bean.getPay_status())) {
                                        tvCount.setVisibility(View.GONE);
                                    } else {
                                        tvCount.setText("审核中");
                                    }
                                }
                                break;
                            case "1":
                                tvCount.setText(bean.getStatus_explain());
                                break;
                            case "2":
                                tvCount.setText("不通过");
                                break;
                        }
                        // pay_info is put into the text_format_pay_info string resource, and the
                        // result is appended after the paid or unpaid label.
                        String payInfo = getString(R.string.text_format_pay_info, bean.getPay_info());
                        if (bean.getPay_status().equals("0")) {
                            tvPayStatus.setText("未支付" + payInfo);
                            // Only unpaid rows open the payment screen, which receives the whole
                            // bean.
                            tvPayStatus.setOnClickListener(v -> PayTaskOrderActivity.start(bean));
                        } else {
                            tvPayStatus.setText("已支付" + payInfo);
                            // Setting an empty listener replaces a payment listener left on this
                            // view by a recycled unpaid row, so paid rows do nothing when tapped.
                            tvPayStatus.setOnClickListener(v -> {

                            });
                        }
                        // Button layout by order_status: "1" shows edit (编辑订单) and take offline
                        // (发布下线); "2" shows take offline only; "3" shows put online (发布上线) only;
                        // "4" shows edit, plus cancel review when paid. Any other status hides
                        // both buttons.
                        switch (bean.getOrder_status()) {
                            case "1":
                                tvAction1.setVisibility(View.VISIBLE);
                                tvAction2.setVisibility(View.VISIBLE);
                                tvAction1.setText("编辑订单");
                                tvAction2.setText("发布下线");
                                break;
                            case "2":
                                tvAction1.setVisibility(View.VISIBLE);
                                tvAction2.setVisibility(View.GONE);
                                tvAction1.setText("发布下线");
                                break;
                            case "3":
                                tvAction1.setVisibility(View.VISIBLE);
                                tvAction2.setVisibility(View.GONE);
                                tvAction1.setText("发布上线");
                                break;
                            case "4":
                                tvAction1.setVisibility(View.VISIBLE);
                                // For status "4" the second button appears only when pay_status is
                                // "1"; unpaid rows in this status offer edit alone.
                                if ("1".equals(bean.getPay_status())) {
                                    tvAction2.setVisibility(View.VISIBLE);
                                    tvAction2.setText("取消审核");
                                } else {
                                    tvAction2.setVisibility(View.GONE);
                                }
                                tvAction1.setText("编辑订单");
                                break;
                            default:
                                tvAction1.setVisibility(View.GONE);
                                tvAction2.setVisibility(View.GONE);
                                break;
                        }
                        // Tapping the time label opens the order list for this task id, with true
                        // as the third argument.
                        tvTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TaskBusinessOrderListActivity.start(getActivity(), bean.getId(), true);
                            }
                        });
                        tvAction1.setOnClickListener(v -> {
                            // order_status is read again at click time, and the cases match the
                            // labels set above: "2" takes the task offline, "3" puts it online,
                            // and "1" or "4" open the edit screen for the task id.
                            switch (bean.getOrder_status()) {
                                case "2":
                                    new ConfirmDialog(getActivity(), "确认发布下线？", () -> {
                                        HttpRepository.getTaskRepository().businessTaskOffline(new BusinessTaskOrderIdRequest(bean.getId()))
                                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(ShopTaskListFragment.this, ShopTaskListFragment.this) {
                                                    @Override
                                                    protected void onSuccess(BaseResponse response) {
                                                        DradetixUtils.toast(response.getMessage());
                                                        // A successful request changes the order's status on
                                                        // the server, so the list is reloaded to rebind the
                                                        // buttons and labels from the new data.
                                                        mListDelegate.startRefresh();
                                                    }
                                                });
                                    }).showDialog();
                                    break;
                                case "3":
                                    new ConfirmDialog(getActivity(), "确认发布上线？", () -> {
                                        HttpRepository.getTaskRepository().businessTaskOnline(new BusinessTaskOrderIdRequest(bean.getId()))
                                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(ShopTaskListFragment.this, ShopTaskListFragment.this) {
                                                    @Override
                                                    protected void onSuccess(BaseResponse response) {
                                                        DradetixUtils.toast(response.getMessage());
                                                        mListDelegate.startRefresh();
                                                    }
                                                });
                                    }).showDialog();
                                    break;
                                case "4":
                                case "1":
                                    UpdateTaskActivity.start(getActivity(), bean.getId());
                                    break;
                            }
                        });
                        tvAction2.setOnClickListener(v -> {
                            // This button is shown only for statuses "1" and "4": "1" takes the
                            // task offline, "4" cancels the review; any other status does nothing.
                            switch (bean.getOrder_status()) {
                                case "1":
                                    new ConfirmDialog(getActivity(), "确认发布下线？", () -> {
                                        HttpRepository.getTaskRepository().businessTaskOffline(new BusinessTaskOrderIdRequest(bean.getId()))
                                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(ShopTaskListFragment.this, ShopTaskListFragment.this) {
                                                    @Override
                                                    protected void onSuccess(BaseResponse response) {
                                                        DradetixUtils.toast(response.getMessage());
                                                        mListDelegate.startRefresh();
                                                    }
                                                });
                                    }).showDialog();
                                    break;
                                case "4":
                                    new ConfirmDialog(getActivity(), "确认取消审核？", () -> {
                                        HttpRepository.getTaskRepository().businessTaskCancelAudit(new BusinessTaskOrderIdRequest(bean.getId()))
                                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(ShopTaskListFragment.this, ShopTaskListFragment.this) {
                                                    @Override
                                                    protected void onSuccess(BaseResponse response) {
                                                        DradetixUtils.toast(response.getMessage());
                                                        mListDelegate.startRefresh();
                                                    }
                                                });
                                    }).showDialog();
                                    break;

                            }
                        });
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // position is used directly as the index into mListData, the list the
                        // adapter binds from.
                        TaskBusinessDetailsActivity.start(mListData.get(position).getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

    @OnClick(R.id.iv_publish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                DradetixUtils.startActivity(PublishTaskActivity.class);
                break;
        }
    }
}
