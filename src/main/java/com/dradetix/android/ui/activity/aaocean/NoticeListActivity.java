/*
 * Shows a paged list of notices, each row opening its article details when tapped. ListActivity
 * drives paging through this delegate: requestNetData fetches the page given by getPage and
 * getPageSize, then reports the result or error back along with the isRefresh flag. The adapter
 * renders the inherited mListData, and the click handler looks up the tapped item in that same
 * list.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NoticeListActivity extends ListActivity<NewItemBean> {

    @Override
    public String setCenterTitle() {
        return "公告列表";
    }


    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected ListDelegate<NewItemBean> getListDelegate() {
        return new ListDelegate<NewItemBean>() {
            @Override
            public void requestNetData(boolean isRefresh) {
                // isRefresh is passed unchanged to both callbacks so the base class can tell a
                // refresh from a next-page load.
                HttpOceanRepository.getNewRepository().getNewList(1,getPage(),getPageSize())
                        .subscribe(new BaseHandleSubscriber<List<NewItemBean>>(NoticeListActivity.this) {
                            @Override
                            protected void onSuccess(List<NewItemBean> newItemBeans) {
                                onNetResponseSuccess(newItemBeans,isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first so BaseHandleSubscriber's own error
                                // handling still happens, and then the list is told the request
                                // failed.
                                super.onError(e);
                                onNetResponseError(e,isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CommonAdapter<NewItemBean> adapter = new CommonAdapter<NewItemBean>(NoticeListActivity.this, R.layout.item_notice, mListData) {
                    @Override
                    protected void convert(ViewHolder holder, NewItemBean itemBean, int position) {
                        View view = holder.getView(R.id.view_line);
                        holder.setText(R.id.tv_title, itemBean.getTitle());
                        holder.setText(R.id.tv_time, itemBean.getCreate_time());
                        // The divider is hidden on the last row only: with 5 items, position 4
                        // hides it. The check uses the list size at bind time, so a row that was
                        // last keeps its hidden divider until it is rebound.
                        view.setVisibility(position==mListData.size()-1?View.GONE:View.VISIBLE);
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The adapter position indexes mListData directly to find the tapped
                        // notice.
                        ArticleDetailsActivity.start(NoticeListActivity.this, mListData.get(position));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                return adapter;
            }
        };
    }
}
