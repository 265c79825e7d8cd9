/*
 * Searches chat groups on the server by the text in the search box and shows the hits in a paged
 * list. Each search click or text change asks the list delegate for fresh data. The delegate's
 * requestNetData sends the current query with its page and page size. Results and errors go back
 * to the delegate, which fills mListData for ChatGroupListAdapter.
 */
package com.dradetix.android.ui.activity.chat.group;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.ui.adapter.chat.ChatGroupListAdapter;
import com.dradetix.android.ui.widget.view.SearchView;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;

import java.util.List;

public class SearchChatGroupActivity extends ListActivity<ChatGroupBean> {

    @BindView(R.id.search_view)
    SearchView mSearchView;

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "加入群聊";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_chat_group;
    }

    @Override
    protected void initView() {
        super.initView();
        mSearchView.setSearchClickListener(new SearchView.OnSearchClickListener() {
            @Override
            public void onSearchClick(String query) {
                // A click and every text change both call getNewDataFromNet, so fast typing can
                // leave several requests in flight; the keyword check in requestNetData keeps only
                // the one that still matches the box.
                mListDelegate.getNewDataFromNet();
            }

            @Override
            public void onSearchChanged(String newText) {
                mListDelegate.getNewDataFromNet();
            }
        });
        // Focus is requested in a posted runnable, after the view is attached, so the box is ready
        // for typing when the screen opens.
        mSearchView.post(new Runnable() {
            @Override
            public void run() {
                mSearchView.requestFocus();
            }
        });
    }

    @Override
    protected ListDelegate<ChatGroupBean> getListDelegate() {
        return new ListDelegate<ChatGroupBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // The keyword is read when the request is sent. A response whose keyword no longer
                // matches the search text is dropped, so a late answer can't replace newer results.
                final String keyword = getKeyword();
                RepositoryManager.getInstance(IMRepository.class)
                        .searchChatList(keyword, getPage(), getPageSize(), true)
                        .subscribe(new BaseHandleSubscriber<List<ChatGroupBean>>(SearchChatGroupActivity.this) {
                            @Override
                            protected void onSuccess(List<ChatGroupBean> chatGroupBeans) {
                                if (!keyword.equals(getKeyword())) {
                                    return;
                                }
                                onNetResponseSuccess(chatGroupBeans, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are not checked against the keyword. The base handling
                                // runs first, then the delegate gets the error with the same
                                // refresh flag.
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The adapter reads the same mListData list that onNetResponseSuccess fills.
                return new ChatGroupListAdapter(mContext, mListData);
            }

            @Override
            public boolean isLazyLoad() {
                return false;
            }
        };
    }

    private String getKeyword() {
        // Read live from the view on each call, so it matches what is typed at that moment.
        return mSearchView.getQuery().toString();
    }
}
