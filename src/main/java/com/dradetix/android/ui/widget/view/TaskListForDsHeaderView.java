/*
 * Header for a task list with three parts: an ad banner filled once at construction from
 * ObCacheManager's cached task-shop adverts, a block of up to two featured tasks, and a horizontal
 * list of trial tasks. The two featured slots keep their task in the view tag, which onClick reads
 * to open TaskDetailsActivity. The "more" rows open TaskListForDsTypeActivity with 1 for trials
 * and 0 for the featured block. setup0YuanGou and setupShiTiYan can be called again to refresh
 * their part, and an empty list hides that part.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;
import com.dradetix.android.ui.activity.task.shop.TaskListForDsTypeActivity;
import com.dradetix.android.ui.adapter.banner.CommBannerAdapter;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 领圆购 banner sty
 */
public class TaskListForDsHeaderView extends LinearLayout implements View.OnClickListener {

    LinearLayout llYuanGou;
    LinearLayout llYuanGouFirst;
    ImageView ivYuanGouFirst;
    TextView tvYuanGouFirst;
    LinearLayout llYuanGouSecond;
    ImageView ivYuanGouSecond;
    TextView tvYuanGouSecond;
    Banner<UPAdvertListBean, CommBannerAdapter<UPAdvertListBean>> banner;
    //试体验
    LinearLayout llSty;
    RecyclerView rvSty;

    /**
     * Backs the trial adapter directly, so it must be changed in place rather than reassigned, or
     * the adapter would keep showing the old list.
     */
    List<TaskListBean> styTaskList = new ArrayList<>();

    public TaskListForDsHeaderView(Context context) {
        super(context);
        initView();
    }

    public TaskListForDsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskListForDsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_task_list_for_ds_header, this);
        banner = findViewById(R.id.banner);
        llYuanGou = findViewById(R.id.ll_0);
        llYuanGouFirst = findViewById(R.id.ll_01);
        llYuanGouSecond = findViewById(R.id.ll_02);
        ivYuanGouFirst = findViewById(R.id.iv_01);
        tvYuanGouFirst = findViewById(R.id.tv_01);
        ivYuanGouSecond = findViewById(R.id.iv_02);
        tvYuanGouSecond = findViewById(R.id.tv_02);
        llSty = findViewById(R.id.ll_sty);
        rvSty = findViewById(R.id.rv_sty);

        llYuanGou.setOnClickListener(this);
        llYuanGouFirst.setOnClickListener(this);
        llYuanGouSecond.setOnClickListener(this);
        llSty.setOnClickListener(this);

        // RecyclerView
        rvSty.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        // Each trial item shows its image and its goods price prefixed with ¥, and opens the
        // task's details when tapped.
        CommonAdapter<TaskListBean> adapter = new CommonAdapter<TaskListBean>(getContext(),R.layout.item_sty,styTaskList) {
            @Override
            protected void convert(ViewHolder holder, TaskListBean taskListBean, int position) {
                ImageView iv = holder.getView(R.id.iv);
                ImageLoader.loadImage(iv,taskListBean.getImg());
                holder.setText(R.id.tv,"¥"+taskListBean.getGoods_price());
                holder.getConvertView().setOnClickListener(v -> TaskDetailsActivity.start(taskListBean.getId()));
            }
        };
        rvSty.setAdapter(adapter);

        // 广告 banner
        setAdvert();
    }

    private void setAdvert() {
        // Read once during construction, so later cache changes do not reach this banner.
        List<UPAdvertListBean> advertList = ObCacheManager.getInstance().getAdvertListForTaskShop();
        if (advertList != null && advertList.size()>0){
            banner.setVisibility(VISIBLE);
            banner.setAdapter(new CommBannerAdapter<>(advertList));
        } else {
            // GONE rather than INVISIBLE so a missing banner takes no space.
            banner.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_sty: // 试体验更多
                TaskListForDsTypeActivity.start(1);
                break;
            case R.id.ll_0: // 领圆购更多
                TaskListForDsTypeActivity.start(0);
                break;
            case R.id.ll_01:
                // The tag is null until setup0YuanGou has filled this slot, in which case the tap
                // does nothing.
                TaskListBean bean01 = (TaskListBean) llYuanGouFirst.getTag();
                if (bean01!=null){
                    TaskDetailsActivity.start(bean01.getId());
                }
                break;
            case R.id.ll_02:
                TaskListBean bean02 = (TaskListBean) llYuanGouSecond.getTag();
                if (bean02!=null){
                    TaskDetailsActivity.start(bean02.getId());
                }
                break;
        }
    }

    /**
     * 圆购团
     */
    public void setup0YuanGou(List<TaskListBean> data){
        // data must be non-null; its size decides whether the whole block shows.
        if (data.size()>0){
            llYuanGou.setVisibility(VISIBLE);
        } else {
            llYuanGou.setVisibility(GONE);
        }
        if (llYuanGou.getVisibility()==VISIBLE){
            // Both slots are hidden first so a slot filled by an earlier, longer list does not
            // stay on screen, and INVISIBLE keeps their space. Example: a one-task list shows the
            // first slot and leaves the second invisible but still taking room.
            llYuanGouFirst.setVisibility(INVISIBLE);
            llYuanGouSecond.setVisibility(INVISIBLE);

            if (data.size()>0){
                TaskListBean bean01 = data.get(0);
                // Stored for onClick, which opens this task's details.
                llYuanGouFirst.setTag(bean01);
                llYuanGouFirst.setVisibility(VISIBLE);
                ImageLoader.loadImage(ivYuanGouFirst,bean01.getImg());
                tvYuanGouFirst.setText(bean01.getTitle());
            }

            if (data.size()>1){
                TaskListBean bean02 = data.get(1);
                llYuanGouSecond.setTag(bean02);
                llYuanGouSecond.setVisibility(VISIBLE);
                ImageLoader.loadImage(ivYuanGouSecond,bean02.getImg());
                tvYuanGouSecond.setText(bean02.getTitle());
            }
        }
    }

    /**
     * 试体验
     */
    public void setupShiTiYan(List<TaskListBean> data){
        // Empty data hides the section without clearing styTaskList, so the previous items stay in
        // the adapter until the next non-empty call.
        if (data.size()>0){
            llSty.setVisibility(VISIBLE);
        } else {
            llSty.setVisibility(GONE);
        }
        if (llSty.getVisibility()==VISIBLE){
            styTaskList.clear();
            styTaskList.addAll(data);
            // The adapter was set in initView, so it is present here; the full refresh rebinds
            // every item.
            rvSty.getAdapter().notifyDataSetChanged();
        }
    }
}
