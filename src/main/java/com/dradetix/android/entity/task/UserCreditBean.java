/*
 * Exposes a credit value, its maximum and a name through getters only; the class never assigns
 * these fields itself.
 */
package com.dradetix.android.entity.task;

public class UserCreditBean {

    private double user_credit;
    private double max_credit;
    private String credit_name;


    public double getUser_credit() {
        return user_credit;
    }

    public double getMax_credit() {
        return max_credit;
    }

    public String getCredit_name() {
        return credit_name;
    }

}
