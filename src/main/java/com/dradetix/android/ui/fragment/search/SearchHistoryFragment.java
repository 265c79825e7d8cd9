/*
 * Shows the saved search terms for one search type as tappable tags and lets the user clear them.
 * The type lives in the arguments. loadHistory reads the list stored under the key
 * SearchHistoryBean.createKey builds for that type and sets a new tag adapter. Both refreshList
 * and the delete button go through loadHistory. Tapping a tag passes its text to the host
 * SearchTypeActivity.
 */
package com.dradetix.android.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.activity.search.SearchTypeActivity;
import com.dradetix.android.ui.adapter.search.SearchHistoryBean;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.SPUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFragment extends BaseFragment {
    @BindView(R.id.tag_layout)
    TagFlowLayout mTagLayout;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Same list the adapter shows; the tag click listener indexes it by tag position, so
     * loadHistory replaces both together.
     */
    private List<SearchHistoryBean> mSearchHistoryBeans;

    public static SearchHistoryFragment newInstance(int type){
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getType(){
        return getArguments().getInt("type", 0);
    }

    /**
     * Writing the type into the arguments makes later loads and deletes use the new type's key.
     */
    public void refreshList(int type){
        getArguments().putInt("type", type);

        loadHistory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        loadHistory();
    }

    private void loadHistory() {
        mSearchHistoryBeans = SPUtils.getInstance().getList(
                SearchHistoryBean.createKey(getType()), SearchHistoryBean.class);

        TagAdapter<SearchHistoryBean> adapter = new TagAdapter<SearchHistoryBean>(mSearchHistoryBeans) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryBean o) {
                // Inflates item_talk_list, whose root must be a TextView for this cast to work.
                TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_talk_list, null);

                tv.setText(o.getSearch());

                return tv;
            }
        };
        mTagLayout.setAdapter(adapter);

        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The host activity must be a SearchTypeActivity, or the cast in the next line
                // throws ClassCastException.
                String search = mSearchHistoryBeans.get(position).getSearch();
                ((SearchTypeActivity)getActivity()).search(search);
                return false;
            }
        });
    }

    @OnClick({R.id.iv_delete})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_delete) {
            // Clearing saves an empty list under the key instead of removing it, then reloads so
            // the tags disappear at once.
            SPUtils.getInstance().saveList(SearchHistoryBean.createKey(getType()), new ArrayList<>());
            loadHistory();
        }
    }
}
