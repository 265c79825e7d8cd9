/*
 * Swaps the list delegate's RecyclerView setup for an ExpandableListView whose adapter comes from
 * getExpandAdapter(), and reroutes header, footer, count and refresh calls to that view and
 * adapter. Paging, refresh-layout and empty-page logic stay in ListDelegate, which now reads
 * header and footer counts from the ExpandableListView when choosing between the empty, error and
 * success states.
 */
package com.dradetix.baseproject.delegate;

import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.interfaces.IBaseExpandListView;

/**
 * ExpandableListView管理接口实现类
 */
public abstract class ExpandListDelegate<T> extends ListDelegate<T> implements IBaseExpandListView<T> {

    protected ExpandableListView mListView;
    protected BaseExpandableListAdapter mAdapter;

    @Override
    protected void initListView(View rootView) {
        mListView = rootView.findViewById(R.id.listview);

        mAdapter = getExpandAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void addHeaderView(View header) {
        mListView.addHeaderView(header);
    }

    @Override
    public void addFooterView(View footer) {
        mListView.addFooterView(footer);
    }

    @Override
    public int getHeaderCount() {
        return mListView.getHeaderViewsCount();
    }

    @Override
    public int getFooterCount() {
        return mListView.getFooterViewsCount();
    }

    @Override
    protected void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void notifyDataSetChanged(int position) {
        // The position is ignored; the whole BaseExpandableListAdapter is refreshed.
        mAdapter.notifyDataSetChanged();
    }
}
