/*
 * Shows a paged list of task orders filtered by two type strings kept in the fragment arguments,
 * and lets the user act on each order. requestNetData fetches a page through the task repository
 * and hands it to the base list handling. Whenever the list is non-empty, it restarts a one-second
 * ticker that asks the delegate to refresh. The adapter's convert picks which action and cancel
 * buttons show, with their texts and selected state, from select_pay and order_status, and the
 * click handlers route on the same two fields. Each dialog sends one request and, on success,
 * toasts the server message and restarts the list refresh.
 */
package com.dradetix.android.ui.fragment.task;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.request.ConfirmCollectRequest;
import com.dradetix.android.entity.request.TaskOrderIdRequest;
import com.dradetix.android.entity.request.TaskWriteOrderNumberRequest;
import com.dradetix.android.entity.request.TaskWriteTrackingNumberRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.MineTaskItemBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.android.ui.dialog.InputExpressNumberDialog;
import com.dradetix.android.ui.dialog.InputOrderNumberDialog;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 任务
 */
public class MineTaskFragment extends ListFragment<MineTaskItemBean> {

    /**
     * Handle for the one-second refresh ticker, so startCounting can dispose the previous ticker
     * before starting another; it stays null until the first non-empty page arrives.
     */
    private Disposable countingDisposable = null;

    /**
     * Stores both filters in the argument bundle under the keys "typeOne" and "typeTwo", so they
     * survive fragment re-creation and are read back by the getters on every page request.
     */
    public static MineTaskFragment newInstance(String typeOne, String typeTwo) {
        MineTaskFragment fragment = new MineTaskFragment();
        Bundle args = new Bundle();
        args.putString("typeOne", typeOne);
        args.putString("typeTwo", typeTwo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dereferences getArguments() directly, so the fragment must have been built through
     * newInstance.
     */
    public String getTypeOne() {
        return getArguments().getString("typeOne");
    }

    public String getTypeTwo() {
        return getArguments().getString("typeTwo");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the list on every resume, so the list is fetched again when the user comes back
        // from the detail, web or chat screens opened from this list.
        mListDelegate.startRefresh();
    }

    /**
     * Called after every successful non-empty fetch; disposing the old handle first keeps at most
     * one interval alive, because onSubscribe below replaces the handle synchronously when
     * subscribing.
     */
    private void startCounting() {
        if (countingDisposable != null && !countingDisposable.isDisposed()) {
            countingDisposable.dispose();
        }
        // interval emits its first tick after one second and then once per second on a background
        // scheduler; observeOn moves each tick to the main thread, because the refresh works on
        // the list and its adapter.
        Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHandleSubscriber<Long>(this) {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // subscribe with an observer returns nothing, so onSubscribe is the only place to
                // capture the disposable that the next startCounting call disposes.
                countingDisposable = d;
            }

            @Override
            protected void onSuccess(Long aLong) {
                // The tick count is ignored. The countdown text is computed from the wall clock
                // only inside convert, so it moves only when rows are bound again after this
                // refresh.
                mListDelegate.refreshData();
            }
        });
    }

    @Override
    protected ListDelegate<MineTaskItemBean> getListDelegate() {
        // Supplies the base ListFragment with both the network fetch and the adapter; the paging
        // state (getPage, getPageSize, header count) comes from this delegate.
        return new ListDelegate<MineTaskItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                HttpRepository.getTaskRepository()
                        .getTaskList(getPage(), getPageSize(), getTypeOne(), getTypeTwo())
                        .subscribe(new BaseHandleSubscriber<BaseResponse<List<MineTaskItemBean>>>(MineTaskFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse<List<MineTaskItemBean>> baseResponse) {
                                // Passes the page and the refresh flag to the delegate's shared
                                // success handling before the size check reads mListData.
                                onNetResponseSuccess(baseResponse.getData(), isRefresh);

                                // An empty result starts no new ticker, but it also does not
                                // dispose a ticker that is already running.
                                if (mListData.size() > 0)
                                    startCounting();
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The delegate's error handling runs first, then the base
                                // subscriber's own error handling.
                                onNetResponseError(t, isRefresh);
                                super.onError(t);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Binds one row per item with item_mine_task; convert runs again for each recycled
                // row, so every state it sets must also be reset on the other branches.
                CommonAdapter<MineTaskItemBean> adapter = new CommonAdapter<MineTaskItemBean>(mContext, R.layout.item_mine_task, getListData()) {
                    @Override
                    protected void convert(ViewHolder holder, MineTaskItemBean mineTaskBean, int position) {
                        // 倒计时
                        TextView tvCountdown = holder.getView(R.id.tv_countdown);
                        RelativeLayout rlOrder = holder.getView(R.id.rl_order);
                        ImageView ivSex = holder.getView(R.id.iv_sex);
                        TextView tvStatus = holder.getView(R.id.tv_status);
                        TextView tvAction = holder.getView(R.id.tv_action);
                        TextView tvCancel = holder.getView(R.id.tv_cancel_order);
                        TextView tvOrderNo = holder.getView(R.id.tv_order_no);

                        // Plain field bindings, taken straight from the bean with no formatting
                        // except the grade text and the reward prefix.
                        holder.setText(R.id.tv_shop_name, mineTaskBean.getShop_name());
                        holder.setText(R.id.tv_create_time, mineTaskBean.getCreate_time());
                        holder.setText(R.id.tv_user_name, mineTaskBean.getTitle());
                        holder.setText(R.id.tv_user_level, UserGradeUtils.getGradeText(mineTaskBean.getGrade()));
                        holder.setText(R.id.tv_task, mineTaskBean.getType_name());
                        holder.setText(R.id.tv_reward, "￥：" + mineTaskBean.getUser_award_number());
                        holder.setText(R.id.tv_action_time, mineTaskBean.getTime());
                        // 头像
                        ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_header), mineTaskBean.getImg());

                        // Tapping the shop name opens a one-to-one chat with the order's
                        // p_user_id, unless that id is the current user's.
                        holder.getView(R.id.tv_shop_name).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Compares the current user's numeric id with p_user_id parsed as
                                // a long, so p_user_id must be a numeric string.
                                if (AppUtils.getCurrentUser().getUser_id() == Long.parseLong(mineTaskBean.getP_user_id())) {
                                    DradetixUtils.toast("不能和自己聊天");
                                    return;
                                }
                                ChatActivity.startSingleChat(getActivity(), mineTaskBean.getP_user_id());
                            }
                        });

                        // The order-number block further down either hides this row, when
                        // out_trade_no is empty, or sets the same text again.
                        holder.setText(R.id.tv_order_no, mineTaskBean.getOut_trade_no() + "");

                        // Zero acts as the "not parsed" marker. If either value stays 0, the
                        // countdown is hidden, just as it is once the deadline has passed.
                        long targetTime = 0;
                        long currentTime = 0;
                        MineTaskItemBean.AccomplishTimeBean accomplishTime = mineTaskBean.getAccomplishTime();
                        // A countdown exists only when accomplishTime is present and its status is
                        // "3"; any other status, or a missing object, hides the countdown view.
                        if (accomplishTime != null
                                && !TextUtils.isEmpty(accomplishTime.getStatus())
                                && accomplishTime.getStatus().equals("3")) {
                            try {
                                currentTime = System.currentTimeMillis() / 1000;
                                // end_time is parsed as a double and truncated toward zero, so a
                                // value such as "1090.7" becomes 1090 seconds. A null end_time
                                // throws inside parseDouble and is caught below.
                                targetTime = (long) Double.parseDouble(accomplishTime.getEnd_time());
                            } catch (NumberFormatException | NullPointerException e) {
                                e.printStackTrace();
                            }
                            // The deadline must lie strictly in the future. With now at 1000 s and
                            // a target of 1090 s, the view shows formatDuration(1000, 1090), a
                            // span of 90 seconds; at a target of exactly 1000 s the view is
                            // hidden.
                            if (currentTime != 0 && targetTime != 0 && targetTime > currentTime) {
                                tvCountdown.setVisibility(View.VISIBLE);
                                tvCountdown.setText(AppUtils.formatDuration(currentTime, targetTime));
                            } else {
                                tvCountdown.setVisibility(View.GONE);
                                // This selected flag is applied after the countdown has expired,
                                // for select_pay "2" with order status "2".
                                if ("2".equals(mineTaskBean.getSelect_pay()) && "2".equals(mineTaskBean.getOrder_status())) {
                                    tvCancel.setSelected(true);
                                } else {
                                    // 取消订单的状态
                                    if ("10".equals(mineTaskBean.getOrder_status())) {
                                    } else {
                                    }
                                }
                            }
                        } else {
                            tvCountdown.setVisibility(View.GONE);
                        }

                        // Only "1" and "2" set an image. Any other value clears the image the
                        // recycled view already had.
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
                        // The status label comes from the server's status_name, not from the
                        // order_status code that drives the buttons.
                        tvStatus.setText(mineTaskBean.getStatus_name());
                        //设置订单号或单号为空的情况
                        if (TextUtils.isEmpty(mineTaskBean.getOut_trade_no())) {
                            rlOrder.setVisibility(View.GONE);
                        } else {
                            rlOrder.setVisibility(View.VISIBLE);
                            tvOrderNo.setText(mineTaskBean.getOut_trade_no());
                            // 当订单状态为2的时候可以编辑订单号
                            if ("2".equals(mineTaskBean.getOrder_status())) {
                                // setCompoundDrawables draws nothing unless the drawable's bounds
                                // are set, so the bounds are taken from its minimum size first.
                                Drawable drawable = getResources().getDrawable(R.mipmap.ic_edit);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvOrderNo.setCompoundDrawables(null, null, drawable, null);
                            } else {
                                // Clears the edit icon explicitly, so a recycled row from an
                                // editable order does not keep it.
                                tvOrderNo.setCompoundDrawables(null, null, null, null);
                            }
                        }
                        // 修改订单
                        tvOrderNo.setOnClickListener((V) -> {
                            // The listener is attached on every row but acts only for order status
                            // "2", the same case that shows the edit icon.
                            if ("2".equals(mineTaskBean.getOrder_status())) {
                                showEditOrderNumberDialog(mineTaskBean.getId(), mineTaskBean.getOut_trade_no());
                            }
                        });

                        // Both buttons are reset to selected on every bind, because recycled views
                        // keep their previous selected state; only the status-"2" case in the
                        // second table below changes this.
                        tvAction.setSelected(true);
                        tvCancel.setSelected(true);
                        // Two button tables: one for select_pay "1", the other for every other
                        // value, including null, because the literal is the receiver of equals.
                        if ("1".equals(mineTaskBean.getSelect_pay())) {
                            // Every case sets the visibility of both buttons, so a recycled row
                            // never keeps the other row's visibility; text is set only on the
                            // buttons made visible.
                            switch (mineTaskBean.getOrder_status()) {
                                case "1":
                                    tvAction.setVisibility(View.VISIBLE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvAction.setText(R.string.text_order_no);
                                    tvCancel.setText(R.string.text_cancel_order);
                                    break;
                                case "2":
                                    tvAction.setVisibility(View.VISIBLE);
                                    tvCancel.setVisibility(View.GONE);
                                    tvAction.setText(R.string.text_to_comment);
                                    break;
                                case "3":
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.GONE);
                                    break;
                                case "4":
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvCancel.setText(R.string.text_delete_order);
                                    break;
                                case "10":
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvCancel.setText(R.string.text_cancel_order);
                                    break;

                                default:
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.GONE);
                                    break;
                            }
                        } else {
                            // The second table adds statuses "5" and "6" and gives statuses "2"
                            // and "3" the confirm-collect and dissent pair instead of the comment
                            // action.
                            switch (mineTaskBean.getOrder_status()) {
                                case "1":
                                    tvAction.setVisibility(View.VISIBLE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvAction.setText(R.string.text_order_no);
                                    tvCancel.setText(R.string.text_cancel_order);
                                    break;
                                case "2":
                                    tvAction.setVisibility(View.VISIBLE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvCancel.setText(R.string.text_collection_dissent);
                                    tvAction.setText(R.string.text_confirm_collect);
                                    // The confirm button is shown but left unselected here. The
                                    // action click handler has no case for status "2" in this
                                    // branch, so tapping it does nothing.
                                    tvAction.setSelected(false);
                                    // For example, with now at 5000 s, an end_time of "4999"
                                    // selects the dissent button and "5001" leaves it unselected
                                    // until a later rebind.
                                    try {
                                        // The dissent button becomes active only once the current
                                        // time in seconds reaches end_time. If end_time is
                                        // missing or does not parse, it keeps the selected state
                                        // set above.
                                        if (System.currentTimeMillis() / 1000 >= (long) Double.parseDouble(mineTaskBean.getAccomplishTime().getEnd_time())) {
                                            tvCancel.setSelected(true);
                                        } else {
                                            tvCancel.setSelected(false);
                                        }
                                    } catch (NumberFormatException | NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                // No selected state is changed here, so both buttons keep the
                                // selected state set above. That lets the action open the
                                // pay-password dialog and the dissent button open the dissent
                                // page.
                                case "3":
                                    tvAction.setVisibility(View.VISIBLE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvCancel.setText(R.string.text_collection_dissent);
                                    tvAction.setText(R.string.text_confirm_collect);
                                    break;
                                case "4":
                                    tvAction.setVisibility(View.VISIBLE);
                                    tvAction.setText(R.string.text_to_comment);
                                    tvCancel.setVisibility(View.GONE);
                                    break;
                                case "5":
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.GONE);
                                    break;
                                case "6":
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvCancel.setText(R.string.text_delete_order);
                                    break;
                                case "10":
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.VISIBLE);
                                    tvCancel.setText(R.string.text_cancel_order);
                                    break;

                                default:
                                    tvAction.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.GONE);
                                    break;
                            }
                        }

                        // The handler reads select_pay and order_status from the captured bean
                        // when it is clicked, and does nothing for statuses without a case.
                        tvAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if ("1".equals(mineTaskBean.getSelect_pay())) {
                                    switch (mineTaskBean.getOrder_status()) {
                                        case "1":
                                            showInputOrderNumberDialog(mineTaskBean.getId());
                                            break;
                                        case "2":
                                            showToCommentDialog(mineTaskBean.getId());
                                            break;
                                        case "4":
                                            showDeleteOrderDialog(mineTaskBean.getId());
                                            break;
                                    }
                                } else {
                                    switch (mineTaskBean.getOrder_status()) {
                                        case "1":
                                            showInputOrderNumberDialog(mineTaskBean.getId());
                                            break;
                                        case "3":
                                            // Confirm-collect requires the button to be selected;
                                            // the bind sets that for status "3", where the button
                                            // keeps the selected state it was reset to.
                                            if (tvAction.isSelected()) {
                                                showConfirmMakeCollections(mineTaskBean.getId());
                                            }
                                            break;
                                        case "4":
                                            showToCommentDialog(mineTaskBean.getId());
                                            break;
                                    }
                                }
                            }
                        });

                        // Routes on the same two fields as the binding: "1" and "10" cancel, "4"
                        // (first table) and "6" (second table) delete, and "2" and "3" (second
                        // table) open the dissent page.
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("1".equals(mineTaskBean.getSelect_pay())) {
                                    switch (mineTaskBean.getOrder_status()) {
                                        case "1":
                                        case "10":
                                            showCancelOrderDialog(mineTaskBean.getId());
                                            break;
                                        case "4":
                                            showDeleteOrderDialog(mineTaskBean.getId());
                                            break;
                                    }
                                } else {
                                    switch (mineTaskBean.getOrder_status()) {
                                        case "1":
                                        case "10":
                                            showCancelOrderDialog(mineTaskBean.getId());
                                            break;
                                        case "2":
                                            // For status "2", dissent opens only when the binding
                                            // selected the button, that is, once the current time
                                            // has reached end_time.
                                            if (tvCancel.isSelected()) {
                                                showDissent(mineTaskBean.getId(), mineTaskBean.getIs_user_dissent());
                                            }
                                            break;
                                        case "3":
                                            showDissent(mineTaskBean.getId(), mineTaskBean.getIs_user_dissent());
                                            break;
                                        case "6":
                                            showDeleteOrderDialog(mineTaskBean.getId());
                                            break;
                                    }
                                }
                            }
                        });
                    }
                };

                // Tapping a row opens either the web page or the native task details, depending on
                // the numeric order status.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The adapter position counts header rows, so the header count is
                        // subtracted to index the data list.
                        MineTaskItemBean item = mListData.get(position - mListDelegate.getHeaderCount());
                        // 获取当前状态
                        int status = Integer.valueOf(item.getOrder_status());
                        // For example, status "2" opens the web page with code 1003 and the task
                        // id, while "1" and "10" open TaskDetailsActivity with order_id rather
                        // than id.
                        if (status > 1 && status != 10) {
                            WebActivity.start(getActivity(), 1003, new String[]{item.getId()});
                        } else {
                            TaskDetailsActivity.start(getActivity(), item.getOrder_id());
                        }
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

    /**
     * Asks for an order number and posts it with the task id; success toasts the server message
     * and restarts the list, and the progress subscriber gets the fragment in both of its
     * arguments.
     */
    private void showInputOrderNumberDialog(String taskId) {
        InputOrderNumberDialog dialog = new InputOrderNumberDialog(getActivity(), getString(R.string.text_please_input_order_no), (number) -> {
            HttpRepository.getTaskRepository()
                    .writeTaskOrderNumber(new TaskWriteOrderNumberRequest(taskId, number))
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            DradetixUtils.toast(response.getMessage());
                            mListDelegate.startRefresh();
                        }
                    });
        });
        dialog.showDialog();
    }

    /**
     * Uses the same write endpoint as the first-time entry, but with the update title and the
     * dialog prefilled through setTradeNo with the current number before it is shown.
     */
    private void showEditOrderNumberDialog(String taskId, String oldNumber) {
        InputOrderNumberDialog dialog = new InputOrderNumberDialog(
                getActivity(),
                getString(R.string.text_update_order_no),
                (number) -> {
                    HttpRepository.getTaskRepository()
                            .writeTaskOrderNumber(new TaskWriteOrderNumberRequest(taskId, number))
                            .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                                @Override
                                protected void onSuccess(BaseResponse response) {
                                    DradetixUtils.toast(response.getMessage());
                                    mListDelegate.startRefresh();
                                }
                            });
                }
        );
        dialog.setTradeNo(oldNumber);
        dialog.showDialog();
    }

    /**
     * Sends the courier company and the tracking number from the dialog, together with the task
     * id, to the tracking-number endpoint.
     */
    private void showInputExpressNumberDialog(String taskId) {
        InputExpressNumberDialog dialog = new InputExpressNumberDialog(getActivity(), "请填写快递单号", (company, number) -> {
            HttpRepository.getTaskRepository()
                    .writeTaskTrackingNumber(new TaskWriteTrackingNumberRequest(taskId, company, number))
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            DradetixUtils.toast(response.getMessage());
                            mListDelegate.startRefresh();
                        }
                    });
        });
        dialog.showDialog();
    }

    /**
     * After the user confirms, deletes the task by id and then restarts the list, so the deleted
     * row drops out on the next page load.
     */
    private void showDeleteOrderDialog(String taskId) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), getString(R.string.text_sure_delete_order), () -> {
            HttpRepository.getTaskRepository().deleteTask(new TaskOrderIdRequest(taskId))
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            DradetixUtils.toast(response.getMessage());
                            mListDelegate.startRefresh();
                        }
                    });
        });
        dialog.showDialog();
    }

    /**
     * After the user confirms, cancels the task by id; it is reached from status "1" or "10" in
     * either button table.
     */
    private void showCancelOrderDialog(String taskId) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), getString(R.string.text_sure_confirm_cancel_order), () -> {
            HttpRepository.getTaskRepository().cancelTask(new TaskOrderIdRequest(taskId))
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            DradetixUtils.toast(response.getMessage());
                            mListDelegate.startRefresh();
                        }
                    });
        });
        dialog.showDialog();
    }

    /**
     * The confirm text asks about receiving goods, but on confirmation the request goes to the
     * commentTask endpoint with the task id.
     */
    private void showToCommentDialog(String taskId) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), getString(R.string.text_confirm_receive_goods), () -> {
            HttpRepository.getTaskRepository().commentTask(new TaskOrderIdRequest(taskId))
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            DradetixUtils.toast(response.getMessage());
                            mListDelegate.startRefresh();
                        }
                    });
        });
        dialog.showDialog();
    }


    /**
     * Collects a payment password and sends it with the task id as a ConfirmCollectRequest; the
     * listener is an anonymous class, so the subscriber must name MineTaskFragment.this
     * explicitly, where the lambdas above can use this.
     */
    private void showConfirmMakeCollections(String taskId) {
        InputPayPwdDialog dialog = new InputPayPwdDialog(getActivity(), false);
        dialog.setOnInputOkListener(new InputPayPwdDialog.OnInputOkListener() {
            @Override
            public void onInputOk(String password) {
                HttpRepository.getTaskRepository().taskConfirmMakeCollection(new ConfirmCollectRequest(taskId, password))
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(MineTaskFragment.this, MineTaskFragment.this) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                DradetixUtils.toast(response.getMessage());
                                mListDelegate.startRefresh();
                            }
                        });
            }
        });
        dialog.showDialog();
    }

    private void showDissent(String taskId, String userType) {
        // Opens the web page with code 1005, passing the task id and the item's is_user_dissent
        // value, which this method receives as userType.
        WebActivity.start(getActivity(), 1005, new String[]{taskId, userType});
    }

}
