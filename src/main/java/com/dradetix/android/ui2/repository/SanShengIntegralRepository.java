/*
 * Wraps the SanShengIntegralService endpoints for mileage, node rewards, proxy wallet and
 * performance data as RxJava Observables for the UI. getServiceClass tells BaseRepository which
 * service to provide, and each method chains onto a call made through getRequestService(). Ten
 * methods unwrap the response inline and turn a failed one into ServerCodeErrorException. Six use
 * BaseRespIntercept for that step, and the two methods returning BaseResponse pass the response on
 * unchanged. Every chain subscribes on the IO scheduler and observes on the Android main thread,
 * so the request runs off the UI thread and the callbacks may touch views.
 */
package com.dradetix.android.ui2.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.app.rx.BaseRespIntercept;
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
import com.dradetix.android.ui2.service.SanShengIntegralService;
import com.dradetix.baseproject.http.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Declares no fields, so the only state behind these calls is whatever BaseRepository keeps for
 * getRequestService.
 */
public class SanShengIntegralRepository extends BaseRepository<SanShengIntegralService> {
    /**
     * Fixes the type parameter's class, which gives getRequestService its methods.
     */
    @Override
    protected Class<SanShengIntegralService> getServiceClass() {
        return SanShengIntegralService.class;
    }

    //获取里程数据
    public Observable<IntegralInfoBean> getIntegralInfo(){
        // subscribeOn and observeOn take effect only when the caller subscribes. Building the
        // chain alone starts no request.
        return getRequestService().getIntegralInfo()
                .map(result->{
                    // A successful envelope is unwrapped, so subscribers receive only the data,
                    // such as an IntegralInfoBean, and not the response around it.
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    // Throwing inside map ends the stream. RxJava delivers this exception, which
                    // carries the failed result, to onError instead of onNext.
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取里程流水记录
    public Observable<List<IntegralItemBean>> getIntegralList(String startNum, String pageCode, String pageSize){
        // startNum, pageCode and pageSize are forwarded as strings in that order. Nothing here
        // checks their range or format.
        return getRequestService().getIntegralList(startNum, pageCode, pageSize)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取里程知识仓收益流水记录
    public Observable<List<IntegralValueBean>> getIntegralValueList(String startNum, String pageCode, String pageSize){
        // Same paging triple and success handling as getIntegralList, but the list holds
        // IntegralValueBean records.
        return getRequestService().getIntegralValueList(startNum, pageCode, pageSize)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //积分兑换
    public Observable<BaseResponse> integralExchange(String countMiles, String payPassword){
        // There is no map step, so the BaseResponse reaches onNext as it arrives whatever its
        // outcome. Callers read success or failure from it, and the pay password is sent exactly
        // as given.
        return getRequestService().integralExchange(countMiles, payPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取里程K线数据
    public Observable<List<ChartBean>> getIntegralKLineData(){
        // BaseRespIntercept takes the place of the inline success check. Its type argument is
        // inferred from the service call and the declared List<ChartBean>.
        return getRequestService().getIntegralKlineData()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取三生实盘图信息
    public Observable<Map<String, String>> getIntegralTongjiInfo(){
        // Emits the statistics as a string-to-string map after BaseRespIntercept, so any numeric
        // values stay as text for the caller to parse.
        return getRequestService().getIntegralTongjiInfo()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取节点奖励信息
    public Observable<NodeInfoBean> getNodeInfo(){
        return getRequestService().getNodeInfo()
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //个人中心节点设置
    public Observable<List<MyNodeBean>> getNodeList(String startNum, String pageCode, String pageSize){
        // Calls getMyNodeList on the service despite the shorter name here. getNodeIncomeList
        // likewise calls getMyNodeIncomeList.
        return getRequestService().getMyNodeList(startNum, pageCode, pageSize)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //个人中心节点收益记录
    public Observable<List<NodeIncomeItemBean>> getNodeIncomeList(String startNum, String pageCode, String pageSize){
        return getRequestService().getMyNodeIncomeList(startNum, pageCode, pageSize)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //节点商家列表
    public Observable<List<NShopGoodsListBean>> getNodeGoodsList(int pageNum, int pageSize){
        // The only paged call in this class that takes int page number and size instead of
        // strings.
        return getRequestService().getNodeGoodsList(pageNum, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //三生总代钱包
    //获取总代可用金额
    public Observable<List<ProxyWalletItemBean>> getProxyWalletEnableList(String startNum, String pageCode, String pageSize){
        // Sends only the paging triple. The variant below adds a fixed type in front of it.
        return getRequestService().getProxyWalletEnableList(startNum, pageCode, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //获取总代可用金额，类型固定为2
    public Observable<List<ProxyWalletItemBean>> getProxyWalletEnableList2(String startNum, String pageCode, String pageSize){
        // The first argument is always the literal "2", so callers cannot choose the type. For
        // example, getProxyWalletEnableList2("0", "1", "20") calls the service with "2", "0", "1",
        // "20".
        return getRequestService().getProxyWalletEnableList2("2", startNum, pageCode, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取总代冻结资金
    public Observable<List<ProxyWalletItemBean>> getProxyWalletFreezeList(String startNum, String pageCode, String pageSize){
        // Unlike the two enable-list calls, which use BaseRespIntercept, this one unwraps inline
        // and throws ServerCodeErrorException on failure.
        return getRequestService().getProxyWalletFreezeList(startNum, pageCode, pageSize)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取绩效说明
    public Observable<PerformanceInfoBean> getPerformanceInfo(){
        return getRequestService().getPerformanceInfo()
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取绩效收益记录
    public Observable<List<PerformanceItemBean>> getPerformanceList(String startNum, String pageCode){
        // Takes only a start number and a page code, with no page size, unlike the mileage and
        // node lists.
        return getRequestService().getPerformanceList(startNum, pageCode)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取绩效收益历史
    public Observable<List<PerformanceHistoryBean>> getPerformanceHistoryList(String startNum, String pageCode){
        // Same two paging arguments as getPerformanceList, but each item is a
        // PerformanceHistoryBean.
        return getRequestService().getPerformanceHistoryList(startNum, pageCode)
                .map(result->{
                    if (result.isSuccess()){
                        return result.getData();
                    }
                    throw new ServerCodeErrorException(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取总代银行卡信息
    public Observable<ProxyBankCardInfo> getProxyBankCardInfo(){
        // Returns a single ProxyBankCardInfo, not a list, once BaseRespIntercept has run.
        return getRequestService().getProxyBankCardInfo()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //总代转余额
    public Observable<BaseResponse> proxyWalletWithDraw(String cardId, String money){
        // cardId and money are forwarded as strings with no local validation. The outcome is found
        // only in the returned BaseResponse.
        return getRequestService().proxyWalletWithDraw(cardId, money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
