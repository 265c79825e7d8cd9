/*
 * Builds its whole UI in code: a header with previous and next arrows around the month title, a
 * week-name row, a 6-by-7 grid of TextViews kept in mDayViews, and a hint line. State lives in
 * mMonth (the shown month, pinned to day 1 at 00:00) and the two selected midnight timestamps.
 * Every change, whether a month arrow or a day tap, updates that state and calls refresh(), which
 * rewrites each cell's text, tag, enabled flag and colours from scratch. A day cell carries its
 * midnight timestamp as a Long tag only when it is selectable, and the click handler acts only on
 * such tags.
 */
package com.dradetix.android.ui2.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期区间选择：按月显示的日历，左右切换月份。第一次点击选开始日期，第二次点击选结束日期
 * （早于开始日期时改为新的开始日期），选完后以 "yyyy-MM-dd" 回调开始、结束日期。今天以后的日期不可选。
 */
public class CalendarList extends LinearLayout {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_DISABLED = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED_BG = Color.parseColor("#3D83FF");
    private static final int COLOR_RANGE_BG = Color.parseColor("#D8E6FF");

    /**
     * Shared by the hint text and the callback strings; it is only used from the constructor and
     * click handlers.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * 当前显示月份的第一天
     */
    private final Calendar mMonth = Calendar.getInstance();
    /**
     * 42 cells are 6 rows of 7, enough for any month. Even a 31-day month starting on a Saturday
     * needs only 6 leading cells plus 31, which is 37.
     */
    private final TextView[] mDayViews = new TextView[42];
    private TextView mTvMonth;
    private TextView mTvHint;

    /**
     * 已选的开始、结束日期（当天 0 点的毫秒数），未选为 -1
     */
    private long mStartDay = -1;
    private long mEndDay = -1;
    private OnDateSelected mOnDateSelected;

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Must run before refresh(), because the grid start is computed from day 1. initViews()
        // must also come before refresh(), since refresh writes into mTvMonth, mTvHint and
        // mDayViews.
        toFirstDay(mMonth);
        initViews();
        refresh();
    }

    /**
     * 选中一个日期区间后回调，日期格式 yyyy-MM-dd
     */
    public interface OnDateSelected {
        void onDateSelected(String startTime, String endTime);
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        mOnDateSelected = onDateSelected;
    }

    private int dp(float value) {
        // Converts dp to pixels for the screen density and truncates; for example, 48dp at density
        // 2.0 gives 96px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView createText(String text, float sizeSp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void initViews() {
        // 月份切换
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvPrev = createText("<", 18, COLOR_NORMAL);
        tvPrev.setOnClickListener(v -> changeMonth(-1));
        TextView tvNext = createText(">", 18, COLOR_NORMAL);
        tvNext.setOnClickListener(v -> changeMonth(1));
        mTvMonth = createText("", 16, COLOR_NORMAL);
        header.addView(tvPrev, new LayoutParams(dp(56), dp(48)));
        header.addView(mTvMonth, new LayoutParams(0, dp(48), 1));
        header.addView(tvNext, new LayoutParams(dp(56), dp(48)));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 星期
        LinearLayout weekRow = new LinearLayout(getContext());
        weekRow.setOrientation(HORIZONTAL);
        for (String weekDay : WEEK_DAYS) {
            weekRow.addView(createText(weekDay, 13, Color.parseColor("#999999")), new LayoutParams(0, dp(32), 1));
        }
        addView(weekRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 6 行 × 7 列的日期
        for (int row = 0; row < 6; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(HORIZONTAL);
            for (int col = 0; col < 7; col++) {
                TextView tvDay = createText("", 15, COLOR_NORMAL);
                // The tag is read at click time, so the listener picks up whatever timestamp the
                // latest refresh() stored. A null tag (a day outside the month or after today)
                // makes the click do nothing.
                tvDay.setOnClickListener(v -> {
                    Object tag = v.getTag();
                    if (tag instanceof Long) {
                        onDayClick((Long) tag);
                    }
                });
                // row * 7 + col stores cells in row-major order, the same order refresh() walks
                // the array one day per cell.
                mDayViews[row * 7 + col] = tvDay;
                rowLayout.addView(tvDay, new LayoutParams(0, dp(44), 1));
            }
            addView(rowLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        mTvHint = createText("", 14, Color.parseColor("#999999"));
        addView(mTvHint, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
    }

    private static void toFirstDay(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        toZero(calendar);
    }

    private static void toZero(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Midnight of the current day in the default time zone. It is recomputed on every refresh, so
     * a view left open past midnight enables the new day on its next refresh.
     */
    private long getToday() {
        Calendar today = Calendar.getInstance();
        toZero(today);
        return today.getTimeInMillis();
    }

    private void changeMonth(int offset) {
        // Because mMonth always sits on day 1, adding months never clamps. Starting from the 31st,
        // Calendar would instead land on the last day of a shorter month.
        mMonth.add(Calendar.MONTH, offset);
        refresh();
    }

    private void onDayClick(long day) {
        // A tap starts a new range when nothing is chosen, when a full range already exists, or
        // when the tap is earlier than the start; otherwise it becomes the end. Tapping the start
        // day again gives a one-day range, because equal is not less than the start.
        if (mStartDay < 0 || mEndDay >= 0 || day < mStartDay) {
            // 重新开始选择
            mStartDay = day;
            mEndDay = -1;
            refresh();
            return;
        }
        mEndDay = day;
        refresh();
        if (mOnDateSelected != null) {
            // Fires only on the tap that completes a range, after refresh() has painted it. Each
            // long is boxed to a Long, which DateFormat.format formats as epoch milliseconds.
            mOnDateSelected.onDateSelected(mFormat.format(mStartDay), mFormat.format(mEndDay));
        }
    }

    private void refresh() {
        // Calendar.MONTH is zero-based, hence the + 1 for display.
        mTvMonth.setText(String.format(Locale.getDefault(), "%d年%d月",
                mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH) + 1));
        if (mStartDay < 0) {
            mTvHint.setText("请选择开始日期");
        } else if (mEndDay < 0) {
            mTvHint.setText("开始：" + mFormat.format(mStartDay) + "，请选择结束日期");
        } else {
            mTvHint.setText(mFormat.format(mStartDay) + " 至 " + mFormat.format(mEndDay));
        }

        long today = getToday();
        // Cloned so that walking the grid never moves mMonth itself.
        Calendar day = (Calendar) mMonth.clone();
        // 第一格是本月第一天所在星期的星期日
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // For example, if the 1st is a Wednesday, DAY_OF_WEEK is 4 and SUNDAY is 1, so offset 3
        // steps back to the Sunday before. A month that starts on a Sunday gives offset 0.
        day.add(Calendar.DAY_OF_MONTH, -offset);
        int month = mMonth.get(Calendar.MONTH);
        for (TextView tvDay : mDayViews) {
            long time = day.getTimeInMillis();
            // Comparing only the month is enough, because the 42-cell window reaches at most about
            // a week before and a few weeks after the shown month.
            boolean inMonth = day.get(Calendar.MONTH) == month;
            if (!inMonth) {
                tvDay.setText("");
                tvDay.setTag(null);
                tvDay.setEnabled(false);
                tvDay.setBackgroundColor(Color.TRANSPARENT);
            } else {
                tvDay.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                // Days after today are disabled and untagged, so taps on them do nothing. Today
                // stays selectable because the test is <=.
                boolean enabled = time <= today;
                tvDay.setTag(enabled ? time : null);
                tvDay.setEnabled(enabled);
                // When only a start is set, mEndDay is -1 and never equals a cell's midnight
                // timestamp, so only the start is highlighted.
                boolean isEdge = time == mStartDay || time == mEndDay;
                // Strictly between the two ends and only once both are set, so the ends keep the
                // edge colour instead of the range colour.
                boolean inRange = mStartDay >= 0 && mEndDay >= 0 && time > mStartDay && time < mEndDay;
                if (isEdge) {
                    tvDay.setBackgroundColor(COLOR_SELECTED_BG);
                    tvDay.setTextColor(Color.WHITE);
                } else {
                    tvDay.setBackgroundColor(inRange ? COLOR_RANGE_BG : Color.TRANSPARENT);
                    // In-month cells reset their text colour on each refresh, so a cell once
                    // painted white as an edge does not keep that colour after the selection or
                    // month changes.
                    tvDay.setTextColor(enabled ? COLOR_NORMAL : COLOR_DISABLED);
                }
            }
            // Steps one day per cell, rolling into the next month as needed.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
