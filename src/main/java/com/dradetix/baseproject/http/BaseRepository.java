/*
 * Holds one service proxy per repository, fetched from RetrofitManager in the constructor using
 * the class returned by getServiceClass().
 */
package com.dradetix.baseproject.http;

/**
 * Model基类对象
 */
public abstract class BaseRepository<T> {

    private T mRequestService;

    public BaseRepository() {
        mRequestService = RetrofitManager.obtainRetrofitService(getServiceClass());
    }

    public T getRequestService() {
        return mRequestService;
    }

    protected abstract Class<T> getServiceClass();
}
