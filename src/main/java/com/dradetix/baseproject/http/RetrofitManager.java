/*
 * Hands out dynamic proxies for Retrofit service interfaces and resolves each call to a real
 * Retrofit service kept in an LRU cache of 200 entries keyed by interface name. init must supply
 * the Application and Retrofit instance before any proxy method runs, though creating the proxy
 * itself does not touch them. Observable and Single calls look up the service only when
 * subscribed; other return types look it up at call time.
 */
package com.dradetix.baseproject.http;

import android.app.Application;
import android.content.Context;

import com.dradetix.baseproject.http.cache.Cache;
import com.dradetix.baseproject.http.cache.LruCache;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import retrofit2.Retrofit;

public class RetrofitManager {

    static Application mApplication;
    static Retrofit mRetrofit;
    static Cache<String, Object> mRetrofitServiceCache;

    public static void init(Application application, Retrofit retrofit) {
        mApplication = application;
        mRetrofit = retrofit;
    }

    public static synchronized <T> T obtainRetrofitService(Class<T> clazz) {
        return createWrapperService(clazz);
    }

    @SuppressWarnings("unchecked")
    private static <T> T createWrapperService(Class<T> clazz) {
        // Each call finds the method with the same name and parameter types on the cached service
        // and invokes it with the caller's arguments.
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                if (method.getReturnType() == Observable.class) {
                    // Deferring means the service lookup and the Retrofit call happen per
                    // subscription, so an exception from the lookup reaches the subscriber as an
                    // error.
                    return Observable.defer(() -> {
                        T t = getRetrofitService(clazz);
                        return (Observable) getRetrofitMethod(t, method).invoke(t, args);
                    });
                } else if (method.getReturnType() == Single.class) {
                    return Single.defer(() -> {
                        T t = getRetrofitService(clazz);
                        return (Single) getRetrofitMethod(t, method).invoke(t, args);
                    });
                } else {
                    T t = getRetrofitService(clazz);
                    return getRetrofitMethod(t, method).invoke(t, args);
                }
            }
        });
    }

    /**
     * @return 缓存中的Retrofit服务对象,没有则创建并放入缓存
     */
    private static <T> T getRetrofitService(Class<T> clazz) {
        // The cache is created lazily on the first proxied call.
        if (mRetrofitServiceCache == null) {
            mRetrofitServiceCache = new LruCache(200);
        }
        Object retrofitService = mRetrofitServiceCache.get(clazz.getCanonicalName());
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(clazz);
            mRetrofitServiceCache.put(clazz.getCanonicalName(), retrofitService);
        }
        return (T) retrofitService;
    }

    private static <T> Method getRetrofitMethod(T t, Method method) throws NoSuchMethodException {
        // getMethod finds only public methods, and every interface method is public.
        return t.getClass().getMethod(method.getName(), method.getParameterTypes());
    }

    public static Context getContext() {
        return mApplication;
    }
}
