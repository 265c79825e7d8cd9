/*
 * Wraps the calls of OceanShopService for group buying, cards, dividends, gift packs, auctions and
 * group rooms in RxJava Observables. Each Observable performs its request on the io scheduler and
 * delivers its result on the Android main thread. Most methods unwrap the BaseResponse to the
 * payload type they declare. They do this either through BaseRespIntercept or through an inline
 * Function that turns a non-success response into ServerCodeErrorException. The remaining methods,
 * such as getDefaultAddress and the join, transfer, receive and return actions, emit the raw
 * BaseResponse and leave the success check to the subscriber. The class declares no fields of its
 * own, so calls share no state here.
 */
package com.dradetix.android.http.repository.ocean;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.app.rx.BaseRespIntercept;
import com.dradetix.android.entity.event.ChooseAddressEvent;
import com.dradetix.android.entity.groupby.AutoGroupBuyConfig;
import com.dradetix.android.entity.groupby.BigCardItemBean;
import com.dradetix.android.entity.groupby.CardRecordItemBean;
import com.dradetix.android.entity.groupby.GroupBuyAssetBean;
import com.dradetix.android.entity.groupby.GroupBuyCardAssetBean;
import com.dradetix.android.entity.groupby.GroupBuyFrozenRecordBean;
import com.dradetix.android.entity.groupby.GroupBuyFrozenRecordItemBean;
import com.dradetix.android.entity.groupby.GroupBuyListBean;
import com.dradetix.android.entity.groupby.GroupBuyRecordBean;
import com.dradetix.android.entity.groupby.GroupBuyRecordItemBean;
import com.dradetix.android.entity.groupby.GroupBuyStatisticsBean;
import com.dradetix.android.entity.groupby.GroupBuyUserAssetBean;
import com.dradetix.android.entity.groupby.GroupBuyUserListBean;
import com.dradetix.android.entity.groupby.GroupRoomDetailBean;
import com.dradetix.android.entity.groupby.ProductCardAccountBookItemBean;
import com.dradetix.android.entity.groupby.ProductCardItem;
import com.dradetix.android.entity.groupby.RaceRewardBean;
import com.dradetix.android.entity.groupby.RaceRewardHeaderBean;
import com.dradetix.android.entity.groupby.RedIncomeAgencyBean;
import com.dradetix.android.entity.groupby.RedIncomeBean;
import com.dradetix.android.entity.groupby.RewardRecordBean;
import com.dradetix.android.entity.groupby.SeafoodCardItemBean;
import com.dradetix.android.entity.groupby.SubscribeCardBean;
import com.dradetix.android.entity.im.GiftPackBean;
import com.dradetix.android.entity.im.GiftPackDetailBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.service.ocean.OceanShopService;
import com.dradetix.baseproject.http.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.http.Field;

/**
 * Repository bound to OceanShopService through the generic parameter of BaseRepository. Every
 * public method obtains the service from getRequestService() and returns a new chain per call.
 */
public class OceanShopRepository extends BaseRepository<OceanShopService> {

    /**
     * Tells BaseRepository which service type this repository works with. It must stay consistent
     * with the generic parameter OceanShopService.
     */
    @Override
    protected Class<OceanShopService> getServiceClass() {
        return OceanShopService.class;
    }

    public Observable<BaseResponse<ChooseAddressEvent>> getDefaultAddress() {
        // Emits the raw BaseResponse with no success check, so subscribers must test isSuccess
        // themselves. subscribeOn puts the request on the io scheduler, and observeOn moves
        // emissions and errors to the main thread.
        return getRequestService().getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<GroupBuyListBean>> getGoodsList(String currency) {
        // BaseRespIntercept converts the service response into the List<GroupBuyListBean> this
        // method declares, so subscribers get the payload rather than the wrapper. The currency is
        // forwarded unchanged.
        return getRequestService().getGoodsList(currency)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取拼团记录
     */
    public Observable<List<GroupBuyRecordItemBean>> getGroupBuyRecordList(int page, int pageSize, int type) {
        // page, pageSize and type are passed to the service in that order. The paged wrapper
        // GroupBuyRecordBean is reduced to its item list before emission.
        return getRequestService().getGroupBuyRecordList(page, pageSize, type)
                .map(new Function<BaseResponse<GroupBuyRecordBean>, List<GroupBuyRecordItemBean>>() {
                    @Override
                    public List<GroupBuyRecordItemBean> apply(BaseResponse<GroupBuyRecordBean> response) throws Exception {
                        // A failed code becomes ServerCodeErrorException built from the response
                        // itself. Throwing inside map makes RxJava end the stream with onError
                        // instead of emitting onNext.
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        // Reached only on success. Only the list leaves this method, and any other
                        // field of GroupBuyRecordBean is not passed on to the subscriber.
                        return response.getData().getList();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取拼团冻结记录
     */
    public Observable<List<GroupBuyFrozenRecordItemBean>> getGroupBuyFrozenRecordList(String currency, int page, int pageSize) {
        // The argument order here is currency, page, pageSize, unlike getGroupBuyRecordList, which
        // takes page, pageSize, type.
        return getRequestService().getGroupBuyFrozenRecordList(currency, page, pageSize)
                .map(new Function<BaseResponse<GroupBuyFrozenRecordBean>, List<GroupBuyFrozenRecordItemBean>>() {
                    @Override
                    public List<GroupBuyFrozenRecordItemBean> apply(BaseResponse<GroupBuyFrozenRecordBean> response) throws Exception {
                        // Same success gate as the other inline mappers: a non-success response is
                        // converted into an error rather than an empty list.
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        // Unwraps GroupBuyFrozenRecordBean to its list of
                        // GroupBuyFrozenRecordItemBean.
                        return response.getData().getList();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取复利记录
     */
    public Observable<List<GroupBuyRecordItemBean>> getAutoGroupBuyRecordList(String currency, int page, int pageSize) {
        // Calls the service method getAutoGroupBuyRecord but reuses the GroupBuyRecordBean and
        // GroupBuyRecordItemBean types of the ordinary record list. Subscribers therefore receive
        // the same item type from both methods.
        return getRequestService().getAutoGroupBuyRecord(currency, page, pageSize)
                .map(new Function<BaseResponse<GroupBuyRecordBean>, List<GroupBuyRecordItemBean>>() {
                    @Override
                    public List<GroupBuyRecordItemBean> apply(BaseResponse<GroupBuyRecordBean> response) throws Exception {
                        // Because the map runs before observeOn, this check and the throw happen
                        // on the io thread. Only the resulting onError is delivered on the main
                        // thread.
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        // Emits only the item list of the paged wrapper.
                        return response.getData().getList();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments. BaseRespIntercept reduces the response to GroupBuyStatisticsBean.
     */
    public Observable<GroupBuyStatisticsBean> getGroupBuyStatistics() {
        return getRequestService().getGroupBuyStatistics()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the same GroupBuyStatisticsBean type as getGroupBuyStatistics, but fetched from the
     * getGroupBuyAutoInfo endpoint.
     */
    public Observable<GroupBuyStatisticsBean> getGroupBuyAutoInfo() {
        return getRequestService().getGroupBuyAutoInfo()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 资产转入复利
     */
    public Observable<BaseResponse> addGroupBuyAutoCurrency(String currency, int num, int type, String password) {
        // The repository name differs from the service method groupBuyAutoAddCurrency. Currency,
        // num, type and password are forwarded in that order, and the raw response is returned so
        // the caller handles a rejected transfer.
        return getRequestService().groupBuyAutoAddCurrency(currency, num, type, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取复利冻结信息
     */
    public Observable<GroupBuyListBean.FrozenCurrencyBean> getGroupBuyAutoFrozen(String currency) {
        // The nested type GroupBuyListBean.FrozenCurrencyBean is emitted on its own after
        // unwrapping.
        return getRequestService().getGroupBuyAutoFrozenInfo(currency)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AutoGroupBuyConfig> getAutoGroupBuyConfig(String currency) {
        // Per-currency configuration, unwrapped to AutoGroupBuyConfig.
        return getRequestService().getAutoGroupBuyConfig(currency)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取海鲜卡列表
     */
    public Observable<List<SeafoodCardItemBean>> getSeafoodCardList() {
        // Here the response data is already a list, so it is emitted directly with no getList()
        // step.
        return getRequestService().getSeafoodCardList()
                .map(new Function<BaseResponse<List<SeafoodCardItemBean>>, List<SeafoodCardItemBean>>() {
                    @Override
                    public List<SeafoodCardItemBean> apply(BaseResponse<List<SeafoodCardItemBean>> response) throws Exception {
                        // A non-success response ends the stream with ServerCodeErrorException.
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        // Emits the data list as received.
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取大卡列表
     */
    public Observable<List<BigCardItemBean>> getBigCardList() {
        // Same shape as getSeafoodCardList, but for List<BigCardItemBean>.
        return getRequestService().getBigCardList()
                .map(new Function<BaseResponse<List<BigCardItemBean>>, List<BigCardItemBean>>() {
                    @Override
                    public List<BigCardItemBean> apply(BaseResponse<List<BigCardItemBean>> response) throws Exception {
                        // Gate identical to the seafood-card list: errors never reach onNext.
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        // Emits the data list as received.
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取海鲜卡记录
     */
    public Observable<List<CardRecordItemBean>> getSeafoodCardRecordList(String currency, int page, int pageSize) {
        // Calls getGroupSeafoodCardRecordList. The payload is a bare list of CardRecordItemBean,
        // the same item type that getBigCardRecordList emits.
        return getRequestService().getGroupSeafoodCardRecordList(currency, page, pageSize)
                .map(new Function<BaseResponse<List<CardRecordItemBean>>, List<CardRecordItemBean>>() {
                    @Override
                    public List<CardRecordItemBean> apply(BaseResponse<List<CardRecordItemBean>> response) throws Exception {
                        // A failed code is raised as an error, not returned as an empty record
                        // list.
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        // Emits the list as received.
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取大卡记录
     */
    public Observable<List<CardRecordItemBean>> getBigCardRecordList(String currency, int page, int pageSize) {
        // Calls getGroupBigCardRecordList with currency, page and pageSize in the same order as
        // the seafood-card records.
        return getRequestService().getGroupBigCardRecordList(currency, page, pageSize)
                .map(new Function<BaseResponse<List<CardRecordItemBean>>, List<CardRecordItemBean>>() {
                    @Override
                    public List<CardRecordItemBean> apply(BaseResponse<List<CardRecordItemBean>> response) throws Exception {
                        // Failures are converted to ServerCodeErrorException.
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        // Emits the list as received.
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SubscribeCardBean> getSubscribeCardList(int page, int pageSize) {
        // Although page and pageSize are passed, the whole SubscribeCardBean is emitted rather
        // than a list.
        return getRequestService().getSubscribeCardList(page, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ProductCardItem>> getProductCardList(int page, int pageSize) {
        // For this paged call, the unwrapped payload is already List<ProductCardItem>.
        return getRequestService().getProductCardList(page, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 认购订阅卡分红
     */
    public Observable<BaseResponse> joinDividends(int count, String password) {
        // Forwards count and password and returns the raw response without a success check.
        return getRequestService().joinDividends(count, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 认购产品卡分红
     */
    public Observable<BaseResponse> productCardJoinDividends(int id, String password) {
        // Takes a card id rather than a count, and returns the raw response for the caller to
        // inspect.
        return getRequestService().productCardJoinDividends(id, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ProductCardAccountBookItemBean>> getProductCardAccountBookList(int page, int pageSize) {
        // The service method is named productCardAccountBookRecord. Its response is unwrapped to a
        // list of ProductCardAccountBookItemBean.
        return getRequestService().productCardAccountBookRecord(page, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取拼团信息
     */
    public Observable<GroupBuyUserAssetBean> getGroupBuyUserAsset() {
        // Uses an inline Function instead of BaseRespIntercept, and emits the data object
        // directly.
        return getRequestService().getGroupBuyUserAssetBean()
                .map(new Function<BaseResponse<GroupBuyUserAssetBean>, GroupBuyUserAssetBean>() {
                    @Override
                    public GroupBuyUserAssetBean apply(BaseResponse<GroupBuyUserAssetBean> response) throws Exception {
                        // A failed code becomes ServerCodeErrorException carrying the response.
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        // Emits the GroupBuyUserAssetBean on success.
                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取红包类型
     */
    public Observable<GroupBuyCardAssetBean> getGroupGiftPackType() {
        // Unwrapped to GroupBuyCardAssetBean.
        return getRequestService().getGroupGiftPackType()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发红包
     */
    public Observable<GiftPackBean> sendGiftPack(int type, String userId, String currency, int num, int totalPerson, String remark, String password) {
        // The seven arguments reach the service in the same order they arrive. The resulting
        // GiftPackBean is emitted after unwrapping.
        return getRequestService().sendGiftPack(type, userId, currency, num, totalPerson, remark, password)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取红包详情
     */
    public Observable<GiftPackDetailBean> getGiftPackDetail(String giftPackId) {
        // Looks up a single gift pack by its id string.
        return getRequestService().getGiftPackDetail(giftPackId)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 抢/拆红包
     */
    public Observable<BaseResponse> receiveGiftPack(String giftPackId, int type) {
        // Returns the raw response, so a non-success code does not raise an error here and the
        // subscriber must check it.
        return getRequestService().receiveGiftPack(giftPackId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取回红包
     */
    public Observable<BaseResponse> returnGiftPack(String giftPackId) {
        // Only the gift pack id is sent, and the raw response is returned.
        return getRequestService().returnGiftPack(giftPackId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 转移订阅卡
     */
    public Observable<BaseResponse> transferSubscribeCard(int amount, String toUserId, String password) {
        // Amount, target user id and password are forwarded as given, and the outcome is read from
        // the raw response.
        return getRequestService().transferSubscribeCard(amount, toUserId, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 获取大户详情信息
     */
    public Observable<RedIncomeAgencyBean> getRedIncomeAgency() {
        // Unwrapped to RedIncomeAgencyBean. getProductRedIncomeAgency below emits the same type
        // from a separate endpoint.
        return getRequestService().getRedIncomeAgency()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取大户竞拍
     */
    public Observable<RaceRewardBean> getRaceReward(@Field("page") int page, @Field("pageSize") int pageSize) {
        // page and pageSize are forwarded to getRaceRewardList, and the wrapper is reduced to
        // RaceRewardBean.
        return getRequestService().getRaceRewardList(page, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 记录
     */
    public Observable<RewardRecordBean> getRaceRewardRecord(int page, int pageSize) {
        // Emits RewardRecordBean, the same type as getRedIncomeRecord and
        // getProductRedIncomeRecord.
        return getRequestService().getRaceRewardRecordList(page, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 竞拍状态以及获取计算后拍卖价
     */
    public Observable<RaceRewardHeaderBean> getRaceRewardHeader() {
        // Takes no arguments and emits the header object unwrapped.
        return getRequestService().getRaceRewardHeader()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 红利收益
     */
    public Observable<RedIncomeBean> getRedIncome(int page, int pageSize) {
        // Paged call whose payload is a single RedIncomeBean, not a list.
        return getRequestService().getRedIncomeList(page, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 领取记录
     */
    public Observable<RewardRecordBean> getRedIncomeRecord(int page, int pageSize) {
        // Paged call emitting RewardRecordBean, the same type as getRaceRewardRecord.
        return getRequestService().getRedIncomeRecordList(page, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 产品卡红利收益
     */
    public Observable<RedIncomeBean> getProductRedIncome(int page, int pageSize) {
        // Mirrors getRedIncome with the product-card endpoint and the same RedIncomeBean payload.
        return getRequestService().getProductRedIncomeList(page, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 产品卡领取记录
     */
    public Observable<RewardRecordBean> getProductRedIncomeRecord(int page, int pageSize) {
        // Mirrors getRedIncomeRecord with the product-card endpoint.
        return getRequestService().getProductRedIncomeRecordList(page, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取产品卡大户详情信息
     */
    public Observable<RedIncomeAgencyBean> getProductRedIncomeAgency() {
        // Mirrors getRedIncomeAgency with the product-card endpoint.
        return getRequestService().getProductRedIncomeAgency()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取群拼团详情
     */
    public Observable<GroupRoomDetailBean> getGroupRoomDetail(String activityId) {
        // Looks up a room by activityId and emits GroupRoomDetailBean.
        return getRequestService().getGroupRoomDetail(activityId)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取群拼团待参团列表
     */
    public Observable<GroupBuyUserListBean> getGroupRoomWaitJoinList(String activityId, int page, int pageSize) {
        // Paged by activityId, page and pageSize. It emits GroupBuyUserListBean, the same type as
        // the other room lists.
        return getRequestService().getGroupRoomWaitJoinList(activityId, page, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取群拼团待开奖列表
     */
    public Observable<GroupBuyUserListBean> getGroupRoomWaitOpenList(String activityId, int page, int pageSize) {
        // Same argument order and payload type as the wait-join list, but from the wait-open
        // endpoint.
        return getRequestService().getGroupRoomWaitOpenList(activityId, page, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取群拼团已经开奖列表
     */
    public Observable<GroupBuyUserListBean> getGroupRoomJoiningList(String activityId) {
        // Unlike the two room lists above, this call takes no page arguments. It calls
        // getGroupRoomJoiningOpenList.
        return getRequestService().getGroupRoomJoiningOpenList(activityId)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 参加群拼团/自动团
     */
    public Observable<BaseResponse> joinAutoBuy(String activityId, String currency, String password, String dividendsCode, int type, int multiple) {
        // A fixed 1 is passed between type and multiple, so callers cannot vary that argument. The
        // other values are forwarded unchanged, and the raw response is returned.
        return getRequestService().joinGroupBuy(activityId, currency, password, dividendsCode, type, 1, multiple)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 资产转移获取当前币种
     */
    public Observable<GroupBuyAssetBean> getGroupBuyTransferAsset() {
        // Calls getGroupTransferAssets and unwraps the response to GroupBuyAssetBean.
        return getRequestService().getGroupTransferAssets()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 群拼兑换采购卷
     */
    public Observable<BaseResponse> groupAdoptionVoucherExchange(int amount,String password) {
        // Amount and password are forwarded, and the raw response is returned for the caller to
        // check.
        return getRequestService().groupAdoptionVoucherExchange(amount,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
