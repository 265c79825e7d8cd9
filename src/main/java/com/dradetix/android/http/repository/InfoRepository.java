/*
 * Reads informational content, namely a notice list, an about page and single entries, from the
 * info service as RxJava Observables. Each call subscribes on io and observes on the Android main
 * thread. Every response is checked for success first. A failure becomes a
 * ServerCodeErrorException carrying the server's code and message, and it reaches subscribers
 * through onError. After the check, each method shapes the payload into a non-null list or a
 * single bean.
 */
package com.dradetix.android.http.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.service.InfoService;
import com.dradetix.baseproject.http.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InfoRepository extends BaseRepository<InfoService> {


    @Override
    protected Class<InfoService> getServiceClass() {
        return InfoService.class;
    }

    public Observable<List<InfoListBean>> getNoticeList(int page, int pageSize){
        // The notice list queries getInfoList with first argument 2, while getAboutUs uses 1
        // against the same endpoint.
        return getRequestService().getInfoList(2, page, pageSize)
                .map(
                        new Function<BaseListResponse<InfoListBean>, List<InfoListBean>>() {
                            @Override
                            public List<InfoListBean> apply(BaseListResponse<InfoListBean> response) throws Exception {
                                if (!response.isSuccess()) {
                                    throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                                }

                                List<InfoListBean> listData = response.getListData();
                                // A null list becomes an empty one, so subscribers never receive
                                // null. RxJava 2 map would reject a null result anyway.
                                return listData != null ? listData : new ArrayList<InfoListBean>();
                            }
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoListBean> getAboutUs(){
        // Requests page 1 with page size 1 and keeps only the first entry.
        return getRequestService().getInfoList(1, 1, 1)
                .map(
                        new Function<BaseListResponse<InfoListBean>, InfoListBean>() {
                            @Override
                            public InfoListBean apply(BaseListResponse<InfoListBean> response) throws Exception {
                                if (!response.isSuccess()) {
                                    throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                                }
                                List<InfoListBean> listData = response.getListData();
                                if(listData != null && listData.size() > 0){
                                    return listData.get(0);
                                }
                                // An empty or null result yields a blank InfoListBean instead of
                                // an error, so the caller must cope with empty fields.
                                return new InfoListBean();
                            }
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InfoListBean> getInfoDetails(long id){
        // The same id is sent as both arguments, each converted to a string.
        return getRequestService().getInfoDetail(String.valueOf(id), String.valueOf(id))
                .map(
                        new Function<BaseResponse<InfoListBean>, InfoListBean>() {
                            @Override
                            public InfoListBean apply(BaseResponse<InfoListBean> response) throws Exception {
                                if (!response.isSuccess()) {
                                    throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                                }

                                // In RxJava 2, null data here is emitted as an error, because map
                                // may not return null.
                                return response.getData();
                            }
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
