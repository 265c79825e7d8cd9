/*
 * Declares the Retrofit endpoints for node earnings and node lists, points balances, logs, tasks,
 * price chart and exchange, performance statistics, and the agent wallet logs, withdrawal and bank
 * card. Each method maps to one POST request and returns an RxJava Observable of a BaseResponse
 * that wraps the parsed payload. Every path is an absolute URL, so Retrofit ignores its configured
 * base URL for these calls. Methods with parameters send them as url-encoded form fields. Paged
 * lists take a page number and a page size, and the size field is named rows or limit depending on
 * the endpoint.
 */
package com.dradetix.android.ui2.service;

import com.dradetix.android.entity.ChartBean;
import com.dradetix.android.entity.ProxyBankCardInfo;
import com.dradetix.android.entity.nshop.NShopGoodsListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.ui2.bean.IntegralInfoBean;
import com.dradetix.android.ui2.bean.IntegralItemBean;
import com.dradetix.android.ui2.bean.IntegralValueBean;
import com.dradetix.android.ui2.bean.MyNodeBean;
import com.dradetix.android.ui2.bean.NodeIncomeItemBean;
import com.dradetix.android.ui2.bean.NodeInfoBean;
import com.dradetix.android.ui2.bean.PerformanceHistoryBean;
import com.dradetix.android.ui2.bean.PerformanceInfoBean;
import com.dradetix.android.ui2.bean.PerformanceItemBean;
import com.dradetix.android.ui2.bean.ProxyWalletItemBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit implements this interface at runtime through a proxy. With its RxJava 2 adapter, the
 * HTTP request runs when the returned Observable is subscribed, not when the method is called. The
 * two teamWalletLog methods post to the same path and differ only in whether a type field is sent
 * alongside number_type, page and limit.
 */
public interface SanShengIntegralService {
    /**
     * 获取流水日志列表
     *
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Node/get_node_release_list")
    Observable<BaseResponse<List<NodeIncomeItemBean>>> getMyNodeIncomeList(@Field("node_id") String node_id, @Field("page") String page, @Field("rows") String rows);

    /**
     * All three fields are strings and are sent as given. For example, the first page of ten items
     * is requested with page "1" and rows "10". The types value is not checked here.
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Node/get_node_list")
    Observable<BaseResponse<List<MyNodeBean>>> getMyNodeList(@Field("types") String types, @Field("page") String page, @Field("rows") String rows);

    @POST("http://main.example/api/Node/get_node_info")
    Observable<BaseResponse<NodeInfoBean>> getNodeInfo();

    /**
     * Unlike its neighbours, this method targets the shop host and takes int page and limit.
     * Retrofit sends each one in its string form, so page 2 with limit 20 posts page=2&limit=20.
     * Its payload type comes from the shop entity package.
     */
    @FormUrlEncoded
    @POST("http://shop.example/api.php/node/list")
    Observable<BaseResponse<List<NShopGoodsListBean>>> getNodeGoodsList(@Field("page") int page, @Field("limit") int limit);


    /**
     * 获取积分
     *
     */
    @POST("http://main.example/api/Points/get_point")
    Observable<BaseResponse<IntegralInfoBean>> getIntegralInfo();

    /**
     * 获取日志列表
     *
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Points/get_points_wallet_log")
    Observable<BaseResponse<List<IntegralItemBean>>> getIntegralList(@Field("log_type") String log_type, @Field("page") String page, @Field("rows") String rows);

    /**
     * 获取任务列表
     *
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Points/get_task_list")
    Observable<BaseResponse<List<IntegralValueBean>>> getIntegralValueList(@Field("types") String types, @Field("page") String page, @Field("rows") String rows);

    /**
     * 获取积分价格K线数据
     *
     */
    @POST("http://main.example/api/Points/get_price_kline")
    Observable<BaseResponse<List<ChartBean>>> getIntegralKlineData();

    /**
     * 获取积分相关数据集合
     *
     */
    @POST("http://main.example/api/Points/get_point_info")
    Observable<BaseResponse<Map<String, String>>> getIntegralTongjiInfo();

    /**
     * 获取业绩统计信息
     *
     */
    @POST("http://main.example/api/Performance/get_performance_info")
    Observable<BaseResponse<PerformanceInfoBean>> getPerformanceInfo();


    /**
     * 获取业绩统计列表
     *
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Performance/get_performance_list")
    Observable<BaseResponse<List<PerformanceItemBean>>> getPerformanceList(@Field("page") String page, @Field("rows") String rows);

    /**
     * 获取历史业绩统计列表
     *
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Performance/get_history_performance_list")
    Observable<BaseResponse<List<PerformanceHistoryBean>>> getPerformanceHistoryList(@Field("page") String page, @Field("rows") String rows);


    /**
     * 代理钱包可用列表
     *
     */
    @FormUrlEncoded
    @POST("http://main.example/api/wallet/teamWalletLog")
    Observable<BaseResponse<List<ProxyWalletItemBean>>> getProxyWalletEnableList2(@Field("type") String type, @Field("number_type") String number_type, @Field("page") String page, @Field("limit") String limit);

    /**
     * 代理钱包可用列表
     *
     */
    @FormUrlEncoded
    @POST("http://main.example/api/wallet/teamWalletLog")
    Observable<BaseResponse<List<ProxyWalletItemBean>>> getProxyWalletEnableList(@Field("number_type") String number_type, @Field("page") String page, @Field("limit") String limit);

    /**
     * 代理钱包冻结列表
     *
     */
    @FormUrlEncoded
    @POST("http://main.example/api/wallet/teamFrozenWalletLog")
    Observable<BaseResponse<List<ProxyWalletItemBean>>> getProxyWalletFreezeList(@Field("number_type") String number_type, @Field("page") String page, @Field("limit") String limit);

    /**
     * 代理钱包提现
     *
     */
    @FormUrlEncoded
    @POST("http://main.example/api/agent/cashes")
    Observable<BaseResponse> proxyWalletWithDraw(@Field("amount") String amount, @Field("pay_password") String pay_password);

    /**
     * 获取银行卡信息
     *
     */
    @POST("http://main.example/api/agent/bankcard")
    Observable<BaseResponse<ProxyBankCardInfo>> getProxyBankCardInfo();

    /**
     * 积分兑换余额
     *
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Points/exchange_balance")
    Observable<BaseResponse> integralExchange(@Field("id") String id, @Field("pwd") String pwd);
}
