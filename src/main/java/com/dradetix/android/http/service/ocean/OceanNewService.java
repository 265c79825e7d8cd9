/*
 * Declares two paged list requests on an absolute-URL host: news items by cate_id and gold-bean
 * records by number_type, each also taking page and limit.
 */
package com.dradetix.android.http.service.ocean;

import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.GoldBeanRecordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every field is a primitive int, so all three are always posted. For example, getNewList(3, 1,
 * 20) sends cate_id=3&page=1&limit=20.
 */
public interface OceanNewService {

    // 获取资讯列表
    @FormUrlEncoded
    @POST("http://app.backend.example/api/News/newsList")
    Observable<BaseResponse<List<NewItemBean>>> getNewList(@Field("cate_id") int cate_id, @Field("page") int page, @Field("limit") int limit);

    // 金豆详情
    @FormUrlEncoded
    @POST("http://app.backend.example/api/News/newDetails")
    Observable<BaseResponse<List<GoldBeanRecordBean>>> getGoldBeanList(@Field("number_type") int number_type, @Field("page") int page, @Field("limit") int limit);

}
