/*
 * Builds requests for the DD shop goods, classification and shopping cart endpoints and exposes
 * them as Observables subscribed on io and observed on the Android main thread. searchGoodsList
 * assembles a query map from paging, optional filters and fixed flags, then unwraps the list
 * response itself and throws ServerCodeErrorException on a non-success code. The cart update and
 * delete calls return the raw BaseResponse and leave the success check to the subscriber.
 */
package com.dradetix.android.http.repository.ocean;

import android.text.TextUtils;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.app.rx.BaseListRespIntercept;
import com.dradetix.android.app.rx.BaseRespIntercept;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.shop.GoodsCartBean;
import com.dradetix.android.entity.shop.GoodsClassifyBean;
import com.dradetix.android.entity.shop.GoodsListBean;
import com.dradetix.android.http.service.ocean.OceanDDShopService;
import com.dradetix.baseproject.http.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OceanDDShopRepository extends BaseRepository<OceanDDShopService> {

    @Override
    protected Class<OceanDDShopService> getServiceClass() {
        return OceanDDShopService.class;
    }

    /** 获取商品分类列表 */
    public Observable<List<GoodsClassifyBean>> getGoodsClassifyList() {
        return getRequestService()
                .getGoodsClassifyList(1, 100,1, 1)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 查询商品 */
    public Observable<List<GoodsListBean>> searchGoodsList(
            int page,
            int pageSize,
            int activity,
            String title,
            String c1,
            String c2) {
        // Paging and shelfState are always sent, but the three text filters are added only when
        // non-empty, and TextUtils.isEmpty treats null as empty too. For example, title "tea" with
        // null c1 and c2 adds goodsTitle but neither category key.
        final Map<String, Object> query = new HashMap<>();
        query.put("pageNum", page);
        query.put("pageSize", pageSize);
        query.put("shelfState", 1);
        if (!TextUtils.isEmpty(title)) {
            query.put("goodsTitle", title);
        }
        if (!TextUtils.isEmpty(c1)) {
            query.put("goodsCategoryOneId", c1);
        }
        if (!TextUtils.isEmpty(c2)) {
            query.put("goodsCategoryId", c2);
        }

        query.put("sort", 1);
        //  查 DD 的商品
        query.put("ddshop", 1);

        return getRequestService()
                .getGoodsList(query)
                .map(new Function<BaseListResponse<GoodsListBean>, List<GoodsListBean>>() {
                    @Override
                    public List<GoodsListBean> apply(BaseListResponse<GoodsListBean> response) throws Exception {
                        // A failed code is thrown so the subscriber gets onError; otherwise only
                        // the list payload is emitted.
                        if(!response.isSuccess()){
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getListData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 购物车列表 */
    public Observable<List<GoodsCartBean>> getShoppingCartGoodsList() {
        return getRequestService()
                .getShoppingCartGoodsList(1)
                .map(new BaseListRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 修改购物车商品数量 */
    public Observable<BaseResponse> updateShoppingCartNum(String id, int num) {
        // Returns the raw response, so callers must check its success code themselves.
        return getRequestService()
                .updateShoppingCartNum(id, num, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /** 删除 购物车列表 */
    public Observable<BaseResponse> deleteShoppingCart(List<String> cartId) {
        // Each id gets a comma in front and the leading comma is removed afterwards: ["3", "7"]
        // builds ",3,7" and sends "3,7". cartId needs at least one id, because deleteCharAt(0) on
        // an empty builder throws StringIndexOutOfBoundsException.
        StringBuilder sb = new StringBuilder();
        for (String id : cartId) {
            sb.append(",");
            sb.append(id);
        }
        sb.deleteCharAt(0);
        return getRequestService()
                .deleteShoppingCart(sb.toString(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
