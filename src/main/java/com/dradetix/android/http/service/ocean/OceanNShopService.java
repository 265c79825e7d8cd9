/*
 * Declares requests for a second shop on its own absolute-URL host: a paged index list,
 * categories, cart reading, adding, quantity updates and removal, paying an order, and reading
 * order status. The cart path is shared by three methods that are told apart only by HTTP method:
 * GET to read, POST to add and DELETE to remove. A change to that path therefore affects all
 * three.
 */
package com.dradetix.android.http.service.ocean;

import com.dradetix.android.entity.nshop.NShopGoodsClassifyBean;
import com.dradetix.android.entity.nshop.OrderStatusBean;
import com.dradetix.android.entity.nshop.ShopCartBean;
import com.dradetix.android.entity.nshop.ShopIndexBean;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OceanNShopService {

    // 获取首页列表
    @FormUrlEncoded
    @POST("http://mall.backend.example/api.php/Goods/goodsTypeList")
    Observable<BaseResponse<ShopIndexBean>> getShopIndexList(@Field("page") int page, @Field("page_size") int page_size);

    // 获取分类列表
    @GET("http://mall.backend.example/api.php/index/catList")
    Observable<BaseListResponse<NShopGoodsClassifyBean>> getGoodsClassifyList();

    // 获取购物车列表
    @GET("http://mall.backend.example/api.php/goods/cart")
    Observable<BaseResponse<ShopCartBean>> getShopCartList();
    // 添加购物车商品
    @FormUrlEncoded
    @POST("http://mall.backend.example/api.php/goods/cart")
    Observable<BaseResponse> addShopCart(@Field("cart_detail") String cart_detail);
    // 更新购物车商品数目
    @FormUrlEncoded
    @POST("http://mall.backend.example/api.php/goods/cartNum")
    Observable<BaseResponse> updateShopCart(@Field("cartid") String cartid, @Field("num") int number);
    // 删除购物车商品
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "http://mall.backend.example/api.php/goods/cart", hasBody = true)
    Observable<BaseResponse> deleteShopCart(@Field("del_id") String del_id);

    // 商城订单结算
    @FormUrlEncoded
    @POST("http://mall.backend.example/api.php/pay/payOrder")
    Observable<BaseResponse> shopOrderPay(@Field("out_trade_no") String out_trade_no,
                                                    @Field("pay_type") String pay_type,
                                                    @Field("pay_password") String pay_password,
                                                    @Field("num") String num);


    // 获取商城订单状态
    @GET("http://mall.backend.example/api.php/Order/getOrderStatus")
    Observable<BaseResponse<OrderStatusBean>> getShopOrderStatus();
}
