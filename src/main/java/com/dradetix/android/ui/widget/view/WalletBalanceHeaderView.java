/*
 * Shows a wallet balance header with shortcuts for recharge, withdraw and task freeze, plus a
 * start and end date filter. The layout is inflated into this view when it is constructed. The
 * chosen dates are stored in milliseconds as tags on the two date TextViews, and those tags are
 * the filter state. Picking a start date notifies no one; only a valid end date later than the
 * stored start calls the OnDateFilterListener. A caller then reads the range with
 * getFirstFilterTime and getLastFilterTime, which return null unless both tags are set.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.constant.PayConfig;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.task.TaskFreezeActivity;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui.activity.wallet.WalletWithdrawActivity;
import com.dradetix.android.ui.dialog.CalendarDialog;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.Locale;

public class WalletBalanceHeaderView extends LinearLayout implements View.OnClickListener {
    
    /**
     * Each date TextView holds its shown text and, as its tag, the selected time in milliseconds;
     * the filter getters read only the tag.
     */
    TextView tvStartTime;
    TextView tvEndTime;
    /**
     * Optional; while it is null, end-date selections update the view without notifying anyone.
     */
    OnDateFilterListener dateFilterListener;

    public void setDateFilterListener(OnDateFilterListener dateFilterListener) {
        this.dateFilterListener = dateFilterListener;
    }

    public WalletBalanceHeaderView(Context context) {
        super(context);
        initView();
    }

    public WalletBalanceHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WalletBalanceHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    
    /**
     * Every constructor runs this, so the child views exist before setupBalance, onClick or the
     * getters use them.
     */
    private void initView(){
        setOrientation(VERTICAL);
        
        LayoutInflater.from(getContext()).inflate(R.layout.view_wallet_balance_header,this);
        
        findViewById(R.id.tv_recharge).setOnClickListener(this);
        findViewById(R.id.tv_withdraw).setOnClickListener(this);
        findViewById(R.id.fl_start_time).setOnClickListener(this);
        findViewById(R.id.fl_end_time).setOnClickListener(this);
        findViewById(R.id.tv_task_freeze).setOnClickListener(this);

        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);

    }
    
    /**
     * Converts the user's wallet balance with the system config's wallet ratio, converts the
     * result again, and formats it with the money_format string; a null userInfoBean or wallet
     * makes this throw a NullPointerException.
     */
    public void setupBalance(UserInfoBean userInfoBean){
        int wallet_ratio = HttpRepository.getSystemRepository().getSystemConfig().getWallet_ratio();
        double gameCurrency = PayConfig.realCurrency2GameCurrency(
                userInfoBean.getWallet().getBalance(), wallet_ratio);
        String balance = getResources().getString(R.string.money_format, 
                PayConfig.realCurrencyFen2Yuan(gameCurrency));
        ((TextView)findViewById(R.id.tv_balance)).setText(balance);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_recharge:
                DradetixUtils.startActivity(WalletRechargeActivity.class);
                break;
            case R.id.tv_withdraw:
                DradetixUtils.startActivity(WalletWithdrawActivity.class);
                break;
            case R.id.fl_start_time:
                new CalendarDialog(new CalendarDialog.OnCalendarDateSelectedListener() {
                    @Override
                    public void onCalendarDateSelected(long timeMillis, int year, int month, int dayOfMonth) {
                        // Year, month and day are inserted as the dialog delivers them, with no
                        // zero padding.
                        String date = String.format(Locale.getDefault(), "%d-%d-%d", year, 
                                month, dayOfMonth);
                        tvStartTime.setText(date);
                        tvStartTime.setTag(timeMillis);
                        // A start at or after the stored end breaks the range, so the end tag is
                        // dropped. For example, a start of 5000 against an end of 4000 clears it,
                        // and both getters then return null until a new end date is picked.
                        Long endTime = (Long) tvEndTime.getTag();
                        if (endTime != null && timeMillis >= endTime){
                            tvEndTime.setTag(null);
                        }
                    }
                }).showDialog();
                break;
            case R.id.fl_end_time:
                new CalendarDialog(new CalendarDialog.OnCalendarDateSelectedListener() {
                    @Override
                    public void onCalendarDateSelected(long timeMillis, int year, int month, int dayOfMonth) {
                        // The end date is accepted only when a start exists and the end is
                        // strictly later. With a start tag of 2000, picking 2000 shows a toast and
                        // changes neither the text nor the tag.
                        Long startTime = (Long) tvStartTime.getTag();
                        if (startTime == null){
                            DradetixUtils.toast("请先选择开始日期");
                        }else if(startTime >= timeMillis){
                            DradetixUtils.toast("请选择大于开始时间的日期");
                        }else{
                            String date = String.format(Locale.getDefault(), "%d-%d-%d", year,
                                    month, dayOfMonth);
                            tvEndTime.setText(date);
                            tvEndTime.setTag(timeMillis);
                            // Only this path notifies the listener, so it fires once a complete,
                            // ordered range has been stored.
                            if (dateFilterListener != null){
                                dateFilterListener.onDateFilter();
                            }
                        }
                    }
                }).showDialog();
                break;
            case R.id.tv_task_freeze:
                // Starts the activity from the activity that AppManager reports as the top one,
                // not from this view's context.
                DradetixUtils.startActivity(AppManager.getAppManager().getTopActivity(), TaskFreezeActivity.class);
                break;
        }
    }
    
    /**
     * Returns the start millis only when both ends are set, so a caller gets either a complete
     * range or null from both getters.
     */
    public Long getFirstFilterTime(){
        Long startTime = (Long) tvStartTime.getTag();
        Long endTime = (Long) tvEndTime.getTag();
        if (startTime == null || endTime == null){
            return null;
        }else{
            return startTime;
        }
    }
    
    /**
     * Mirrors getFirstFilterTime but returns the end millis.
     */
    public Long getLastFilterTime(){
        Long startTime = (Long) tvStartTime.getTag();
        Long endTime = (Long) tvEndTime.getTag();
        if (startTime == null || endTime == null){
            return null;
        }else{
            return endTime;
        }
    }

    /**
     * Called when a new date range is completed; the listener then reads the range through the two
     * getters.
     */
    public interface OnDateFilterListener{
        void onDateFilter();
    }
}
