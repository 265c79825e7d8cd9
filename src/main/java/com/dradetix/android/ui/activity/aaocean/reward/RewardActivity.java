/*
 * Shows two reward fragments in fl_container, switched by the tvTeam and tvTask tabs, under a
 * toolbar placed below the translucent status bar. initData creates both fragments, adds them in
 * one transaction and hides the one that does not match the selected tab. Both stay attached, so
 * later switches only show one and hide the other. onViewClicked keeps the tab selection and the
 * visible fragment in step; iv_back closes the screen and tv_rule opens article 10.
 */
package com.dradetix.android.ui.activity.aaocean.reward;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.fragment.aaocean.RaceRewardFragment;
import com.dradetix.android.ui.fragment.aaocean.RedIncomeFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 奖金页面
 */
public class RewardActivity extends BaseActivity {

    /**
     * Both are created once in initData and kept for the life of the screen; tab switches show one
     * and hide the other instead of replacing them.
     */
    RaceRewardFragment raceRewardFragment;
    RedIncomeFragment redIncomeFragment;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_award;
    }

    @Override
    protected void initView() {
        ((FrameLayout.LayoutParams) rlToolbar.getLayoutParams()).topMargin = DradetixUtils.getStatusBarHeight(this);
        ((FrameLayout.LayoutParams) flContainer.getLayoutParams()).topMargin = DradetixUtils.getStatusBarHeight(this) + DradetixUtils.dip2px(this, 46);
    }

    @Override
    protected void initData() {
        raceRewardFragment = RaceRewardFragment.newInstance();
        redIncomeFragment = RedIncomeFragment.newInstance();


        // 默认选中竞马奖
        tvTeam.setSelected(true);
        // team is always true here because the line above selects tvTeam, so the hide call hides
        // redIncomeFragment and the race reward fragment starts visible.
        boolean team = tvTeam.isSelected();

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, raceRewardFragment, FRAGMENT_RACE_REWARD)
                .add(R.id.fl_container, redIncomeFragment, FRAGMENT_RED_INCOME)
                .hide(team ? redIncomeFragment : raceRewardFragment)
                .commitAllowingStateLoss();
    }

    private static final String FRAGMENT_RACE_REWARD = "race_reward";
    private static final String FRAGMENT_RED_INCOME = "red_income";

    @OnClick({R.id.iv_back, R.id.tv_rule, R.id.tv_task, R.id.tv_team, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rule:
                ArticleDetailsActivity.start(this, 10);
                break;
            case R.id.tv_team:
            case R.id.tv_task:
                boolean team = view.getId() == R.id.tv_team;
                boolean task = view.getId() == R.id.tv_task;

                // Tapping the tab that is already selected returns here. Trace: with tvTeam
                // selected, a tap on tv_task gives team false and task true. The guard passes,
                // tvTask becomes selected, and the transaction shows redIncomeFragment and hides
                // raceRewardFragment.
                if ((tvTeam.isSelected() && team) || (tvTask.isSelected() && task)) {
                    return;
                }
                tvTeam.setSelected(team);
                tvTask.setSelected(task);

                getSupportFragmentManager().beginTransaction()
                        .show(team ? raceRewardFragment : redIncomeFragment)
                        .hide(team ? redIncomeFragment : raceRewardFragment)
                        .commitAllowingStateLoss();

                break;
            default:
                break;
        }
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
