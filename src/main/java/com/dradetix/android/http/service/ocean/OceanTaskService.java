package com.dradetix.android.http.service.ocean;

import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.entity.reward.RankBean;
import com.dradetix.android.entity.reward.RankConfigBean;
import com.dradetix.android.entity.reward.TaskRewardItemBean;
import com.dradetix.android.entity.reward.TaskVideoAwardBean;
import com.dradetix.android.entity.task.RedPacketTaskBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <p>描述：海的任务API服务</p>
 */
public interface OceanTaskService {

    /**
     * 获取任务列表
     * @return
     */
    @POST("http://api.ocean.example/api/Task/taskList")
    Observable<BaseResponse<List<TaskRewardItemBean>>> getTaskList();

    /**
     * 获取中奖红包
     * @return
     */
    @POST("http://api.ocean.example/api/groupWinMessage/list")
    Observable<BaseResponse<List<RedPacketTaskBean>>> winRedPacket();

    /**
     * 领取中奖红包
     * @return
     */
    @POST("http://api.ocean.example/api/groupWinMessage/receive")
    Observable<BaseResponse> receiveRedPacket();

    /**
     * 花呗转账
     * @param asset_name
     * @param to_user
     * @param number
     * @param pay_password
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/Transfer/add")
    Observable<BaseResponse> transfer(@Field("asset_name") String asset_name,
                                      @Field("to_user") String to_user,
                                      @Field("number") double number,
                                      @Field("pay_password") String pay_password);

    /**
     * 获取广告奖励
     * @param reward_type
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/Task/adReward")
    Observable<BaseResponse<SimpleData>> taskAdvertReward(@Field("type") String reward_type);

    /**
     * 花呗转化任务
     * @param asset_name
     * @param to_asset_name
     * @param number
     * @param platform 1花呗转送信额 2花呗转通信额 3通信额转花呗
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/Exchange/add")
    Observable<BaseResponse> exchange(@Field("asset_name") String asset_name,
                                      @Field("to_asset_name") String to_asset_name,
                                      @Field("number") double number,
                                      @Field("platform") String platform);

    /**
     * 获取排行榜列表
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/Rank/taskList")
    Observable<BaseResponse<RankBean>> getTaskRankList(@Field("page") int page,
                                                       @Field("limit") int limit);

    /**
     * 查看任务领取视频广告是否有奖励
     * @param task_id
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/Task/videoReward")
    Observable<BaseResponse<TaskVideoAwardBean>> taskVideoReward(@Field("task_id") String task_id);

    /**
     * 获取团队直推排行榜列表
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.ocean.example/api/Rank/directList")
    Observable<BaseResponse<RankBean>> getTasKTeamDirectList(@Field("page") int page,
                                                             @Field("limit") int limit);

    /**
     * 获取直推排行奖金配置
     * @return
     */
    @POST("http://api.ocean.example/api/Rank/rankConfig")
    Observable<BaseResponse<RankConfigBean>> getRankConfig();

    /**
     * 获取转化配置列表
     * @return
     */
    @POST("http://api.ocean.example/api/Exchange/config")
    Observable<BaseResponse<List<ExchangeConfigItemBean>>> getExchangeConfigList();
}
