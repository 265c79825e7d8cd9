/*
 * Coordinates a single pending post. sendDynamic saves the post under one preferences key,
 * enqueues a one-time SendDynamicWork that needs a network and carries the post as JSON, and polls
 * that work's WorkInfo every 500 ms. The poller passes the worker's "progress" value to each
 * registered listener. Once the work finishes, it reports onError for FAILED or CANCELLED and
 * onSuccess(null) otherwise, then stops. The saved record also marks a post in flight: start()
 * reads it back to classify the state and resume polling, and retry() and cancel() act only when
 * start() reports failure. The listener list and poll handle are static and shared by all callers.
 */
package com.dradetix.android.work;

import android.text.TextUtils;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.request.SendDynamicBean;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.utils.SPUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 发表动态管理
 */
public class SendDynamicManager {
    /**
     * Copy-on-write so the poller can iterate while listeners register or unregister inside a
     * callback; the contains() check keeps each listener at most once.
     */
    private static List<OnSendDynamicProgressListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Handle of the current poll, set in doOnSubscribe and cleared by cancelCounting; start()
     * checks it to decide whether polling must be resumed.
     */
    private static Disposable mCountingDisposable;

    public static void registerListener(OnSendDynamicProgressListener listener){
        if (listeners.contains(listener)){
            return;
        }
        listeners.add(listener);
    }

    public static void unRegisterListener(OnSendDynamicProgressListener listener){
        listeners.remove(listener);
    }

    /**
     * 开始发表
     */
    public static void sendDynamic(SendDynamicBean dynamic) {
        // A null post is ignored. Otherwise the post is saved before enqueueing so
        // isDynamicProgressing() is true at once; the request is tagged with sys_mark and the
        // worker reads the JSON back from the "data" input key.
        if (dynamic==null){
            return;
        }
        //保存数据到本地
        SPUtils.getInstance().saveObject("send_dynamic_info",dynamic);

        //定义网络约束条件
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        //定义一次性后台任务
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SendDynamicWork.class)
                .addTag(dynamic.getSys_mark())
                .setInputData(new Data.Builder().putString("data",new Gson().toJson(dynamic)).build())
                .setConstraints(constraints)
                .build();
        //提交后台任务执行
        WorkManager.getInstance(AppManager.getAppManager().getApplication()).enqueue(request);
        // Polling uses the request id known here; the saved record only gets this id when
        // SendDynamicWork.createWork runs, so until then start() returns 0 for it.
        startCounting(request.getId().toString());
    }

    /**
     * 是否有正在发表的动态
     */
    public static boolean isDynamicProgressing(){
        // True from sendDynamic until the worker succeeds or cancel() removes the record; a failed
        // post stays saved, so this also reports true after failure.
        return SPUtils.getInstance().isDataExist("send_dynamic_info");
    }

    /**
     * 检查后台发表任务状态,返回值含义
     * -2：异常
     * -1：没有任何后台任务在进行
     * 0：任务正在进行中
     * 1：任务执行失败
     * 2：任务执行成功
     */
    public static int start(){
        // Example: no saved record gives -1; a record saved by sendDynamic but not yet picked up
        // by the worker has no work id and gives 0.
        final SendDynamicBean dynamic = SPUtils.getInstance().getObject("send_dynamic_info", SendDynamicBean.class);
        if (dynamic == null){
            return -1;
        }
        final String uuid = dynamic.getWork_uuid();
        if (TextUtils.isEmpty(uuid)){
            return 0;
        }
        try {
            // get() blocks the caller until WorkManager answers; a malformed id in UUID.fromString
            // or a failed lookup lands in the catch and yields -2.
            WorkInfo workInfo = WorkManager.getInstance(AppManager.getAppManager().getApplication()).getWorkInfoById(UUID.fromString(uuid)).get();
            // Finished covers SUCCEEDED, FAILED and CANCELLED; only SUCCEEDED reaches the branch
            // returning 2.
            if (workInfo.getState().isFinished()){
                //任务结束
                if (workInfo.getState() == WorkInfo.State.FAILED || workInfo.getState() == WorkInfo.State.CANCELLED){
                    //发表失败也认为是结束了，因为要设置状态和通知用户是否重发
                    return 1;
                }else {
                    return 2;
                }
            }else {
                //任务正在进行，没有轮询时重新开始轮询
                if (mCountingDisposable==null || mCountingDisposable.isDisposed()){
                    // Resumes listener updates for a work still running, without starting a second
                    // poll while one is live.
                    startCounting(uuid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
        return 0;
    }
    /**
     * 重发动态，发表失败状态下有效
     */
    public static void retry(){
        // Only a failed or cancelled work (code 1) is resent; any other state leaves everything
        // untouched.
        if (1==start()){
            // cancelAllWork() cancels every WorkManager request of the app, not only this one. The
            // saved record is then sent again without the cancelled work's id, so start() counts it
            // as in progress until createWork writes the new id and state.
            WorkManager.getInstance(AppManager.getAppManager().getApplication()).cancelAllWork();
            // Non-null here, since start() returned 1 only after reading this record; it is read
            // again because start() returns only a code.
            SendDynamicBean dynamic = SPUtils.getInstance().getObject("send_dynamic_info", SendDynamicBean.class);
            dynamic.setWork_uuid(null);
            sendDynamic(dynamic);
        }
    }

    /**
     * 取消发表，发表失败状态下有效
     */
    public static void cancel(){
        // Only after failure: stops all of the app's work and deletes the saved record, after
        // which isDynamicProgressing() is false and start() returns -1.
        if (1==start()){
            WorkManager.getInstance(AppManager.getAppManager().getApplication()).cancelAllWork();
            SPUtils.getInstance().remove("send_dynamic_info");
        }
    }

    /**
     * Polls the work by id every 500 ms, each tick blocking on WorkManager's future inside map.
     * While the work runs, the worker's "progress" int (default 0) goes to every listener; on the
     * first finished state the poll is disposed and each listener gets onError or onSuccess(null).
     */
    private static void startCounting(final String uuid) {
        Observable
                .interval(500, TimeUnit.MILLISECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Stored before the first tick so cancelCounting and start() can see this
                        // poll.
                        mCountingDisposable = disposable;
                    }
                })
                .map(new Function<Long, WorkInfo>() {
                    @Override
                    public WorkInfo apply(Long aLong) throws Exception {
                        return WorkManager.getInstance(AppManager.getAppManager().getApplication()).getWorkInfoById(UUID.fromString(uuid)).get();
                    }
                })
                .subscribe(new BaseHandleSubscriber<WorkInfo>(null) {
                    @Override
                    protected void onSuccess(WorkInfo workInfo) {
                        Timber.d(workInfo.toString());
                        if (!workInfo.getState().isFinished()){
                            int progress = workInfo.getProgress().getInt("progress", 0);
                            for (OnSendDynamicProgressListener listener : listeners){
                                listener.onProgress(progress);
                            }
                        }else {
                            // Stops the interval first so the finished state is reported to
                            // listeners once.
                            cancelCounting();
                            if (workInfo.getState() == WorkInfo.State.FAILED || workInfo.getState() == WorkInfo.State.CANCELLED){
                                for (OnSendDynamicProgressListener listener : listeners){
                                    listener.onError("发送失败");
                                }
                            }else {
                                for (OnSendDynamicProgressListener listener : listeners){
                                    listener.onSuccess(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error anywhere in the chain, such as a failed lookup in map, ends
                        // polling without calling the listeners here; start() can resume polling
                        // later.
                        cancelCounting();
                    }
                });
    }

    private static void cancelCounting(){
        if (null != mCountingDisposable && !mCountingDisposable.isDisposed()){
            mCountingDisposable.dispose();
        }
        // Cleared to null so start() treats polling as stopped and may begin a new one.
        mCountingDisposable = null;
    }
}
