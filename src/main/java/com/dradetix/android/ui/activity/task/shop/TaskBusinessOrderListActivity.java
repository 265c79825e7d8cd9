/*
 * Shows a tabbed list of task orders for one order id, with the tabs supplied by the server.
 * initData requests the type list for the order id in the launch Intent. On success it fills
 * taskBusinessTypeBeans and only then runs the base ViewPagerActivity.initView, so the delegate's
 * setupTitles and setupFragments read the freshly loaded list. Each type becomes one
 * TaskOrderListTypeFragment tab titled with its name. When the dissent flag was passed, the pager
 * then moves to the tab named "异议". If the request fails, the screen closes.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskBusinessTypeBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.fragment.task.TaskOrderListTypeFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 任务列表
 */
public class TaskBusinessOrderListActivity extends ViewPagerActivity {

    /**
     * Tab source shared by the request callback and the delegate. It must be filled before the
     * base initView builds the pager, and its order is the tab order.
     */
    private List<TaskBusinessTypeBean> taskBusinessTypeBeans = new ArrayList<>();

    //goToDissent 是否跳转到异议tab
    public static void start(Activity activity, String orderId, boolean goToDissent){
        // Does nothing when activity is null. The order id and flag travel as the "orderId" and
        // "jumpToDissent" extras, which getOrderId and isJumpToDissent read back.
        if (activity != null) {
            Intent intent = new Intent(activity, TaskBusinessOrderListActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("jumpToDissent", goToDissent);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        // Overrides the base initView with only this background tint, so the pager is not built
        // here. Building waits for the type list in initData.
        findViewById(R.id.indicator).setBackgroundColor(getResources().getColor(R.color.theme_color));
    }

    @Override
    protected void initData() {
        HttpRepository.getTaskRepository()
                .getTaskShopTypeList(getOrderId())
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse<List<TaskBusinessTypeBean>>>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<TaskBusinessTypeBean>> response) {
                        // Clearing first keeps a repeated success callback from appending
                        // duplicate tabs.
                        taskBusinessTypeBeans.clear();
                        taskBusinessTypeBeans.addAll(response.getData());

                        // Builds the pager now that the list is ready. Calling super explicitly
                        // skips this class's own initView override.
                        TaskBusinessOrderListActivity.super.initView();

                        // Selects the first tab whose name equals "异议"; for example, names [A, B,
                        // 异议] move the pager to index 2. If no tab matches, the pager keeps its
                        // default position.
                        if (isJumpToDissent()){
                            for (int i = 0; i < taskBusinessTypeBeans.size(); i++) {
                                if ("异议".equals(taskBusinessTypeBeans.get(i).getName())){
                                    mViewPagerDelegate.getViewPager().setCurrentItem(i);
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, closes the screen because there are no
                        // tabs to show.
                        super.onError(e);
                        finish();
                    }
                });
    }

    public String getOrderId(){
        // Null when the activity was started without the "orderId" extra.
        return getIntent().getStringExtra("orderId");
    }

    public boolean isJumpToDissent(){
        // Defaults to false, so a launch without the extra opens on the first tab.
        return getIntent().getBooleanExtra("jumpToDissent", false);
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {

            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                return new ThemeNavigatorAdapter(mTitleList, mViewPager) {

                    @Override
                    protected SimplePagerTitleView getPagerTitleView(Context context) {
                        return new SimplePagerTitleView(context);
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return getResources().getColor(R.color.color_light_orange);
                    }

                    @Override
                    protected int getNormalTextColor() {
                        return getResources().getColor(R.color.color_light_orange_gray);
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // Supplies no indicator view for the tabs.
                        return null;
                    }
                };
            }

            @Override
            public List<Fragment> setupFragments() {
                List<Fragment> fragmentList = new ArrayList<>();
                for (TaskBusinessTypeBean taskBusinessTypeBean : taskBusinessTypeBeans) {
                    // Every fragment gets the same order id plus its own type value. The value
                    // string must parse as an int, or Integer.parseInt throws
                    // NumberFormatException.
                    fragmentList.add(TaskOrderListTypeFragment.newInstance(getOrderId(), Integer.parseInt(taskBusinessTypeBean.getValue())));
                }
                return fragmentList;
            }

            @Override
            public List<String> setupTitles() {
                // Built from the same list in the same order as setupFragments, so title i labels
                // fragment i.
                List<String> titlesList = new ArrayList<>();
                for (TaskBusinessTypeBean taskBusinessTypeBean : taskBusinessTypeBeans) {
                    titlesList.add(taskBusinessTypeBean.getName());
                }
                return titlesList;
            }

            @Override
            public boolean isAdjustMode() {
                return false;
            }
        };
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "任务列表";
    }
}
