/*
 * Builds the task reward screen: a toolbar sized to sit under the status bar and fade in as the
 * page scrolls, a task list, and the user's point balance. Each time the fragment resumes or is
 * shown again after being hidden, getTaskListFromService loads user info and the task list
 * together and replaces the adapter's contents. initView creates the adapter that the loader later
 * casts and refills, so it must run before any load. A single click handler routes the bound
 * buttons to other screens or closes the host activity.
 */
package com.dradetix.android.ui.fragment.aaocean;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.reward.TaskRewardItemBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.aaocean.MinePointActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RankActivity;
import com.dradetix.android.ui.widget.StepProgressView;
import com.dradetix.android.ui2.activity.InviteActivity;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardFragment extends BaseFragment {

    /**
     * These views are assigned by RewardFragment_ViewBinding and set to null again on unbind.
     */
    @BindView(R.id.tv_account_task_point)
    TextView tvAccountTaskPoint;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reward;
    }

    @Override
    protected void initView(View view) {

        // 适配沉浸式
        int statusBarHeight = DradetixUtils.getStatusBarHeight(getActivity());
        // Toolbar height is the status bar height plus the toolbar dimension; for example, 24 px
        // plus 56 px gives 80. Top padding equal to the status bar keeps the contents below it.
        int toolbarHeight = statusBarHeight + getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        rlToolbar.getLayoutParams().height = toolbarHeight;
        rlToolbar.setPadding(0, statusBarHeight, 0, 0);

        // 任务列表
        CommonAdapter adapter = new CommonAdapter<TaskRewardItemBean>(getContext(), R.layout.item_task_ocean, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, TaskRewardItemBean taskRewardItemBean, int i) {
                StepProgressView pb = holder.getView(R.id.pb);
                holder.setText(R.id.tv_title, taskRewardItemBean.getTitle());
                holder.setText(R.id.tv_number, "+" + taskRewardItemBean.getAward_number());
                // Target and finished counts arrive as strings. If parsing fails, the error is
                // only printed, and the progress bar and count keep whatever this recycled row
                // showed before.
                try {
                    int number = Integer.parseInt(taskRewardItemBean.getNumber());
                    int finishNumber = Integer.parseInt(taskRewardItemBean.getFinish_num());
                    // A target of zero or less hides the progress bar and leaves tv_finish_number
                    // untouched. For example, target 5 with 2 finished sets the bar to step 2 of 5
                    // and the text to "2/5".
                    if (number <= 0) {
                        pb.setVisibility(View.GONE);
                    } else {
                        pb.setVisibility(View.VISIBLE);
                        pb.setMaxAndCurrentStep(number, finishNumber);
                        holder.setText(R.id.tv_finish_number, finishNumber + "/" + number);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                //去完成
                holder.getView(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A task with an empty ad mark opens the invite screen.
                        if(TextUtils.isEmpty(taskRewardItemBean.getAd_mark())){
                            DradetixUtils.startActivity(InviteActivity.class);
                        }else if("motivate_video".equals(taskRewardItemBean.getAd_mark())){
                        }

                    }
                });
            }

        };

        rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTask.setAdapter(adapter);

        // 根据滑动距离改变toolbar背景的透明度
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            // View.setOnScrollChangeListener needs API 23, so on older versions the toolbar
            // background never changes with scrolling.
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int alpha = 255;
                    // Alpha grows linearly with scroll up to toolbarHeight, e.g. toolbarHeight 80
                    // and scrollY 40 give 127; from toolbarHeight onward it stays 255.
                    if(scrollY>=toolbarHeight){
                        alpha = 255;
                    }else {
                        float a = (float)scrollY; // 滑动距离从0到toolbarHeight
                        float b = (float)toolbarHeight; // 最大滑动距离
                        float c = a/b; // 0到1
                        alpha = (int)(c*255);
                    }
                   // Only alpha varies; the colour stays (0,100,255), and at scroll 0 the toolbar
                   // is fully transparent.
                   rlToolbar.setBackgroundColor(Color.argb(alpha,0,100,255));

                }
            });

        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // fragment刚被创建时isAdded是false
        if(isAdded()&& !hidden){
            getTaskListFromService(); // 获取任务列表
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getTaskListFromService(); // 获取任务列表
    }

    public void getTaskListFromService() {
       // zip waits for both requests and packs them into a map under "user" and "taskList"; those
       // keys must match the reads in onSuccess. If either request fails, the combined stream
       // fails and nothing on screen changes.
       Observable.zip(HttpOceanRepository.getUserRepository().getCurrentUserFromServer(), HttpOceanRepository.getTaskRepository().getTaskList(), (userInfoBean, taskRewardResponse) -> {
           Map<String, Object> map = new HashMap<>();
           map.put("user", userInfoBean);
           map.put("taskList", taskRewardResponse.getData());
           return map;
       }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Map<String, Object>>(this) {
                    @Override
                    protected void onSuccess(Map<String, Object> map) {
                        UserInfoBean userInfoBean = (UserInfoBean)map.get("user");
                        List<TaskRewardItemBean> taskRewardItemBeanList = (List<TaskRewardItemBean>)map.get("taskList");
                        tvAccountTaskPoint.setText("金贝账户:" + userInfoBean.getSea_point());
                        // Clearing and then adding replaces the whole list, so repeated loads from
                        // onResume and onHiddenChanged never stack duplicate tasks.
                        CommonAdapter adapter = (CommonAdapter) rvTask.getAdapter();
                        adapter.getDatas().clear();
                        adapter.getDatas().addAll(taskRewardItemBeanList);
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * One handler serves all listed ids and switches on the clicked view's id.
     */
    @OnClick({R.id.iv_gold_bean_task, R.id.iv_cash_task, R.id.iv_know_sea_pasture, R.id.iv_go_to_play, R.id.ll_task_point, R.id.fl_rank, R.id.iv_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                // The back button closes the host activity rather than only this fragment.
                mActivity.finish();
            }
            break;
            case R.id.iv_gold_bean_task: {

            }
            break;
            case R.id.iv_cash_task: {

            }
            break;
            case R.id.iv_know_sea_pasture: {
                AppUtils.goSeaRanch(mActivity);
            }
            break;
            case R.id.iv_go_to_play: {

            }
            break;
            case R.id.ll_task_point: {
                DradetixUtils.startActivity(MinePointActivity.class);
            }
            break;
            case R.id.fl_rank: {
                // 排行榜
                DradetixUtils.startActivity(RankActivity.class);
            }
            break;
        }
    }
}
