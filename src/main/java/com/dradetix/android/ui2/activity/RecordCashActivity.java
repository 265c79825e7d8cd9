/*
 * Lists wallet records page by page, with a dropdown menu offering two filters: merchant type and
 * date range. Each panel only edits a pending choice held in its binding or in shopTypeBean. Its
 * confirm button copies that choice into shopType, dateType, startTime and endTime, then refreshes
 * the list. getRequestObservable turns those fields into day-level date strings and a page request
 * to the wallet repository. A custom range comes back from CalendarSelectActivity through
 * onActivityResult, and tapping a record opens RecordCashItemActivity.
 */
package com.dradetix.android.ui2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.dradetix.android.ui2.bean.ShopTypeBean;
import com.dradetix.baseproject.base.activity.ListBindingActivity;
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

public class RecordCashActivity extends ListBindingActivity<WalletRecordItemBean, ActivityRecordTradeBinding> {
    /**
     * Must stay in the same order as headers: the cash panel sits under the first header and the
     * date panel under the second.
     */
    private List<View> popupViews = new ArrayList<>();
    private String headers[] = {"全部账单", "全部日期"};
    private int tradeType = 0;// 所有账单-类型
    /**
     * The applied date filter: 0 all, 1 today, 2 last 7 days, 3 last 30 days, 4 custom range. It
     * changes only when the date panel's confirm button is pressed.
     */
    private int dateType = 0;// 所有日期-类型
    /**
     * These custom range bounds are in epoch milliseconds. They are written only when a confirm
     * runs with type 4, and the request reads them only in case 4.
     */
    private long startTime = 0;//开始时间
    private long endTime = System.currentTimeMillis();//结束时间

    private LayoutDropDownCashBinding mCashLayoutBinding;
    private LayoutDropDownDateBinding mDateLayoutBinding;

    @Override
    protected void initView() {
        super.initView();
        View cashLayout = View.inflate(this, R.layout.layout_drop_down_cash, null);
        View dateLayout = View.inflate(this, R.layout.layout_drop_down_date, null);
        mCashLayoutBinding = DataBindingUtil.bind(cashLayout);
        mDateLayoutBinding = DataBindingUtil.bind(dateLayout);

        popupViews.add(cashLayout);
        popupViews.add(dateLayout);

        View listLayout = View.inflate(this, R.layout.activity_list, null);
        // The delegate sets up its list inside this layout before the layout is handed to the
        // dropdown menu as the content shown below the headers.
        mListDelegate.initView(this,listLayout);

        //全部账单
        mBinding.dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, listLayout);
        // An empty listener makes the panel background clickable, so taps on it are consumed
        // instead of reaching the views behind.
        mCashLayoutBinding.llLayout.setOnClickListener(v -> { });
        mCashLayoutBinding.rvContent.setAdapter(getShopTypeAdapter());
        mCashLayoutBinding.tvConfirm.setOnClickListener(v -> {
            // shopTypeBean stays null until a row is tapped, so confirming without a tap keeps
            // shopType at its previous value, which starts as "".
            if (shopTypeBean != null) {
                shopType = shopTypeBean.getType();
            }
            mListDelegate.startRefresh();
            mBinding.dropDownMenu.closeMenu();
        });
        mCashLayoutBinding.setTradeType(0);
        //全部时间
        mDateLayoutBinding.llLayout.setOnClickListener(v -> { });
        // These buttons change only the binding's dateType, which highlights the option. The
        // filter takes effect only when confirm copies it into the field.
        mDateLayoutBinding.tvAll.setOnClickListener(v -> mDateLayoutBinding.setDateType(0));
        mDateLayoutBinding.tvToday.setOnClickListener(v -> mDateLayoutBinding.setDateType(1));
        mDateLayoutBinding.tvWeek.setOnClickListener(v -> mDateLayoutBinding.setDateType(2));
        mDateLayoutBinding.tvMonth.setOnClickListener(v -> mDateLayoutBinding.setDateType(3));
        mDateLayoutBinding.tvConfirm.setOnClickListener(v -> {
            dateType = mDateLayoutBinding.getDateType();
            if(dateType == 4) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // Appending times makes the range cover whole days: a yyyy-MM-dd start becomes
                    // that day's 00:00:00, and the end becomes 23:59:59. If parsing throws, the
                    // bounds from the last successful parse remain.
                    startTime = simpleDateFormat.parse(mDateLayoutBinding.tvStartTime.getText().toString()+" 00:00:00").getTime();
                    endTime = simpleDateFormat.parse(mDateLayoutBinding.tvEndTime.getText().toString()+" 23:59:59").getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mListDelegate.startRefresh();
            mBinding.dropDownMenu.closeMenu();
        });
        mDateLayoutBinding.tvStartTime.setOnClickListener(v -> {
           // Both date fields open the same picker with request code 223, and onActivityResult
           // fills both fields from one result.
           startActivityForResult(new Intent(this, CalendarSelectActivity.class), 223);
        });
        mDateLayoutBinding.tvEndTime.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, CalendarSelectActivity.class), 223);
        });
        // Starts with "all dates" selected, matching the field's initial 0.
        mDateLayoutBinding.setDateType(0);
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs once per initData. The merchant-type panel stays empty until this request succeeds.
        getShopType();
    }

    //获取商户类型
    private void getShopType() {
        HttpOceanRepository.getSanShengPayRepository()
                .getShopType()
                .subscribe(new BaseHandleSubscriber<List<ShopTypeBean>>(this) {
                    @Override
                    protected void onSuccess(List<ShopTypeBean> result) {
                        // Adds an extra entry, already selected, at index 0, which matches
                        // clickPosition's starting value of 0. This changes the list received from
                        // the request.
                        result.add(0, new ShopTypeBean("", "全部", true));
                        // Depends on getShopTypeAdapter having created the adapter during
                        // initView.
                        shopTypeAdapter.getDatas().addAll(result);
                        shopTypeAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected ListDelegate<WalletRecordItemBean> getListDelegate() {
        return new ListDelegate2<WalletRecordItemBean>() {
            @Override
            protected Observable<List<WalletRecordItemBean>> getRequestObservable(boolean isFirst) {
                // These locals shadow the fields. Only case 4 copies in the confirmed custom
                // bounds, and every other case measures back from the current time.
                long endTime = System.currentTimeMillis();
                long startTime = 0;
                switch (dateType) {
                    case 0:
                        startTime = 0;
                        break;
                    case 1:
                        //当天零时
                        Calendar calendar = Calendar.getInstance();
                        // Clears the time fields so the result is 00:00:00.000 local time today;
                        // for example, a call at 14:35 gives today's midnight.
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        startTime = calendar.getTimeInMillis();
                        break;
                    case 2:
                        // 7 × 86,400,000 = 604,800,000 ms, which still fits in an int.
                        startTime = endTime - 7 * 24 * 60 * 60 * 1000;
                        break;
                    case 3:
                        // The long literal is needed because 30 days is 2,592,000,000 ms, which is
                        // more than int's maximum of 2,147,483,647.
                        startTime = endTime - 30L * 24 * 60 * 60 * 1000;
                        break;
                    case 4:
                        startTime = RecordCashActivity.this.startTime;
                        endTime = RecordCashActivity.this.endTime;
                        break;
                }
                @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Only the date part is sent, so the time of day is dropped; for example, a
                // "today" filter sends the same day twice.
                String start = format.format(startTime);
                String end = format.format(endTime);
                // The page number and page size come from the delegate, and shopType is the last
                // confirmed merchant filter.
                return HttpOceanRepository.getWalletRepository()
                        .getWalletRecordList(getPage(), getPageSize(), start, end, shopType);
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CommonAdapter adapter = new CommonAdapter<WalletRecordItemBean>(RecordCashActivity.this, R.layout.item_wallet_record, mListData) {

                    @Override
                    protected void convert(ViewHolder viewHolder, WalletRecordItemBean item, int position) {
                        TextView tvTitle = viewHolder.getView(R.id.tv_title);
                        TextView tvTime = viewHolder.getView(R.id.tv_time);
                        TextView tvNumber = viewHolder.getView(R.id.tv_number);
                        TextView tvStatus = viewHolder.getView(R.id.tv_status);
                        TextView tvBalance = viewHolder.getView(R.id.tv_balance);

                        tvTitle.setText(item.getTitle());
                        tvTime.setText(item.getCreated_at());
                        tvBalance.setText(item.getAfter());
                        //状态:0-等待中,1-成功,-1-失败
                        switch (item.getState()) {
                            case 0:
                                tvStatus.setVisibility(View.VISIBLE);
                                tvStatus.setText("等待中");
                                break;
                            case 1:
                                tvStatus.setText("成功");
                                // A successful record shows no status label; only waiting and
                                // failed records show one.
                                tvStatus.setVisibility(View.GONE);
                                break;
                            case -1:
                                tvStatus.setVisibility(View.VISIBLE);
                                tvStatus.setText("失败");
                                break;
                        }
                        // Type "1" shows the amount with a plus sign and sets the view's selected
                        // state; every other type shows a minus sign.
                        if ("1".equals(item.getType())) {
                            tvNumber.setText("+" + item.getAmount());
                            tvNumber.setSelected(true);
                        } else {
                            tvNumber.setText("-" + item.getAmount());
                            tvNumber.setSelected(false);
                        }
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The record is passed whole; the detail screen reads it with
                        // getSerializableExtra.
                        WalletRecordItemBean item = (WalletRecordItemBean) adapter.getDatas().get(position);
                        Intent intent = new Intent(RecordCashActivity.this, RecordCashItemActivity.class);
                        intent.putExtra("item", item);
                        RecordCashActivity.this.startActivity(intent);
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a confirmed picker result that carries data.
        if (requestCode == 223 && resultCode == Activity.RESULT_OK && data != null) {
            //时间段搜索
            String startDate = data.getStringExtra("startTime");
            String endDate = data.getStringExtra("endTime");
            mDateLayoutBinding.tvStartTime.setText(startDate);
            mDateLayoutBinding.tvEndTime.setText(endDate);
            // Marks the custom range in the binding; the range takes effect only after the date
            // panel's confirm button runs.
            mDateLayoutBinding.setDateType(4);
        }
    }


    /**
     * The row last tapped in the merchant-type panel; it is copied into shopType only when confirm
     * is pressed.
     */
    private ShopTypeBean shopTypeBean = null;// 所有账单-类型
    private String shopType = "";// 所有账单-类型
    private CommonAdapter<ShopTypeBean> shopTypeAdapter;
    /**
     * The index of the row currently shown as selected. It starts at 0, the entry added at the
     * front of the list.
     */
    private int clickPosition = 0;

    private RecyclerView.Adapter getShopTypeAdapter() {
        // Created once and reused, because getShopType's success callback fills this same
        // instance.
        if (shopTypeAdapter == null) {
            shopTypeAdapter = new CommonAdapter<ShopTypeBean>(RecordCashActivity.this, R.layout.item_cash_record_type, new ArrayList<>()) {

                @Override
                protected void convert(ViewHolder viewHolder, ShopTypeBean item, int position) {
                    TextView tvName = viewHolder.getView(R.id.tv_name);
                    tvName.setText(item.getType_name());
                    if (item.isSelect()) {
                        tvName.setBackgroundResource(R.drawable.shape_corner_2dp_bg_blue);
                        tvName.setTextColor(ContextCompat.getColor(RecordCashActivity.this, R.color.white));
                    } else {
                        tvName.setBackgroundResource(R.drawable.shape_corner_2dp_bg_grey);
                        tvName.setTextColor(ContextCompat.getColor(RecordCashActivity.this, R.color.text_color_normal));
                    }
                }
            };
            shopTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Tapping the selected row again clears and then sets the same bean, so it
                    // stays selected.
                    ShopTypeBean lastStatusBean = shopTypeAdapter.getDatas().get(clickPosition);
                    shopTypeBean = shopTypeAdapter.getDatas().get(position);
                    lastStatusBean.setSelect(false);
                    shopTypeBean.setSelect(true);
                    shopTypeAdapter.notifyItemChanged(clickPosition);
                    shopTypeAdapter.notifyItemChanged(position);
                    // Moves the selection marker so the next tap deselects this row.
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



    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_trade;
    }


    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return false;
    }

    @Override
    public String setCenterTitle() {
        return "钱包账单";
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }
}
