/*
 * Declares gift requests: the gift catalogue, purchase history and asset records paged by page and
 * limit, buying gifts, reading gift assets by type, and presenting gifts to another user by
 * to_user_id. giftBuy and giftBuyWechat post identical fields to the same buy path. They differ
 * only in whether the BaseResponse data is read as a String or as a GiftWechatPayBean, so the
 * method chosen fixes how the reply is parsed.
 */
package com.dradetix.android.http.service.ocean;

import com.dradetix.android.entity.gift.GiftAssetBean;
import com.dradetix.android.entity.gift.GiftBuyRecordItemBean;
import com.dradetix.android.entity.gift.GiftItemBean;
import com.dradetix.android.entity.gift.GiftRecordItemBean;
import com.dradetix.android.entity.gift.GiftWechatPayBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OceanGiftService {
    // 获取礼物列表
    @POST("http://app.backend.example/api/Gift/giftList")
    Observable<BaseResponse<List<GiftItemBean>>> getGiftList();
    // 获取购买明细
    @FormUrlEncoded
    @POST("http://app.backend.example/api/Gift/orderList")
    Observable<BaseResponse<List<GiftBuyRecordItemBean>>> getGiftBuyRecordList(@Field("page") int page,
                                                                               @Field("limit") int limit);

    // 获取资产记录
    @FormUrlEncoded
    @POST("http://app.backend.example/api/Gift/giftLog")
    Observable<BaseResponse<List<GiftRecordItemBean>>> getGiftRecordList(@Field("type") int type,
                                                                         @Field("page") int page,
                                                                         @Field("limit") int limit);
    // 创建礼物订单
    @FormUrlEncoded
    @POST("http://app.backend.example/api/Gift/buy")
    Observable<BaseResponse<String>> giftBuy(@Field("id") String id,
                                           @Field("number") int number,
                                           @Field("pay_type") String pay_type,
                                           @Field("pay_password") String pay_password);

    // 创建礼物订单
    @FormUrlEncoded
    @POST("http://app.backend.example/api/Gift/buy")
    Observable<BaseResponse<GiftWechatPayBean>> giftBuyWechat(@Field("id") String id,
                                             @Field("number") int number,
                                             @Field("pay_type") String pay_type,
                                             @Field("pay_password") String pay_password);

    // 钱包资产数据
    @FormUrlEncoded
    @POST("http://app.backend.example/api/Gift/asset")
    Observable<BaseResponse<GiftAssetBean>> getMineGiftAsset(@Field("type") int type);

    // 赠送
    @FormUrlEncoded
    @POST("http://app.backend.example/api/Gift/presented")
    Observable<BaseResponse> giftPresented(@Field("id") String id,
                                             @Field("number") int number,
                                             @Field("to_user_id") String to_user_id,
                                             @Field("pay_password") String pay_password);
}
