/*
 * Detail of one account-book record, with fields wide enough for every ledger kind the class
 * comment names; any field a record does not receive stays null. Money appears twice, as amount
 * with its type flag and as number with its number_type flag, and state and status sit side by
 * side. All are strings with getters only.
 */
package com.dradetix.android.entity.wallet.record_detail;

import java.io.Serializable;

/**
 * 账本记录详情（余额/金贝/银贝/礼物等各类账单共用）
 */
public class AccountBookDetailBean implements Serializable {
    private String id;
    private String title;
    private String subject;
    private String content;
    //1：收入
    private String type;
    private String type_name;
    private String target_account;
    private String target_mark;
    private String remark;
    private String amount;
    private String number;
    //1：增加
    private String number_type;
    /**
     * Fee is separate from amount; nothing here adds it to or takes it from either value.
     */
    private String fee;
    private String order_no;
    private String state;
    /**
     * Distinct from state; the two are separate strings and neither is derived from the other
     * here.
     */
    private String status;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getTarget_account() {
        return target_account;
    }

    public String getTarget_mark() {
        return target_mark;
    }

    public String getRemark() {
        return remark;
    }

    public String getAmount() {
        return amount;
    }

    public String getNumber() {
        return number;
    }

    public String getNumber_type() {
        return number_type;
    }

    public String getFee() {
        return fee;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
