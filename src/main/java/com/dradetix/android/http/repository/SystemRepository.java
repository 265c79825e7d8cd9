/*
 * Wraps the system endpoints of SystemService as RxJava observables that run on the io scheduler
 * and deliver on the Android main thread. The system configuration is the only shared state. The
 * constructor loads it from SPUtils under "system_config", getSystemConfigFromServer refreshes
 * both the field and that stored copy, and getSystemConfig starts a refresh only when nothing is
 * cached. Each config refresh also pulls every advert through getAllAdvert, which rewrites the
 * advert box from ObCacheManager. The other methods are independent one-shot requests or
 * cache-directory tasks.
 */
package com.dradetix.android.http.repository;

import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.android.entity.SystemConfigBean;
import com.dradetix.android.entity.advert.AdvertSpaceListBean;
import com.dradetix.android.entity.agreement.SystemHelpBean;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.service.SystemService;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.http.BaseRepository;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemRepository extends BaseRepository<SystemService> {
    private SystemConfigBean mSystemConfig;

    @Override
    protected Class<SystemService> getServiceClass() {
        return SystemService.class;
    }

    public SystemRepository() {
        super();
        // Restores the copy saved by getSystemConfigFromServer so callers get a value before any
        // network request; it stays null when nothing was stored yet.
        mSystemConfig = SPUtils.getInstance().getObject("system_config",
                SystemConfigBean.class);
    }

    /**
     * Returns the cached config at once. When it is null a refresh is started with an empty
     * success handler, but that request is asynchronous, so this same call still returns null and
     * only later calls see the fetched value.
     */
    public SystemConfigBean getSystemConfig() {
        if (mSystemConfig == null) {
            getSystemConfigFromServer()
                    .subscribe(new BaseHandleSubscriber<SystemConfigBean>(null) {
                        @Override
                        protected void onSuccess(SystemConfigBean bean) {

                        }
                    });
        }
        return mSystemConfig;
    }

    /**
     * 获取云信客服消息接收号
     */
    public long getSystemImHelperId() {
        // 0 is the fallback when the config is still null (the NullPointerException is caught
        // below) or when the helper user id is not a decimal long, e.g. an empty string.
        long result = 0;
        try {
            result = Long.parseLong(getSystemConfig().getImHelperUser());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The first request's config object is kept and only its service_user is overwritten from
     * getSystemConfig2, so the second request starts only after the first has emitted.
     */
    public Observable<SystemConfigBean> getSystemConfigFromServer() {
        return getRequestService().getSystemConfig()
                .flatMap(new Function<SystemConfigBean, ObservableSource<SystemConfigBean>>() {
                    @Override
                    public ObservableSource<SystemConfigBean> apply(SystemConfigBean systemConfigBean) throws Exception {
                        return getRequestService().getSystemConfig2()
                                .map(new Function<BaseResponse<SystemConfigBean>, SystemConfigBean>() {
                                    @Override
                                    public SystemConfigBean apply(BaseResponse<SystemConfigBean> baseResponse) throws Exception {
                                        if (!baseResponse.isSuccess()) {
                                            throw new ServerCodeErrorException(baseResponse);
                                        }
                                        systemConfigBean.setService_user(baseResponse.getData().getService_user());
                                        return systemConfigBean;
                                    }
                                });
                    }
                })
                .retry(2)
                .map(systemConfigBean -> {
                    // This step runs after retry(2), which resubscribes the whole two-request
                    // chain up to two more times, giving at most three attempts. Only a merged
                    // success is written to the field and to SPUtils, so both copies match.
                    mSystemConfig = systemConfigBean;
                    SPUtils.getInstance().saveObject("system_config", mSystemConfig);
                    return systemConfigBean;
                })
                .flatMap(systemConfigBean -> {
                    // Every config refresh also fetches the adverts, then drops that list and
                    // passes the config on. getAllAdvert turns its own errors into an empty list,
                    // so an advert failure never fails the config refresh.
                    return getAllAdvert().map(uPAdvertListBeans -> {
                        return systemConfigBean;
                    });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取版本更新信息
     */
    public Observable<AndroidVersionBean> getAndroidVersion() {
        // Only the first element is used. A null or empty list yields a blank AndroidVersionBean
        // instead of an error.
        return getRequestService().getAndroidVersion(101, "android")
                .map(list -> {
                    if (list != null && list.size() > 0) {
                        return list.get(0);
                    }
                    return new AndroidVersionBean();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发送验证码(未登录)
     */
    public Observable<Object> getNonMemberVerifyCode(String phone, String codeType) {
        return getRequestService().getNonMemberVerifyCode(phone, codeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发送验证码
     */
    public Observable<Object> getMemberVerifyCode(String phone, String codeType) {
        return getRequestService().getMemberVerifyCode(phone, codeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 意见反馈
     *
     * @param text 内容
     */
    public Observable<Object> systemFeedback(String text) {
        // The second argument is the current user id followed by the epoch millis as decimal text
        // with no separator, e.g. user 42 at 5000 ms gives "425000".
        return getRequestService().systemFeedback(text, "" + AppUtils.getCurrentUserId() + System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取缓存目录大小
     */
    public Observable<String> getCacheDirSize() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The directory walk runs on the io thread, and FileUtils.getDirSizeUnit returns
                // the size as a string that already includes its unit.
                emitter.onNext(FileUtils.getDirSizeUnit(FileUtils.getCacheFile(AppManager.getAppManager().getApplication(), true)));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 清理缓存目录
     */
    public Observable<Boolean> cleanCache() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(FileUtils.deleteDir(FileUtils.getCacheFile(AppManager.getAppManager().getApplication(), true)));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取所有广告
     */
    public Observable<List<UPAdvertListBean>> getAllAdvert() {
        // The space list supplies the ids to query and an id-to-space map. The advert details are
        // then labelled with their space name and replace the cached adverts wholesale.
        return getRequestService().getAllAdvertSpace()
                .subscribeOn(Schedulers.io())
                .<List<UPAdvertListBean>>flatMap(list -> {
                    StringBuilder stringBuilder = new StringBuilder();
                    Map<Object, String> map = new HashMap<>();
                    for (AdvertSpaceListBean da : list) {
                        // Each id is prefixed with a comma, e.g. ids 3 and 7 build ",3,7", and
                        // deleting the first character leaves "3,7".
                        stringBuilder.append(",").append(da.id);
                        map.put(da.id, da.space);
                    }
                    // An empty space list skips the second request and emits an empty list,
                    // leaving the advert box untouched.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(0);
                        String ids = stringBuilder.toString();
                        return getRequestService().getAllAdvertInfo(ids)
                                .map(l -> {
                                    for (UPAdvertListBean bean : l) {
                                        bean.setSpace_name(map.get(bean.getSpace_id()));
                                    }
                                    // Clearing before put makes the box hold exactly the latest
                                    // server list, so adverts missing from it are removed locally
                                    // too.
                                    ObCacheManager.getInstance().getAdvertBox().removeAll();
                                    ObCacheManager.getInstance().getAdvertBox().put(l);
                                    return l;
                                });
                    }
                    return Observable.just(new ArrayList<>());
                })
                .onErrorReturn(throwable -> {
                    // Any failure in either request or in the box writes becomes an empty list, so
                    // subscribers such as getSystemConfigFromServer see success.
                    return new ArrayList<>();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static final int SYSTEM_HELP_TYPE_ABOUT_US = 1;
    public static final int SYSTEM_HELP_TYPE_USER_AGREEMENT = 2;
    public static final int SYSTEM_HELP_TYPE_PRIVACY_AGREEMENT = 3;
    public static final int SYSTEM_HELP_TYPE_TASK_USER_AGREEMENT = 4;//任务用户服务协议
    public static final int SYSTEM_HELP_TYPE_TASK_SHOP_AGREEMENT = 5;//任务商户服务协议
    public static final int SYSTEM_HELP_TYPE_TASK_USER_RULE = 6;//任务用户规则
    public static final int SYSTEM_HELP_TYPE_TASK_SHOP_RULE = 7;//任务商户规则

    /**
     * With SOURCE retention this marker is dropped at compile time and checks nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemHelpType {
    }

    public Observable<SystemHelpBean> getSystemHelpInfo(@SystemHelpType int helpType) {
        return getRequestService().getSystemHelpInfo(helpType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<String>> getSensitive() {
        return getRequestService().getSensitive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
