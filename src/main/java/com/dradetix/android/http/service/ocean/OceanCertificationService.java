/*
 * Declares identity-certification requests against an absolute-URL host: reading and storing a
 * user's certification record, a face check by BizId, and two name-with-ID-number checks. Because
 * every path is absolute, these calls ignore the base URL of the Retrofit instance that builds the
 * client. The stored record is posted as separate form fields, with files sent as one String and
 * is_manual_audit as an int that is always present.
 */
package com.dradetix.android.http.service.ocean;

import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OceanCertificationService {

    // 获取用户认证信息
    @POST("http://app.backend.example/api/UserCertification/show_list")
    Observable<BaseResponse<List<UserCertificationInfo>>> getUserCertificationInfo();

    // 提交用户认证信息
    @FormUrlEncoded
    @POST("http://app.backend.example/api/UserCertification/store")
    Observable<BaseResponse> sendUserCertificationInfo(@Field("type") String type,
                                                                   @Field("is_manual_audit") int is_manual_audit,
                                                                   @Field("name") String name,
                                                                   @Field("number") String number,
                                                                   @Field("files") String filePath,
                                                                   @Field("desc") String desc);
    // 人脸核验
    @FormUrlEncoded
    @POST("http://app.backend.example/api/ThirdVerification/liveness")
    Observable<BaseResponse<FaceVerifyInfo>> verifyFace(@Field("BizId") String bizId);

    // 姓名与身份证号核验
    @FormUrlEncoded
    @POST("http://app.backend.example/api/ThirdVerification/idnumber")
    Observable<BaseResponse<NameIDNumberVerifyInfo>> verifyNameAndIDNumber(@Field("name") String name,
                                                                                      @Field("idnumber") String idnumber);
    /**
     * Posts to a different path from verifyNameAndIDNumber, with an extra code field, and with the
     * name and number sent under user_name and cert_no. Its data is parsed as a plain Object, so
     * no typed fields come from the reply.
     */
    @FormUrlEncoded
    @POST("http://app.backend.example/api/verify2/preconsult")
    Observable<BaseResponse<Object>> verifyNameAndIDNumberSanSheng(@Field("code") String id,
                                                                 @Field("user_name") String name,
                                                                 @Field("cert_no") String idnumber);

}
