/*
 * Shows a paged wallet record list beneath a two-tab drop-down menu, one tab filtering by bill
 * type and one by date range. initView inflates both filter panels and the list content into the
 * menu. It wires their confirm buttons to store the chosen filter in fields and restart the list.
 * initData loads bill types from the server into the type adapter, with an all-types entry in
 * front. A custom range comes back from CalendarSelectActivity through onActivityResult and takes
 * effect only after the date confirm button is pressed.
 */
package com.dradetix.android.ui2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.databinding.ActivityRecordTradeBinding;
import com.dradetix.android.databinding.LayoutDropDownCashBinding;
import com.dradetix.android.databinding.LayoutDropDownDateBinding;
import com.dradetix.android.entity.wallet.WalletRecordItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.activity.CalendarSelectActivity;
import com.dradetix.android.ui2.activity.RecordCashItemActivity;
import com.dradetix.android.ui2.bean.ShopTypeBean;
import com.dradetix.baseproject.base.fragment.ListBindingFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class RecordCashFragment extends ListBindingFragment<WalletRecordItemBean, ActivityRecordTradeBinding> {

    /**
     * Filter panels added in the same order as headers, with bill type first and date second.
     */
    private List<View> popupViews = new ArrayList<>();
    private String[] headers = {"全部账单", "全部日期"};
    private LayoutDropDownCashBinding mCashLayoutBinding;
    private LayoutDropDownDateBinding mDateLayoutBinding;
    private int tradeType = 0;
    /**
     * Date filter read by each request: 0 all, 1 today, 2 last seven days, 3 last thirty days, 4
     * the custom range in startTime and endTime; it changes only when the date confirm button is
     * pressed.
     */
    private int dateType = 0;
    /**
     * Custom range bounds in epoch milliseconds, used only when dateType is 4; endTime starts at
     * the time the fragment object was created.
     */
    private long startTime = 0;
    private long endTime = System.currentTimeMillis();
    private CommonAdapter<ShopTypeBean> shopTypeAdapter;
    /**
     * Last tapped type in the panel; it becomes shopType only on confirm.
     */
    private ShopTypeBean shopTypeBean = null;
    private String shopType = "";

    /**
     * 当前选中的账单类型位置
     */
    private int clickPosition = 0;

    @Override
    protected void initView(View view) {
        super.initView(view);
        View cashView = View.inflate(mActivity, R.layout.layout_drop_down_cash, null);
        View dateView = View.inflate(mActivity, R.layout.layout_drop_down_date, null);
        mCashLayoutBinding = DataBindingUtil.bind(cashView);
        mDateLayoutBinding = DataBindingUtil.bind(dateView);

        popupViews.add(cashView);
        popupViews.add(dateView);

        // The list lives in its own inflated layout, which the list delegate initialises and which
        // is handed to the drop-down menu as its content view.
        View contentView = View.inflate(mActivity, R.layout.activity_list, null);
        mListDelegate.initView(mActivity, contentView);

        mBinding.dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

        //刷新账单
        mCashLayoutBinding.llLayout.setOnClickListener(v -> {
        });
        // Creates the type adapter here, which must happen before getShopType's response arrives
        // because its success handler writes into the shopTypeAdapter field.
        mCashLayoutBinding.rvContent.setAdapter(getShopTypeAdapter());
        mCashLayoutBinding.tvConfirm.setOnClickListener(view1 -> {
            // If no type has ever been tapped, shopTypeBean is null and shopType keeps its
            // previous value; otherwise the last tapped type becomes the filter.
            if(shopTypeBean!=null){
                shopType = shopTypeBean.getType();
            }
            mListDelegate.startRefresh();
            mBinding.dropDownMenu.closeMenu();
        });

        mCashLayoutBinding.setTradeType(0);

        //刷新日期
        mDateLayoutBinding.llLayout.setOnClickListener(v -> {
        });
        // The quick range buttons only set dateType on the binding; nothing reaches the request
        // until confirm copies it into the field.
        mDateLayoutBinding.tvAll.setOnClickListener(view1 -> {
            mDateLayoutBinding.setDateType(0);
        });
        mDateLayoutBinding.tvToday.setOnClickListener(view1 -> {
            mDateLayoutBinding.setDateType(1);
        });
        mDateLayoutBinding.tvWeek.setOnClickListener(view1 -> {
            mDateLayoutBinding.setDateType(2);
        });
        mDateLayoutBinding.tvMonth.setOnClickListener(view1 -> {
            mDateLayoutBinding.setDateType(3);
        });
        mDateLayoutBinding.tvConfirm.setOnClickListener(view1 -> {
            dateType = mDateLayoutBinding.getDateType();
            // A custom range is parsed from the start of the first day to the last second of the
            // last day; if parsing fails, the stack trace is printed and startTime and endTime
            // keep their previous values.
            if (dateType == 4) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    startTime = format.parse(mDateLayoutBinding.tvStartTime.getText().toString() + " 00:00:00").getTime();
                    endTime = format.parse(mDateLayoutBinding.tvEndTime.getText().toString() + " 23:59:59").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mListDelegate.startRefresh();
            mBinding.dropDownMenu.closeMenu();
        });
        // Both range fields launch the same calendar screen with request code 223, and
        // onActivityResult fills both fields from one result.
        mDateLayoutBinding.tvStartTime.setOnClickListener(view1 -> {
            startActivityForResult(new Intent(mActivity, CalendarSelectActivity.class), 223);
        });
        mDateLayoutBinding.tvEndTime.setOnClickListener(view1 -> {
            startActivityForResult(new Intent(mActivity, CalendarSelectActivity.class), 223);
        });
        mDateLayoutBinding.setDateType(0);
    }

    @Override
    protected void initData() {
        super.initData();
        getShopType();
    }

    private void getShopType() {
        HttpOceanRepository.getSanShengPayRepository()
                .getShopType()
                .subscribe(new BaseHandleSubscriber<List<ShopTypeBean>>(this) {
                    @Override
                    protected void onSuccess(List<ShopTypeBean> shopTypeBeanList) {
                        // Inserts an all-types entry at index 0 marked as selected, which matches
                        // clickPosition starting at 0, so the first tap deselects it.
                        shopTypeBeanList.add(0, new ShopTypeBean("", "全部", true));
                        shopTypeAdapter.getDatas().addAll(shopTypeBeanList);
                        shopTypeAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected ListDelegate<WalletRecordItemBean> getListDelegate() {
        return new ListDelegate2<WalletRecordItemBean>() {
            @Override
            protected Observable<List<WalletRecordItemBean>> getRequestObservable(boolean isPullToRefresh) {
                // These locals shadow the fields: both start at the current time, and only case 4
                // copies the fragment's custom range.
                long startTime = System.currentTimeMillis();
                long endTime = startTime;
                switch (dateType) {
                    //今天
                    case 1:
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        startTime = calendar.getTimeInMillis();
                        break;
                    //近一周
                    case 2:
                        // For example, 7 * 24 * 60 * 60 is 604,800 as an int, and multiplying by
                        // 1000L gives 604,800,000 ms as a long; for thirty days the result is
                        // 2,592,000,000 ms, which would not fit an int.
                        startTime = startTime - 7 * 24 * 60 * 60 * 1000L;
                        break;
                    case 3:
                        //近一月
                        startTime = startTime - 30 * 24 * 60 * 60 * 1000L;
                        break;
                    case 4:
                        //指定时间段
                        startTime = RecordCashFragment.this.startTime;
                        endTime = RecordCashFragment.this.endTime;
                        break;
                    //全部
                    default:
                        startTime = 0;
                        break;
                }

                // Only the day is sent, so the time of day computed above, including the 00:00:00
                // and 23:59:59 added for a custom range, is dropped from the query.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String beginTime = format.format(startTime);
                String finishTime = format.format(endTime);
                return HttpOceanRepository.getWalletRepository()
                        .getWalletRecordList(getPage(), getPageSize(), beginTime, finishTime, shopType);
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CommonAdapter adapter = new CommonAdapter<WalletRecordItemBean>(RecordCashFragment.this.mActivity, R.layout.item_wallet_record, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, WalletRecordItemBean info, int i) {
                        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                        TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
                        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
                        TextView tvBalance = (TextView) holder.getView(R.id.tv_balance);
                        tvTitle.setText(info.getTitle());
                        tvTime.setText(info.getCreated_at());
                        tvBalance.setText(info.getAfter() + " CNY");

                        // State -1 shows a failure label and 0 a waiting label, while 1 hides the
                        // label; other values leave tvStatus as the recycled row had it.
                        switch (info.getState()) {
                            case -1:
                                tvStatus.setVisibility(View.VISIBLE);
                                tvStatus.setText("失败");
                                break;
                            case 0:
                                tvStatus.setVisibility(View.VISIBLE);
                                tvStatus.setText("等待中");
                                break;
                            case 1:
                                tvStatus.setText("成功");
                                tvStatus.setVisibility(View.GONE);
                        }

                        // Type "1" is shown as income with a plus sign and the selected state; any
                        // other type, including null, gets a minus sign, and the literal-first
                        // equals cannot throw on null.
                        if ("1".equals(info.getType())) {
                            tvNumber.setText("+" + info.getAmount());
                            tvNumber.setSelected(true);
                        } else {
                            tvNumber.setText("-" + info.getAmount());
                            tvNumber.setSelected(false);
                        }
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Reads the item from the adapter's own data by position and passes it
                        // whole under the "item" extra.
                        WalletRecordItemBean item = (WalletRecordItemBean) adapter.getDatas().get(position);

                        Intent intent = new Intent(RecordCashFragment.this.mActivity, RecordCashItemActivity.class);
                        intent.putExtra("item", item);
                        RecordCashFragment.this.startActivity(intent);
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_trade;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only a successful result with data: it fills both range fields and sets the
        // panel's dateType to 4, and the filter takes effect once confirm is pressed.
        if (requestCode == 223 && resultCode == Activity.RESULT_OK && data != null) {
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            mDateLayoutBinding.tvStartTime.setText(startTime);
            mDateLayoutBinding.tvEndTime.setText(endTime);
            mDateLayoutBinding.setDateType(4);
        }
    }

    private RecyclerView.Adapter getShopTypeAdapter() {
        if (shopTypeAdapter == null) {
            shopTypeAdapter = new CommonAdapter<ShopTypeBean>(mActivity, R.layout.item_cash_record_type, new ArrayList<>()) {
                @Override
                protected void convert(ViewHolder holder, ShopTypeBean shopTypeBean, int position) {
                    TextView textView = (TextView) holder.getView(R.id.tv_name);
                    textView.setText(shopTypeBean.getType_name());
                    if (shopTypeBean.isSelect()) {
                        textView.setBackgroundResource(R.drawable.shape_corner_2dp_bg_theme);
                        textView.setTextColor(ContextCompat.getColor(RecordCashFragment.this.mActivity,
                                R.color.white));
                    } else {
                        textView.setBackgroundResource(R.drawable.shape_corner_2dp_bg_grey);
                        textView.setTextColor(ContextCompat.getColor(RecordCashFragment.this.mActivity,
                                R.color.text_color_normal));
                    }
                }
            };
            shopTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Keeps a single selection: the previous item is deselected, the tapped one is
                    // selected and stored in shopTypeBean, and only those two rows are redrawn.
                    // Tapping the already selected row deselects and then reselects it, so it
                    // stays selected.
                    ShopTypeBean previousBean = shopTypeAdapter.getDatas().get(clickPosition);
                    RecordCashFragment.this.shopTypeBean = shopTypeAdapter.getDatas().get(position);
                    previousBean.setSelect(false);
                    RecordCashFragment.this.shopTypeBean.setSelect(true);
                    shopTypeAdapter.notifyItemChanged(clickPosition);
                    shopTypeAdapter.notifyItemChanged(position);
                    clickPosition = position;
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
        return shopTypeAdapter;
    }

}
