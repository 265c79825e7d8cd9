/*
 * Drives a paged list: initView wires the RecyclerView through a header/footer wrapper, an
 * optional empty/error page and a SmartRefreshLayout whose pull-down restarts at page 1 and whose
 * pull-up advances mPage. Subclasses issue the request in requestNetData(isRefresh) and report
 * back through onNetResponseSuccess, onNetResponseError or onCacheResponseSuccess, which update
 * mListData, the page counter and the refresh layout's finish and no-more-data state. refreshData
 * then notifies the adapter and picks the empty or success page. initView must run before any
 * other method that touches the views.
 */
package com.dradetix.baseproject.delegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.interfaces.IBaseListView;
import com.dradetix.baseproject.interfaces.IProgressBar;
import com.dradetix.baseproject.widget.LoadPageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表管理接口实现类(分页列表，上下拉刷新，空界面处理)
 */
public abstract class ListDelegate<T> implements IBaseListView<T> {

    /**
     * Page size for the no-more-data test: a page that returns fewer than 15 items ends paging.
     */
    private static final int DEFAULT_PAGE_SIZE = 15;
    private static final int DEFAULT_PAGE = 1;

    protected Context mContext;
    protected IBaseDisposable mDisposable;
    protected IProgressBar mProgressbar;
    /**
     * 1-based page counter: refresh resets it, load-more increments it before requesting, and a
     * failed load-more decrements it, so after a failure it points back at the last loaded page.
     */
    protected int mPage = DEFAULT_PAGE;

    protected RecyclerView mRecyclerView;
    protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    protected SmartRefreshLayout mRefreshLayout;
    private LoadPageView mLoadPageView;
    public List<T> mListData = new ArrayList<>();

    /**
     * Stores the disposable holder and progress bar in protected fields that subclasses read.
     */
    public void setupDPInterface(IBaseDisposable disposable, IProgressBar progressBar) {
        mDisposable = disposable;
        mProgressbar = progressBar;
    }

    @CallSuper
    public void initView(Context context, View rootView) {
        mContext = context;
        //初始化RecyclerView
        initListView(rootView);
        //加载空界面
        loadEmptyView(rootView);
        //初始化上拉刷新
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; onNetResponseError steps it back if the
                // load fails.
                mPage++;
                requestNetData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNewDataFromNet();
            }
        });
        mRefreshLayout.setEnableRefresh(isEnableRefresh());
        mRefreshLayout.setEnableLoadMore(isEnableLoadMore());
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);   //没有更多的时候,footer跟随内容
    }

    @CallSuper
    protected void initListView(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mRecyclerView.setLayoutManager(getLayoutManager());
        // The adapter from getAdapter() is wrapped so headers and footers can be added later, and
        // the RecyclerView holds the wrapper, not the raw adapter.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(getAdapter());
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
    }

    @CallSuper
    protected void loadEmptyView(View rootView) {
        // 布局中没有fl_list_container时不显示空界面
        ViewGroup root = rootView.findViewById(R.id.fl_list_container);
        if (root == null) {
            return;
        }
        mLoadPageView = getLoadPageViewBuilder(root).build();
        View.OnClickListener buttonClickListener = v -> startRefresh();
        mLoadPageView.setEmptyButtonClickListener(buttonClickListener);
        mLoadPageView.setErrorButtonClickListener(buttonClickListener);
        mLoadPageView.setEmptyViewImg(R.mipmap.icon_empty_ex);
    }

    protected LoadPageView.Build getLoadPageViewBuilder(ViewGroup root) {
        return new LoadPageView.Build(root)
                .emptyView(R.layout.layout_page_empty_nested)
                .errorView(R.layout.layout_page_error_nested);
    }

    public View getRootView() {
        // Needs initView to have run first; returns the refresh layout's parent view.
        return (View) mRefreshLayout.getParent();
    }

    public void getNewDataFromNet() {
        // Clears any error or empty page before reloading so the list is visible during the
        // request.
        if (mLoadPageView != null) {
            mLoadPageView.setLoadState(LoadPageView.LoadState.SUCCESS);
        }
        mPage = DEFAULT_PAGE;
        requestNetData(true);
    }

    public void startRefresh() {
        if (mLoadPageView != null) {
            mLoadPageView.setLoadState(LoadPageView.LoadState.SUCCESS);
        }
        // 先自动刷新，因为会回调onRefresh(RefreshLayout refreshlayout)接口调用getNewDataFromNet()
        // 如果自动刷新无效，直接调用getNewDataFromNet()
        if (!isEnableRefresh() || !mRefreshLayout.autoRefresh()) {
            getNewDataFromNet();
        }
    }

    @CallSuper
    public void addHeaderView(View header) {
        mHeaderAndFooterWrapper.addHeaderView(header);
    }

    @CallSuper
    public void addFooterView(View footer) {
        mHeaderAndFooterWrapper.addFootView(footer);
    }

    public LoadPageView getLoadPageView() {
        return mLoadPageView;
    }

    @Override
    public int getPage() {
        return mPage;
    }

    @Override
    public int getPageSize() {
        return DEFAULT_PAGE_SIZE;
    }

    @Override
    public long getMaxId() {
        return 0;
    }

    @Override
    public boolean isLazyLoad() {
        // True only while no items are held, for example before the first successful load or cache
        // fill.
        return mListData.size() == 0;
    }

    @Override
    public void onNetResponseSuccess(List<T> data, boolean isRefresh) {
        // Refresh replaces the list and load-more appends. Null or empty data adds nothing but
        // still ends paging: with page size 15, a page of 10 sets no-more-data, while a page of 15
        // leaves load-more on.
        if (isRefresh) {
            mListData.clear();
        }
        if (data != null && data.size() > 0) {
            mListData.addAll(data);
        }
        refreshData();
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setNoMoreData(data == null || data.size() < getPageSize());
        } else {
            // Zero delay, success, and the same no-more-data test as the refresh branch.
            mRefreshLayout.finishLoadMore(0, true, data == null || data.size() < getPageSize());
        }
    }

    @Override
    public void onNetResponseError(Throwable e, boolean isReload) {
        // The error page is shown only for a reload with no headers or footers, so header content
        // stays visible. A failed load-more resets the footer and steps the page back.
        if (isReload && getHeaderCount() == 0 && getFooterCount() == 0 && mLoadPageView != null) {
            mLoadPageView.setLoadState(LoadPageView.LoadState.ERROR);
        }
        if (isReload) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mPage--;
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onCacheResponseSuccess(List<T> data) {
        // 如果已有列表数据则不取缓存数据,所以,获取缓存数据的请求应该在获取网络数据的请求之前调用
        if (mListData.size() == 0 && data != null && data.size() > 0) {
            mListData.addAll(data);
            // Notifies without calling refreshData, so the empty/success page state is not changed
            // here.
            notifyDataSetChanged();
        }
    }

    @CallSuper
    @Override
    public void refreshData() {
        notifyDataSetChanged();
        if (mLoadPageView == null) {
            return;
        }
        // The empty page shows only when there are no items and no header or footer views, so
        // header content counts as something to show.
        if (mListData.isEmpty() && getHeaderCount() == 0 && getFooterCount() == 0) {
            mLoadPageView.setLoadState(LoadPageView.LoadState.EMPTY);
        } else {
            mLoadPageView.setLoadState(LoadPageView.LoadState.SUCCESS);
        }
    }

    @Override
    public void refreshData(int position) {
        notifyDataSetChanged(position);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public List<T> getListData() {
        return mListData;
    }

    /**
     * Goes through the RecyclerView's adapter, which is the header/footer wrapper, so a position
     * passed to the single-item variant counts header rows too.
     */
    protected void notifyDataSetChanged() {
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    protected void notifyDataSetChanged(int position) {
        mRecyclerView.getAdapter().notifyItemChanged(position);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Counts views added through addHeaderView; subclasses using another list widget override both
     * counts.
     */
    public int getHeaderCount() {
        return mHeaderAndFooterWrapper.getHeadersCount();
    }

    public int getFooterCount() {
        return mHeaderAndFooterWrapper.getFootersCount();
    }
}
