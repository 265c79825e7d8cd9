/*
 * Offers five search targets and reports a numeric type for the tapped one to a listener set by
 * the host. The numbers 1 to 5 match the type values SearchResultFragment switches on: moments,
 * functions, topics, address book and chat records.
 */
package com.dradetix.android.ui.fragment.search;

import android.view.View;

import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.fragment.BaseFragment;

public class SearchTargetFragment extends BaseFragment {

    /**
     * Optional; while it is unset, clicks are ignored.
     */
    private onSearchTargetClickListener mOnSearchTargetClickListener;

    public void setOnSearchTargetClickListener(onSearchTargetClickListener onSearchTargetClickListener) {
        mOnSearchTargetClickListener = onSearchTargetClickListener;
    }

    @Override
    protected int getLayoutId() {
        return com.dradetix.android.R.layout.fragment_search_target;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

    }

    @OnClick({com.dradetix.android.R.id.tv_moments, com.dradetix.android.R.id.tv_function, com.dradetix.android.R.id.tv_topic,
            com.dradetix.android.R.id.tv_address_book, com.dradetix.android.R.id.tv_chat_record})
    public void onClick(View v) {
        if(mOnSearchTargetClickListener == null){
            return;
        }

        // Each bound id maps to one type, and any other id falls through without a callback.
        switch (v.getId()) {
            case com.dradetix.android.R.id.tv_moments:
                mOnSearchTargetClickListener.onSearchType(1);
                break;
            case com.dradetix.android.R.id.tv_function:
                mOnSearchTargetClickListener.onSearchType(2);
                break;
            case com.dradetix.android.R.id.tv_topic:
                mOnSearchTargetClickListener.onSearchType(3);
                break;
            case com.dradetix.android.R.id.tv_address_book:
                mOnSearchTargetClickListener.onSearchType(4);
                break;
            case com.dradetix.android.R.id.tv_chat_record:
                mOnSearchTargetClickListener.onSearchType(5);
                break;
        }
    }

    /**
     * Implemented by the host to start a search of the given type.
     */
    public interface onSearchTargetClickListener {
        void onSearchType(int type);
    }
}
