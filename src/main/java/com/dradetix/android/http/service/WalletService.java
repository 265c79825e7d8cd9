/*
 * Declares wallet requests: a bill list filtered by action and a begin and end range, cash
 * withdrawal, balance recharge orders, and listing, adding and deleting bank or income accounts.
 * Relative paths use the Retrofit base URL, and recharge alone targets an absolute URL on another
 * host.
 */
package com.dradetix.android.http.service;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.BillListBean;
import com.dradetix.android.entity.wallet.WxPayInfo;
import com.dradetix.android.entity.wallet.way.BankListBean;
import com.dradetix.android.entity.wallet.way.IncomeWayGroupBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WalletService {

    /**
     * after is a primitive long and is always sent. A null limit, action, begin or end is omitted
     * from the query.
     */
    @GET("plus-pay/orders")
    Observable<List<BillListBean>> getBillList(
            @Query("after") long after,
            @Query("limit") Integer limit,
            @Query("action") String action,
            @Query("begin") String begin,
            @Query("end") String end);


    @FormUrlEncoded
    @POST("plus-pay/cashes")
    Observable<Object> cashOut(
                                    @Field("value") String value,
                                    @Field("type") String type,
                                    @Field("account") String account);

    // 余额充值
    @FormUrlEncoded
    @POST("walletRecharge/orders")
    Observable<BaseResponse<String>> getAliPayStr(
            @Field("type") String type,
            @Field("amount") long amount,
            @Field("from") String from);

    /**
     * Posts the same walletRecharge/orders fields as getAliPayStr. The two differ only in how the
     * BaseResponse data is parsed, as a String there and as WxPayInfo here, so the parsed type
     * follows the method called, not the type field.
     */
    @FormUrlEncoded
    @POST("walletRecharge/orders")
    Observable<BaseResponse<WxPayInfo>> getWXPayStr(
            @Field("type") String type,
            @Field("amount") long amount,
            @Field("from") String from);

    @FormUrlEncoded
    @POST("http://app.backend.example/api/recharge/createOrder")
    Observable<BaseResponse<String>> recharge(
            @Field("pay_type") String type,
            @Field("amount") long amount);

    @POST("bank/banklist")
    Observable<BaseResponse<List<BankListBean>>> getBankList();

    @POST("bank/getList")
    Observable<BaseResponse<IncomeWayGroupBean>> getIncomeWayList();

    /**
     * Each map entry becomes one form field, with its value converted by toString(). Retrofit
     * rejects a null key or null value in the map with an exception.
     */
    @FormUrlEncoded
    @POST("bank/addInfo")
    Observable<BaseResponse> addIncomeWay(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("bank/delete")
    Observable<BaseResponse> deleteIncomeWay(@Field("id") String id,
                                             @Field("type") String type);


}
