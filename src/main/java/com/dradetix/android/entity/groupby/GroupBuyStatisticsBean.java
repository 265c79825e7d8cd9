/*
 * Holds group-buy counts as text. Gson fills join_num from "total_num" or "join_num", and
 * no_win_num from "not_win_num" or "no_win_num". It writes the first name of each pair when
 * serializing. win_num uses its field name.
 */
package com.dradetix.android.entity.groupby;

import com.google.gson.annotations.SerializedName;

public class GroupBuyStatisticsBean {

    @SerializedName(value = "total_num", alternate = "join_num")
    private String join_num;
    /**
     * 中奖次数
     */
    private String win_num;
    @SerializedName(value = "not_win_num", alternate = "no_win_num")
    private String no_win_num;

    public String getNo_win_num() {
        return no_win_num;
    }

    public void setNo_win_num(String no_win_num) {
        this.no_win_num = no_win_num;
    }

    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    public String getWin_num() {
        return win_num;
    }

    public void setWin_num(String win_num) {
        this.win_num = win_num;
    }
}
