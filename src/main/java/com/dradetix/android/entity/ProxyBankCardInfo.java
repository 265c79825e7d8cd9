/*
 * Public-field record of bank card details with an int status; the withdraw fee rate is kept as a
 * String.
 */
package com.dradetix.android.entity;

public class ProxyBankCardInfo {
    public int status;
    public String account_name;
    public String bank_account;
    public String bank_branch;
    public String bank_name;
    public String withdraw_fee_rate;
    public String branch_no;
}
