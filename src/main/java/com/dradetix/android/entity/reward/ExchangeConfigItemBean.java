/*
 * Describes one exchange option: its type code, display text and ratio, plus a selection flag and
 * a platform value. The string constants name the exchange and gift codes, and TYPE lists the
 * asset tokens those exchange codes are made from.
 */
package com.dradetix.android.entity.reward;

public class ExchangeConfigItemBean {

    /**
     * 平台值（用于供选中时给记录返回的内容提供判断）
     */
    private String platform = "0";

    /**
     * 是否选中
     */
    private boolean isChoose = false;

    /**
     * exchange : point_to_bean
     * exchange_info : 奖励值转通宝
     */
    private String exchange;
    private String exchange_info;
    /**
     * 兑换比例
     */
    private String ratio;

    /**
     * Each exchange code joins two TYPE values with "_to_"; for example, TYPE_POINT "point" and
     * TYPE_BEAN "bean" give point_to_bean. The gift codes below do not follow this pattern.
     */
    public static final String TYPE_CNY_TO_POINT = "cny_to_point";//法币转奖励值
    public static final String TYPE_POINT_TO_CNY = "point_to_cny";//奖励值转库存奖励
    public static final String TYPE_POINT_TO_BEAN = "point_to_bean";//奖励值转通宝
    public static final String TYPE_BEAN_TO_INTEGRAL = "bean_to_integral";//通宝转积分
    public static final String TYPE_POINT_TO_INTEGRAL = "point_to_integral";//奖励值转互助金
    public static final String TYPE_POINT_TO_TASK_POINT = "point_to_task_point";//奖励值转任务点
    public static final String TYPE_BEAN_TO_POINT = "bean_to_point";//通宝转奖励值
    public static final String TYPE_TASK_POINT_TO_INTEGRAL = "task_point_to_integral";//任务点转互助金
    //赠送相关
    public static final String TYPE_GIFT_GOLD_BEAN = "gift_gold_bean";//赠送通宝
    public static final String TYPE_GIFT_POINT = "gift_point";//赠送奖励值
    public static final String TYPE_GIFT_TASK_POINT = "gift_task_point";//赠送任务点


    /**
     * getValue returns the lowercase token, not name(); TYPE_TASK_POINT, for example, gives
     * "task_point".
     */
    public static enum TYPE {
        TYPE_CNY("cny"),//法币
        TYPE_POINT("point"),//奖励值
        TYPE_BEAN("bean"),//通宝
        TYPE_TASK_POINT("task_point"),//任务点
        TYPE_INTEGRAL("integral");//互助积分

        private String value;

        public String getValue() {
            return value;
        }

        TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * Sets only exchange and exchange_info; platform stays "0", isChoose stays false and ratio
     * stays null until their setters run.
     */
    public ExchangeConfigItemBean(String exchange, String exchange_info) {
        this.exchange = exchange;
        this.exchange_info = exchange_info;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * The setter for isChoose is named setChoose and pairs with the isChoose() getter.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getExchange_info() {
        return exchange_info;
    }

    public void setExchange_info(String exchange_info) {
        this.exchange_info = exchange_info;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
