/*
 * Holds the first and maximum group quotas as text and offers numeric views of them. Every parsing
 * getter catches any Exception and returns 0 instead.
 */
package com.dradetix.android.entity.groupby;

public class AutoGroupBuyConfig {

    private String group_first_quota;
    private String group_max_quota;

    public String getGroup_first_quota() {
        return group_first_quota;
    }

    public void setGroup_first_quota(String group_first_quota) {
        this.group_first_quota = group_first_quota;
    }

    /**
     * Catches every Exception, like the max-quota getters, so null text yields 0.
     * "7.5" gives 7.5.
     */
    public double getGroup_first_quota_double() {
        double group_first_quota_double = 0;
        try {
            group_first_quota_double = Double.parseDouble(group_first_quota);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return group_first_quota_double;
    }

    public String getGroup_max_quota() {
        return group_max_quota;
    }

    public void setGroup_max_quota(String group_max_quota) {
        this.group_max_quota = group_max_quota;
    }

    /**
     * Same parse as the first-quota getter but reads group_max_quota, so unparseable or null text
     * gives 0.0.
     */
    public double getGroup_max_quota_double() {
        double group_max_quota_int = 0;
        try {
            group_max_quota_int = Double.parseDouble(group_max_quota);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return group_max_quota_int;
    }

    /**
     * Integer.parseInt rejects decimals, so "7.5" yields 0 here while getGroup_max_quota_double
     * yields 7.5. "20" yields 20 from both.
     */
    public int getGroup_max_quota_int() {
        int group_max_quota_int = 0;
        try {
            group_max_quota_int = Integer.parseInt(group_max_quota);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return group_max_quota_int;
    }
}
