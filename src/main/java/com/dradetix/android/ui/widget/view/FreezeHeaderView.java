/*
 * Builds a header that shows a frozen balance, opens task and wallet screens on taps, and lets the
 * user pick a start and an end date through calendar dialogs. Each picked date is stored as a
 * millisecond Long tag on its TextView. Those two tags are the shared state that the pick handlers
 * check and that getFirstFilterTime and getLastFilterTime read. A start must exist before an end
 * can be picked, and the end must be strictly later. When a range is complete the registered
 * listener is told, and it then reads the range through the getters, which return null unless both
 * tags are set.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.ui.activity.task.TaskFreezeActivity;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui.activity.wallet.WalletWithdrawActivity;
import com.dradetix.android.ui.dialog.CalendarDialog;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.Locale;

public class FreezeHeaderView extends LinearLayout implements View.OnClickListener {
    /**
     * The text shows the formatted date; the tag holds the picked time in milliseconds, or nothing
     * while unset.
     */
    TextView tvStartTime;
    TextView tvEndTime;

    public void setDateFilterListener(OnDateFilterListener dateFilterListener) {
        this.dateFilterListener = dateFilterListener;
    }

    /**
     * May stay null; every call site checks it before notifying.
     */
    OnDateFilterListener dateFilterListener;

    public FreezeHeaderView(Context context) {
        super(context);
        initView();
    }

    public FreezeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FreezeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called by all three constructors, so the layout is inflated into this view and the five
     * click targets are wired whichever way the view is created.
     */
    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_freeze_header, this);

        findViewById(R.id.fl_start_time).setOnClickListener(this);
        findViewById(R.id.fl_end_time).setOnClickListener(this);
        findViewById(R.id.tv_task_freeze).setOnClickListener(this);
        findViewById(R.id.tv_withdraw).setOnClickListener(this);
        findViewById(R.id.tv_recharge).setOnClickListener(this);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
    }

    /**
     * The balance string is shown exactly as passed, with no formatting.
     */
    public void setupData(String balance) {
        ((TextView) findViewById(R.id.tv_freeze_number)).setText(balance);
    }

    @Override
    public void onClick(View v) {
        // Every id registered in initView has a case here; clicks from any other id fall through
        // without effect.
        switch (v.getId()) {
            //冻结去处--我的任务
            case R.id.tv_task_freeze:
                // The task screen is opened from the activity on top of the stack, while the
                // withdraw and recharge screens are opened with only the class.
                DradetixUtils.startActivity(AppManager.getAppManager().getTopActivity(), TaskFreezeActivity.class);
                break;
            //冻结去向--我要提现
            case R.id.tv_withdraw:
                DradetixUtils.startActivity(WalletWithdrawActivity.class);
                break;
            //冻结去向--我要充值
            case R.id.tv_recharge:
                DradetixUtils.startActivity(WalletRechargeActivity.class);
                break;
            case R.id.fl_end_time:
                new CalendarDialog(new CalendarDialog.OnCalendarDateSelectedListener() {
                    @Override
                    public void onCalendarDateSelected(long timeMillis, int year, int month, int day) {
                        // An end date cannot be picked before a start date exists; the dialog
                        // result is dropped with a prompt.
                        Long time = (Long) tvStartTime.getTag();
                        if (time == null) {
                            DradetixUtils.toast("请先选择开始日期");
                            return;
                        }

                        // Equal times are rejected, so a start tag of 1000 with a pick of 1000
                        // shows the prompt and keeps the old end.
                        if (time >= timeMillis) {
                            DradetixUtils.toast("请选择大于开始时间的日期");
                            return;
                        }

                        // The values are joined without zero padding, so a single-digit month or
                        // day appears as one digit.
                        String timeStr = String.format(Locale.getDefault(), "%d-%d-%d", year, month, day);
                        tvEndTime.setText(timeStr);
                        // The tag is stored before the listener runs, so a listener calling
                        // getLastFilterTime already sees the new end.
                        tvEndTime.setTag(timeMillis);
                        if (dateFilterListener != null) {
                            dateFilterListener.onDateFilter();
                        }
                    }
                }).showDialog();
                break;
            case R.id.fl_start_time:
                new CalendarDialog(new CalendarDialog.OnCalendarDateSelectedListener() {
                    @Override
                    public void onCalendarDateSelected(long timeMillis, int year, int month, int day) {
                        // The start date is always stored. A start later than the chosen end
                        // clears the stored end, so the range must be completed again. Listeners
                        // hear about it only when an end exists and the start is not after it.
                        // Equal values pass here, while an end pick needs a strictly later time.
                        String timeStr = String.format(Locale.getDefault(), "%d-%d-%d", year, month, day);
                        tvStartTime.setText(timeStr);
                        tvStartTime.setTag(timeMillis);
                        Long time = (Long) tvEndTime.getTag();
                        if (time != null && timeMillis <= time) {
                            if (dateFilterListener != null) {
                                dateFilterListener.onDateFilter();
                            }
                        } else if (time != null) {
                            // Only the tag is cleared; the old end text stays on screen, but both
                            // getters return null until a new end is picked.
                            tvEndTime.setTag(null);
                        }
                    }
                }).showDialog();
                break;
        }
    }

    /**
     * 时间过滤
     */
    public interface OnDateFilterListener {
        /**
         * Carries no values; the receiver reads the range back through the two getter methods.
         */
        void onDateFilter();
    }

    /**
     * Returns the start only when both dates are set, so a start picked alone does not count as a
     * filter.
     */
    public Long getFirstFilterTime() {
        Long start = (Long) tvStartTime.getTag();
        Long end = (Long) tvEndTime.getTag();
        if (start != null && end != null) {
            return start;
        }
        return null;
    }

    /**
     * Returns the end under the same rule, so the two getters are either both null or both set.
     */
    public Long getLastFilterTime() {
        Long start = (Long) tvStartTime.getTag();
        Long end = (Long) tvEndTime.getTag();
        if (start != null && end != null) {
            return end;
        }
        return null;
    }
}
