/*
 * Declares Retrofit calls to the wallet backend: paged record lists, the withdrawal config,
 * withdrawal submissions and detail lookups of one record by id. Each call returns an RxJava
 * Observable of a BaseResponse wrapper, and Retrofit builds the implementation from the
 * annotations. Every call posts to a full URL, so any base URL set on the Retrofit instance is not
 * prefixed. Every method except getWithdrawConfig sends form-encoded fields named by @Field. No
 * request goes out until the returned Observable is subscribed.
 */
package com.dradetix.android.http.service.ocean;

import com.dradetix.android.entity.groupby.ConsumptionItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.GoldBeanRecordBean;
import com.dradetix.android.entity.wallet.MinePointRecordBean;
import com.dradetix.android.entity.wallet.MineTaskPointRecordBean;
import com.dradetix.android.entity.wallet.PointLogTypeItemBean;
import com.dradetix.android.entity.wallet.WalletRecordItemBean;
import com.dradetix.android.entity.wallet.WithdrawConfigBean;
import com.dradetix.android.entity.wallet.WithdrawRecordItemBean;
import com.dradetix.android.entity.wallet.record_detail.AccountBookDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OceanWalletService {

    /**
     * Fetches one page of withdrawal records; for example page=2 and limit=20 are sent in the form
     * body as "page=2&limit=20".
     */
    @POST("https://api.shop.example/api/Wallet/withdrawList")
    @FormUrlEncoded
    Observable<BaseResponse<List<WithdrawRecordItemBean>>> withdrawRecordList(@Field("page") int page,
                                                                              @Field("limit") int limit);

    @POST("https://api.shop.example/api/Wallet/walletOrder")
    @FormUrlEncoded
    Observable<BaseResponse<List<WalletRecordItemBean>>> walletRecordList(@Field("page") int page,
                                                                          @Field("limit") int limit,
                                                                          @Field("start_time") String start_time,
                                                                          @Field("end_time") String end_time,
                                                                          @Field("target_type") String target_type);

    @POST("https://api.shop.example/api/Withdraw/config")
    Observable<BaseResponse<WithdrawConfigBean>> getWithdrawConfig();

    /**
     * @param amount       提现金额
     * @param pay_password 支付密码
     */
    @POST("https://api.shop.example/api/Withdraw/cashes")
    @FormUrlEncoded
    Observable<BaseResponse> withdrawCashes(@Field("amount") double amount,
                                            @Field("pay_password") String pay_password);

    /**
     * @param amount       提现金额
     * @param pay_password 支付密码
     * 微信提现
     */
    @POST("https://api.shop.example/api/withdraw/wechatCashes")
    @FormUrlEncoded
    Observable<BaseResponse> withdrawCashesWechat(@Field("amount") double amount,
                                            @Field("pay_password") String pay_password);

    /**
     * Sends number_type, type, page and limit as form fields. A null type is left out of the body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/api/Point/PointList")
    Observable<BaseResponse<List<MinePointRecordBean>>> getPointList(@Field("number_type") int number_type,
                                                                     @Field("type") String type,
                                                                     @Field("page") int page,
                                                                     @Field("limit") int limit);

    /**
     * Takes the same paging fields as getPointList but no type filter, and parses gold bean
     * records instead.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/api/Bean/BeanList")
    Observable<BaseResponse<List<GoldBeanRecordBean>>> getGoldBeanList(@Field("number_type") int number_type,
                                                                       @Field("page") int page,
                                                                       @Field("limit") int limit);

    /**
     * Takes the same fields as getPointList, but posts to the task point path and parses
     * MineTaskPointRecordBean items.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/api/TaskPoint/TaskPointList")
    Observable<BaseResponse<List<MineTaskPointRecordBean>>> getTaskPointList(@Field("number_type") int number_type,
                                                                             @Field("type") String type,
                                                                             @Field("page") int page,
                                                                             @Field("limit") int limit);


    /**
     * Has the same request shape as getGoldBeanList, and its items are parsed as
     * ConsumptionItemBean.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/api/wallet/consumptionLog")
    Observable<BaseResponse<List<ConsumptionItemBean>>> getConsumptionRecord(@Field("number_type") int number_type,
                                                                             @Field("page") int page,
                                                                             @Field("limit") int limit);

    /**
     * Unlike the record lists, it sends no page or limit, only the type and number_type codes.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/api/point/logType")
    Observable<BaseResponse<List<PointLogTypeItemBean>>> getPointLogTypeList(@Field("type") int type,
                                                                             @Field("number_type") int number_type);

    /**
     * This and the five detail calls below each post a single id field and parse into the same
     * AccountBookDetailBean; they differ only in the endpoint path.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/api/gift/logDetails")
    Observable<BaseResponse<AccountBookDetailBean>> getGiftLogDetail(@Field("id") String id);


    @FormUrlEncoded
    @POST("https://api.shop.example/api/gift/orderDetails")
    Observable<BaseResponse<AccountBookDetailBean>> getGiftOrderDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("https://api.shop.example/api/AccountBook/pointDetails")
    Observable<BaseResponse<AccountBookDetailBean>> getPointOrderDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("https://api.shop.example/api/AccountBook/beanDetails")
    Observable<BaseResponse<AccountBookDetailBean>> getGoldBeanOrderDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("https://api.shop.example/api/AccountBook/taskPointDetails")
    Observable<BaseResponse<AccountBookDetailBean>> getTaskPointOrderDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("https://api.shop.example/api/AccountBook/walletDetails")
    Observable<BaseResponse<AccountBookDetailBean>> getWalletOrderDetail(@Field("id") String id);
}
