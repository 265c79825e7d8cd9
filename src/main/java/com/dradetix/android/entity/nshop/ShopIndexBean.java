/*
 * Wraps the recommend list of goods entries in a public field that is read directly.
 */
package com.dradetix.android.entity.nshop;

import java.util.List;

public class ShopIndexBean {

    public List<NShopGoodsListBean> recommend;
}
