/*
 * Base Application that sets up shared services once in onCreate, in a fixed order. It initializes
 * SPUtils, then the app language, then registers the activity lifecycle callbacks. Next it builds
 * one OkHttpClient whose interceptors both go through the subclass's GlobalHttpHandler, and wraps
 * that client in a Retrofit handed to RetrofitManager. Finally it initializes AppManager.
 * onTerminate releases AppManager and unregisters the same callbacks object it registered.
 */
package com.dradetix.baseproject.base;

import android.app.Application;

import com.dradetix.baseproject.base.lifecycle.BaseActivityLifecycle;
import com.dradetix.baseproject.http.GlobalHttpHandler;
import com.dradetix.baseproject.http.RetrofitManager;
import com.dradetix.baseproject.http.log.RequestInterceptor;
import com.dradetix.baseproject.utils.LanguageUtils;
import com.dradetix.baseproject.utils.SPUtils;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApplication extends Application{
    private OkHttpClient mOkHttpClient;
    /**
     * Kept in a field so onTerminate can unregister exactly the instance registered in onCreate.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;

    @Override
    public void onCreate() {
        super.onCreate();

        // SPUtils 初始化
        SPUtils.getInstance().init(this);

        // 初始化 app 语言
        LanguageUtils.setApplicationLanguage(this);
        LanguageUtils.changeLanguage(1);

        //注册 Activity生命周期检测回调
        activityLifecycleCallbacks = getActivityLifecycle();
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        // Fetched once and shared by both interceptors, so the request hook and RequestInterceptor
        // see the same handler.
        GlobalHttpHandler globalHttpHandler = getGlobalHttpHandler();

        //初始化Ok http
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                //全局统一请求预处理
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Application interceptors run in the order added, so the handler can rewrite
                    // the request before RequestInterceptor sees it.
                    request = globalHttpHandler.onHttpRequestBefore(chain, request);
                    return chain.proceed(request);
                })
                .addInterceptor(new RequestInterceptor(globalHttpHandler))
                .build();

        // Uses the same client, so the 30-second timeouts and both interceptors apply to every API
        // call. The RxJava2 adapter lets service methods return Rx types, and Gson converts the
        // bodies.
        Retrofit retrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        //初始化 Api 请求 RetrofitHolder
        RetrofitManager.init(this,retrofit);

        AppManager.getAppManager().init(this);
    }

    /**
     * Read only once, while onCreate builds Retrofit; returning a different URL later has no
     * effect on that instance.
     */
    abstract protected String getBaseUrl();

    abstract protected GlobalHttpHandler getGlobalHttpHandler();

    /**
     * Subclasses may override this to supply their own callbacks; the default is
     * BaseActivityLifecycle.
     */
    protected Application.ActivityLifecycleCallbacks getActivityLifecycle(){
        return new BaseActivityLifecycle();
    }

    /**
     * Returns null until onCreate has built the client.
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // AppManager 释放
        AppManager.getAppManager().release();
        // Activity 生命周期检测回调 释放
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }
}
