/*
 * Describes group-buy card holdings under a title, split into two lists of the same nested
 * TypeBean. Each TypeBean carries its id, title, count, amount and goods id as Strings, plus a
 * mutable choose flag, so entries in a list can be marked as picked in place.
 */
package com.dradetix.android.entity.groupby;

import java.io.Serializable;
import java.util.List;

/**
 * 拼团卡资产
 */
public class GroupBuyCardAssetBean implements Serializable {
    private String title;
    /**
     * Nothing here initialises either list, so type_1 or type_2 may be null.
     */
    private List<TypeBean> type_1;
    private List<TypeBean> type_2;

    public String getTitle() {
        return title;
    }

    public List<TypeBean> getType_1() {
        return type_1;
    }

    public List<TypeBean> getType_2() {
        return type_2;
    }

    /**
     * This is a static nested class, so it can be created and serialised without an outer
     * instance.
     */
    public static class TypeBean implements Serializable {
        private String id;
        private String title;
        private String num;
        private String amount;
        private String goods_id;
        private boolean choose;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public String getAmount() {
            return amount;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
