/*
 * Lists hot topics in ranked order, using ListActivity with a ListDelegate2 that fetches pages
 * from the social repository. The delegate's adapter binds each TalkListBean in the shared
 * mListData to item_topic_list. It numbers rows from 1 and colors the top three ranks differently
 * from the rest. Tapping a row passes that row's topic to TopicDetailsActivity.start.
 */
package com.dradetix.android.ui.activity.social.topic;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * 热门话题列表
 */
public class TopicListActivity extends ListActivity<TalkListBean> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimaryDark);
    }

    @Override
    public String setCenterTitle() {
        return "热门话题";
    }

    @Override
    protected ListDelegate<TalkListBean> getListDelegate() {
        // The delegate supplies the paging state: getPage and getPageSize build the request, and
        // mListData holds the loaded rows that both the adapter and the click handler read.
        return new ListDelegate2<TalkListBean>(){
            @Override
            protected Observable<List<TalkListBean>> getRequestObservable(boolean isPullDown) {
                return HttpRepository.getSocialRepository().getHotTalkList(getPage(),getPageSize());
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                // The colors are parsed once, when the adapter is created, rather than on each
                // bind.
                int color0 = Color.parseColor("#FD4D31");
                int color1 = Color.parseColor("#FF7805");
                int color2 = Color.parseColor("#FCA34A");
                int color3 = Color.parseColor("#999999");
                CommonAdapter<TalkListBean> adapter = new CommonAdapter<TalkListBean>(mContext,R.layout.item_topic_list,mListData) {
                    @Override
                    protected void convert(ViewHolder holder, TalkListBean talkListBean, int position) {
                        holder.setText(R.id.tv_title,talkListBean.getTitle());
                        TextView tvRank = holder.getView(R.id.tv_rank);
                        // The rank is the zero-based adapter position plus one, so position 0
                        // shows "1".
                        tvRank.setText(String.valueOf(position+1));
                        // Every branch sets a color, including the fallback, so a recycled row
                        // that was in the top three never keeps its old color. For example,
                        // position 2 gets color2, and position 3 and beyond get color3.
                        if(position == 0){
                            tvRank.setTextColor(color0);
                        }else if(1 == position){
                            tvRank.setTextColor(color1);
                        }else if(2 == position){
                            tvRank.setTextColor(color2);
                        }else{
                            tvRank.setTextColor(color3);
                        }
                    }
                };
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // position indexes mListData directly, relying on it being the same list
                        // the adapter was built with.
                        TopicDetailsActivity.start(mListData.get(position));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves the long press unconsumed, so it is handled as if
                        // no listener had taken it.
                        return false;
                    }
                });
                return adapter;
            }

        };
    }


}
