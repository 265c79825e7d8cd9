package com.dradetix.android.http.service.ocean;

import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.system.VerificationImageBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * <p>描述：海的系统API服务</p>
 */
public interface OceanSystemService {

    /**
     * 发送验证码
     * @param phone
     * @param validate
     * @param key
     * @param sendType  0注册验证码 1重设登录密码验证码 2重设支付密码验证码
     * @return
     */
    @POST("http://api.ocean.example/api/UserPassMake/sendCode")
    @FormUrlEncoded
    Observable<BaseResponse> sendVerifyCode(@Field("phone") String phone,
                                             @Field("validate") String validate,
                                             @Field("key") String key,
                                             @Field("type") int sendType);

    /**
     * 上传文件接口
     * @param file
     * @return
     */
    @Multipart
    @POST("http://api.ocean.example/api/Files/upload")
    Observable<BaseResponse<SimpleData>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 获取安卓版本信息
     * @param type  App类型 1正式 2测试
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/Apk/getNewVersions")
    Observable<BaseResponse<AndroidVersionBean>> getAndroidVersion(@Field("type") String type);

    /**
     * 获取验证码图片
     * @return
     */
    @POST("http://api.ocean.example/api/VerifyCode/generateVerificationCode")
    Observable<BaseResponse<VerificationImageBean>> getSystemVerificationImage();
}
