/*
 * Lists search results for one search type and keyword. Both are kept in the arguments, so
 * refreshList can change them and restart loading. The list delegate picks the data source by
 * type. Types 1 and 3 page through the social repository, and types 2 and 4 are built locally by
 * CreateSearchResultHelper. Type 10 combines one server call with the local lists into sections,
 * each led by a header item of type 11. Results reach mListData through onNetResponseSuccess or
 * onNetResponseError, and a multi-type adapter renders them with one view delegate per kind of
 * item.
 */
package com.dradetix.android.ui.fragment.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.search.CreateSearchResultHelper;
import com.dradetix.android.entity.search.SearchHeaderBean;
import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.social.DynamicDetailsActivity;
import com.dradetix.android.ui.adapter.search.AllSearchResultBean;
import com.dradetix.android.ui.adapter.search.SearchAddressbookItem;
import com.dradetix.android.ui.adapter.search.SearchDynamicListItemForMedia;
import com.dradetix.android.ui.adapter.search.SearchDynamicListItemForShare;
import com.dradetix.android.ui.adapter.search.SearchDynamicListItemForText;
import com.dradetix.android.ui.adapter.search.SearchFunctionItem;
import com.dradetix.android.ui.adapter.search.SearchHeaderItem;
import com.dradetix.android.ui.adapter.search.SearchTopicItem;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends ListFragment<SearchItemBean> {

    public static SearchResultFragment newInstance(int resultType, String search) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putInt("type", resultType);
        args.putString("search", search);
        fragment.setArguments(args);
        return fragment;
    }

    public List<SearchItemBean> getSearchList() {
        return (List<SearchItemBean>) getArguments().getSerializable("resultList");
    }

    public int getType() {
        return getArguments().getInt("type", 0);
    }

    public String getSearch() {
        return getArguments().getString("search");
    }

    /**
     * The arguments are updated before startRefresh so that requestNetData reads the new type and
     * keyword.
     */
    public void refreshList(int resultType, String search) {
        getArguments().putInt("type", resultType);
        getArguments().putString("search", search);

        startRefresh();
    }

    @Override
    protected ListDelegate<SearchItemBean> getListDelegate() {
        return new ListDelegate<SearchItemBean>() {
            @Override
            public boolean isEnableLoadMore() {
                // Only the two server-paged types load more; local and combined results arrive all
                // at once.
                return SearchResultFragment.this.getType() == 1 || SearchResultFragment.this.getType() == 3;
            }

            @Override
            public void requestNetData(boolean isRefresh) {
                // Local cases fill this list; remote cases deliver their own list in the callback
                // instead.
                List<SearchItemBean> list = new ArrayList<>();

                switch (SearchResultFragment.this.getType()) {
                    case 0:
                        break;
                    case 1: //朋友圈
                        // Passes the delegate's current page and page size, so refresh and
                        // load-more share this path.
                        HttpRepository.getSocialRepository().getDynamicSearchList("1", getSearch(),
                                getPage(), getPageSize())
                                .subscribe(new BaseHandleSubscriber<List<SearchItemBean>>(SearchResultFragment.this) {
                                    @Override
                                    protected void onSuccess(List<SearchItemBean> list) {
                                        onNetResponseSuccess(list, isRefresh);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        // Runs the base error handling first, then tells the list
                                        // which request failed so it can end the refresh or
                                        // load-more.
                                        super.onError(t);
                                        onNetResponseError(t, isRefresh);
                                    }
                                });
                        break;
                    case 2: // 功能
                        // Built synchronously from local data, so success is reported right away
                        // with no paging.
                        list = CreateSearchResultHelper.searchFunctionList(getActivity(), getSearch());
                        onNetResponseSuccess(list, isRefresh);
                        break;
                    case 3: // 话题
                        HttpRepository.getSocialRepository().getDynamicSearchTalkList(getSearch(),
                                getPage(), getPageSize())
                                .subscribe(new BaseHandleSubscriber<List<SearchItemBean>>(SearchResultFragment.this) {
                                    @Override
                                    protected void onSuccess(List<SearchItemBean> list) {
                                        onNetResponseSuccess(list, isRefresh);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                        onNetResponseError(t, isRefresh);
                                    }
                                });
                        break;
                    case 4://通讯录
                        list = CreateSearchResultHelper.searchFriendList(getSearch());
                        onNetResponseSuccess(list, isRefresh);
                        break;
                    case 5: // 聊天记录
                        break;
                    case 10://全部
                        // Asks for page 1 with a size of 200 every time, since load-more is off
                        // for this type.
                        HttpRepository.getSocialRepository().getAllSearchList("1", getSearch(),
                                1, 200)
                                .subscribe(new BaseHandleSubscriber<AllSearchResultBean>(SearchResultFragment.this) {
                                    @Override
                                    protected void onSuccess(AllSearchResultBean bean) {
                                        List<SearchItemBean> list = new ArrayList<>();

                                        // The local function and friend lists are built inside the
                                        // callback, after the server answers.
                                        List<SearchItemBean> searchFunctionList = CreateSearchResultHelper.searchFunctionList(getActivity(), getSearch());
                                        List<SearchItemBean> searchFriendList = CreateSearchResultHelper.searchFriendList(getSearch());

                                        // Each non-empty group adds a type 11 header item followed
                                        // by its items, in the order moments, topics, functions,
                                        // address book. Empty groups get no header. For example, 2
                                        // moments and 1 friend give header, 2 moments, header, 1
                                        // friend: 5 items.
                                        if (bean.getSearchMoments().size() > 0) {
                                            list.add(new SearchItemBean(11, new SearchHeaderBean("朋友圈")));
                                            list.addAll(bean.getSearchMoments());
                                        }

                                        if (bean.getSearchTopics().size() > 0) {
                                            list.add(new SearchItemBean(11, new SearchHeaderBean("话题")));
                                            list.addAll(bean.getSearchTopics());
                                        }

                                        if (searchFunctionList.size() > 0) {
                                            list.add(new SearchItemBean(11, new SearchHeaderBean("功能")));
                                            list.addAll(searchFunctionList);
                                        }

                                        if (searchFriendList.size() > 0) {
                                            list.add(new SearchItemBean(11, new SearchHeaderBean("通讯录")));
                                            list.addAll(searchFriendList);
                                        }
                                        onNetResponseSuccess(list, isRefresh);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                        onNetResponseError(t, isRefresh);
                                    }
                                });
                        break;
                }
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // One delegate is registered per result kind, covering headers, functions, topics,
                // contacts and three kinds of moment item.
                MultiItemTypeAdapter<SearchItemBean> adapter = new MultiItemTypeAdapter<>(mContext, mListData);
                adapter.addItemViewDelegate(new SearchFunctionItem());
                adapter.addItemViewDelegate(new SearchTopicItem());
                adapter.addItemViewDelegate(new SearchAddressbookItem());
                adapter.addItemViewDelegate(new SearchHeaderItem());
                adapter.addItemViewDelegate(new SearchDynamicListItemForText(mContext));
                adapter.addItemViewDelegate(new SearchDynamicListItemForMedia(mContext));
                adapter.addItemViewDelegate(new SearchDynamicListItemForShare(mContext));

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Adapter positions include the list's header rows, so the header count is
                        // subtracted to index mListData; with one header, position 3 maps to item
                        // 2.
                        SearchItemBean bean = mListData.get(position - mListDelegate.getHeaderCount());
                        // Only type 1 items open a detail screen, started from AppManager's top
                        // activity; clicks on other types do nothing.
                        if (bean.getType() == 1) {
                            DynamicDetailsActivity.start(AppManager.getAppManager().getTopActivity(), bean.getDynamicListBean());
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return adapter;
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Sets the list's root view background to a light grey.
        mListDelegate.getRootView().setBackgroundColor(Color.parseColor("#F7F8FA"));
    }
}
