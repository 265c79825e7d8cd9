/*
 * Shows the receiving records under one shop order, looked up by the order id and type passed in
 * through the arguments. Each network response is a single TaskOrderBean that is wrapped into a
 * one-item list, so the outer list has one row and a nested RecyclerView lists its receiving
 * entries. Every child row picks its status text, countdown, tracking and order-number rows and
 * its two action buttons from select_pay and order_status, and each button routes to a web page, a
 * confirm or reject activity, a payment page or the finish-order dialog. After a successful load a
 * one-second ticker keeps asking the list to refresh, so countdowns move on, and the list reloads
 * whenever the fragment is resumed, shown again or an order is finished.
 */
package com.dradetix.android.ui.fragment.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.request.BusinessTaskFinishOrderBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskOrderBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopConfirmActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopRejectActivity;
import com.dradetix.android.ui.dialog.FinishOrderDialog;
import com.dradetix.android.ui2.utils.UserGradeUtils;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The fragment's arguments hold "orderId" and "type"; getOrderId() and getType() read them back,
 * so only instances built through newInstance have them.
 */
public class TaskOrderListTypeFragment extends ListFragment<TaskOrderBean> {

    /**
     * The running one-second ticker; startCounting disposes it before starting another, so only
     * one ticker refreshes the list at a time.
     */
    private Disposable countingDisposable = null;

    public static TaskOrderListTypeFragment newInstance(String orderItemId, int type) {
        TaskOrderListTypeFragment fragment = new TaskOrderListTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderItemId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reloads on every resume, so the list reflects changes made in the activities these rows
     * open, such as the reject, confirm or web pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        mListDelegate.startRefresh();
    }

    /**
     * Show and hide transactions don't call onResume, so a fragment that becomes visible again
     * reloads here; isAdded() skips the call while it is detached.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded() && !hidden) {
            mListDelegate.startRefresh();
        }
    }

    public String getOrderId() {
        return getArguments().getString("orderId");
    }

    private int getType() {
        return getArguments().getInt("type");
    }

    @Override
    protected ListDelegate<TaskOrderBean> getListDelegate() {
        return new ListDelegate<TaskOrderBean>() {

            // Always one request: paging is switched off in isEnableLoadMore, so isRefresh is
            // passed through only to satisfy the delegate's success and error handling.
            @Override
            public void requestNetData(boolean isRefresh) {
                HttpRepository.getTaskRepository().getTaskOrderTypeListForShop(getOrderId(), getType())
                        .subscribe(new BaseHandleSubscriber<TaskOrderBean>(TaskOrderListTypeFragment.this) {
                            @Override
                            protected void onSuccess(TaskOrderBean bean) {
                                // The endpoint returns one order object, while the delegate
                                // expects a list, so it is wrapped as a single element.
                                List<TaskOrderBean> list = new ArrayList<>();
                                list.add(bean);
                                onNetResponseSuccess(list, isRefresh);
                                //开始计时
                                if (mListData.size() > 0) {
                                    startCounting();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {

                // Outer rows use item_shop_order and read straight from the delegate's list, so
                // they change whenever onNetResponseSuccess replaces that data.
                CommonAdapter<TaskOrderBean> adapter = new CommonAdapter<TaskOrderBean>(TaskOrderListTypeFragment.this.getContext(), R.layout.item_shop_order, getListData()) {

                    @Override
                    protected void convert(ViewHolder holder, TaskOrderBean taskOrderBean, int position) {
                        RecyclerView rvChild = holder.getView(R.id.rv_child);
                        holder.setText(R.id.tv_shop_name, taskOrderBean.getShop_name());
                        holder.setText(R.id.tv_create_time,taskOrderBean.getCreate_time());

                        // A new child adapter is built on every bind of the outer row, and its
                        // data is filled in after it is attached, near the end of convert.
                        CommonAdapter adapterChild = new CommonAdapter<TaskOrderBean.ReceivingListBean>(TaskOrderListTypeFragment.this.getContext(), R.layout.item_shop_order_child, new ArrayList<TaskOrderBean.ReceivingListBean>()) {

                            @Override
                            protected void convert(ViewHolder holder, TaskOrderBean.ReceivingListBean mineTaskBean, int position) {
                                ImageView ivSex = holder.getView(R.id.iv_sex);
                                TextView tvCountdown = holder.getView(R.id.tv_countdown);
                                TextView tvStatus = holder.getView(R.id.tv_status);
                                TextView tvAction=holder.getView(R.id.tv_action);
                                TextView tvConfirm=holder.getView(R.id.tv_confirm);
                                TextView tvOrderNo=holder.getView(R.id.tv_order_no);
                                RelativeLayout rlFast=holder.getView(R.id.rl_fast);
                                RelativeLayout rlOrder=holder.getView(R.id.rl_order);
                                TextView tvFastNo=holder.getView(R.id.tv_fast_no);

                                holder.setText(R.id.tv_user_name, mineTaskBean.getRetailers_name());
                                holder.setText(R.id.tv_user_level, UserGradeUtils.getGradeText(mineTaskBean.getGrade()));
                                holder.setText(R.id.tv_task, mineTaskBean.getNumber());
                                holder.setText(R.id.tv_action_time, mineTaskBean.getCreate_time());
                                holder.setText(R.id.tv_fast_no, mineTaskBean.getTracking_number());
                                // The avatar comes from the outer order's url, so every child row
                                // under one order shows the same image.
                                ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_header), taskOrderBean.getUrl());

                                tvStatus.setText(mineTaskBean.getStatus_name());

                                holder.getView(R.id.tv_user_name).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping the user name opens a one-to-one chat unless the
                                        // row's user_id, parsed as a long, matches the logged-in
                                        // user.
                                        if (AppUtils.getCurrentUser().getUser_id() == Long.parseLong(mineTaskBean.getUser_id())) {
                                            DradetixUtils.toast("不能和自己聊天");
                                        } else {
                                            ChatActivity.startSingleChat(TaskOrderListTypeFragment.this.getActivity(), mineTaskBean.getUser_id());
                                        }
                                    }
                                });

                                // A countdown appears only when the accomplish status is exactly
                                // "3"; an empty or any other status hides it.
                                TaskOrderBean.ReceivingListBean.AccomplishTime accomplishTime = mineTaskBean.getAccomplishTime();
                                if (TextUtils.isEmpty(accomplishTime.getStatus()) || !accomplishTime.getStatus().equals("3")) {
                                    tvCountdown.setVisibility(View.GONE);
                                } else {
                                    // Both values start at 0, so a null or non-numeric end_time
                                    // leaves endTime at 0 and the check below hides the countdown.
                                    long startTime = 0;
                                    long endTime = 0;
                                    try {
                                        startTime = System.currentTimeMillis() / 1000;
                                        // The end time is in seconds and may carry a fraction that
                                        // is cut off; for example, with now at 1000 and end_time
                                        // "1090.7", endTime is 1090 and the text shows a 90-second
                                        // span.
                                        endTime = (long) Double.parseDouble(accomplishTime.getEnd_time());

                                    } catch (NumberFormatException | NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                    // An end time that is at or before now hides the countdown
                                    // instead of showing zero or a negative span.
                                    if (startTime == 0 || endTime == 0 || endTime <= startTime) {
                                        tvCountdown.setVisibility(View.GONE);
                                    } else {
                                        tvCountdown.setVisibility(View.VISIBLE);
                                        tvCountdown.setText(AppUtils.formatDuration(startTime, endTime));
                                    }
                                }
                                // A switch on a null String throws. Values other than "1" and "2"
                                // clear the icon the recycled view already had.
                                switch (mineTaskBean.getSex()){
                                    case "1":
                                        ivSex.setImageResource(R.mipmap.ic_meal);
                                        break;
                                    case "2":
                                        ivSex.setImageResource(R.mipmap.ic_femeal);
                                        break;
                                    default:
                                        ivSex.setImageDrawable(null);
                                        break;
                                }
                                // The tracking row is shown or hidden from the text just set into
                                // tv_fast_no, so an empty tracking number hides the whole row.
                                if (TextUtils.isEmpty(tvFastNo.getText().toString())){
                                    rlFast.setVisibility(View.GONE);
                                }
                                else rlFast.setVisibility(View.VISIBLE);
                                if(TextUtils.isEmpty(mineTaskBean.getOut_trade_no()))
                                {
                                    rlOrder.setVisibility(View.GONE);
                                }else {
                                    rlOrder.setVisibility(View.VISIBLE);
                                    tvOrderNo.setText(mineTaskBean.getOut_trade_no());
                                }

                                // With select_pay "1", only order statuses "3" and "10" show both
                                // buttons; any other status hides them, which also resets buttons
                                // on recycled views.
                                if(mineTaskBean.getSelect_pay().equals("1")){
                                    switch (mineTaskBean.getOrder_status())
                                    {
                                        case "3":
                                            tvAction.setVisibility(View.VISIBLE);
                                            tvConfirm.setVisibility(View.VISIBLE);
                                            tvConfirm.setText("确认完成");
                                            tvAction.setText("订单有异议");
                                            break;
                                        case "10":
                                            tvAction.setVisibility(View.VISIBLE);
                                            tvConfirm.setVisibility(View.VISIBLE);
                                            tvAction.setText("驳回");
                                            tvConfirm.setText("确认");
                                            break;
                                            default:
                                                tvAction.setVisibility(View.GONE);
                                                tvConfirm.setVisibility(View.GONE);
                                                break;
                                    }
                                }
                                else
                                {

                                    // With any other select_pay value, statuses "2", "5" and "10"
                                    // show both buttons with their own labels, and every other
                                    // status hides them.
                                    switch (mineTaskBean.getOrder_status())
                                    {
                                        case "2":
                                            tvAction.setVisibility(View.VISIBLE);
                                            tvConfirm.setVisibility(View.VISIBLE);
                                            tvAction.setText("订单有异议");
                                            tvConfirm.setText("确认支付");
                                            break;
                                        case "5":
                                            tvAction.setVisibility(View.VISIBLE);
                                            tvConfirm.setVisibility(View.VISIBLE);
                                            tvAction.setText("收货有异议");
                                            tvConfirm.setText("确认完成");
                                            break;
                                        case "10":
                                            tvAction.setVisibility(View.VISIBLE);
                                            tvConfirm.setVisibility(View.VISIBLE);
                                            tvAction.setText("驳回");
                                            tvConfirm.setText("确认");
                                            break;
                                        default:
                                            tvAction.setVisibility(View.GONE);
                                            tvConfirm.setVisibility(View.GONE);
                                            break;
                                    }
                                }
                                tvAction.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Left button routes: status "2" or "3" opens web page
                                        // 1001 with code "6" when select_pay is "1" and code "9"
                                        // otherwise; "5" opens it with code "8"; "10" opens the
                                        // reject screen. Each web call passes the row id and
                                        // is_dissent along with the code.
                                        if(("2".equals(mineTaskBean.getOrder_status()) || "3".equals(mineTaskBean.getOrder_status())))
                                        {
                                            if("1".equals(mineTaskBean.getSelect_pay()))
                                                WebActivity.start(TaskOrderListTypeFragment.this.getActivity(), 1001,
                                                        new String[]{mineTaskBean.getId(),mineTaskBean.getIs_dissent(),"6"});
                                            else if(("2".equals(mineTaskBean.getOrder_status()) || "3".equals(mineTaskBean.getOrder_status())))
                                                WebActivity.start(TaskOrderListTypeFragment.this.getActivity(), 1001,
                                                        new String[]{mineTaskBean.getId(),mineTaskBean.getIs_dissent(),"9"});
                                        }
                                        else if("5".equals(mineTaskBean.getOrder_status()))
                                        {
                                            WebActivity.start(TaskOrderListTypeFragment.this.getActivity(), 1001,
                                                    new String[]{mineTaskBean.getId(),mineTaskBean.getIs_dissent(),"8"});
                                        }
                                        else if("10".equals(mineTaskBean.getOrder_status()))
                                        {
                                            TaskShopRejectActivity.start(TaskOrderListTypeFragment.this.getActivity(),mineTaskBean.getId());
                                        }
                                    }
                                });
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Right button routes, following the same select_pay split
                                        // as the labels: "3" (when select_pay is "1") and "5"
                                        // (otherwise) open the finish dialog, "2" opens payment,
                                        // and "10" opens the confirm screen. A status with no case
                                        // does nothing.
                                        if("1".equals(mineTaskBean.getSelect_pay()))
                                        {
                                            switch (mineTaskBean.getOrder_status())
                                            {
                                                case "3":
                                                    showFinishOrderDialog(mineTaskBean.getId());
                                                    break;
                                                case "10":
                                                    TaskShopConfirmActivity.start(TaskOrderListTypeFragment.this.getActivity(),mineTaskBean.getId());
                                                    break;
                                            }

                                        }else {
                                            switch (mineTaskBean.getOrder_status())
                                            {
                                                case "2":
                                                    confirmPay(mineTaskBean.getId());
                                                    break;
                                                case "5":
                                                    showFinishOrderDialog(mineTaskBean.getId());
                                                    break;
                                                case "10":
                                                    TaskShopConfirmActivity.start(TaskOrderListTypeFragment.this.getActivity(),mineTaskBean.getId());
                                                    break;
                                            }
                                        }
                                    }
                                });
                                // Tapping the order or tracking number copies the text currently
                                // shown in that view and confirms with a toast.
                                tvOrderNo.setOnClickListener(v -> {
                                    DradetixUtils.copyToClipBoard(tvOrderNo.getText().toString());
                                    DradetixUtils.toast(R.string.text_copy_success);
                                });
                                tvFastNo.setOnClickListener(v -> {
                                    DradetixUtils.copyToClipBoard(tvFastNo.getText().toString());
                                    DradetixUtils.toast(R.string.text_copy_success);
                                });
                            }
                        };

                        adapterChild.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                TaskOrderBean.ReceivingListBean bean = (TaskOrderBean.ReceivingListBean) adapterChild.getDatas().get(position - mListDelegate.getHeaderCount());
                                // A tap on a child row opens web page 1002 with that receiving
                                // entry's id.
                                WebActivity.start(TaskOrderListTypeFragment.this.getActivity(), 1002,
                                        new String[]{bean.getId()});
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        rvChild.setAdapter(adapterChild);
                        rvChild.setLayoutManager(new LinearLayoutManager(TaskOrderListTypeFragment.this.getContext()));


                        // The new adapter's list is replaced with this order's receiving_list and
                        // then notified, so rows from an earlier bind are not carried over.
                        adapterChild.getDatas().clear();
                        adapterChild.getDatas().addAll(taskOrderBean.getReceiving_list());
                        adapterChild.notifyDataSetChanged();

                    }
                };
                // The outer row has no tap action; the actions are on the child rows and their
                // buttons.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                return adapter;
            }

            @Override
            public boolean isEnableLoadMore() {
                return false;
            }

        };
    }


    /**
     * Ticks every second on the main thread, and each tick asks the list delegate to refresh its
     * data; convert reads the current clock on each bind, so redrawn rows show an updated
     * countdown.
     */
    private void startCounting() {
        if (countingDisposable != null && !countingDisposable.isDisposed()) {
            countingDisposable.dispose();
        }
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Long>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The disposable is saved as soon as the subscription starts, so a later
                        // startCounting call can cancel this ticker before it starts a new one.
                        countingDisposable = d;
                    }

                    @Override
                    protected void onSuccess(Long aLong) {
                        mListDelegate.refreshData();
                    }
                });

    }

    /**
     * Asks for a remark, then posts the order id with that remark; on success it shows the
     * server's message and reloads the list. Both finishing routes from the right button come
     * here.
     */
    public void showFinishOrderDialog(String id) {
            new FinishOrderDialog(getActivity(), "确认完成？", remark -> HttpRepository.getTaskRepository().businessTaskFinishOrder(
                    new BusinessTaskFinishOrderBean(id,remark)
                    ).subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, TaskOrderListTypeFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                DradetixUtils.toast(response.getMessage());
                                mListDelegate.startRefresh();
                            }
                        })).showDialog();
    }
    /**
     * Payment is handled by web page 1004, which receives only the receiving entry id.
     */
    public void confirmPay(String id)
    {
        WebActivity.start(getActivity(), 1004,
              new String[]{id});
    }
}
