/*
 * Declares the Retrofit endpoints for identity certification: reading, submitting and updating the
 * user's certification record, listing third-party certifications, liveness and name/ID-number
 * checks, and a seller certification request. The list call uses an absolute URL, which Retrofit
 * sends to that host instead of the base URL. Replies are typed per call: some are wrapped in
 * BaseResponse, others come as bare beans or as Object.
 */
package com.dradetix.android.http.service;

import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.ThirdCertificationBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

/**
 * 实名认证相关接口
 */
public interface CertificationService {

    /**
     * 获取认证信息
     * @return
     */
    @GET("user/certification")
    Observable<UserCertificationInfo> getUserCertificationInfo();

    /**
     * 提交认证信息
     * @return
     */
    @POST("user/certification")
    Observable<BaseResponse> sendUserCertificationInfo(@Body RequestBody requestBody);

    /**
     * Uses the same path as sendUserCertificationInfo but with PATCH. The RequestBody goes out
     * untouched, so the caller must set its content type and encoding.
     */
    @PATCH("user/certification")
    Observable<BaseResponse> updateUserCertificationInfo(@Body RequestBody requestBody);


    /**
     * 获取三方平台认证列表
     * @return
     */
    @GET("http://upapi.example/userInfo/authenticationList")
    Observable<BaseResponse<List<ThirdCertificationBean>>> getThirdCertificationList();


    /**
     * 阿里云人脸核身
     * @param bizId
     * @return
     */
    @FormUrlEncoded
    @POST("thirdverification/liveness")
    Observable<FaceVerifyInfo> verifyFace(@Field("BizId") String bizId);

    /**
     * 三要素验证 name idnumber
     * @param name
     * @param idnumber
     * @return
     */
    @FormUrlEncoded
    @POST("thirdverification/idnumber")
    Observable<NameIDNumberVerifyInfo> verifyNameAndIDNumber(@Field("name") String name, @Field("idnumber") String idnumber);


    /**
     * 发送淘宝认证请求
     * @param wangwang
     * @return
     */
    @FormUrlEncoded
    @POST("user/retailersAuth")
    Observable<Object> sendTbCertification(@Field("wangwang") String wangwang);

}
