/*
 * Lets the user pick a topic from a paged list, or create a new one, and returns the choice to the
 * calling fragment as a TalkListBean under "data". The list delegate loads the full topic list
 * when the search box is empty and calls the search API otherwise, keeping only results that carry
 * a topic. Typing restarts a 500 ms timer that triggers a list refresh. After every load,
 * refreshCreateView shows a create entry when the keyword matches no loaded title. Tapping an item
 * and creating a topic both end in finishWithTalk.
 */
package com.dradetix.android.ui.activity.social;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.interfaces.SimpleTextWatcher;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择话题：话题列表，可按标题搜索；搜索不到同名话题时可以直接创建。
 * 选中后以 "data"（TalkListBean）返回给发布动态页。
 */
public class TalkListActivity extends ListActivity<TalkListBean> {

    private EditText mEtSearch;
    private TextView mTvCreate;
    /**
     * 输入停止 500ms 后再搜索
     */
    private final Runnable mSearchRunnable = () -> mListDelegate.startRefresh();

    /**
     * The result reaches the fragment's onActivityResult with this requestCode.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), TalkListActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talk_list;
    }

    @Override
    public String setCenterTitle() {
        return "选择话题";
    }

    private String getKeyword() {
        // Returns "" while the search box is not yet found, and trims the text, so spaces alone
        // count as no keyword.
        return mEtSearch == null ? "" : mEtSearch.getText().toString().trim();
    }

    @Override
    protected void initView() {
        // Both views are looked up before super.initView, so they already exist when the base list
        // setup runs.
        mEtSearch = findViewById(R.id.et_search);
        mTvCreate = findViewById(R.id.tv_create);
        super.initView();
        mTvCreate.setVisibility(View.GONE);
        mTvCreate.setOnClickListener(view -> createTalk(getKeyword()));
        mEtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending search before posting means only the last edit within 500
                // ms triggers a refresh. For example, three letters typed 200 ms apart cause one
                // refresh, 500 ms after the third.
                mEtSearch.removeCallbacks(mSearchRunnable);
                mEtSearch.postDelayed(mSearchRunnable, 500);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a pending search from refreshing the list after the screen is destroyed.
        if (mEtSearch != null) {
            mEtSearch.removeCallbacks(mSearchRunnable);
        }
        super.onDestroy();
    }

    /**
     * 有关键字且结果中没有同名话题时显示"创建话题"
     */
    private void refreshCreateView() {
        // Matching is exact and case-sensitive against the trimmed keyword, and only over the
        // items loaded so far, so a same-named topic on a page not yet loaded is not detected.
        String keyword = getKeyword();
        boolean exist = false;
        for (TalkListBean bean : mListDelegate.getListData()) {
            if (keyword.equals(bean.getTitle())) {
                exist = true;
                break;
            }
        }
        if (TextUtils.isEmpty(keyword) || exist) {
            mTvCreate.setVisibility(View.GONE);
        } else {
            mTvCreate.setVisibility(View.VISIBLE);
            mTvCreate.setText("创建话题 #" + keyword + "#");
        }
    }

    private void createTalk(String title) {
        // An empty keyword never reaches the server.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // The newly created topic is returned the same way as a selected one.
        HttpRepository.getSocialRepository().addSelfTalk(title)
                .subscribe(new BaseHandleProgressSubscriber<TalkListBean>(this, this) {
                    @Override
                    protected void onSuccess(TalkListBean talkListBean) {
                        finishWithTalk(talkListBean);
                    }
                });
    }

    private void finishWithTalk(TalkListBean talkListBean) {
        Intent intent = new Intent();
        intent.putExtra("data", talkListBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected ListDelegate<TalkListBean> getListDelegate() {
        return new ListDelegate2<TalkListBean>() {
            @Override
            protected Observable<List<TalkListBean>> getRequestObservable(boolean pullToRefresh) {
                String keyword = getKeyword();
                if (TextUtils.isEmpty(keyword)) {
                    // With no keyword, the full topic list is loaded page by page.
                    return HttpRepository.getSocialRepository().getDynamicTalkList(getPage(), getPageSize());
                }
                return HttpRepository.getSocialRepository().getDynamicSearchTalkList(keyword, getPage(), getPageSize())
                        .map(searchItemBeans -> {
                            List<TalkListBean> list = new ArrayList<>();
                            for (SearchItemBean item : searchItemBeans) {
                                if (item.getTalkListBean() != null) {
                                    list.add(item.getTalkListBean());
                                }
                            }
                            return list;
                        });
            }

            @Override
            public void onNetResponseSuccess(List<TalkListBean> data, boolean isRefresh) {
                // super runs first so the list data already holds the new page when
                // refreshCreateView scans it.
                super.onNetResponseSuccess(data, isRefresh);
                refreshCreateView();
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CommonAdapter<TalkListBean> adapter = new CommonAdapter<TalkListBean>(mContext, R.layout.item_talk_select, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, TalkListBean talkListBean, int position) {
                        // Titles are shown as #title#, matching the create button's label.
                        holder.setText(R.id.tv_title, "#" + talkListBean.getTitle() + "#");
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The adapter position counts header rows, so getHeaderCount is subtracted
                        // to index mListData.
                        finishWithTalk(mListData.get(position - getHeaderCount()));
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
}
