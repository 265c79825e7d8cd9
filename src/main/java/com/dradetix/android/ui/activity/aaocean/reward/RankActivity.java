/*
 * Shows one of two rank lists inside fl_container, under a toolbar placed below the translucent
 * status bar. The type field picks the list. switchType marks the matching tab (tvTeam or tvTask)
 * as selected and calls switchFragment twice: once to show the chosen TaskRankFragment and once to
 * hide the other. Fragments are found again by tag, so each list is created once and kept while
 * hidden. Tab clicks reach onViewClicked, which changes type only when it differs and then runs
 * switchType again.
 */
package com.dradetix.android.ui.activity.aaocean.reward;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.fragment.aaocean.TaskRankFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 排行榜页面
 */
public class RankActivity extends BaseActivity {

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both casts need the parents of the views to be FrameLayouts. The toolbar moves down by the
     * status bar height. The container moves down by that height plus dip2px(46), e.g. 63 + 138 =
     * 201 px, so the list starts below the toolbar. switchType then attaches the list for the
     * default type.
     */
    @Override
    protected void initView() {
        ((FrameLayout.LayoutParams) rlToolbar.getLayoutParams()).topMargin = DradetixUtils.getStatusBarHeight(this);
        ((FrameLayout.LayoutParams) flContainer.getLayoutParams()).topMargin = DradetixUtils.getStatusBarHeight(this) + DradetixUtils.dip2px(this, 46);

        switchType();
    }

    private static final String FRAGMENT_TAG_REGISTER = "register";
    private static final String FRAGMENT_TAG_RECHARGE = "recharge";

    /**
     * show picks between show and hide. isRecharge picks the tag and the page argument: true gives
     * the recharge tag and newInstance(2), false gives the register tag and newInstance(1). A
     * fragment already held under the tag is reused and added only when it is not yet added, so
     * repeated calls keep one instance per tag.
     */
    public void switchFragment(boolean show, boolean isRecharge) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment needShow = fragmentManager.findFragmentByTag(isRecharge ? FRAGMENT_TAG_RECHARGE : FRAGMENT_TAG_REGISTER);
        if (needShow == null) {
            needShow = TaskRankFragment.newInstance(isRecharge ? 2 : 1);
        }
        if (!needShow.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, needShow,
                    !isRecharge ? FRAGMENT_TAG_REGISTER : FRAGMENT_TAG_RECHARGE).commitAllowingStateLoss();
        }
        if (show) {
            getSupportFragmentManager().beginTransaction().show(needShow).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().hide(needShow).commitAllowingStateLoss();
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_rule, R.id.tv_task, R.id.tv_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rule:
                ArticleDetailsActivity.start(this, 7);
                break;
            case R.id.tv_team:
                if (type != 2) {
                    type = 2;
                    switchType();
                }
                break;
            case R.id.tv_task:
                if (type != 1) {
                    type = 1;
                    switchType();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts at 2, so the screen opens on the recharge list with tvTeam selected. Tapping tvTeam
     * sets 2 and tapping tvTask sets 1.
     */
    private int type = 2; // 1 注册排行榜 2 充值排行榜

    private void switchType() {
        if (type == 2) {
            tvTeam.setSelected(true);
            tvTask.setSelected(false);

            switchFragment(true, true);
            switchFragment(false, false);
        } else {
            tvTeam.setSelected(false);
            tvTask.setSelected(true);

            switchFragment(true, false);
            switchFragment(false, true);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }
}
