/*
 * Wraps the wallet service calls (withdraw config, paged record lists, two withdrawal requests,
 * bill detail lookups and consumption records) as Observables that subscribe on the RxJava io
 * scheduler and deliver on the Android main thread. Every request goes through
 * getRequestService(), whose type is fixed by getServiceClass(). Some methods pass the whole
 * BaseResponse on, which leaves the success check to the caller. Others unwrap it to the payload,
 * either with BaseRespIntercept or with an inline isSuccess check that turns a failed response
 * into a ServerCodeErrorException error.
 */
package com.dradetix.android.http.repository.ocean;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.app.rx.BaseRespIntercept;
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
import com.dradetix.android.http.service.ocean.OceanWalletService;
import com.dradetix.baseproject.http.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Declares no fields of its own, and each method builds a fresh chain from the service call, so
 * calls can be made in any order and repeated.
 */
public class OceanWalletRepository extends BaseRepository<OceanWalletService> {

    /**
     * Tells the base repository which service interface it serves; every method below calls the
     * OceanWalletService instance that getRequestService() hands out.
     */
    @Override
    protected Class<OceanWalletService> getServiceClass() {
        return OceanWalletService.class;
    }

    /**
     * Returns the raw BaseResponse, so a server-side failure arrives as an ordinary item that the
     * subscriber must check itself.
     */
    public Observable<BaseResponse<WithdrawConfigBean>> getWithdrawConfig() {
        // subscribeOn puts the request on the io pool and observeOn hands results to the main
        // thread. The same pair ends every method here, so subscribers may update views directly.
        return getRequestService().getWithdrawConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取金豆或律平币记录
     */
    public Observable<BaseResponse<List<GoldBeanRecordBean>>> getGoldBeanRecordList(
            int page, int pageSize, int currencyType) {
        // page, pageSize and currencyType go to the service unchanged; nothing here checks their
        // range.
        return getRequestService().getGoldBeanList(page, pageSize, currencyType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取鲸银币记录
     */
    public Observable<BaseResponse<List<MinePointRecordBean>>> getPointRecordList(
            int page, String assetDirect, int pageSize, int currencyId) {
        // assetDirect sits between page and pageSize, as in the service call. Because page,
        // pageSize and currencyId are all ints, swapping two of them would still compile but would
        // ask for the wrong page.
        return getRequestService().getPointList(page, assetDirect, pageSize, currencyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取积分或律平币类型
     */
    public Observable<List<PointLogTypeItemBean>> getPointLogType(int page, int status) {
        // The map step turns each emitted response into the bare list this method returns. It
        // comes before the thread switch, so it runs on the io side.
        return getRequestService().getPointLogTypeList(page, status)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取坚果策记录
     */
    public Observable<BaseResponse<List<MineTaskPointRecordBean>>> getTaskPointRecordList(
            int page, String dataType, int pageSize, int categoryType) {
        return getRequestService().getTaskPointList(page, dataType, pageSize, categoryType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 支付宝提现
     */
    public Observable<BaseResponse> withdrawCashes(double cashes, String name){
        // The amount goes out as a double with no sign or rounding check. The raw BaseResponse
        // comes back, so a refused withdrawal arrives as an ordinary item, not as an error.
        return getRequestService().withdrawCashes(cashes, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 微信提现
     */
    public Observable<BaseResponse> withdrawCashesWechat(double cashes, String name) {
        // Same as withdrawCashes except for the service endpoint it calls.
        return getRequestService().withdrawCashesWechat(cashes, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取提现记录
     */
    public Observable<List<WithdrawRecordItemBean>> getWithdrawRecordList(int page, int pageSize) {
        return getRequestService().withdrawRecordList(page, pageSize)
                .map(response -> {
                    // Throwing inside map ends the stream with onError carrying the failed
                    // response. Subscribers therefore see server-side failures and network
                    // failures through one error path.
                    if(!response.isSuccess()) throw new ServerCodeErrorException(response);
                    // In RxJava 2 a map that returns null also ends in an error, so a successful
                    // response without data reaches onError as a NullPointerException.
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取钱包记录
     */
    public Observable<List<WalletRecordItemBean>> getWalletRecordList(int page, int pageSize,
                                                                      String startTime, String endTime, String type) {
        // startTime, endTime and type are forwarded exactly as the caller formatted them; nothing
        // here parses the times or checks their order.
        return getRequestService().walletRecordList(page, pageSize, startTime, endTime, type)
                .map(response -> {
                    if(!response.isSuccess()) throw new ServerCodeErrorException(response);
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 账单详情 - 打赏
     */
    public Observable<AccountBookDetailBean> getGiftLogDetail(String id){
        // Each bill detail lookup below takes a record id string and unwraps to the same
        // AccountBookDetailBean; only the service endpoint differs between them.
        return getRequestService().getGiftLogDetail(id)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 账单详情 - 打赏(收益)
     */
    public Observable<AccountBookDetailBean> getGiftOrderDetail(String id){
        return getRequestService().getGiftOrderDetail(id)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 账单详情 - 金豆
     */
    public Observable<AccountBookDetailBean> getGoldBeanOrderDetail(String id){
        return getRequestService().getGoldBeanOrderDetail(id)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 账单详情 - 积分
     */
    public Observable<AccountBookDetailBean> getTaskPointOrderDetail(String id){
        return getRequestService().getTaskPointOrderDetail(id)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 账单详情 - 鲸银币
     */
    public Observable<AccountBookDetailBean> getPointOrderDetail(String id){
        return getRequestService().getPointOrderDetail(id)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 账单详情
     */
    public Observable<AccountBookDetailBean> getWalletOrderDetail(String id){
        return getRequestService().getWalletOrderDetail(id)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 记录 - 消费记录
     */
    public Observable<List<ConsumptionItemBean>> getConsumptionRecord(int page, int pageSize, int currency){
        // Unlike the withdraw and wallet record lists, this list unwraps through BaseRespIntercept
        // rather than an inline isSuccess check.
        return getRequestService().getConsumptionRecord(page, pageSize, currency)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
