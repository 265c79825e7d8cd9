package com.dradetix.android.http.service;

import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.android.entity.SystemConfigBean;
import com.dradetix.android.entity.advert.AdvertSpaceListBean;
import com.dradetix.android.entity.agreement.SystemHelpBean;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>Description  : SystemService.</p>
 * 系统配置相关Services
 */

public interface SystemService {

    /**
     * 获取系统配置列表信息
     *
     * @return
     */
    @GET("bootstrappers")
    Observable<SystemConfigBean> getSystemConfig(
    );

    /**
     * 获取系统配置列表信息
     *获取系统配置信息
     * @return
     */
    @GET("http://main-api.example/api/bootstrap/config")
    Observable<BaseResponse<SystemConfigBean>> getSystemConfig2(
    );
    /**
     * 获取敏感词列表
     *
     * @return
     */
    @GET("http://im-api.example/api/v2/getSensitive")
    Observable<List<String>> getSensitive(
    );

    /**
     * 获取助力文档
     *
     * @return
     */
    @GET("help/info")
    Observable<SystemHelpBean> getSystemHelpInfo(
            @Query("type") int type
    );

    /**
     * 发送手机验证码（针对会员发送）
     *
     * @param phone
     * @param captcha
     * @return
     */
    @FormUrlEncoded
    @POST("verifycodes")
    Observable<Object> getMemberVerifyCode(
            @Field("phone") String phone,
            @Field("validate") String captcha
    );

    /**
     * 发送手机验证码（针对非会员发送）
     *
     * @param phone
     * @param captcha
     * @return
     */
    @FormUrlEncoded
    @POST("verifycodes/register")
    Observable<Object> getNonMemberVerifyCode(
            @Field("phone") String phone,
            @Field("validate") String captcha
    );

    /**
     * 获取广告列表
     *
     * @param space
     * @return
     */
    @GET(value = "advertisingspace/advertising")
    Observable<List<UPAdvertListBean>> getAllAdvertInfo(
            @Query("space") String space
    );

    /**
     * 获取广告位
     *
     * @return
     */
    @GET(value = "advertisingspace")
    Observable<List<AdvertSpaceListBean>> getAllAdvertSpace(
    );

    /**
     * 提交反馈意见
     *
     * @param content
     * @param system_mark
     * @return
     */
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<Object> systemFeedback(
            @Field("content") String content,
            @Field("system_mark") String system_mark
    );

    /**
     * 获取Android版本信息
     *
     * @param version_code
     * @param update_type
     * @return
     */
    @GET(value = "plus-appversion")
    Observable<List<AndroidVersionBean>> getAndroidVersion(
            @Query("version_code") Integer version_code,
            @Query("type") String update_type
    );
}
