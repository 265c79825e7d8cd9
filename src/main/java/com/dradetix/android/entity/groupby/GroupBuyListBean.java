/*
 * Describes one group-buy goods entry as Gson reads it, with several JSON keys renamed onto other
 * field names. It also holds frozen currency amounts, a points value, avatar strings and joined
 * users. The nested FrozenCurrencyBean adds its two frozen amounts and returns either formatted
 * text or a double. It falls back to zero when either amount cannot be parsed.
 */
package com.dradetix.android.entity.groupby;

import android.text.TextUtils;

import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.utils.ConvertUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupBuyListBean {

    private String goods_id;
    private String goods_name;
    /**
     * The JSON key "stock" fills goods_number. Likewise "price", "picture" and "join_count" fill
     * shop_price, goods_thumb and join_num, so these field names are not the keys in the data.
     */
    @SerializedName("stock")
    private String goods_number;
    @SerializedName("price")
    private String shop_price;
    @SerializedName("picture")
    private String goods_thumb;

    private FrozenCurrencyBean frozen_currency;

    public FrozenCurrencyBean getFrozen_currency() {
        return frozen_currency;
    }

    public void setFrozen_currency(FrozenCurrencyBean frozen_currency) {
        this.frozen_currency = frozen_currency;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    @SerializedName("join_count")
    private String join_num;
    private String point;

    private List<String> avatars;

    public static class FrozenCurrencyBean {

        private String sea_point;
        private String task_point;

        public String getSea_point() {
            return sea_point;
        }

        public void setSea_point(String sea_point) {
            this.sea_point = sea_point;
        }

        public String getTask_point() {
            return task_point;
        }

        public void setTask_point(String task_point) {
            this.task_point = task_point;
        }

        /**
         * Sums both amounts and passes the sum with 2 to ConvertUtils.format: "1.5" and "2" sum to
         * 3.5 before formatting. If either value is null or not numeric, the result stays "0" even
         * when the other is valid. For example, sea_point "3" with task_point null gives "0".
         */
        public String getTotalNumber() {
            String totalNumber = "0";
            try {
                double sea_pointDouble = Double.parseDouble(sea_point);
                double task_pointDouble = Double.parseDouble(task_point);

                totalNumber = ConvertUtils.format(sea_pointDouble + task_pointDouble, 2);
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            return totalNumber;
        }

        /**
         * Same rule as getTotalNumber without formatting: both amounts must parse, or the result
         * is 0.
         */
        public double getTotalNumberDouble() {
            double totalNumberDouble = 0;
            try {
                double sea_pointDouble = Double.parseDouble(sea_point);
                double task_pointDouble = Double.parseDouble(task_point);

                totalNumberDouble = sea_pointDouble + task_pointDouble;
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            return totalNumberDouble;
        }
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getJoin_num() {
        return join_num;
    }

    /**
     * A null or empty point is returned as "0". Any other text, numeric or not, is returned
     * unchanged.
     */
    public String getPoint() {
        if (TextUtils.isEmpty(point)) {
            return "0";
        }
        return point;
    }


    private List<SimpleData> join_user;

    public List<SimpleData> getJoin_user() {
        return join_user;
    }
}
