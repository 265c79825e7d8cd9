/*
 * Shows a calendar picker on the top activity and reports the date the user confirms. The picker
 * stores each change in three fields; confirm turns them into a Calendar and hands millis, year,
 * 1-based month and day to the listener. If the user never changes the date, the current time is
 * used.
 */
package com.dradetix.android.ui.dialog;

import android.view.View;
import android.widget.CalendarView;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.BaseDialog;

import java.util.Calendar;

public class CalendarDialog extends BaseDialog implements View.OnClickListener, CalendarView.OnDateChangeListener {

    CalendarView calendarView;

    /**
     * All three stay 0 until the picker reports a change; confirm uses that all-zero state to mean
     * no selection was made.
     */
    int curYear = 0;
    int curMonth = 0;
    int curDay = 0;

    OnCalendarDateSelectedListener listener;

    public CalendarDialog(OnCalendarDateSelectedListener listener) {
        super(AppManager.getAppManager().getTopActivity(), R.layout.dialog_calendar, true);
        this.listener = listener;
        calendarView = getView(R.id.v_calendar);
        calendarView.setOnDateChangeListener(this);
        getView(R.id.tv_cancel).setOnClickListener(this);
        getView(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_confirm:
                if(listener != null){
                    Calendar calendar = Calendar.getInstance();
                    // Example: picking 15 March 2024 stores month 2, and the listener receives
                    // 2024, 3, 15, with millis keeping the current time of day.
                    if(curYear == 0 && curMonth == 0 && curDay == 0){
                        calendar.setTimeInMillis(System.currentTimeMillis());
                    }else {
                        calendar.set(curYear, curMonth, curDay);
                    }
                    listener.onCalendarDateSelected(calendar.getTimeInMillis(),
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH));
                    // With a null listener, confirm leaves the dialog open.
                    dismissDialog();
                }
                break;
        }
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        curYear = year;
        // CalendarView months are 0-based, which is why confirm adds 1.
        curMonth = month;
        curDay = dayOfMonth;
    }

    public interface OnCalendarDateSelectedListener{
        void onCalendarDateSelected(long time, int year, int month, int dayOfMonth);
    }
}
