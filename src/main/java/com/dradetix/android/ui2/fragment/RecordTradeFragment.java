/*
 * Shows a paged list of trade records under a two-tab drop-down menu: one tab filters by trade
 * type and one by date range. initView builds both filter panels and wires their buttons.
 * Confirming a panel copies the pending choice into tradeType, dateType, startTime and endTime,
 * then restarts list loading. The delegate from getListDelegate reads those fields each time it
 * builds a request and turns dateType into start and end bounds in seconds. Its adapter renders
 * each record as either a transfer row or a closed-position row, and a calendar screen returns
 * custom dates through onActivityResult.
 */
package com.dradetix.android.ui2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.databinding.ActivityRecordTradeBinding;
import com.dradetix.android.databinding.LayoutDropDownDateBinding;
import com.dradetix.android.databinding.LayoutDropDownTradeNewBinding;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui2.activity.CalendarSelectActivity;
import com.dradetix.android.ui2.activity.RecordTradeItemActivity;
import com.dradetix.android.ui2.bean.RecordTradeItemBean;
import com.dradetix.baseproject.base.fragment.ListBindingFragment;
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

public class RecordTradeFragment extends ListBindingFragment<RecordTradeItemBean, ActivityRecordTradeBinding> {


    /**
     * Panels shown under the tabs, in the same order as headers: the trade panel first and the
     * date panel second, since setDropDownMenu pairs them by index.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Initial tab labels; the confirm handlers later overwrite them with the applied filter.
     */
    private String headers[] = {"全部交易", "全部日期"};
    private LayoutDropDownTradeNewBinding mTradeLayoutBinding;
    private LayoutDropDownDateBinding mDateLayoutBinding;
    /**
     * format parses the date panel's day text plus a time suffix and renders close times in rows;
     * formatDay renders plain days for the date panel.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Applied trade filter sent with each request: 0 all, 1 closing net profit/loss, 2 transfers
     * in, 3 transfers out, matching the tab labels set on confirm.
     */
    private int tradeType = 0;
    /**
     * Applied date filter: 0 none, 1 today, 2 last 7 days, 3 last 30 days, 4 custom range from
     * startTime and endTime. Only the confirm button changes it, so tapping a panel option alone
     * does not affect requests.
     */
    private int dateType = 0;
    /**
     * Custom range bounds in Unix seconds, filled when the date panel is confirmed with a non-zero
     * type and read by requests only when dateType is 4.
     */
    private long startTime = 0;
    private long endTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_trade;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Both panels are inflated detached and bound, so each binding's tradeType or dateType
        // variable holds the pending, not yet confirmed, selection.
        View tradeLayout = View.inflate(mActivity, R.layout.layout_drop_down_trade_new, null);
        View dateLayout = View.inflate(mActivity, R.layout.layout_drop_down_date, null);
        mTradeLayoutBinding = DataBindingUtil.bind(tradeLayout);
        mDateLayoutBinding = DataBindingUtil.bind(dateLayout);
        popupViews.add(tradeLayout);
        popupViews.add(dateLayout);

        // The list delegate sets up its views inside this layout before the menu adopts it as the
        // content shown below the tabs.
        View inflate = View.inflate(mActivity, R.layout.activity_list, null);
        mListDelegate.initView(mActivity, inflate);
        mBinding.dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, inflate);

        // An empty click listener makes the panel root clickable, so taps on its blank area are
        // consumed rather than reaching views behind it.
        mTradeLayoutBinding.llLayout.setOnClickListener(view1 -> {

        });
        // Option taps only change the binding's pending tradeType; nothing is applied until
        // confirm.
        mTradeLayoutBinding.tvAll.setOnClickListener(view1 -> mTradeLayoutBinding.setTradeType(0));
        mTradeLayoutBinding.tvProfitLoss.setOnClickListener(view1 -> mTradeLayoutBinding.setTradeType(1));
        mTradeLayoutBinding.tvIn.setOnClickListener(view1 -> mTradeLayoutBinding.setTradeType(2));
        mTradeLayoutBinding.tvOut.setOnClickListener(view1 -> mTradeLayoutBinding.setTradeType(3));

        // Confirm commits the pending type, relabels the tab, restarts list loading through the
        // delegate, then closes the panel.
        mTradeLayoutBinding.tvConfirm.setOnClickListener(view1 -> {

            tradeType = mTradeLayoutBinding.getTradeType();
            mBinding.dropDownMenu.setTabText(tradeType == 0 ? "全部交易" : tradeType == 1 ? "平仓净盈亏" : tradeType == 2 ? "转入" : "转出");

            mListDelegate.startRefresh();
            mBinding.dropDownMenu.closeMenu();
        });

        // Starts with "all" pending, so confirming without a tap applies type 0.
        mTradeLayoutBinding.setTradeType(0);

        mDateLayoutBinding.llLayout.setOnClickListener(view2 -> {

        });

        // setDateContent both marks the pending preset and pre-fills the start and end text with
        // the range that preset covers.
        mDateLayoutBinding.tvAll.setOnClickListener(view1 -> setDateContent(0));
        mDateLayoutBinding.tvToday.setOnClickListener(view1 -> setDateContent(1));
        mDateLayoutBinding.tvWeek.setOnClickListener(view1 -> setDateContent(2));
        mDateLayoutBinding.tvMonth.setOnClickListener(view1 -> setDateContent(3));
        // For any non-zero type the shown day strings are parsed into startTime and endTime, even
        // for presets 1 to 3, although requests use them only for type 4. Start text D becomes "D
        // 00:00:00" and end text E becomes "E 23:59:59", so the range covers both whole days;
        // milliseconds are divided by 1000 to get seconds. A parse failure is printed and leaves
        // the earlier values, while the tab still shows both texts on two lines.
        mDateLayoutBinding.tvConfirm.setOnClickListener(view1 -> {
            dateType = mDateLayoutBinding.getDateType();
            if (dateType == 0) {
                mBinding.dropDownMenu.setTabText("全部日期");
            } else {
                try {
                    startTime = format.parse(mDateLayoutBinding.tvStartTime.getText().toString() + " 00:00:00").getTime() / 1000;
                    endTime = format.parse(mDateLayoutBinding.tvEndTime.getText().toString() + " 23:59:59").getTime() / 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mBinding.dropDownMenu.setTabText(mDateLayoutBinding.tvStartTime.getText().toString() + "\n" + mDateLayoutBinding.tvEndTime.getText().toString());
            }
            mListDelegate.startRefresh();
            mBinding.dropDownMenu.closeMenu();
        });
        // Both date fields open the same calendar screen with request code 222; its result sets
        // both ends at once in onActivityResult.
        mDateLayoutBinding.tvStartTime.setOnClickListener(view1 -> startActivityForResult(new Intent(mActivity, CalendarSelectActivity.class), 222));
        mDateLayoutBinding.tvEndTime.setOnClickListener(view1 -> startActivityForResult(new Intent(mActivity, CalendarSelectActivity.class), 222));
        // Reset only restores the pending selection to "all" with today's dates; confirm is still
        // needed to apply it.
        mDateLayoutBinding.tvReset.setOnClickListener(view1 -> setDateContent(0));
        mDateLayoutBinding.setDateType(0);

        // Reads the menu's private tabMenuView field by reflection so that the last tab may wrap
        // onto several lines and every tab child gets MATCH_PARENT height. Any failure, such as a
        // missing field or a child that is not a TextView, is printed and the menu keeps its
        // default layout.
        try {
            Field tabMenuView = mBinding.dropDownMenu.getClass().getDeclaredField("tabMenuView");
            tabMenuView.setAccessible(true);
            LinearLayout mTabMenuView = (LinearLayout) tabMenuView.get(mBinding.dropDownMenu);
            // The last child is taken as the date tab, whose confirmed label holds two lines
            // joined by a newline.
            TextView textView = (TextView) mTabMenuView.getChildAt(mTabMenuView.getChildCount() - 1);
            textView.setSingleLine(false);
            for (int i = 0; i < mTabMenuView.getChildCount(); i++) {
                TextView txv = (TextView) mTabMenuView.getChildAt(i);
                ViewGroup.LayoutParams layoutParams = txv.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                txv.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presets 0 and 1 both show today as start and end; 2 and 3 subtract 7 and 30 days in
     * milliseconds, e.g. 1000L*60*60*24*7 = 604800000. The long literal keeps the product out of
     * int arithmetic: 30 days is 2592000000 ms, above Integer.MAX_VALUE. Any other type only
     * changes the pending type.
     */
    private void setDateContent(int type) {
        mDateLayoutBinding.setDateType(type);
        switch (type) {
            case 0:
            case 1:
                mDateLayoutBinding.tvStartTime.setText(formatDay.format(System.currentTimeMillis()));
                mDateLayoutBinding.tvEndTime.setText(formatDay.format(System.currentTimeMillis()));
                break;
            case 2:
                mDateLayoutBinding.tvStartTime.setText(formatDay.format(System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 7));
                mDateLayoutBinding.tvEndTime.setText(formatDay.format(System.currentTimeMillis()));
                break;
            case 3:
                mDateLayoutBinding.tvStartTime.setText(formatDay.format(System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 30));
                mDateLayoutBinding.tvEndTime.setText(formatDay.format(System.currentTimeMillis()));
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * The delegate owns paging and calls back here for the request and the adapter; it reads the
     * fragment's filter fields at request time, so values confirmed later apply to the next
     * request.
     */
    @Override
    protected ListDelegate<RecordTradeItemBean> getListDelegate() {
        return new ListDelegate2<RecordTradeItemBean>() {

            boolean isRefresh = false;

            // After the base handling, an error whose text contains either marker schedules the
            // same kind of request (refresh or not) after 2 seconds. Each further matching error
            // schedules another, so retries continue until a request succeeds, the error text
            // changes, or the activity goes away.
            @Override
            public void onNetResponseError(Throwable e, boolean refresh) {
                super.onNetResponseError(e, refresh);
                if (e.toString().contains("错误码") || e.toString().contains("获取数据异常")) {
                    // Posting through the menu view runs the retry on the UI thread; the guard
                    // drops it once the host activity is finishing or destroyed.
                    mBinding.dropDownMenu.postDelayed(() -> {
                        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        requestNetData(refresh);
                    }, 2000);
                }
            }

            @Override
            protected Observable<List<RecordTradeItemBean>> getRequestObservable(boolean isRefresh) {
                this.isRefresh = isRefresh;
                long startTimeS = 0;
                long endTimeS = 0;

                long nowS = System.currentTimeMillis() / 1000;
                switch (dateType) {
                    case 0:
                        break;
                    default:
                        endTimeS = nowS;
                        break;
                    case 1:
                        // Zeroing hour, minute, second and millisecond on the current calendar
                        // gives today's midnight in the device time zone.
                        Calendar todayStart = Calendar.getInstance();
                        todayStart.set(Calendar.SECOND, 0);
                        todayStart.set(Calendar.MINUTE, 0);
                        todayStart.set(Calendar.HOUR_OF_DAY, 0);
                        todayStart.set(Calendar.MILLISECOND, 0);
                        startTimeS = todayStart.getTimeInMillis() / 1000;
                        endTimeS = nowS;
                        break;
                    case 2:
                        startTimeS = nowS - 60 * 60 * 24 * 7;
                        endTimeS = nowS;
                        break;
                    case 3:
                        startTimeS = nowS - 60 * 60 * 24 * 30;
                        endTimeS = nowS;
                        break;
                    case 4:
                        startTimeS = startTime;
                        endTimeS = endTime;
                        break;
                }
                // Page and page size come from the delegate, which keeps paging state, while the
                // filters come from this fragment.
                return HttpOceanRepository.getSanShengPayRepository().getTradeRecord(
                        getPage(),
                        getPageSize(),
                        startTimeS,
                        endTimeS,
                        tradeType);
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // Binds each record from mListData; a record with tradeType 6 is drawn as a
                // transfer row, any other as a closed-position row.
                CommonAdapter<RecordTradeItemBean> adapter = new CommonAdapter<RecordTradeItemBean>(mActivity, R.layout.item_trade_record, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, RecordTradeItemBean bean, int position) {
                        TextView tv_title = holder.getView(R.id.tv_title);
                        TextView tv_time = holder.getView(R.id.tv_time);
                        TextView tv_amount = holder.getView(R.id.tv_amount);
                        TextView tv_balance = holder.getView(R.id.tv_balance);
                        TextView tv_time_trade = holder.getView(R.id.tv_time_trade);
                        TextView tv_title_trade = holder.getView(R.id.tv_title_trade);
                        TextView tv_desc_trade = holder.getView(R.id.tv_desc_trade);
                        tv_balance.setText(bean.getBalance() + " USD");
                        // closeTime is a seconds string; multiplying by 1000 gives the
                        // milliseconds that format expects. A non-numeric value throws
                        // NumberFormatException here.
                        tv_time.setText(format.format(Long.parseLong(bean.getCloseTime()) * 1000));
                        tv_time_trade.setText(format.format(Long.parseLong(bean.getCloseTime()) * 1000));
                        // The sign is read from the text: any "-" means a loss shown as-is in red;
                        // otherwise "+" is prefixed and green is used, so "0" shows as "+0".
                        if (bean.getProfitLoss().contains("-")) {
                            tv_amount.setText(bean.getProfitLoss());
                            tv_amount.setTextColor(Color.parseColor("#CB5C65"));
                        } else {
                            tv_amount.setText("+" + bean.getProfitLoss());
                            tv_amount.setTextColor(Color.parseColor("#1CAC7C"));
                        }

                        // Both branches set every visibility because recycled row views keep the
                        // state of whatever record they showed before.
                        if (bean.getTradeType() == 6) {
                            tv_title.setVisibility(View.VISIBLE);
                            tv_time.setVisibility(View.VISIBLE);
                            tv_time_trade.setVisibility(View.GONE);
                            tv_title_trade.setVisibility(View.GONE);
                            tv_desc_trade.setVisibility(View.GONE);

                            // With no remark the direction follows the amount sign: negative is
                            // titled trading account to wallet, positive wallet to trading
                            // account.
                            if (TextUtils.isEmpty(bean.getRemark())) {
                                if (bean.getProfitLoss().contains("-")) {
                                    tv_title.setText("交易账户 - 钱包账户");
                                } else {
                                    tv_title.setText("钱包账户 - 交易账户");
                                }
                            } else {
                                // split treats "to" as a regex and cuts at every occurrence, even
                                // inside words. "A to B" gives ["A ", " B"]; the trimmed sides
                                // differ, so a negative amount is titled "trading account -  B"
                                // and a positive one "A  - trading account". Equal non-empty sides
                                // such as "X to X" fall back to the sign-based titles, and a
                                // remark ending in "to" yields one part, so it takes the positive
                                // form.
                                if (bean.getRemark().contains("to")) {
                                    String[] split = bean.getRemark().split("to");
                                    if (split.length == 2 && split[0].trim().equals(split[1].trim()) && !TextUtils.isEmpty(split[0].trim())) {
                                        if (bean.getProfitLoss().contains("-")) {
                                            tv_title.setText("交易账户 - 钱包账户");
                                        } else {
                                            tv_title.setText("钱包账户 - 交易账户");
                                        }
                                    } else {
                                        if (bean.getProfitLoss().contains("-") && split.length > 1) {
                                            tv_title.setText("交易账户 - " + split[1]);
                                        } else {
                                            tv_title.setText(split[0] + " - 交易账户");
                                        }
                                    }
                                } else {
                                    // Removes only the first "f" in the remark. The else branch
                                    // removes every "t ".
                                    if (bean.getRemark().contains("f")) {
                                        tv_title.setText(bean.getRemark().replaceFirst("f", "") + " -  交易账户");
                                    } else {
                                        tv_title.setText("交易账户 -  " + bean.getRemark().replace("t ", ""));
                                    }
                                }
                            }
                        } else {
                            // Every other record shows the fixed closing net profit/loss title,
                            // with symbol and order id in the description.
                            tv_title.setVisibility(View.GONE);
                            tv_time.setVisibility(View.GONE);
                            tv_time_trade.setVisibility(View.VISIBLE);
                            tv_title_trade.setVisibility(View.VISIBLE);
                            tv_desc_trade.setVisibility(View.VISIBLE);

                            tv_title_trade.setText("平仓净盈亏");
                            tv_desc_trade.setText(bean.getSymbol() + "，平仓号：" + bean.getOrderId());
                        }
                    }
                };
                // A tap opens the detail screen with the record under extra "item"; position
                // indexes adapter.getDatas(), the list the rows are bound from. Long clicks return
                // false and are not consumed.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        RecordTradeItemBean tradeItem = adapter.getDatas().get(position);
                        Intent itemIntent = new Intent(mActivity, RecordTradeItemActivity.class);
                        itemIntent.putExtra("item", tradeItem);
                        startActivity(itemIntent);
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
     * Only a successful 222 result with data is used: both texts come from the calendar's extras
     * and the pending type becomes 4, the custom range. Nothing is parsed or requested until the
     * date panel's confirm runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222 && resultCode == Activity.RESULT_OK && data != null) {
            String st = data.getStringExtra("startTime");
            String et = data.getStringExtra("endTime");
            mDateLayoutBinding.tvStartTime.setText(st);
            mDateLayoutBinding.tvEndTime.setText(et);
            mDateLayoutBinding.setDateType(4);
        }
    }
}
