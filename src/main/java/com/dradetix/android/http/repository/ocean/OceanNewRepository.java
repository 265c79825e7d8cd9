/*
 * Reads news items from OceanNewService, running requests on io and delivering on the Android main
 * thread. Both methods call the same list endpoint and throw ServerCodeErrorException for a
 * non-success code; getOneNew fixes page size and category to 1 and emits the single item.
 */
package com.dradetix.android.http.repository.ocean;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.http.service.ocean.OceanNewService;
import com.dradetix.baseproject.http.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 海外：资讯相关
 */
public class OceanNewRepository extends BaseRepository<OceanNewService> {

    @Override
    protected Class<OceanNewService> getServiceClass() {
        return OceanNewService.class;
    }

    /**
     * 获取资讯列表
     */
    public Observable<List<NewItemBean>> getNewList(int page, int pageSize, int cate) {
        // page, pageSize and cate pass through unchanged, and the whole data list is emitted,
        // which may be empty.
        return getRequestService().getNewList(page, pageSize, cate)
                .map(response -> {
                    if(!response.isSuccess()){
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 以每页一条查询，获取第 page 页的那条资讯，没有数据时报错
     */
    public Observable<NewItemBean> getOneNew(int page) {
        return getRequestService().getNewList(page, 1, 1)
                .map(response -> {
                    if(!response.isSuccess()){
                        throw new ServerCodeErrorException(response);
                    }
                    // A successful but empty page is also reported as ServerCodeErrorException,
                    // built from that successful response. The caller therefore sees an error when
                    // page runs past the last item.
                    if (response.getData().size() <= 0) {
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getData().get(0);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
