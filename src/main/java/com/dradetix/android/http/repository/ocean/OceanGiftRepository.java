/*
 * Exposes the gift endpoints of OceanGiftService as Observables whose requests run on the io
 * scheduler and whose results arrive on the Android main thread. The list, asset and record
 * queries pass the response through BaseRespIntercept and emit the mapped payload. Presenting a
 * gift and both purchase calls return BaseResponse as it is. The two purchase calls take the same
 * arguments and differ only in endpoint and payload: giftBuy yields a String and giftBuyWechat
 * yields a GiftWechatPayBean.
 */
package com.dradetix.android.http.repository.ocean;

import com.dradetix.android.app.rx.BaseRespIntercept;
import com.dradetix.android.entity.gift.GiftAssetBean;
import com.dradetix.android.entity.gift.GiftBuyRecordItemBean;
import com.dradetix.android.entity.gift.GiftItemBean;
import com.dradetix.android.entity.gift.GiftRecordItemBean;
import com.dradetix.android.entity.gift.GiftWechatPayBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.service.ocean.OceanGiftService;
import com.dradetix.baseproject.http.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 海外：礼物相关
 */
public class OceanGiftRepository extends BaseRepository<OceanGiftService> {

    /**
     * Names the service interface that matches the type parameter for the base repository's
     * request service.
     */
    @Override
    protected Class<OceanGiftService> getServiceClass() {
        return OceanGiftService.class;
    }
    /**
     * 获取礼物列表
     */
    public Observable<List<GiftItemBean>> getGiftList() {
        // The map stage turns BaseResponse into the list type that this method's return type
        // declares.
        return getRequestService().getGiftList()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取我的礼物资产
     *
     * @param assetType 资产类型
     */
    public Observable<GiftAssetBean> getMineGiftAsset(int assetType) {
        return getRequestService().getMineGiftAsset(assetType)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 礼物赠送
     *
     * @param giftId 礼物 ID
     * @param giveCount 赠送数量
     * @param toUser 被赠送用户ID
     * @param toNews 被赠送动态ID
     */
    public Observable<BaseResponse> giftPresented(String giftId,
                                                        int giveCount,
                                                        String toUser,
                                                        String toNews) {
        // There is no mapping stage here, so a non-success code arrives through onNext inside the
        // response rather than as an error, and callers must inspect it.
        return getRequestService().giftPresented(giftId, giveCount, toUser, toNews)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 礼物购买
     *
     * @param giftId 礼物 ID
     * @param quantity 数量
     * @param commodityId 快递用户ID
     * @param addressId 快递用户地址ID
     */
    public Observable<BaseResponse<String>> giftBuy(String giftId,
                                              int quantity,
                                              String commodityId,
                                              String addressId) {
        // The String payload stays wrapped, so callers read both the status and the data from
        // BaseResponse.
        return getRequestService().giftBuy(giftId, quantity, commodityId, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 微信礼物购买
     *
     * @param giftId 礼物 ID
     * @param quantity 数量
     * @param commodityId 快递用户ID
     * @param addressId 快递用户地址ID
     */
    public Observable<BaseResponse<GiftWechatPayBean>> giftBuyWechat(String giftId,
                                                    int quantity,
                                                    String commodityId,
                                                    String addressId) {
        // Sends the same parameters as giftBuy to the WeChat endpoint, and leaves the wrapped
        // GiftWechatPayBean for the caller to unwrap.
        return getRequestService().giftBuyWechat(giftId, quantity, commodityId, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 礼物记录
     *
     * @param pageNum 当前页数
     * @param pageSize 每页行数
     * @param type 类型
     */
    public Observable<List<GiftRecordItemBean>> getGiftRecordList(int pageNum,
                                                        int pageSize,
                                                        int type) {
        // pageNum, pageSize and type go straight to the service, and the record list comes out of
        // BaseRespIntercept.
        return getRequestService().getGiftRecordList(pageNum, pageSize, type)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取礼物购买列表
     *
     * @param pageNum 当前页数
     * @param pageSize 每页行数
     */
    public Observable<List<GiftBuyRecordItemBean>> getGiftBuyRecordList(int pageNum,
                                                                  int pageSize) {
        // Paged like the record list above, but without a type filter.
        return getRequestService().getGiftBuyRecordList(pageNum, pageSize)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
