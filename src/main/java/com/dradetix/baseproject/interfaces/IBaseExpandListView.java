/*
 * Narrows the list contract to two-level lists. The data comes through a
 * BaseExpandableListAdapter, and the RecyclerView adapter, layout manager and item decoration
 * default to null, so implementers need not supply them.
 */
package com.dradetix.baseproject.interfaces;

import android.widget.BaseExpandableListAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Des: 二级列表
 */
public interface IBaseExpandListView<T> extends IBaseListView<T> {

    @Override
    default RecyclerView.Adapter getAdapter() {
        return null;
    }

    /**
     * This is the only abstract method the interface adds.
     */
    BaseExpandableListAdapter getExpandAdapter();

    /**
     * 设置RecycleView 的 LayoutManager
     */
    @Override
    default RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    /**
     * 设置子项的分割线
     */
    @Override
    default RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
