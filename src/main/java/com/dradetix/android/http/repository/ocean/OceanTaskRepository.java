/*
 * Exposes the server's task, reward, exchange, transfer, ranking and red-packet calls as RxJava
 * Observables built on the service from getRequestService(). Every chain subscribes upstream on
 * the IO scheduler and delivers results on the Android main thread, so any map step runs on an IO
 * thread. Methods typed with BaseResponse pass the whole response through and leave the success
 * check to the caller. The others unwrap the data, either ending the stream with
 * ServerCodeErrorException when isSuccess() is false or handing that step to BaseRespIntercept.
 * The class keeps no state of its own.
 */
package com.dradetix.android.http.repository.ocean;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.app.rx.BaseRespIntercept;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.entity.reward.RankBean;
import com.dradetix.android.entity.reward.RankConfigBean;
import com.dradetix.android.entity.reward.TaskRewardItemBean;
import com.dradetix.android.entity.reward.TaskVideoAwardBean;
import com.dradetix.android.entity.task.RedPacketTaskBean;
import com.dradetix.android.http.service.ocean.OceanTaskService;
import com.dradetix.baseproject.http.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OceanTaskRepository extends BaseRepository<OceanTaskService> {
    /**
     * Tells BaseRepository which service interface getRequestService() returns for this
     * repository.
     */
    @Override
    protected Class<OceanTaskService> getServiceClass() {
        return OceanTaskService.class;
    }

    /**
     * Returns the raw response; the caller must check isSuccess() and read the list itself.
     */
    public Observable<BaseResponse<List<TaskRewardItemBean>>> getTaskList() {
        return getRequestService().getTaskList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<TaskVideoAwardBean>> taskVideoAward(String taskId) {
        return getRequestService().taskVideoReward(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<ExchangeConfigItemBean>> getExchangeConfigList() {
        return getRequestService().getExchangeConfigList()
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * num is sent as a double together with paypass; the caller reads the outcome from the
     * returned response.
     */
    public Observable<BaseResponse> exchange(String fromType, String toType,
                                             double num, String paypass) {
        return getRequestService().exchange(fromType, toType, num, paypass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> transfer(String toUserId, String coinType,
                                             double num, String paypass) {
        return getRequestService().transfer(toUserId, coinType, num, paypass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 广告页获取广告到了奖励条件后，请求此接口发放奖励
     * @param taskId        任务ID
     * @return              接口返回的数据
     */
    public Observable<String> taskAdvertReward(String taskId) {
        return getRequestService().taskAdvertReward(taskId)
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    // The success payload is itself a wrapper whose own getData() yields the
                    // emitted string; a null at either level ends the stream in onError rather
                    // than emitting.
                    return response.getData().getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取榜单配置
    public Observable<RankConfigBean> getRankConfig() {
        return getRequestService().getRankConfig()
                .map(new Function<BaseResponse<RankConfigBean>, RankConfigBean>() {
                    @Override
                    public RankConfigBean apply(BaseResponse<RankConfigBean> response)
                            throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }

                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取任务榜
    public Observable<RankBean> getTaskRankList(int page, int size) {
        return getRequestService().getTaskRankList(page, size)
                .map(new Function<BaseResponse<RankBean>, RankBean>() {
                    @Override
                    public RankBean apply(BaseResponse<RankBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }

                        return response.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 获取团队榜
    public Observable<RankBean> getTeamRankList(int page, int size) {
        // Ranking data comes from getTasKTeamDirectList, and unwrapping is left to
        // BaseRespIntercept rather than an inline isSuccess() check.
        return getRequestService().getTasKTeamDirectList(page, size)
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 红包任务数据
    public Observable<List<RedPacketTaskBean>> winRedPacket() {
        return getRequestService().winRedPacket()
                .map(new BaseRespIntercept<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the raw response, so whether the red packet was received is known only once the
     * caller reads it.
     */
    public Observable<BaseResponse> receiveRedPacket() {
        return getRequestService().receiveRedPacket()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
