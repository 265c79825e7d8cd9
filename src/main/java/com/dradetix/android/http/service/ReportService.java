/*
 * Declares the report endpoints: a first-level menu fetched by int type, a second-level menu
 * fetched by parent id, and a report submitted for a user id, either as a body bean or as form
 * fields.
 */
package com.dradetix.android.http.service;

import com.dradetix.android.entity.report.ReportBean;
import com.dradetix.android.entity.report.ReportMenuBean;
import com.dradetix.android.entity.report.ReportRequestBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ReportService {

    /**
     * These are interface fields, so they are implicitly public static final ints, numbered 1 to
     * 4.
     */
    int REPORT_MENU_TYPE_DYNAMIC = 1;
    int REPORT_MENU_TYPE_USER_REPORT = 2;
    int REPORT_MENU_TYPE_LIVE_REPORT = 3;
    int REPORT_MENU_TYPE_DUTY_REPORT = 4;

    /**
     * 举报类型菜单
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("report/menu")
    Observable<List<ReportMenuBean>> getReportMenu(@Field("type") int type);

    /**
     * 举报 下拉菜单
     * @param pid
     * @return
     */
    @FormUrlEncoded
    @POST("report/menu_two")
    Observable<List<ReportMenuBean>> getReportMenuTwo(@Field("pid") String pid);

    /**
     * 提交举报
     * @param userId
     * @param params
     * @return
     */
    @POST("report/operation/{user_id}")
    Observable<ReportBean> publishReport(@Path("user_id") long userId, @Body ReportRequestBean params);
    /**
     * Overloads publishReport on the same path, and Java tells the two apart by parameter list.
     * This form-encoded variant sends reason and imgs as single strings and returns a String
     * instead of a ReportBean.
     */
    @FormUrlEncoded
    @POST("report/operation/{user_id}")
    Observable<String> publishReport(@Path("user_id") long userId,  @Field("reportable_id")  long id,@Field("type") long type,@Field("reportable_cat_id") long cat_id,@Field("reason") String reason,@Field("imgs") String imgs);

}
