/*
 * Models one shop in the shopping cart together with its goods lines and their selection state.
 * Each GoodsBean keeps its own selected flag and quantity, which a cart screen can change in
 * place, while the shop's selected state is derived from those lines each time isChoose is called.
 */
package com.dradetix.android.entity.nshop;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车中的一个店铺
 */
public class ShopCartItemBean implements Serializable {
    private String co_id;
    private String company_name;
    private String shop_id;
    private String shop_name;
    private String shop_logo;
    private String contribution_num;
    /**
     * isChoose reads this stored flag only when goods is null; otherwise the flag is ignored.
     */
    private boolean choose;
    private List<GoodsBean> goods;

    public String getCo_id() {
        return co_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getContribution_num() {
        return contribution_num;
    }

    /**
     * 店铺是否选中：其下商品全部选中即选中（商品删光的店铺也算选中，删除时整店移除）
     */
    public boolean isChoose() {
        // With no goods list there is nothing to derive from, so the value last passed to
        // setChoose is returned.
        if (goods == null) {
            return choose;
        }
        // Any unselected line unselects the whole shop: for lines [selected, not selected] the
        // loop returns false at the second line. An empty list skips the loop and returns true.
        for (GoodsBean bean : goods) {
            if (!bean.isChoose()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Updates only the stored flag. While goods exist, selecting the shop means setting each
     * GoodsBean, since those are what isChoose reads.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean implements Serializable {
        private String cart_id;
        private String goods_id;
        private String goods_name;
        private String sku_name;
        private PictureInfo picture_info;
        private String price;
        private int num;
        private boolean choose;

        public String getCart_id() {
            return cart_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSku_name() {
            return sku_name;
        }

        public PictureInfo getPicture_info() {
            return picture_info;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }

    public static class PictureInfo implements Serializable {
        private String pic_cover_mid;

        public String getPic_cover_mid() {
            return pic_cover_mid;
        }
    }
}
