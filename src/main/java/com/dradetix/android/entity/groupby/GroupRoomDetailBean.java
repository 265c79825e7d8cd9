/*
 * Describes a group-buy room: its capacity, join count and remaining time, the goods on offer, and
 * the current user's place in the queue. Two static nested classes hold the goods and queue
 * details, reached through getGoods and getMy_wait.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;

/**
 * 拼团房间详情
 */
public class GroupRoomDetailBean implements Serializable {
    private String id;
    /**
     * all_num is an int while join_count is a String, so comparing filled slots with total slots
     * needs join_count parsed first, for example "3" against 5.
     */
    private int all_num;
    private String join_count;
    //剩余秒数
    private String left_time;
    private GoodsBean goods;
    /**
     * Any object field may be null, so check my_wait before reading its rank.
     */
    private MyWaitBean my_wait;

    public String getId() {
        return id;
    }

    public int getAll_num() {
        return all_num;
    }

    public String getJoin_count() {
        return join_count;
    }

    public String getLeft_time() {
        return left_time;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public MyWaitBean getMy_wait() {
        return my_wait;
    }

    public static class GoodsBean implements Serializable {
        private String goods_id;
        private String goods_name;
        private String picture;
        private String price;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPicture() {
            return picture;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * 我的排队信息
     */
    public static class MyWaitBean implements Serializable {
        /**
         * Rank is an int here, while GroupBuyUserItemBean keeps rank as a String.
         */
        private int rank;
        private String avatar;
        private String add_time;

        public int getRank() {
            return rank;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
