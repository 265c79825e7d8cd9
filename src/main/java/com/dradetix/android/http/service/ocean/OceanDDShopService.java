/*
 * Declares catalogue and cart requests for a shop: category and goods lists, reading the cart,
 * setting an item's num and deleting items by skus. Every method except getGoodsList carries an
 * int ddshop field, which as a primitive is always posted. getGoodsList instead sends whatever
 * entries its map holds. Goods and cart lists are parsed as BaseListResponse, and categories as a
 * BaseResponse wrapping a List.
 */
package com.dradetix.android.http.service.ocean;

import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.shop.GoodsCartBean;
import com.dradetix.android.entity.shop.GoodsClassifyBean;
import com.dradetix.android.entity.shop.GoodsListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OceanDDShopService {

    // 获取分类列表
    @FormUrlEncoded
    @POST("http://app.backend.example/mall/Goods/GoodsCategory")
    Observable<BaseResponse<List<GoodsClassifyBean>>> getGoodsClassifyList(@Field("pageNum") int pageNum,
                                                                           @Field("pageSize") int pageSize,
                                                                           @Field("shelfState") int shelfState,
                                                                           @Field("ddshop") int ddshop);


    // 获取商品列表
    @FormUrlEncoded
    @POST("http://app.backend.example/mall/Goods/goodsList")
    Observable<BaseListResponse<GoodsListBean>> getGoodsList(@FieldMap Map<String, Object> params);


    // 获取商城购物车列表
    @FormUrlEncoded
    @POST("http://app.backend.example/mall/Order/listCart")
    Observable<BaseListResponse<GoodsCartBean>> getShoppingCartGoodsList(@Field("ddshop") int ddshop);

    // 更新商城商品数目
    @FormUrlEncoded
    @POST("http://app.backend.example/mall/Order/updateCart")
    Observable<BaseResponse> updateShoppingCartNum(@Field("skuId") String skuId,
                                                             @Field("num") int num,
                                                             @Field("ddshop") int ddshop);

    // 删除商城商品
    @FormUrlEncoded
    @POST("http://app.backend.example/mall/Order/delCart")
    Observable<BaseResponse> deleteShoppingCart(@Field("skus") String skus, @Field("ddshop") int ddshop);
}
