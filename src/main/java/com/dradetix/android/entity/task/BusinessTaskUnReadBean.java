/*
 * Carries the unread dissent-order count as a string and offers a parsed int version that falls
 * back to 0.
 */
package com.dradetix.android.entity.task;

/**
 * 数据描述: 商家异议单我接收的：未读数
 */
public class BusinessTaskUnReadBean {

    private String unread_num;

    public String getUnread_num() {

        return unread_num;
    }

    public int getUnReadNumInt(){
        try {
            // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text
            // such as "3a". The catch prints the trace and the method returns 0, while "12" gives
            // 12.
            return Integer.parseInt(unread_num);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return 0;

    }

    public void setUnread_num(String unread_num) {
        this.unread_num = unread_num;
    }
}
