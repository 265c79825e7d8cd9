package com.dradetix.android.http.service;

import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * News endpoints are form-encoded POSTs, so paging values travel as form fields rather than
 * queries. The list uses BaseListResponse, while the detail uses BaseResponse.
 */
public interface InfoService {
    /**
     * 资讯列表
     *
     * @param type     资讯的类型。可选项为 1 ：文章， 2：视频
     * @param page     页码
     * @param pageSize 每页最大数
     */
    @FormUrlEncoded
    @POST("news")
    Observable<BaseListResponse<InfoListBean>> getInfoList(@Field("type") int type, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 资讯详情
     *
     * @param news 资讯 id（路径中的 {news}）
     * @param id 资讯 id
     */
    @FormUrlEncoded
    @POST("news/{news}")
    Observable<BaseResponse<InfoListBean>> getInfoDetail(@Path("news") String news, @Field("id") String id);
}
