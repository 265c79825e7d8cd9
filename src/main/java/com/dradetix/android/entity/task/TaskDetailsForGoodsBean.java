/*
 * Holds the full detail of one task, with scalar fields arriving as strings. number, remain_number
 * and real_count are exposed as ints through parsing getters that fall back to 0. Nested data
 * covers the order's status texts (StatusDataBean), the user's state for the task
 * (TaskStatusBean), image and step lists of TaskImgBean, and a list of further
 * TaskDetailsForGoodsBean objects. TaskListBean's copy constructor reads this object through its
 * getters, taking the parsed counts and the first entry of img.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;
import java.util.List;

public class TaskDetailsForGoodsBean implements Serializable {

    /**
     * pay_status : 支付类型
     * select_pay : 选择支付id
     * platform_type : 无忧工单平台类型
     * task_type : 无忧工单任务类型
     * id : 任务id
     * title : 商品标题
     * number : 发布单数
     * remain_number : 剩余数量
     * real_count : 接单数
     * award_number : 酬劳
     * description : 订单描述
     * create_time : 发布时间
     * user_award_number : 用户分成
     * img : 图片
     * step : 操作步骤
     * video : 视频
     * link : 链接
     * status_data : 订单状态说明
     * user_data : 用户的任务订单状态
     */
    private String order_code;

    /**
     * quantity_num and order_code are not in the key list above; they are plain strings passed
     * through their accessors.
     */
    private String quantity_num;

    private String pay_status;
    private String select_pay;
    private String platform_type;
    private String task_type;
    private String id;
    private String title;
    //商品链接 link
    private String link;
    private String good_price;
    private String number;
    private String remain_number;
    private String real_count;
    private String award_number;
    private String description;
    private String create_time;
    private String user_award_number;
    private String video;
    /**
     * status_data groups the status texts and order_status for the order; user_data holds this
     * user's taken and collected flags for the task.
     */
    private StatusDataBean status_data;
    private TaskStatusBean user_data;

    /**
     * Each element is a TaskImgBean, which also serves as a BannerBean; TaskListBean keeps only
     * the first element's img as a single thumbnail.
     */
    private List<TaskImgBean> img;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    //获取发布单数
    public int getNumber() {
        // Integer.parseInt throws for null, empty or non-numeric text, and the catch turns any
        // such failure into 0. So "20" gives 20 and a missing number gives 0.
        try {
            return Integer.parseInt(number);
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * 剩余单数
     */
    public int getRemain_number() {
        // Uses the same fallback of 0 as getNumber. This is the stored remaining count, separate
        // from the one getRealRemainNumber computes.
        try {
            return Integer.parseInt(remain_number);
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * 接单数
     */
    public int getReal_count() {
        try {
            return Integer.parseInt(real_count);
        }catch (Exception e){
            return 0;
        }
    }

    public void setReal_count(String real_count) {
        this.real_count = real_count;
    }

    /**
     * 剩余单数 = 发布单数 - 接单数 = getNumber() - getReal_count()
     */
    public int getRealRemainNumber(){
        // Both operands already fall back to 0. Number "20" with real_count "5" gives 15, a
        // missing real_count gives 20, and a missing number with real_count "5" gives -5.
        try {
            return getNumber() - getReal_count();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getUser_award_number() {
        return user_award_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<TaskImgBean> getImg() {
        return img;
    }

    /**
     * step, url and other_task are declared among the methods and have getters but no setters, so
     * none of this class's methods assigns them.
     */
    private List<TaskImgBean> step;

    public List<TaskImgBean> getStep() {
        return step;
    }

    public TaskStatusBean getUser_data() {
        return user_data;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    /**
     * Each entry is itself a full task detail with its own nested lists, so the structure can nest
     * as deep as the data does.
     */
    private List<TaskDetailsForGoodsBean> other_task;

    public List<TaskDetailsForGoodsBean> getOther_task() {
        return other_task;
    }

    public void setUser_data(TaskStatusBean user_data) {
        this.user_data = user_data;
    }

    public String getQuantity_num() {
        return quantity_num;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setQuantity_num(String quantity_num) {
        this.quantity_num = quantity_num;
    }

    public String getSelect_pay() {
        return select_pay;
    }

    public void setSelect_pay(String select_pay) {
        this.select_pay = select_pay;
    }

    public String getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getGood_price() {
        return good_price;
    }

    public String getAward_number() {
        return award_number;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public StatusDataBean getStatus_data() {
        return status_data;
    }

    public void setStatus_data(StatusDataBean status_data) {
        this.status_data = status_data;
    }

    /**
     * Status texts for the task order; order_status sits beside the three keys in the comment and
     * is a raw string like them.
     */
    public static class StatusDataBean implements Serializable {
        /**
         * status_name : 状态名称
         * status_explain : 状态说明
         * button_explain : 按钮解释
         */

        private String status_name;
        private String status_explain;
        private String button_explain;
        private String order_status;

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getStatus_explain() {
            return status_explain;
        }

        public void setStatus_explain(String status_explain) {
            this.status_explain = status_explain;
        }

        public String getButton_explain() {
            return button_explain;
        }

        public void setButton_explain(String button_explain) {
            this.button_explain = button_explain;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }
    }
}
