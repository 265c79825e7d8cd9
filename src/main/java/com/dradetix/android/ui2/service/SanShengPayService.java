/*
 * Declares Retrofit endpoints for payments and transfers: order types, payment and collection QR
 * codes, polling a scan result, payment confirmation, binding third-party accounts, transfers to
 * members, phones and bank cards, trading account transfers, MT4 balance and net value, trade
 * history, and exchange rates. Requests go to two hosts, one of them on an explicit port, and
 * every path is absolute, so the Retrofit base URL is not used. Only getQrCode is a GET; the rest
 * are POSTs and are form-encoded exactly when they carry fields. Actions whose reply has no
 * payload return a raw BaseResponse.
 */
package com.dradetix.android.ui2.service;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.ui2.bean.AggregationBean;
import com.dradetix.android.ui2.bean.MoneyReceiveBean;
import com.dradetix.android.ui2.bean.MoneySendBean;
import com.dradetix.android.ui2.bean.NetValueBean;
import com.dradetix.android.ui2.bean.PayCodeBean;
import com.dradetix.android.ui2.bean.RateBean;
import com.dradetix.android.ui2.bean.RateBeanGo;
import com.dradetix.android.ui2.bean.RateSaveBean;
import com.dradetix.android.ui2.bean.ReceiveAggregationCodeBean;
import com.dradetix.android.ui2.bean.ReceiveCodeBean;
import com.dradetix.android.ui2.bean.RecordTradeItemBean;
import com.dradetix.android.ui2.bean.ScanResultBean;
import com.dradetix.android.ui2.bean.ShopTypeBean;
import com.dradetix.android.ui2.bean.TradeCurrentBean;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SanShengPayService {
    /**
     * 获取订单类型
     */
    @POST("http://main.example/api/wallet/orderType")
    Observable<BaseResponse<List<ShopTypeBean>>> getShopType();


    /**
     * 获取支付二维码
     */
    @GET("http://pay.example:30000/api/payment/getPayment")
    Observable<BaseResponse<String>> getQrCode();

    /**
     * 扫码付款
     */
    @FormUrlEncoded
    @POST("http://pay.example:30000/api/scan/initiateTransfer")
    Observable<BaseResponse> payToQrCode(@Field("payAmount") String payAmount
            , @Field("remark") String remark
            , @Field("password") String password
            , @Field("qrCode") String qrCode
    );

    /**
     * 手机号转账
     */
    @FormUrlEncoded
    @POST("http://pay.example:30000/api/phone/initiateTransfer")
    Observable<BaseResponse> transferToWechat(@Field("phone") String phone
            , @Field("payAmount") String payAmount
            , @Field("remark") String remark
            , @Field("password") String password
    );

    /**
     * 银行卡转账
     */
    @FormUrlEncoded
    @POST("http://pay.example:30000/api/bankcard/transfer")
    Observable<BaseResponse> transferToBankCard(@Field("name") String name
            , @Field("account") String account
            , @Field("bankName") String bankName
            , @Field("bankSubbranch") String bankSubbranch
            , @Field("amount") String amount
            , @Field("remark") String remark
            , @Field("noticePhone") String noticePhone
            , @Field("password") String password
            , @Field("currencyType") String currencyType
    );


    /**
     * 创建支付码
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Wallet2/payCodeData")
    Observable<BaseResponse<PayCodeBean>> getPayCode(@Field("money") String money);

    /**
     * 创建收款码
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Wallet2/getPayQrCode")
    Observable<BaseResponse<ReceiveCodeBean>> getReceiveCode(@Field("money") String money, @Field("remarks") String remarks);

    /**
     * 创建收款码
     */
    @FormUrlEncoded
    @POST("http://main.example/api/collection/code")
    Observable<BaseResponse<ReceiveAggregationCodeBean>> getAggregationReceiveCode(@Field("amount") String amount, @Field("remarks") String remarks);

    /**
     * 创建支付码
     */
    @FormUrlEncoded
    @POST("http://main.example/api/paymentCode/create")
    Observable<BaseResponse<ReceiveAggregationCodeBean>> getAliPayCode(@Field("money") String pay_money, @Field("pay_password") String pay_password, @Field("order_password") String order_password);


    /**
     * 轮询扫码结果
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Wallet2/waitOrder")
    Observable<BaseResponse<ScanResultBean>> getScanResult(@Field("pay_code_number") String pay_code_number);

    /**
     * 获取收款信息
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Wallet2/payPage")
    Observable<BaseResponse<MoneyReceiveBean>> getPayInfo(@Field("pay_id") String pay_id, @Field("qr_token") String qr_token, @Field("money") String money, @Field("pay_code_number") String pay_code_number);

    /**
     * 获取收款信息
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Wallet2/geTransferCode")
    Observable<BaseResponse<MoneySendBean>> getReceiveInfo(@Field("shop_id") String shop_id, @Field("qr_token") String qr_token);

    /**
     * 获取收款记录
     */
    @POST("http://main.example/api/Wallet3/collectionOrder")
    Observable<BaseResponse<List<AggregationBean>>> getReceiveRecord();

    /**
     * 收款确认
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Wallet2/payQrCode")
    Observable<BaseResponse> payMoney(@Field("shop_id") String shop_id, @Field("pay_id") String pay_id, @Field("money") String money
            , @Field("t1") String t1, @Field("t2") String t2, @Field("pay_password") String pay_password
    );

    /**
     * 收款确认
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Wallet2/payQrCode")
    Observable<BaseResponse> receivePayMoney(@Field("shop_id") String shop_id, @Field("pay_id") String pay_id, @Field("money") String money
            , @Field("t1") String t1, @Field("t2") String t2, @Field("pay_password") String pay_password
            , @Field("message") String message
            , @Field("pay_code_number") String pay_code_number
    );

    /**
     * 绑定微信授权
     */
    @FormUrlEncoded
    @POST("http://main.example/api/user2/bindWechat")
    Observable<BaseResponse> bindWechat(@Field("openid") String openid, @Field("unionid") String unionid);

    /**
     * 绑定alipay授权
     */
    @FormUrlEncoded
    @POST("http://main.example/api/user2/bindingAlipay")
    Observable<BaseResponse> bindAlipay(@Field("auth_code") String auth_code);


    /**
     * 会员转账
     */
    @FormUrlEncoded
    @POST("http://main.example/api/Transfer/add")
    Observable<BaseResponse> transferMoney(@Field("to_user") String to_user, @Field("number") String number, @Field("pay_password") String pay_password);


    /**
     * 会员转账
     */
    @FormUrlEncoded
    @POST("http://main.example/api/transfer2/submit")
    Observable<BaseResponse> transferToAlipay(@Field("phone") String to_user, @Field("name") String name, @Field("amount") String number, @Field("pay_password") String pay_password);


    /**
     * 交易-账户划转
     */
    @FormUrlEncoded
    @POST("http://main.example/api/ApiTrader/transfer_money")
    Observable<BaseResponse> fundTransfer(@Field("types") String types, @Field("money") String money);

    /**
     * 交易-转账转一点
     */
    @FormUrlEncoded
    @POST("http://main.example/api/ApiTrader/transfer_to_user")
    Observable<BaseResponse> transferToAccount(@Field("amount") String amount, @Field("to") String account, @Field("password") String password);

    /**
     * 交易-转账转其他交易所
     */
    @FormUrlEncoded
    @POST("http://main.example/api/ApiTrader/transfer_to_other_market")
    Observable<BaseResponse> transferToOtherMarket(@Field("account") String account, @Field("address") String address, @Field("amount") String amount, @Field("password") String password);


    /**
     * 交易-获取MT4余额
     */
    @POST("http://main.example/api/ApiTrader/get_mtamount")
    Observable<BaseResponse<BigDecimal>> getMT4Balance();

    /**
     * 交易-获取MT4净值
     */
    @POST("http://main.example/api/ApiTrader/getNetValue")
    Observable<BaseResponse<NetValueBean>> getMT4NetValue();

    /**
     * 交易-获取当前委托单
     */
    @POST("http://main.example/api/ApiTrader/get_user_trade_current")
    Observable<BaseResponse<List<TradeCurrentBean>>> getTradeCurrent();

    /**
     * 交易记录
     */
    @FormUrlEncoded
    @POST("http://main.example/api/ApiTrader/get_user_trade_history")
    Observable<BaseResponse<List<RecordTradeItemBean>>> getTradeRecord(@Field("page") int page, @Field("rows") int limit, @Field("from_time") long from_time
            , @Field("to_time") long to_time, @Field("flow") int flow);

    /**
     * 汇率-获取当前汇率
     */
    @FormUrlEncoded
    @POST("http://main.example/api/ApiTrader/get_rate_list")
    Observable<BaseResponse<List<RateBeanGo>>> getRateGoList(@Field("symbols") String money);

    /**
     * 汇率-获取当前汇率
     */
    @POST("http://main.example/api/ApiTrader/get_rate_list")
    Observable<BaseResponse<List<RateBean>>> getRateList();


    /**
     * 汇率-获取当前汇率
     */
    @POST("http://main.example/api/rate/lastExchange")
    Observable<BaseResponse<RateSaveBean>> getCurrentRate();


    /**
     * 汇率-保存当前汇率
     */
    @FormUrlEncoded
    @POST("http://main.example/api/rate/exchangeSave")
    Observable<BaseResponse> saveCurrentRate(@Field("symbols") String money);
}
