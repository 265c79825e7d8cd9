/*
 * Shows a shop's task orders, loaded page by page from the task repository. Each order row shows
 * its title and time and holds a nested list of receiving entries with user info, status, an
 * optional countdown and two action buttons. select_pay and order_status together decide which
 * buttons appear. After a successful load that leaves the list non-empty, a one-second interval
 * starts and calls the delegate's refreshData on each tick; a newer interval replaces any earlier
 * one. The buttons lead to WebActivity screens with request codes and mode strings, to a
 * finish-order dialog that posts the finish request and reloads the list, or to confirmPay.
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
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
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
 * 订单管理、查询
 *
 */
public class TaskOrderListFragment extends ListFragment<TaskOrderBean> {

    /**
     * Puts orderId and the order type into the arguments bundle under "orderId" and "type".
     */
    public static TaskOrderListFragment newInstance(String orderId, int typeOrder) {

        Bundle args = new Bundle();
        TaskOrderListFragment fragment = new TaskOrderListFragment();
        args.putString("orderId", orderId);
        args.putInt("type", typeOrder);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Keeps the current interval subscription so that the next startCounting can stop it and avoid
     * running two timers side by side.
     */
    private Disposable countingDisposable = null;

    private void startCounting() {
        // 开始倒计时
        if (countingDisposable != null && !countingDisposable.isDisposed()) {
            countingDisposable.dispose();
        }
        // interval emits its first tick after one second and then once a second after that.
        // observeOn moves each tick onto the main thread, because onSuccess works on the list.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Long>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // onSubscribe runs before the first tick, so the handle is stored before
                        // any later startCounting call could need to dispose it.
                        countingDisposable = d;
                    }

                    @Override
                    protected void onSuccess(Long data) {
                        // Countdown text is worked out from the clock each time a child row is
                        // bound, so it only changes when rows are bound again; this per-second
                        // call is what triggers that.
                        mListDelegate.refreshData();
                    }

                });
    }


    @Override
    protected ListDelegate<TaskOrderBean> getListDelegate() {
        return new ListDelegate<TaskOrderBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // Page number and page size both come from the delegate, so the same call serves a
                // first load and later pages.
                HttpRepository.getTaskRepository().getTaskOrderListForShop(
                        getPage(), getPageSize())
                        .subscribe(new BaseHandleSubscriber<List<TaskOrderBean>>(TaskOrderListFragment.this) {

                            @Override
                            protected void onSuccess(List<TaskOrderBean> data) {
                                // The delegate merges the page into mListData first, so the size
                                // check below sees the updated list. Every successful load that
                                // leaves data restarts the timer.
                                onNetResponseSuccess(data, isRefresh);
                                if (mListData.size() > 0) {
                                    startCounting();
                                }
                            }

                            @Override
                            public void onError(Throwable ex) {
                                super.onError(ex);
                                // Passes the failure and the isRefresh flag back to the delegate
                                // after the base subscriber has handled it.
                                onNetResponseError(ex, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {

                // Binds the delegate's list directly, so the rows follow whatever the delegate
                // holds in getListData().
                CommonAdapter<TaskOrderBean> adapter = new CommonAdapter<TaskOrderBean>(TaskOrderListFragment.this.getContext(),
                        R.layout.item_shop_order, getListData()) {
                    @Override
                    protected void convert(ViewHolder holder, TaskOrderBean taskOrderBean, int pos) {

                        RecyclerView rv = holder.getView(R.id.rv_child);
                        holder.setText(R.id.tv_shop_name, taskOrderBean.getTitle());
                        holder.setText(R.id.tv_create_time, taskOrderBean.getCreate_time());

                        // A new child adapter is built, with an empty list, each time an order row
                        // is bound; it is filled at the end of this method.
                        CommonAdapter adapterChild = new CommonAdapter<TaskOrderBean.ReceivingListBean>(TaskOrderListFragment.this.getContext(), R.layout.item_shop_order_child, new ArrayList<>()) {

                            @Override
                            protected void convert(ViewHolder holder, TaskOrderBean.ReceivingListBean mineTaskBean, int pos) {

                                ImageView ivSex = holder.getView(R.id.iv_sex);
                                TextView tvCountdown = holder.getView(R.id.tv_countdown);
                                TextView tvStatus = holder.getView(R.id.tv_status);
                                TextView tvAction = holder.getView(R.id.tv_action);
                                TextView tvConfirm = holder.getView(R.id.tv_confirm);
                                TextView tvOrderNo = holder.getView(R.id.tv_order_no);
                                RelativeLayout rlFast = holder.getView(R.id.rl_fast);
                                RelativeLayout rlOrder = holder.getView(R.id.rl_order);
                                TextView tvFastNo = holder.getView(R.id.tv_fast_no);

                                holder.setText(R.id.tv_user_name, mineTaskBean.getUser_name());
                                holder.setText(R.id.tv_user_level,
                                        UserGradeUtils.getGradeText(mineTaskBean.getGrade()));
                                holder.setText(R.id.tv_task, mineTaskBean.getNumber());
                                holder.setText(R.id.tv_action_time, mineTaskBean.getCreate_time());
                                holder.setText(R.id.tv_order_no, mineTaskBean.getOut_trade_no());
                                holder.setText(R.id.tv_fast_no, mineTaskBean.getTracking_number());
                                ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_header),
                                        mineTaskBean.getAvatar());


                                tvStatus.setText(mineTaskBean.getStatus_name());

                                TaskOrderBean.ReceivingListBean.AccomplishTime accomplishTime = mineTaskBean.getAccomplishTime();
                                // A countdown is shown only when the completion status is exactly
                                // "3". The isEmpty check runs first, so a null status goes to the
                                // else branch instead of calling equals on null.
                                if (!TextUtils.isEmpty(accomplishTime.getStatus()) && accomplishTime.getStatus().equals("3")) {
                                    long currentTimeMillis = 0;
                                    long endTime = 0;

                                    try {
                                        // Both times are in whole seconds. end_time is parsed as a
                                        // double and truncated, so "12.7" becomes 12.
                                        currentTimeMillis = System.currentTimeMillis() / 1000;
                                        double  doubleEndTime = Double.parseDouble(accomplishTime.getEnd_time());
                                        endTime = (long) doubleEndTime;
                                    } catch (NumberFormatException | NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                    // Shows the countdown only for an end time still in the
                                    // future. For example, now = 1000 and end = 1600 passes 1000
                                    // and 1600 to formatDuration, 600 seconds apart; end = 900
                                    // hides the view.
                                    if (currentTimeMillis != 0 && endTime != 0 && endTime > currentTimeMillis) {
                                        tvCountdown.setVisibility(View.VISIBLE);
                                        tvCountdown.setText(AppUtils.formatDuration(currentTimeMillis, endTime));
                                    } else {
                                        tvCountdown.setVisibility(View.GONE);
                                    }

                                } else {
                                    tvCountdown.setVisibility(View.GONE);
                                }

                                // Values other than "1" and "2" clear the icon the recycled view
                                // already had.
                                switch (mineTaskBean.getSex()) {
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


                                // Reads back the text set from the tracking number above, so an
                                // empty tracking number hides the whole row.
                                if (TextUtils.isEmpty(tvFastNo.getText().toString())) {
                                    rlFast.setVisibility(View.GONE);
                                } else {
                                    rlFast.setVisibility(View.VISIBLE);
                                }

                                // In the same way, an empty out_trade_no hides the order-number
                                // row.
                                if (TextUtils.isEmpty(tvOrderNo.getText().toString())) {
                                    rlOrder.setVisibility(View.GONE);
                                } else {
                                    rlOrder.setVisibility(View.VISIBLE);
                                }

                                // Each branch sets the visibility of both buttons, so a recycled
                                // view never keeps buttons from an earlier entry. With select_pay
                                // "1", only status "3" shows buttons; otherwise status "2" shows
                                // the pay pair and "5" shows the completion pair.
                                if (mineTaskBean.getSelect_pay().equals("1")){

                                    switch (mineTaskBean.getOrder_status()) {

                                        case "3":
                                            tvAction.setVisibility(View.VISIBLE);
                                            tvConfirm.setVisibility(View.VISIBLE);
                                            tvConfirm.setText("确认完成");
                                            tvAction.setText("订单有异议");
                                            break;

                                        default:
                                            tvAction.setVisibility(View.GONE);
                                            tvConfirm.setVisibility(View.GONE);
                                            break;
                                    }
                                }else {
                                    switch (mineTaskBean.getOrder_status()) {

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
                                        default:
                                            tvAction.setVisibility(View.GONE);
                                            tvConfirm.setVisibility(View.GONE);
                                            break;
                                    }
                                }


                                // Picks the WebActivity mode with request code 1001: "6" when
                                // select_pay is "1", otherwise "9" for status "2" and "8" for
                                // status "5". Other statuses do nothing, and the button is hidden
                                // for them anyway.
                                tvAction.setOnClickListener( v ->{
                                    if ("1".equals( mineTaskBean.getSelect_pay())){
                                        WebActivity.start(TaskOrderListFragment.this.getActivity(),
                                                1001,
                                                new String[]{mineTaskBean.getId(), mineTaskBean.getIs_dissent(),"6"});
                                    }else {

                                        if ("2".equals(mineTaskBean.getOrder_status())){

                                            WebActivity.start(TaskOrderListFragment.this.getActivity(),
                                                    1001,
                                                    new String[]{mineTaskBean.getId(), mineTaskBean.getIs_dissent(),"9"});

                                        }else if ("5".equals(mineTaskBean.getOrder_status())){

                                            WebActivity.start(TaskOrderListFragment.this.getActivity(),
                                                    1001,
                                                    new String[]{mineTaskBean.getId(), mineTaskBean.getIs_dissent(),"8"});
                                        }
                                    }

                                });

                                // Follows the same cases as the button labels: status "3" under
                                // select_pay "1", and status "5" otherwise, open the finish
                                // dialog. Status "2" without select_pay "1" goes to confirmPay.
                                // Any other combination does nothing.
                                tvConfirm.setOnClickListener( v ->{

                                    if ("1".equals( mineTaskBean.getSelect_pay())){
                                        switch (mineTaskBean.getOrder_status()) {

                                            case "3":
                                                showFinishOrderDialog(mineTaskBean.getId());
                                                break;
                                        }
                                    }else {

                                        switch (mineTaskBean.getOrder_status()) {

                                            case "2":
                                                confirmPay(mineTaskBean.getId());
                                                break;
                                            case "5":
                                                showFinishOrderDialog(mineTaskBean.getId());
                                                break;
                                        }
                                    }
                                });

                                // Copies the shown order number to the clipboard and confirms with
                                // a toast; the tracking number below works the same way.
                                tvOrderNo.setOnClickListener( v ->{
                                    DradetixUtils.copyToClipBoard(tvOrderNo.getText().toString());
                                    DradetixUtils.toast(R.string.text_copy_success);
                                });

                                tvFastNo.setOnClickListener( v ->{
                                    DradetixUtils.copyToClipBoard(tvFastNo.getText().toString());
                                    DradetixUtils.toast(R.string.text_copy_success);
                                });
                            }
                        };

                        /**
                         * 子条目点击，跳转详情
                         */
                        adapterChild.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                                TaskOrderBean.ReceivingListBean  bean = (TaskOrderBean.ReceivingListBean) adapterChild.getDatas().get(position - mListDelegate.getHeaderCount());

                                // Opens WebActivity with request code 1002, passing only the
                                // tapped entry's id.
                                WebActivity.start(TaskOrderListFragment.this.getActivity(),
                                        1002,
                                        new String[]{bean.getId()});
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });

                        // The adapter and a new LinearLayoutManager are set on the nested
                        // RecyclerView each time the outer row is bound.
                        rv.setAdapter(adapterChild);
                        rv.setLayoutManager(new LinearLayoutManager(TaskOrderListFragment.this.getContext()));
                        // Clearing before addAll replaces the child data instead of adding to it,
                        // and notifyDataSetChanged redraws the nested list.
                        adapterChild.getDatas().clear();
                        adapterChild.getDatas().addAll(taskOrderBean.getReceiving_list());
                        adapterChild.notifyDataSetChanged();
                    }
                };

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        // Opens the task details screen for the tapped order's id, using the
                        // adapter position directly as the index into mListData.
                        TaskDetailsActivity.start( mListData.get(position).getId());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                return adapter;
            }
        };
    }


    /**
     * 显示确认订单完成提示
     *
     * @param orderId 订单号
     */
    public void showFinishOrderDialog(String orderId) {
        // The dialog hands the entered remark to this callback, which sends the order id and the
        // remark together. On success it shows the server's message and calls startRefresh so the
        // list reloads with the new status.
        new FinishOrderDialog(getActivity(), "确认完成？",  (remark) -> {
            HttpRepository.getTaskRepository().businessTaskFinishOrder(
                    new BusinessTaskFinishOrderBean(orderId, remark))
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, TaskOrderListFragment.this) {

                        @Override
                        protected void onSuccess(BaseResponse data) {
                            DradetixUtils.toast(data.getMessage());
                            mListDelegate.startRefresh();
                        }
                    });
        }).showDialog();
    }

    /**
     * Makes no network call here. It only opens WebActivity with request code 1004 and the order
     * id.
     */
    public void confirmPay(String orderId) {

        WebActivity.start(getActivity(), 1004, new String[]{orderId});
    }

}
