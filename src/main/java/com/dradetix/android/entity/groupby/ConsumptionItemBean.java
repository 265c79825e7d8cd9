/*
 * Read-only record of one consumption entry: time, amount, fee and content as text, plus two int
 * type codes. With no setters or constructor, fields get filled only by reflection; otherwise they
 * stay null or 0.
 */
package com.dradetix.android.entity.groupby;

public class ConsumptionItemBean {

    private String create_time;
    private String number;
    private String fee;
    private String content;

    private int number_type;
    private int type;

    public int getType() {
        return type;
    }

    public int getNumber_type() {
        return number_type;
    }

    public String getNumber() {
        return number;
    }

    public String getFee() {
        return fee;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
