/*
 * Lists the circles the user has joined, page by page, and returns the tapped one to the caller as
 * a result. start uses startActivityForResult, so the caller receives RESULT_OK with the
 * CircleInfo under "data". Leaving without a tap sends no such result.
 */
package com.dradetix.android.ui.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.app.delegate.ListDelegate2;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.adapter.circle.CircleListAdapter;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 已加入的圈子列表界面
 *
 */
public class JoinedCircleListActivity extends ListActivity<CircleInfo> {
    public static void start(Activity activity, int requestCode) {
        Intent starter = new Intent(activity, JoinedCircleListActivity.class);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    public String setCenterTitle() {
        return "选择社区";
    }


    @Override
    protected ListDelegate<CircleInfo> getListDelegate() {
        return new ListDelegate2<CircleInfo>() {
            @Override
            protected Observable<List<CircleInfo>> getRequestObservable(boolean isRefresh) {
                // Turns the page number into an offset, with pages counted from 1: page 1 with
                // size 10 gives offset 0, and page 3 gives 20.
                return HttpRepository.getCircleRepository().getMyJoinedCircle(
                        (getPage() - 1) * getPageSize(), getPageSize());
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                CircleListAdapter adapter = new CircleListAdapter(mContext, mListData);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent = new Intent();
                        // The CircleInfo is cast to Serializable for the extra, so CircleInfo must
                        // implement it or the cast throws.
                        intent.putExtra("data", (Serializable) mListData.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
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
