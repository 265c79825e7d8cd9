/*
 * Header for the task hall, with a completed/total counter, three image shortcuts and a
 * four-column grid of seven menu entries. The menu is built from parallel icon and title arrays
 * into menuList, which the grid adapter renders and refreshTaskBadge changes. Menu clicks are
 * dispatched by the entry's title, so titles without a branch only show a "not yet open" toast.
 * setupCount replaces the "-/-" placeholder once counts arrive.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.entity.common.MenuBean;
import com.dradetix.android.entity.task.TaskUpdateBean;
import com.dradetix.android.ui.activity.certification.CertificationListActivity;
import com.dradetix.android.ui.activity.task.MineTaskActivity;
import com.dradetix.android.ui.activity.task.NewGuideActivity;
import com.dradetix.android.ui.activity.task.follow.FollowTaskListActivity;
import com.dradetix.android.ui.activity.task.last.TaskLastActivity;
import com.dradetix.android.ui.activity.task.shop.TaskShopActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.SPUtils;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 任务大厅header
 */
public class TaskRoomHeaderView extends LinearLayout implements View.OnClickListener {

    TextView tvCount;
    RecyclerView rv;
    /**
     * Shared with the grid adapter; its order follows the arrays below, so the last entry is the
     * task entry that refreshTaskBadge marks.
     */
    List<MenuBean> menuList = new ArrayList<>();

    public TaskRoomHeaderView(Context context) {
        super(context);
        initView();
    }

    public TaskRoomHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskRoomHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_task_room_header, this);
        tvCount = findViewById(R.id.tv_count);
        rv = findViewById(R.id.rv);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rv.setLayoutManager(layoutManager);
        int spacing = DradetixUtils.dip2px(getContext(), 14);
        // Span count 4 matches the grid layout manager; the spacing is 14dp in pixels.
        rv.addItemDecoration(new GridInsetDecoration(4, spacing, true));

        // Placeholder shown until setupCount supplies real numbers.
        tvCount.setText(SpannableTextUtils.getColorfulString("-/-","-",getResources().getColor(R.color.colorPrimary)));

        findViewById(R.id.iv_new_guide).setOnClickListener(this);
        findViewById(R.id.iv_certificate).setOnClickListener(this);
        findViewById(R.id.iv_advert).setOnClickListener(this);

        int[] iconResIds =
                {R.mipmap.ic_task_room_zuixin, R.mipmap.ic_task_room_guanzhu, R.mipmap.ic_task_room_dianshagn,
                        R.mipmap.ic_task_room_dianping, R.mipmap.ic_task_room_guanggao, R.mipmap.ic_task_room_xiazai,
                        R.mipmap.ic_task_room_renwu};
        String[] titles = {"最新", "关注", "电商", "点评", "广告", "下载", "任务"};
        // Cleared first so the list holds exactly these seven entries.
        menuList.clear();
        // The loop runs over iconResIds, so titles must have at least as many entries; both hold
        // seven.
        for (int i = 0; i < iconResIds.length; i++) {
            menuList.add(new MenuBean(iconResIds[i], titles[i]));
        }

        CommonAdapter<MenuBean> adapter = new CommonAdapter<MenuBean>(getContext(), R.layout.item_task_menu, menuList) {
            @Override
            protected void convert(ViewHolder holder, MenuBean menuBean, int position) {
                ImageView iv = holder.getView(R.id.iv);
                iv.setImageDrawable(getResources().getDrawable(menuBean.getResId()));
                holder.setText(R.id.tv, menuBean.getTitle());
                View vBadge = holder.getView(R.id.v_badge);
                // INVISIBLE keeps the badge's space so items do not shift when it toggles.
                vBadge.setVisibility(menuBean.isBadge() ? VISIBLE : INVISIBLE);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String title = menuList.get(position).getTitle();
                // Matching on the title rather than the position means reordering the arrays keeps
                // each action, but renaming a title drops it to the default toast.
                switch (title) {
                    case "电商":
                        DradetixUtils.startActivity(TaskShopActivity.class);
                        break;
                    case "任务":
                        // Records the current time under sp_task_saw_message_time before opening
                        // the task list.
                        SPUtils.getInstance().saveLong("sp_task_saw_message_time", System.currentTimeMillis());
                        DradetixUtils.startActivity(MineTaskActivity.class);
                        break;
                    case "关注":
                        DradetixUtils.startActivity(FollowTaskListActivity.class);
                        break;
                    case "最新":
                        DradetixUtils.startActivity(TaskLastActivity.class);
                        break;
                    // Reached by 点评, 广告 and 下载.
                    default:
                        DradetixUtils.toast("暂未开放");
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Of the shortcut images, the ad entry only shows a toast and the other two open their
        // activities.
        switch (v.getId()){
            case R.id.iv_advert: // 我要广告
                DradetixUtils.toast(R.string.zanweikaifang);
                break;
            case R.id.iv_certificate: // 领任务证
                DradetixUtils.startActivity(CertificationListActivity.class);
                break;
            case R.id.iv_new_guide: // 新手指南
                DradetixUtils.startActivity(NewGuideActivity.class);
                break;
        }
    }

    /**
     * Builds "completed/total" and passes it to SpannableTextUtils with the completed part and the
     * primary color; for example, 3 done of 10 gives "3/10" with "3" as the marked part.
     */
    public void setupCount(TaskUpdateBean dataBean){
        String first = "" + dataBean.getAccomplish_number();
        String countText =
                String.format(Locale.getDefault(), "%s/%d",
                        first,
                        dataBean.getAll_number());
        tvCount.setText(SpannableTextUtils.getColorfulString(countText,
                first,
                getResources().getColor(R.color.colorPrimary)));
    }

    public void refreshTaskBadge(boolean showBadge) {
        if (menuList.size()>0){
            // Marks the last menu entry, the task entry, and refreshes the grid so the badge
            // redraws; nothing happens while the menu is empty.
            menuList.get(menuList.size()-1).setBadge(showBadge);
            if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
        }
    }
}
