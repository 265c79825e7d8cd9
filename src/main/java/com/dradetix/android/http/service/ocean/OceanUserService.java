package com.dradetix.android.http.service.ocean;

import com.dradetix.android.entity.account.H5UrlBean;
import com.dradetix.android.entity.account.MineTeamBean;
import com.dradetix.android.entity.account.MineTeamItemBean;
import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.entity.account.OceanExchangeTokenBean;
import com.dradetix.android.entity.account.TheUserInfoBean;
import com.dradetix.android.entity.account.TodayIncomeBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.team.TeamRankItemBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>描述：海的用户API服务</p>
 */
public interface OceanUserService {

    /**
     * 注册
     * @param name  昵称
     * @param phone 手机号
     * @param verifiable_code   验证码
     * @param password  登录密码
     * @param pay_password  支付密码
     * @param user_code 推荐码
     * @return
     */
    @POST("http://api.ocean.example/api/User/register")
    @FormUrlEncoded
    Observable<BaseResponse<OceanAuthBean>> register(@Field("name") String name,
                                                     @Field("phone") String phone,
                                                     @Field("verifiable_code") String verifiable_code,
                                                     @Field("password") String password,
                                                     @Field("pay_password") String pay_password,
                                                     @Field("user_code") String user_code);

    /**
     * 登录（获取个人授权）
     * @param phone
     * @param password
     * @return
     */
    @POST("http://api.ocean.example/api/auth/login")
    @FormUrlEncoded
    Observable<BaseResponse<OceanAuthBean>> loginAccount(@Field("login") String phone,
                                                         @Field("password") String password);

    /**
     * 微信登录
     * @param openid
     * @param unionid
     * @param sex
     * @param nickName
     * @param province
     * @param city
     * @param country
     * @param headImgUrl
     * @return
     */
    @POST("http://api.ocean.example/api/auth/wxLogin")
    @FormUrlEncoded
    Observable<BaseResponse<OceanAuthBean>> loginAccountByWx(@Field("openid") String openid,
                                                             @Field("unionid") String unionid,
                                                             @Field("sex") String sex,
                                                             @Field("nickname") String nickName,
                                                             @Field("province") String province,
                                                             @Field("city") String city,
                                                             @Field("country") String country,
                                                             @Field("headimgurl") String headImgUrl);

    /**
     * 微信登录返回未绑定信息时调用
     * @param map
     * @return
     */
    @POST("http://api.ocean.example/api/auth/wxLogin")
    Observable<BaseResponse<OceanAuthBean>> loginAccountByWx(@Body Map<String, Object> map);


    /**
     * 绑定手机号
     * @param openid
     * @param unionid
     * @param phone
     * @param code
     * @param user_code 推荐码
     * @return
     */
    @POST("http://api.ocean.example/api/auth/bindPhone")
    @FormUrlEncoded
    Observable<BaseResponse<OceanAuthBean>> bindPhoneByWx(@Field("openid") String openid,
                                                          @Field("unionid") String unionid,
                                                          @Field("phone") String phone,
                                                          @Field("code") String code,
                                                          @Field("user_code") String user_code);

    /**
     * 获取当前登录用户信息
     * @return
     */
    @POST("http://api.ocean.example/api/user/userinfo")
    Observable<BaseResponse<UserInfoBean>> getCurrentUserInfo();

    /**
     * 修改昵称
     * @param name
     * @return
     */
    @POST("http://api.ocean.example/api/user/updateUserInfo")
    @FormUrlEncoded
    Observable<BaseResponse> updateUserInfo(@Field("name") String name);

    /**
     * 修改头像
     * @param avatar_id
     * @return
     */
    @POST("http://api.ocean.example/api/user/avatar")
    @FormUrlEncoded
    Observable<BaseResponse> updateUserAvatar(@Field("avatar") int avatar_id);

    /**
     * 重设登录密码
     * @param password
     * @param old_password
     * @return
     */
    @POST("http://api.ocean.example/api/UserPassMake/resetPass")
    @FormUrlEncoded
    Observable<BaseResponse> resetLoginPwd(@Field("password") String password,
                                           @Field("old_password") String old_password);

    /**
     * 忘记登录密码
     * @param phone
     * @param password
     * @param verifiable_code
     * @return
     */
    @POST("http://api.ocean.example/api/UserPassMake/retrieve")
    @FormUrlEncoded
    Observable<BaseResponse> resetLoginPwdByPhone(@Field("phone") String phone,
                                                  @Field("password") String password,
                                                  @Field("verifiable_code") String verifiable_code);

    /**
     * 设置支付密码
     * @param password
     * @param old_pay_password
     * @param type  0第一次设置 1重设
     * @return
     */
    @POST("http://api.ocean.example/api/UserPassMake/setPayPassword")
    @FormUrlEncoded
    Observable<BaseResponse> resetPayPwd(@Field("password") String password,
                                          @Field("old_pay_password") String old_pay_password,
                                          @Field("type") int type);

    /**
     * 忘记支付密码
     * @param phone
     * @param pay_password
     * @param code
     * @return
     */
    @POST("http://api.ocean.example/api/UserPassMake/resetPayPassWord")
    @FormUrlEncoded
    Observable<BaseResponse> resetPayPwdByPhone(@Field("phone") String phone,
                                                @Field("pay_password") String pay_password,
                                                @Field("code") String code);

    /**
     * 获取用户当前中奖订阅额 不参与日结
     * @return
     */
    @POST("http://api.ocean.example/api/user/getTodayIncomeList")
    @FormUrlEncoded
    Observable<BaseResponse<List<TodayIncomeBean>>> getTodayIncomeList(@Field("page") int page,
                                                                       @Field("limit") int limit);

    /**
     * 获取h5链接
     * @return
     */
    @POST("http://api.ocean.example/api/Apk/h5DownloadLink")
    Observable<BaseResponse<H5UrlBean>> getH5Url();

    /**
     * 获取推荐用户列表
     * @return
     */
    @POST("http://api.ocean.example/api/user/recommends")
    @FormUrlEncoded
    Observable<BaseResponse<List<UserInfoBean>>> getRecommendUserList(@Field("page") int page,
                                                                      @Field("limit") int limit);

    /**
     * 用户自己的团队
     * @return
     */
    @POST("http://api.ocean.example/api/Team/myTeam")
    Observable<BaseResponse<MineTeamBean>> getMineTeam();

    /**
     * 团队数据
     * @return
     */
    @POST("http://api.ocean.example/api/Team/myTeam2")
    Observable<BaseResponse<MineTeamBean>> getMineTeamV2();

    /**
     * 自己的直推数据
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/Team/myDirectTeam")
    Observable<BaseResponse<List<MineTeamItemBean>>> getMineDirectTeamList(@Field("is_certification") int is_certification,
                                                                           @Field("page") int page,
                                                                           @Field("limit") int limit);
    /**
     * 团队新数据改版直推
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/Team/myDirectTeam2")
    Observable<BaseResponse<List<MineTeamItemBean>>> getMineDirectTeamListV2(@Field("is_valid") int is_valid,
                                                                           @Field("page") int page,
                                                                           @Field("limit") int limit);

    /**
     * 获取直推排行榜列表
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/Rank/directList")
    Observable<BaseResponse<List<TeamRankItemBean>>> getTeamDirectList(@Field("page") int page,
                                                       @Field("limit") int limit);

    /**
     * 获取指定用户数据
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/User/toUserInfo")
    Observable<BaseResponse<TheUserInfoBean>> getTheUserInfo(@Field("phone") String phone);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/Withdraw/bindingPhone")
    Observable<BaseResponse> bindPhone(@Field("code") String code, @Field("withdraw_phone") String withdraw_phone);

    /**
     * 解绑手机号
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/Withdraw/unbindPhone")
    Observable<BaseResponse> unBindPhone(@Field("pay_password") String pay_password);

    /**
     * 获取推荐群组列表
     * @return
     */
    @GET("http://api.ocean.example/api/easemob/Group/commendGroup")
    Observable<BaseResponse<List<ChatGroupBean>>> getRecommendGroupList(@Query("page") int page, @Query("limit") int limit);

    /**
     * 登录（使用uping获取个人授权）
     * @param uping_token
     * @return
     */
    @POST("http://api.ocean.example/api/user/tokenChange")
    @FormUrlEncoded
    Observable<BaseResponse<OceanAuthBean>> loginByUping(@Field("up_token") String uping_token);

    /**
     * 获取U-PING Auth认证
     */
    @POST("http://api.ocean.example/api/user/exchangeSnsToken")
    Observable<BaseResponse<OceanExchangeTokenBean>> exchangeSnsToken();

}
