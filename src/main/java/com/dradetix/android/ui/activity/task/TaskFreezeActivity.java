/*
 * Lists the user's freeze entries under a date-filter header, and lets each entry be unfrozen or
 * opened in a detail screen. initView adds a FreezeHeaderView to the list delegate, and a filter
 * change on it starts a refresh. Each request reads the range from that header and fetches the
 * freeze list. It then feeds the entries to the list and the wallet summary back to the header.
 * Tapping an unfreeze button opens a confirmation dialog whose confirm calls the unfreeze
 * endpoint; it then shows a result dialog, and on success the list is refetched first.
 */
package com.dradetix.android.ui.activity.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.freeze.FreezeBean;
import com.dradetix.android.entity.account.freeze.FreezeItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.dialog.UnfreezeDialog;
import com.dradetix.android.ui.widget.view.FreezeHeaderView;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class TaskFreezeActivity extends ListActivity<FreezeItemBean> {

    /**
     * Created in initView and read by every request for the filter range, so requestNetData relies
     * on initView having set it.
     */
    private FreezeHeaderView headerView;

    @Override
    public String setCenterTitle() {
        return "冻结详情";
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.theme_color));
        headerView = new FreezeHeaderView(this);
        // Full width with wrap-content height, so the header spans the list and grows with its
        // content.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListDelegate.addHeaderView(headerView);
        headerView.setDateFilterListener(new FreezeHeaderView.OnDateFilterListener() {
            @Override
            public void onDateFilter() {
                // A date change refetches the list, and the request reads the header's new range.
                mListDelegate.startRefresh();
            }
        });
    }

    /**
     * Only the confirm button sends the unfreeze request for this id. The progress subscriber then
     * hands the outcome to showFreezeResultDialog: the response message on success, the exception
     * message on error.
     */
    private void showUnfreezeDialog(String id) {
        new UnfreezeDialog(this, "确认解冻", "是否确认解冻",
                new UnfreezeDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        HttpRepository.getTaskRepository().userUnFreeze(id)
                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(TaskFreezeActivity.this, TaskFreezeActivity.this) {

                                    @Override
                                    protected void onSuccess(BaseResponse response) {
                                        showFreezeResultDialog(true, response.getMessage());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Throwable.getMessage can be null, so the failure dialog
                                        // may get no message text.
                                        showFreezeResultDialog(false, e.getMessage());
                                    }
                                });
                    }
                }).showDialog();
    }

    /**
     * The refetch is started before the dialog appears. The empty confirm listener and the hidden
     * cancel button leave the dialog as a single acknowledgement.
     */
    private void showFreezeResultDialog(boolean isSuccess, String message) {
        if(isSuccess){
            mListDelegate.getNewDataFromNet();
        }
        UnfreezeDialog unfreezeDialog = new UnfreezeDialog(this, isSuccess ? "解冻成功" : "解冻失败", message,
                new UnfreezeDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {

                    }
                });
        unfreezeDialog.hideCancelBtn();
        unfreezeDialog.setConfirmText("知道了");
        unfreezeDialog.showDialog();
    }


    @Override
    protected ListDelegate<FreezeItemBean> getListDelegate() {
        return new ListDelegate<FreezeItemBean>() {
            @Override
            public void requestNetData(final boolean isRefresh) {
                Long firstFilterTime = headerView.getFirstFilterTime();
                Long lastFilterTime = headerView.getLastFilterTime();
                HttpRepository.getTaskRepository().getUserFreezeList(firstFilterTime,lastFilterTime)
                        .subscribe(new BaseHandleSubscriber<BaseResponse<FreezeBean>>(TaskFreezeActivity.this) {

                            @Override
                            protected void onSuccess(BaseResponse<FreezeBean> response) {
                                // Entries and the wallet summary come from the same response, so
                                // list and header reflect one fetch.
                                onNetResponseSuccess(response.getData().getFreezeWalletList(),isRefresh);
                                headerView.setupData(response.getData().getFreeze_wallet());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first so the base subscriber's handling
                                // happens before the delegate is told the request failed.
                                super.onError(e);
                                onNetResponseError(e,isRefresh);
                            }
                        });

            }

            @Override
            public boolean isEnableLoadMore() {
                // Paging is off; the request sends no page parameters, only the two filter times.
                return false;
            }

            @Override
            public RecyclerView.Adapter getAdapter() {

                // convert runs on every bind of a recycled row. So it rebuilds the child adapter
                // and reassigns all click listeners each time instead of keeping state per row.
                CommonAdapter<FreezeItemBean> adapter = new CommonAdapter<FreezeItemBean>(TaskFreezeActivity.this, R.layout.item_freeze, getListData()) {
                    @Override
                    protected void convert(ViewHolder holder, final FreezeItemBean freezeItemBean, final int position) {
                        TextView showMoreView = holder.getView(R.id.tv_show_more);
                        TextView unfreezeView = holder.getView(R.id.tv_unfreeze);
                        TextView unfreezeView2 = holder.getView(R.id.tv_unfreeze2);
                        // Concatenating with an empty string turns each value into text, so a null
                        // field shows as "null".
                        holder.setText(R.id.tv_title,"" + freezeItemBean.getName());
                        holder.setText(R.id.tv_time,"" + freezeItemBean.getCreate_time());
                        holder.setText(R.id.tv_number,"" + freezeItemBean.getAll_number());
                        // This amount is the remaining number, while tv_number shows the
                        // all_number value.
                        holder.setText(R.id.tv_total,"￥" + freezeItemBean.getRemain_number());
                        RecyclerView receivingRecyclerView = holder.getView(R.id.rv);
                        // The child list starts empty and is filled below only when the entry has
                        // receiving data.
                        CommonAdapter<FreezeItemBean.ReceivingDataBean> receivingAdapter = new CommonAdapter<FreezeItemBean.ReceivingDataBean>(mContext,
                                R.layout.item_freeze_child,
                                new ArrayList<FreezeItemBean.ReceivingDataBean>()) {
                            @Override
                            protected void convert(ViewHolder holder, FreezeItemBean.ReceivingDataBean receivingDataBean, int position) {
                                ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.iv_header), receivingDataBean.getAvatar());
                                holder.setText(R.id.tv_number,"" + receivingDataBean.getUser_num());
                                holder.setText(R.id.tv_time,"" + receivingDataBean.getCreate_time());
                            }
                        };
                        receivingRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        receivingAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int childPosition) {
                                // a tap on a receiving row opens the parent item
                                FreezeItemBean itemBean = mListData.get(position - getHeaderCount());
                                // position is the outer row's adapter position captured from
                                // convert, not childPosition, so every child row resolves to the
                                // same parent entry. The header count is subtracted to index
                                // mListData.
                                if("0".equals(itemBean.getIs_receiving())){
                                    TaskFreezeDetailActivity.start(TaskFreezeActivity.this,itemBean.getId());
                                }

                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int childPosition) {
                                return false;
                            }
                        });
                        receivingRecyclerView.setAdapter(receivingAdapter);
                        if(freezeItemBean.getReceiving_data() != null && freezeItemBean.getReceiving_data().size() > 0){

                            receivingAdapter.getDatas().clear();
                            // At most three receiving rows are kept: with 5 entries subList(0, 3)
                            // keeps the first three, and with 2 entries subList(0, 2) keeps both.
                            receivingAdapter.getDatas().addAll(freezeItemBean.getReceiving_data().subList(0,freezeItemBean.getReceiving_data().size() <= 3 ? freezeItemBean.getReceiving_data().size() : 3));
                            receivingAdapter.notifyDataSetChanged();
                            showMoreView.setVisibility(View.VISIBLE);
                        }else {
                            showMoreView.setVisibility(View.GONE);
                        }

                        // Exactly one unfreeze button is visible: tv_unfreeze2 when the receiving
                        // flag is "0", tv_unfreeze for any other value including null.
                        if("0".equals(freezeItemBean.getIs_receiving())){
                            unfreezeView.setVisibility(View.GONE);
                            unfreezeView2.setVisibility(View.VISIBLE);
                        }else {
                            unfreezeView.setVisibility(View.VISIBLE);
                            unfreezeView2.setVisibility(View.GONE);
                        }

                        // One listener serves both buttons and captures this bind's
                        // freezeItemBean, so a recycled row unfreezes the entry it currently
                        // shows.
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()){
                                    case R.id.tv_unfreeze:
                                    case R.id.tv_unfreeze2:
                                        //点击 解冻
                                        showUnfreezeDialog(freezeItemBean.getId());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        };
                        unfreezeView.setOnClickListener(listener);
                        unfreezeView2.setOnClickListener(listener);
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Adapter positions include header rows; if one header is counted, tapping
                        // adapter position 3 reads mListData index 2.
                        FreezeItemBean itemBean = mListData.get(position - getHeaderCount());
                        // Only entries whose receiving flag is "0" open the detail screen; taps on
                        // other entries do nothing.
                        if("0".equals(itemBean.getIs_receiving())){
                            TaskFreezeDetailActivity.start(TaskFreezeActivity.this,itemBean.getId());
                        }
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

}
