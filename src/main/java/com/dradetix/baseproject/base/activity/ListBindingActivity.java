/*
 * Data-binding variant of the list screen with the same flow. It wires the ListDelegate in
 * initView, marks the load page as successful and fetches at once in initData unless the delegate
 * is lazy, and refreshes in onResume while a lazy delegate's list is empty.
 */
package com.dradetix.baseproject.base.activity;

import androidx.databinding.ViewDataBinding;

import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.widget.LoadPageView;

/**
 * The type parameter R is the list item type and T is the binding class. Because R hides the
 * resource class inside this file, resources must be written with their full name.
 */
public abstract class ListBindingActivity<R,T extends ViewDataBinding> extends TitleBarBindingActivity<T>{

    protected ListDelegate<R> mListDelegate;

    @Override
    protected int getLayoutId() {
        // The fully qualified name is needed here because R means the item type parameter in this
        // class.
        return com.dradetix.baseproject.R.layout.activity_list;
    }

    @Override
    protected void initView() {
        mListDelegate = getListDelegate();
        mListDelegate.setupDPInterface(this,this);
        mListDelegate.initView(this,getContView());
    }

    /**
     * 默认直接加载网络数据, isLazyLoad()为true则不执行
     */
    @Override
    protected void initData() {
        // 设置默认加载状态成功
        if(mListDelegate.getLoadPageView() != null){
            mListDelegate.getLoadPageView().setLoadState(LoadPageView.LoadState.SUCCESS);
        }

        // A lazy delegate waits for onResume, which runs right after onCreate.
        if(!mListDelegate.isLazyLoad()){
            mListDelegate.getNewDataFromNet();
        }
    }

    /**
     * 懒加载时, 在onResume()对ListData判空操作后执行
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A refresh happens only while the list is empty, so resuming a screen that already has
        // data does not reload it.
        if(mListDelegate.isLazyLoad() && mListDelegate.getListData().isEmpty()){
            mListDelegate.startRefresh();
        }
    }

    protected abstract ListDelegate<R> getListDelegate();
}
