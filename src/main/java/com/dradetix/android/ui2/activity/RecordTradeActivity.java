/*
 * Shows a paged list of trade records under a two-tab drop-down menu that filters by trade type
 * and by date range. initView builds both filter panels, but only their confirm buttons copy a
 * panel's selection into tradeType, dateType, startTime and endTime and then restart the list. The
 * list delegate reads those fields each time it builds a request. A custom range comes back from
 * the calendar picker through onActivityResult, which selects date type 4. Each row's text depends
 * on the item's type, remark and the sign of its profit/loss, and tapping a row opens the detail
 * screen with that item.
 */
package com.dradetix.android.ui2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.databinding.ActivityRecordTradeBinding;
import com.dradetix.android.databinding.LayoutDropDownDateBinding;
import com.dradetix.android.databinding.LayoutDropDownTradeNewBinding;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.bean.RecordTradeItemBean;
import com.dradetix.baseproject.base.activity.ListBindingActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 交易记录
 *
 */
public class RecordTradeActivity extends ListBindingActivity<RecordTradeItemBean, ActivityRecordTradeBinding> {

    /**
     * Order matters: the drop-down pairs these panels with headers by position, so index 0 is the
     * trade panel and index 1 is the date panel.
     */
    private List<View> popupViews = new ArrayList<>();
    private String[] headers = {"全部交易", "全部日期"};
    /**
     * Used both to parse the chosen day plus a fixed time of day and to format epoch seconds
     * (multiplied by 1000) in list rows.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Committed trade filter, 0 to 3, sent unchanged as the request's type argument; it changes
     * only when the trade panel is confirmed.
     */
    private int tradeType = 0;
    /**
     * Committed date filter: 0 all, 1 today, 2 last 7 days, 3 last 30 days, 4 custom range from
     * the picker.
     */
    private int dateType = 0;
    /**
     * Epoch seconds of the custom range; getRequestObservable reads these two only when dateType
     * is 4.
     */
    private long startTime = 0;
    private long endTime = 0;


    @Override
    protected void initView() {
        super.initView();

        // Both panels are inflated without a parent and bound, so their selection state lives in
        // the bindings until confirm copies it out.
        View tradeView = View.inflate(this, R.layout.layout_drop_down_trade_new, null);
        View dateView = View.inflate(this, R.layout.layout_drop_down_date, null);
        mTradeLayoutBinding = DataBindingUtil.bind(tradeView);
        mDateLayoutBinding = DataBindingUtil.bind(dateView);
        popupViews.add(tradeView);
        popupViews.add(dateView);

        // The list content is inflated on its own and set up by the delegate first, then handed to
        // the drop-down as the content below the tabs.
        View recordView = View.inflate(this, R.layout.activity_list, null);
        mListDelegate.initView(this, recordView);

        mBinding.dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, recordView);

        // An empty listener makes the panel background clickable, so taps on it are handled here
        // and do nothing.
        mTradeLayoutBinding.llLayout.setOnClickListener(v -> {

        });
        // These taps only change the highlighted choice in the binding; nothing is requested until
        // confirm.
        mTradeLayoutBinding.tvAll.setOnClickListener(v -> mTradeLayoutBinding.setTradeType(0));
        mTradeLayoutBinding.tvProfitLoss.setOnClickListener(v -> mTradeLayoutBinding.setTradeType(1));
        mTradeLayoutBinding.tvIn.setOnClickListener(v -> mTradeLayoutBinding.setTradeType(2));
        mTradeLayoutBinding.tvOut.setOnClickListener(v -> mTradeLayoutBinding.setTradeType(3));
        mTradeLayoutBinding.tvConfirm.setOnClickListener(v -> {
            tradeType = mTradeLayoutBinding.getTradeType();
            // Any value other than 0, 1 or 2 shows the last label, so 3 shows "转出".
            mBinding.dropDownMenu.setTabText(tradeType == 0 ? "全部交易" : tradeType == 1 ? "平仓净盈亏" : tradeType == 2 ? "转入" : "转出");
            mListDelegate.startRefresh();
            mBinding.dropDownMenu.closeMenu();
        });
        int t = 0;
        // Starts the panel on 0 to match the field's default.
        mTradeLayoutBinding.setTradeType(t);

        mDateLayoutBinding.llLayout.setOnClickListener(v -> {

        });
        mDateLayoutBinding.tvAll.setOnClickListener(v -> setDateContent(0));
        mDateLayoutBinding.tvToday.setOnClickListener(v -> setDateContent(1));
        mDateLayoutBinding.tvWeek.setOnClickListener(v -> setDateContent(2));
        mDateLayoutBinding.tvMonth.setOnClickListener(v -> setDateContent(3));
        mDateLayoutBinding.tvConfirm.setOnClickListener(v -> {
            dateType = mDateLayoutBinding.getDateType();
            if (dateType == 0) {
                mBinding.dropDownMenu.setTabText("全部日期");
            } else {
                try {
                    // The shown days become a whole-day range: the start day at 00:00:00 and the
                    // end day at 23:59:59, divided by 1000 to get seconds. If parsing fails the
                    // trace is printed and the previous values stay.
                    startTime = format.parse(mDateLayoutBinding.tvStartTime.getText().toString() + " 00:00:00").getTime() / 1000;
                    endTime = format.parse(mDateLayoutBinding.tvEndTime.getText().toString() + " 23:59:59").getTime() / 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The tab shows the start and end days on two lines, which is why the last tab is
                // made multi-line below.
                mBinding.dropDownMenu.setTabText(mDateLayoutBinding.tvStartTime.getText().toString() + "\n" + mDateLayoutBinding.tvEndTime.getText().toString());
            }
            mListDelegate.startRefresh();
            mBinding.dropDownMenu.closeMenu();
        });
        // Both labels open the same picker with request code 222; the result sets both days at
        // once.
        mDateLayoutBinding.tvStartTime.setOnClickListener(v ->
                startActivityForResult(new Intent(this, CalendarSelectActivity.class), 222));
        mDateLayoutBinding.tvEndTime.setOnClickListener(v ->
                startActivityForResult(new Intent(this, CalendarSelectActivity.class), 222));
        // Reset only changes the panel back to "all"; the list keeps its filter until confirm.
        mDateLayoutBinding.tvReset.setOnClickListener(v -> setDateContent(0));

        int c = 0;
        mDateLayoutBinding.setDateType(c);
        // Let the last tab wrap onto two lines and stretch all tabs to the menu height
        try {
            // Reads the drop-down's private tabMenuView by reflection; if the field is missing or
            // a cast fails, the exception is printed and the tabs keep their default layout.
            Field field = mBinding.dropDownMenu.getClass().getDeclaredField("tabMenuView");
            field.setAccessible(true);
            LinearLayout tabMenuView = (LinearLayout) field.get(mBinding.dropDownMenu);
            // The last child is the date tab, whose two-line text needs multi-line mode.
            TextView childAt = (TextView) tabMenuView.getChildAt(tabMenuView.getChildCount() - 1);
            childAt.setSingleLine(false);
            for (int n = 0; n < tabMenuView.getChildCount(); n ++) {
                TextView child = (TextView) tabMenuView.getChildAt(n);
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                child.setLayoutParams(layoutParams);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private LayoutDropDownTradeNewBinding mTradeLayoutBinding;
    private LayoutDropDownDateBinding mDateLayoutBinding;


    /**
     * Sets the date panel selection and fills both day labels; 0 and 1 both show today, and any
     * other value leaves the labels unchanged.
     */
    private void setDateContent(int content) {
        mDateLayoutBinding.setDateType(content);
        if (content == 0 || content == 1) {
            mDateLayoutBinding.tvStartTime.setText(formatDay.format(System.currentTimeMillis()));
            mDateLayoutBinding.tvEndTime.setText(formatDay.format(System.currentTimeMillis()));
        } else if (content == 2) {
            // Seven days back is 7*24*60*60*1000 = 604,800,000 ms. The trailing L makes the
            // product long; for 30 days the int part 2,592,000 is widened before the
            // multiplication by 1000.
            mDateLayoutBinding.tvStartTime.setText(formatDay.format(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L));
            mDateLayoutBinding.tvEndTime.setText(formatDay.format(System.currentTimeMillis()));
        } else if (content == 3) {
            mDateLayoutBinding.tvStartTime.setText(formatDay.format(System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L));
            mDateLayoutBinding.tvEndTime.setText(formatDay.format(System.currentTimeMillis()));

        }

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected ListDelegate<RecordTradeItemBean> getListDelegate() {

        return new ListDelegate2<RecordTradeItemBean>() {

            // Records the refresh flag of the most recent request built by this delegate.
            boolean isRefresh = false;

            @Override
            public void onNetResponseError(Throwable throwable, boolean isRefresh) {
                super.onNetResponseError(throwable, isRefresh);
                // Errors are matched by substring of throwable.toString(); only these two markers
                // lead to another request 2000 ms later.
                if (throwable.toString().contains("错误码") || throwable.toString().contains("获取数据异常")) {

                    // Retry after a short delay while the activity is still alive
                    mBinding.dropDownMenu.postDelayed(() -> {
                        // The delayed retry is skipped once the activity is finishing or
                        // destroyed, so no request starts after the screen is gone.
                        if (!isFinishing() && !isDestroyed())
                            requestNetData(isRefresh);
                    }, 2000);

                }
            }

            @Override
            protected Observable<List<RecordTradeItemBean>> getRequestObservable(boolean isRefresh) {

                this.isRefresh = isRefresh;


                // The range is recomputed in seconds at request time, so types 2 and 3 are rolling
                // windows: with now = 1,000,000 s, type 2 gives start = 1,000,000 - 604,800 =
                // 395,200.
                long end = System.currentTimeMillis() / 1000;
                long start = 0;

                switch (dateType) {
                    // "All dates" sends 0 for both bounds.
                    case 0:
                        start = 0;
                        end = 0;
                        break;
                    case 1:
                        // Start is local midnight today and end is now.
                        Calendar cale = Calendar.getInstance();
                        cale.set(Calendar.SECOND, 0);
                        cale.set(Calendar.MINUTE, 0);
                        cale.set(Calendar.HOUR_OF_DAY, 0);
                        cale.set(Calendar.MILLISECOND, 0);
                        start = cale.getTimeInMillis() / 1000;
                        break;
                    case 2:
                        start = end - 7 * 24 * 60 * 60;
                        break;
                    case 3:
                        start = end - 30 * 24 * 60 * 60;
                        break;
                    // Only the custom type uses the days parsed on confirm.
                    case 4:
                        start = startTime;
                        end = endTime;
                        break;
                }


                // Page and page size come from the delegate's paging state.
                return HttpOceanRepository.getSanShengPayRepository().getTradeRecord(
                        getPage(), getPageSize(), start, end, tradeType);
            }


            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter is built over mListData, the delegate's own list, so rows follow
                // whatever the delegate loads into it.
                final CommonAdapter<RecordTradeItemBean> adapter = new CommonAdapter<RecordTradeItemBean>(
                        RecordTradeActivity.this, R.layout.item_trade_record, mListData) {

                    @Override
                    protected void convert(ViewHolder holder, RecordTradeItemBean itemBean, int position) {

                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        TextView tvAmount = holder.getView(R.id.tv_amount);
                        TextView tvBalance = holder.getView(R.id.tv_balance);

                        TextView tvTimeTrade = holder.getView(R.id.tv_time_trade);
                        TextView tvTitleTrade = holder.getView(R.id.tv_title_trade);
                        TextView tvDescTrade = holder.getView(R.id.tv_desc_trade);

                        tvBalance.setText(itemBean.getBalance());
                        // closeTime is an epoch-seconds string; Long.parseLong throws if it is not
                        // numeric.
                        tvTime.setText(format.format(Long.parseLong(itemBean.getCloseTime()) * 1000));
                        tvTimeTrade.setText(format.format(Long.parseLong(itemBean.getCloseTime()) * 1000));
                        // The sign is detected by looking for "-" in the text: "-3.2" is shown as
                        // is in one colour, and "3.2" becomes "+3.2" in the other.
                        if (itemBean.getProfitLoss().contains("-")) {
                            tvAmount.setText(itemBean.getProfitLoss());
                            tvAmount.setTextColor(Color.parseColor("#CB5C65"));

                        } else {
                            tvAmount.setText("+" + itemBean.getProfitLoss());
                            tvAmount.setTextColor(Color.parseColor("#1CAC7C"));

                        }

                        // Type 6 rows use the title and time views; every other type uses the
                        // three trade views instead.
                        if (itemBean.getTradeType() == 6) {

                            tvTitle.setVisibility(View.VISIBLE);
                            tvTime.setVisibility(View.VISIBLE);
                            tvTimeTrade.setVisibility(View.GONE);
                            tvTitleTrade.setVisibility(View.GONE);
                            tvDescTrade.setVisibility(View.GONE);
                            // With no remark, the direction is taken from the sign alone.
                            if (TextUtils.isEmpty(itemBean.getRemark())) {
                                if (itemBean.getProfitLoss().contains("-")) {
                                    tvTitle.setText("交易账户 - 钱包账户");

                                } else {
                                    tvTitle.setText("钱包账户 - 交易账户");
                                }
                            } else {
                                if (itemBean.getRemark().contains("to")) {

                                    // Splits on every "to": "A to A" gives ["A ", " A"], which are
                                    // equal after trim and use the default wording. "A to B" shows
                                    // "交易账户 -  B" when negative and "A  - 交易账户" otherwise. A name
                                    // containing another "to" gives more than two parts and skips
                                    // the first branch.
                                    String[] split = itemBean.getRemark().split("to");
                                    if (split.length == 2 && split[0].trim().equals(split[1].trim()) && !TextUtils.isEmpty(split[0].trim())) {
                                        if (itemBean.getProfitLoss().contains("-")) {
                                            tvTitle.setText("交易账户 - 钱包账户");

                                        } else {
                                            tvTitle.setText("钱包账户 - 交易账户");
                                        }
                                    } else if (itemBean.getProfitLoss().contains("-") && split.length > 1) {
                                        tvTitle.setText("交易账户 - " + split[1]);
                                    } else {
                                        tvTitle.setText(split[0] + " - 交易账户");

                                    }


                                } else if (itemBean.getRemark().contains("f")) {
                                    // Only the first "f" is removed, so an "f" in the account
                                    // name stays.
                                    String s = itemBean.getRemark().replaceFirst("f", "");
                                    tvTitle.setText(s + " -  交易账户");

                                } else {
                                    // Removes every "t " in the remark, not only a leading one.
                                    String s = itemBean.getRemark().replace("t ", "");
                                    tvTitle.setText("交易账户 -  " + s);

                                }

                            }


                        } else {
                            tvTitle.setVisibility(View.GONE);
                            tvTime.setVisibility(View.GONE);
                            tvTimeTrade.setVisibility(View.VISIBLE);
                            tvTitleTrade.setVisibility(View.VISIBLE);
                            tvDescTrade.setVisibility(View.VISIBLE);
                            // Non-type-6 rows always show a fixed title and the symbol with the
                            // order id.
                            tvTitleTrade.setText("平仓净盈亏");
                            tvDescTrade.setText(itemBean.getSymbol() + "，平仓号：" + itemBean.getOrderId());

                        }

                    }
                };

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        // The position indexes the adapter's data, the same list the row was drawn
                        // from.
                        RecordTradeItemBean item = adapter.getDatas().get(position);
                        Intent intent = new Intent(RecordTradeActivity.this, RecordTradeItemActivity.class);
                        // Passed as a Serializable extra under "item", the key the detail screen
                        // reads.
                        intent.putExtra("item", item);
                        startActivity(intent);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        // Returning false leaves long presses unhandled.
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
        // Only picker results with RESULT_OK and non-null data change the panel.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String start = data.getStringExtra("startTime");
                String end = data.getStringExtra("endTime");
                mDateLayoutBinding.tvStartTime.setText(start);
                mDateLayoutBinding.tvEndTime.setText(end);
                // Selecting type 4 here does not refresh the list; confirm later parses these
                // labels into startTime and endTime.
                mDateLayoutBinding.setDateType(4);
            }
        }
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
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "交易账单";
    }
}
