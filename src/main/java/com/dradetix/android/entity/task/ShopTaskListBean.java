/*
 * Represents one task-hall row and inherits the payment-order fields from TaskPayOrderBean,
 * including the string number of published orders. Counts arrive as strings: getReal_count and
 * getRemain_numberInt parse them with 0 as the fallback, and getRealRemainNumber combines the
 * inherited number with real_count. Status fields such as pay_status, order_status, manage_status
 * and is_dissent stay raw strings. The button and status explanation texts are kept as received;
 * nothing here maps codes to labels.
 */
package com.dradetix.android.entity.task;

/**
 * 数据描述: 任务大厅
 */

public class ShopTaskListBean extends TaskPayOrderBean {

    private String id;
    //接单数
    private String real_count;
    private String title;
    private String user_award_number;
    private String create_time;
    //剩余单数
    private String remain_number;
    private String type_name;
    private String platform_name;
    private String pay_status;
    private String url;
    //任务操作按钮
    private String button_explain;
    //任务状态文字
    private String status_explain;

    //任务订单状态
    private String order_status;
    private String shop_name;
    private String pay_info;
    //商家，任务管理状态
    private String manage_status;
    //是否可以发起异议
    private String is_dissent;

    public String getIs_dissent() {
        return is_dissent;
    }

    public void setIs_dissent(String is_dissent) {
        this.is_dissent = is_dissent;
    }

    public String getPay_info() {
        return pay_info;
    }

    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }

    public String getManage_status() {
        return manage_status;
    }

    public void setManage_status(String manage_status) {
        this.manage_status = manage_status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 接单数
     */
    public int getReal_count() {
        try {
            // Catches every exception, so null, empty or non-numeric text all give 0.
            return Integer.parseInt(real_count);
        }catch (Exception e){
            return 0;
        }
    }

    public void setReal_count(String real_count) {
        this.real_count = real_count;
    }

    /**
     * 剩余单数 = 发布单数 - 接单数
     */
    public int getRealRemainNumber(){
        try {
            // number comes from TaskPayOrderBean as a string. A null or non-numeric number throws
            // NumberFormatException here, the trace is printed and the method returns 0. For
            // number "10" and real_count "4" it returns 6.
            return Integer.parseInt(getNumber()) - getReal_count();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public String getUser_award_number() {
        return user_award_number;
    }

    public void setUser_award_number(String user_award_number) {
        this.user_award_number = user_award_number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRemain_number() {
        return remain_number;
    }

    /**
     * remain_number is the stored remaining count, kept apart from the value getRealRemainNumber
     * computes. Here, null or non-numeric text gives 0 after the trace is printed.
     */
    public int getRemain_numberInt(){
        try {
            return Integer.parseInt(remain_number);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return 0;
    }

    public void setRemain_number(String remain_number) {
        this.remain_number = remain_number;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getButton_explain() {
        return button_explain;
    }

    public void setButton_explain(String button_explain) {
        this.button_explain = button_explain;
    }

    public String getStatus_explain() {
        return status_explain;
    }

    public void setStatus_explain(String status_explain) {
        this.status_explain = status_explain;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }


}
