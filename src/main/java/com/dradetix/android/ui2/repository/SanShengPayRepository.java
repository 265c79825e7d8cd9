/*
 * Wraps SanShengPayService as RxJava Observables for receive and pay codes, scan payments,
 * transfers, exchange rates, trading account data, withdrawals and account binding.
 * getServiceClass tells BaseRepository which service to provide, and every method chains onto a
 * call made through getRequestService(). Each method that returns data unwraps the response inline
 * and turns a failed one into ServerCodeErrorException on onError. Calls that move money, save a
 * rate or bind an account return the raw BaseResponse for the caller to inspect. All chains
 * subscribe on the IO scheduler and observe on the Android main thread.
 */
package com.dradetix.android.ui2.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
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
import com.dradetix.android.ui2.service.SanShengPayService;
import com.dradetix.baseproject.http.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

/**
 * Declares no fields. Each method builds a new chain on every call and keeps no result in this
 * class.
 */
public class SanShengPayRepository extends BaseRepository<SanShengPayService> {
    @Override
    protected Class<SanShengPayService> getServiceClass() {
        return SanShengPayService.class;
    }

    //获取汇聚收款码
    public Observable<ReceiveAggregationCodeBean> getAggregationReceiveCode(String money, String type){
        // Takes the same money and type pair as getReceiveCode but calls a different endpoint, and
        // yields a ReceiveAggregationCodeBean instead of a ReceiveCodeBean.
        return getRequestService().getAggregationReceiveCode(money, type)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取收款码
    public Observable<ReceiveCodeBean> getReceiveCode(String money, String type){
        // money and type are forwarded as strings in that order, with no check that money is
        // numeric.
        return getRequestService().getReceiveCode(money, type)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取收款信息
    public Observable<MoneySendBean> getReceiveInfo(String tradeCode, String address){
        // Although the name speaks of receiving, the service declares a MoneySendBean result, and
        // that is what subscribers get after unwrapping.
        return getRequestService().getReceiveInfo(tradeCode, address)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //支付
    public Observable<BaseResponse> payMoney(String payPassword, String price, String serviceFee,
                                             String tradeCode, String time, String signature){
        // All six values, including the payment password and signature, go to the service exactly
        // as given. This method does no hashing or signing.
        return getRequestService().payMoney(payPassword, price, serviceFee, tradeCode, time, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取付款码
    public Observable<PayCodeBean> getPayCode(String type){
        // Only the type is sent. A failed response reaches onError as ServerCodeErrorException and
        // never produces a PayCodeBean.
        return getRequestService().getPayCode(type)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取付款信息
    public Observable<MoneyReceiveBean> getPayInfo(String amount, String type, String time, String sign){
        // The caller supplies the time and sign strings. This class computes neither and forwards
        // all four values unchanged.
        return getRequestService().getPayInfo(amount, type, time, sign)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //扫一扫获取结果
    public Observable<ScanResultBean> getScanResult(String tradeCode){
        // Takes only the scanned trade code. A server failure surfaces on onError rather than as
        // an empty ScanResultBean.
        return getRequestService().getScanResult(tradeCode)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //扫一扫支付
    public Observable<BaseResponse> payReceiveMoney(String amount, String service_fee, String type,
                                                    String username, String sign, String time,
                                                    String paypwd, String code){
        // The eight strings are forwarded in the order this method receives them. Because all are
        // strings, swapping two of them, such as sign and time, compiles without complaint.
        return getRequestService().receivePayMoney(amount, service_fee, type, username,
                sign, time, paypwd, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //转账
    public Observable<BaseResponse> transferMoney(String amount, String tradePassword, String toUserId){
        // Amount, trade password and target user id are all strings, and the raw BaseResponse
        // reports the result.
        return getRequestService().transferMoney(amount, tradePassword, toUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取汇率信息
    public Observable<List<RateBean>> getRateList(){
        // An empty list from the server passes through as an empty list. Only a failed response
        // becomes an error.
        return getRequestService().getRateList()
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //保存汇率
    public Observable<BaseResponse> saveCurrentRate(String rate){
        // The rate is sent as text. getCurrentRate reads the saved value back as a RateSaveBean.
        return getRequestService().saveCurrentRate(rate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取保存的汇率信息
    public Observable<RateSaveBean> getCurrentRate(){
        return getRequestService().getCurrentRate()
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取收款记录
    public Observable<List<AggregationBean>> getReceiveRecord(){
        // Takes no paging arguments, so the whole record list arrives in one emission.
        return getRequestService().getReceiveRecord()
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //申请账户转账
    public Observable<BaseResponse> fundTransfer(boolean out, String money){
        // The boolean becomes the code the service expects: true sends "1" and false sends "2". So
        // fundTransfer(true, "100") calls the service with "1", "100".
        return getRequestService().fundTransfer(out?"1":"2", money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取该账户可用余额
    public Observable<BigDecimal> getMT4Balance(){
        // The balance is emitted as a BigDecimal, so the amount keeps its exact decimal digits
        // instead of passing through double.
        return getRequestService().getMT4Balance()
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取资金账户净值信息
    public Observable<NetValueBean> getMT4NetValue(){
        // Emits one NetValueBean per subscription after the success check.
        return getRequestService().getMT4NetValue()
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取当前持仓
    public Observable<List<TradeCurrentBean>> getTradeCurrent(){
        // Emits the current positions as a list. An empty list is delivered as is.
        return getRequestService().getTradeCurrent()
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取可转账需要汇率信息
    public Observable<List<RateBeanGo>> getRateGoList(String type){
        // The type string is passed through unchanged, with no check on its value here.
        return getRequestService().getRateGoList(type)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //转账到钱包资金账户
    public Observable<BaseResponse> transferToAccount(String money, String tradePassword, String mt4Account){
        // mt4Account names the target account. The money and trade password are forwarded with it,
        // and the outcome is read from the BaseResponse.
        return getRequestService().transferToAccount(money, tradePassword, mt4Account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //转账到其他交易商
    public Observable<BaseResponse> transferToOtherMarket(String money, String tradePassword, String cardId, String toAddress){
        // cardId and toAddress follow money and trade password in the service call, in the same
        // order as this method's parameters.
        return getRequestService().transferToOtherMarket(money, tradePassword, cardId, toAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //提现到支付宝
    public Observable<BaseResponse> transferToAlipay(String money, String tradePassword, String toAddress, String account){
        // toAddress and account are forwarded in that order after money and password. All four are
        // strings, so their order is not checked by type.
        return getRequestService().transferToAlipay(money, tradePassword, toAddress, account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取支付宝收款码，第二个参数传两次
    public Observable<ReceiveAggregationCodeBean> getAliPayCode(String type, String money){
        // The service takes three arguments and money fills the last two. So getAliPayCode("1",
        // "50") calls it with "1", "50", "50". Note that type comes first here, the reverse of
        // getReceiveCode.
        return getRequestService().getAliPayCode(type, money, money)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //绑定支付宝
    public Observable<BaseResponse> bindAlipay(String accountCode){
        // Sends only the account code, and the binding result is read from the raw BaseResponse.
        return getRequestService().bindAlipay(accountCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //绑定微信
    public Observable<BaseResponse> bindWechat(String accountCode, String openId){
        // The caller supplies the openId alongside the account code. Nothing is looked up here.
        return getRequestService().bindWechat(accountCode, openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取交易商交易记录
    public Observable<List<RecordTradeItemBean>> getTradeRecord(int pageNum, int pageSize, long startTime, long endTime, int tradeMode){
        // The only method with long arguments. startTime and endTime are forwarded with the int
        // page number, page size and tradeMode, with no check that the start comes before the end.
        return getRequestService().getTradeRecord(pageNum, pageSize, startTime, endTime, tradeMode)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取商家列表
    public Observable<List<ShopTypeBean>> getShopType(){
        // Takes no arguments and emits the full type list after unwrapping.
        return getRequestService().getShopType()
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //提现到银行卡
    public Observable<BaseResponse> transferToBankCard(String amount, String type, String bankCode,
                                                       String bank_province, String bank_city,
                                                       String realname, String cardno, String fee,
                                                       String paypwd){
        // The nine string arguments, including fee and pay password, are forwarded in the order
        // received, so a swapped pair is not caught by the compiler.
        return getRequestService().transferToBankCard(amount, type, bankCode, bank_province,
                bank_city, realname, cardno, fee, paypwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //提现到二维码
    public Observable<BaseResponse> payToQrCode(String amount, String type, String qrcode, String paypwd){
        // The qrcode content is sent as a string along with the amount, type and password.
        return getRequestService().payToQrCode(amount, type, qrcode, paypwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //提现到微信
    public Observable<BaseResponse> transferToWechat(String amount, String openId, String signature, String transPassword){
        // The caller must supply openId and signature. This method derives neither and only
        // forwards them.
        return getRequestService().transferToWechat(amount, openId, signature, transPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取截图二维码
    public Observable<String> getQrCode(){
        // Emits the unwrapped data as a plain String, exactly as the server returned it.
        return getRequestService().getQrCode()
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
