/*
 * Wraps the overseas shop endpoints of OceanNShopService in Observables that request on the io
 * scheduler and deliver on the Android main thread. getShopIndexList unwraps the index response
 * itself and emits only its recommend list, while classification and order status go through the
 * shared interceptors. Cart edits, the cart list and order payment return BaseResponse unchanged,
 * so their callers check the success code.
 */
package com.dradetix.android.http.repository.ocean;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.app.rx.BaseListRespIntercept;
import com.dradetix.android.app.rx.BaseRespIntercept;
import com.dradetix.android.entity.nshop.NShopGoodsClassifyBean;
import com.dradetix.android.entity.nshop.NShopGoodsListBean;
import com.dradetix.android.entity.nshop.OrderStatusBean;
import com.dradetix.android.entity.nshop.ShopCartBean;
import com.dradetix.android.entity.nshop.ShopIndexBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.service.ocean.OceanNShopService;
import com.dradetix.baseproject.http.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 海外：商城相关
 */
public class OceanNShopRepository extends BaseRepository<OceanNShopService> {

    /**
     * Names the service interface that matches the type parameter for the base repository.
     */
    @Override
    protected Class<OceanNShopService> getServiceClass() {
        return OceanNShopService.class;
    }

    /**
     * 获取商城商品列表
     */
    public Observable<List<NShopGoodsListBean>> getShopIndexList(int page, int pageSize) {
        return getRequestService().getShopIndexList(page, pageSize)
                .<List<NShopGoodsListBean>>map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    ShopIndexBean bean = response.getData();
                    // A null recommend list becomes an empty list, so subscribers get an empty
                    // page rather than null.
                    return null == bean.recommend ? new ArrayList<>() : bean.recommend;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商城购物单列表
     */
    public Observable<BaseResponse<ShopCartBean>> getShopCartList() {
        // The cart list comes back still wrapped, so the caller unwraps ShopCartBean and checks
        // the code.
        return getRequestService().getShopCartList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 加入购物车 */
    public Observable<BaseResponse> addShopCart(String id) {
        return getRequestService().addShopCart(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 删除购物车中的商品 */
    public Observable<BaseResponse> deleteShopCart(String ids) {
        // ids is sent as one string and is neither split nor joined here.
        return getRequestService().deleteShopCart(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 添加修改购物车商品数量 */
    public Observable<BaseResponse> updateShopCart(String id, int num) {
        return getRequestService().updateShopCart(id, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 获取订单支付数据 */
    public Observable<OrderStatusBean> getShopOrderStatus() {
        return getRequestService().getShopOrderStatus()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 支付订单
     *
     * @param ids 商品列表
     * @param payType 支付方式
     * @param addressId 地址ID
     * @param remarks 备注
     */
    public Observable<BaseResponse> payOrder(String ids, String payType, String addressId, String remarks) {
        // All four values go to shopOrderPay unchanged, and the raw response leaves the success
        // check to the caller.
        return getRequestService()
                .shopOrderPay(ids, payType, addressId, remarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商品分类列表
     */
    public Observable<List<NShopGoodsClassifyBean>> getGoodsClassifyList() {
        // Uses the list interceptor, unlike the order status call above, which uses
        // BaseRespIntercept.
        return getRequestService().getGoodsClassifyList()
                .map(new BaseListRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
