/*
 * A contract for a paged list screen. refreshData starts a load, either fresh or at a given page,
 * and requestNetData fetches data, with isLoadMore telling a next-page load apart from a refresh.
 * Results come back through the cache-success, net-success or net-error callbacks. Paging state is
 * read through getPage, getPageSize and getMaxId, and the RecyclerView is set up from the adapter,
 * layout manager and item decoration getters. Lazy loading, refresh and load-more are all enabled
 * unless overridden.
 */
package com.dradetix.baseproject.interfaces;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Des: 列表
 */
public interface IBaseListView<T> {

    /**
     * 列表进入后加载或者下拉刷新事件处理
     */
    void refreshData();

    /**
     * 重置页码指定页码，进行刷新
     * @param page 页码
     */
    void refreshData(int page);

    /**
     * 初始化http请求
     */
    void requestNetData(boolean isLoadMore);

    /**
     * 请求网络数据前，先根据设置请求本地数据
     * @param datas 本地数据
     */
    void onCacheResponseSuccess(List<T> datas);

    /**
     * 请求网络数据成功时
     */
    void onNetResponseSuccess(List<T> data, boolean isFromCache);

    /**
     * 请求网络数据失败时
     */
    void onNetResponseError(Throwable throwable, boolean isFromCache);

    /**
     * 是否启动懒加载功能，默认启动
     */
    default boolean isLazyLoad(){ return true; }

    /**
     * 是否开启刷新功能，默认启动
     */
    default boolean isEnableRefresh(){ return true; }

    /**
     * 是否启动加载更多，默认启动
     */
    default boolean isEnableLoadMore(){ return true; }

    /**
     * 每页大小
     */
    int getPageSize();

    /**
     * 页码
     */
    int getPage();
    /**
     * This is another paging value next to getPage, declared long, unlike the int page number and
     * page size.
     */
    long getMaxId();
    List<T> getListData();

    RecyclerView.Adapter getAdapter();
    
    /**
     * 设置RecycleView 的 LayoutManager
     */
    RecyclerView.LayoutManager getLayoutManager();

    /**
     * 设置子项的分割线
     */
    RecyclerView.ItemDecoration getItemDecoration();
}
