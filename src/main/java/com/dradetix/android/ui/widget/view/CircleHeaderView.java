/*
 * Header for the circle screen: a horizontal list of joined circles plus "more" and "refresh"
 * actions. The adapter is built over the circleList field itself, so setupData refills that same
 * list and notifies the adapter. Tapping a circle opens CircleDetailsActivity for its id, and
 * "more" opens AllCircleContainerActivity. "Refresh" is passed to the OnCircleRefreshListener if
 * one is set.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.ui.activity.circle.AllCircleContainerActivity;
import com.dradetix.android.ui.activity.circle.CircleDetailsActivity;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CircleHeaderView extends LinearLayout implements View.OnClickListener {

    RecyclerView rvJoined;
    /**
     * Shared with the adapter by reference: replace its contents, never the field, or the adapter
     * keeps showing the old list.
     */
    List<CircleInfo> circleList = new ArrayList<>();
    OnCircleRefreshListener circleRefreshListener;

    public CircleHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Orientation is set before inflating, and both shorter constructors route through here.
        setOrientation(VERTICAL);
        initView();
    }

    public void setCircleRefreshListener(OnCircleRefreshListener circleRefreshListener) {
        this.circleRefreshListener = circleRefreshListener;
    }

    public CircleHeaderView(Context context) {
        this(context, null, 0);
    }

    public CircleHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_circle_header, this);
        rvJoined = findViewById(R.id.rv_joined);
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.tv_refresh).setOnClickListener(this);

        rvJoined.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        CommonAdapter adapter = new CommonAdapter<CircleInfo>(getContext(), R.layout.item_circle_horizontal, circleList) {
            @Override
            protected void convert(ViewHolder holder, CircleInfo circleInfo, int position) {
                ImageView ivLogo = holder.getView(R.id.iv_logo);
                ImageLoader.loadCircleImage(ivLogo, circleInfo.getAvatar());
                holder.setText(R.id.tv_name, circleInfo.getName());
                // Shows the post count after the label "帖子" (posts).
                holder.setText(R.id.tv_count, "帖子 " + circleInfo.getPosts_count());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes circleList, the same list the adapter shows, so it matches
                // the tapped row.
                CircleDetailsActivity.start(AppManager.getAppManager().getTopActivity(), circleList.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvJoined.setAdapter(adapter);
    }

    /**
     * One handler serves both header actions, told apart by view id; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_more) {
            DradetixUtils.startActivity(AllCircleContainerActivity.class);
        } else if (id == R.id.tv_refresh) {
            // Without a listener the refresh tap does nothing.
            if (circleRefreshListener != null) {
                circleRefreshListener.onCircleRefresh();
            }
        }
    }

    /**
     * Clears the list, then refills it in place. A null or empty argument leaves it empty, and the
     * adapter is notified in every case, so the row clears too.
     */
    public void setupData(List<CircleInfo> circleList) {
        this.circleList.clear();
        if (circleList != null && circleList.size() > 0) {
            this.circleList.addAll(circleList);
        }
        rvJoined.getAdapter().notifyDataSetChanged();
    }

    public interface OnCircleRefreshListener {
        void onCircleRefresh();
    }

}
