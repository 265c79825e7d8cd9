/*
 * Describes a gift with its price, count and reward values kept as Strings, plus a mutable choose
 * flag for selection. Two helpers turn balance and point_num into numbers and fall back to 0 when
 * parsing fails for any reason.
 */
package com.dradetix.android.entity.gift;

import java.io.Serializable;

/**
 * 礼物
 */
public class GiftItemBean implements Serializable {
    private String id;
    private String name;
    private String pic;
    private String price;
    private String number;
    //持有数量
    private String balance;
    //赠送的银贝
    private String point_num;
    private boolean choose;

    /**
     * Parses balance as a double and truncates toward zero, so "3.9" gives 3. Values beyond int
     * range clamp to Integer.MAX_VALUE or MIN_VALUE, and null or non-numeric text throws, which is
     * caught and returns 0.
     */
    public int getBalanceInt() {
        try {
            return (int) Double.parseDouble(balance);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Unlike getBalanceInt, this keeps the fraction, so "1.5" gives 1.5. Null or unparsable text
     * returns 0.0.
     */
    public double getPointNumDouble() {
        try {
            return Double.parseDouble(point_num);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getBalance() {
        return balance;
    }

    public String getPoint_num() {
        return point_num;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
