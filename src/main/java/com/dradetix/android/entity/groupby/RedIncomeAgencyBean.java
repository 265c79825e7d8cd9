/*
 * Holds yesterday's dividend, the total pool and today's expected value as text, with a numeric
 * view of the total pool only.
 */
package com.dradetix.android.entity.groupby;

public class RedIncomeAgencyBean {

    private String yesterdayDividend;
    private String totalPool;
    private String todayExpect;

    public String getYesterdayDividend() {
        return yesterdayDividend;
    }

    public void setYesterdayDividend(String yesterdayDividend) {
        this.yesterdayDividend = yesterdayDividend;
    }

    public String getTotalPool() {
        return totalPool;
    }

    public double getTotalPoolDouble() {
        double totalPoolDouble = 0;
        try {
            // The null check keeps parseDouble from throwing NullPointerException, so only
            // NumberFormatException is caught. null gives 0, "" or "abc" gives 0, and "12.3" gives
            // 12.3.
            totalPoolDouble = totalPool == null ? 0 : Double.parseDouble(totalPool);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return totalPoolDouble;
    }

    public void setTotalPool(String totalPool) {
        this.totalPool = totalPool;
    }

    public String getTodayExpect() {
        return todayExpect;
    }

    public void setTodayExpect(String todayExpect) {
        this.todayExpect = todayExpect;
    }
}
