/*
 * Shows the user's tasks as pager tabs, one per task type fetched from the task repository.
 * initData requests the types. On success it replaces taskUserTypeBeans and then runs the
 * inherited initView, which reads titles, fragments and a navigator adapter from the
 * ViewPagerDelegate. The delegate derives all three from that list, so the list must be filled
 * before the inherited initView runs. This class's own initView only recolors the indicator
 * background.
 */
package com.dradetix.android.ui.activity.task;

import androidx.fragment.app.Fragment;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskUserTypeBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.fragment.task.MineTaskContainerFragment;
import com.dradetix.android.ui.fragment.task.MineTaskFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.widget.navigator.LineNavigatorAdapter;

import android.graphics.Color;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 我的任务页
 */
public class MineTaskActivity extends ViewPagerActivity {

    /**
     * Filled by the network callback and read by setupTitles and setupFragments. Both iterate it
     * in the same order, so each title lines up with its fragment by index.
     */
    List<TaskUserTypeBean> taskUserTypeBeans = new ArrayList<>();

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public String setCenterTitle() {
        return "我的任务";
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<String> setupTitles() {
                List<String> titleList = new ArrayList<>();
                for (TaskUserTypeBean taskUserTypeBean : taskUserTypeBeans) {
                    titleList.add(taskUserTypeBean.getName());
                }
                return titleList;
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }

            @Override
            public List<Fragment> setupFragments() {
                List<Fragment> fragmentList = new ArrayList<>();
                Fragment fragment;
                for (TaskUserTypeBean taskUserTypeBean : taskUserTypeBeans) {
                    // The type whose value is "0" gets a plain MineTaskFragment with an empty
                    // second argument. Every other type gets a MineTaskContainerFragment holding
                    // the whole bean. For example, values "0" and "1" produce a MineTaskFragment
                    // followed by a MineTaskContainerFragment.
                    if("0".equals(taskUserTypeBean.getValue())){
                        fragment = MineTaskFragment.newInstance(taskUserTypeBean.getValue(),"");
                    }else{
                        fragment = MineTaskContainerFragment.newInstance(taskUserTypeBean);
                    }
                    fragmentList.add(fragment);
                }
                return fragmentList;
            }

            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                // getCount follows the size of mTitleList, so the number of tabs tracks that list.
                return new LineNavigatorAdapter(mViewPager,mTitleList){
                    @Override
                    public int getCount() {
                        return mTitleList.size();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        // MODE_EXACTLY sizes the line from setLineWidth instead of from the title
                        // width. Here both width and height are set to 0.
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        indicator.setColors(Color.parseColor("#D7B669"));
                        indicator.setLineHeight(0);
                        indicator.setLineWidth(0);
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        // Uses LineNavigatorAdapter's own title view unchanged. Only the selected
                        // and normal colors are overridden below.
                        return super.getTitleView(context, index);
                    }

                    @Override
                    protected int getSelectedColor() {
                        return getResources().getColor(R.color.color_light_orange);
                    }

                    @Override
                    protected int getNormalColor() {
                        return getResources().getColor(R.color.color_light_orange_gray);
                    }
                };
            }

        };
    }

    @Override
    protected void initView() {
        // super.initView is not called here. The pager is built later, from onSuccess in initData.
        findViewById(R.id.indicator).setBackgroundColor(getResources().getColor(R.color.theme_color));

    }

    @Override
    protected void initData() {
        // This activity is passed to BaseHandleProgressSubscriber twice. Only onSuccess is
        // overridden, so failures get the subscriber's default handling.
        HttpRepository.getTaskRepository()
                .getTaskUserTypeList()
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse<List<TaskUserTypeBean>>>(this,this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<TaskUserTypeBean>> response) {
                        // Clearing before addAll keeps a repeated load from duplicating tabs.
                        taskUserTypeBeans.clear();
                        taskUserTypeBeans.addAll(response.getData());
                        // build the pager only once the task types are loaded
                        MineTaskActivity.super.initView();
                    }
                });
    }

}
