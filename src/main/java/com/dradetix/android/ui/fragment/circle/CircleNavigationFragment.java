/*
 * Shows a circle's settings panel whose rows depend on the viewer's role. setupData reads the
 * member and blacklist counts from a CircleInfo, derives founder, member, admin and blacklist
 * flags from the joined record's role and disabled value, and sets each row's visibility and the
 * exit button's text from them. Nothing loads on its own; the panel shows data only after a caller
 * passes it a CircleInfo.
 */
package com.dradetix.android.ui.fragment.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.widget.CombinationButton;

import java.util.Locale;

public class CircleNavigationFragment extends BaseFragment {
    @BindView(R.id.ll_member_container)
    CombinationButton mLlMemberContainer;
    @BindView(R.id.tv_exit_circle)
    TextView mTvExitCircle;
    @BindView(R.id.ll_earnings_container)
    CombinationButton mLlEarningsContainer; // 收益，显示内容表示圈子收益
    @BindView(R.id.bt_report_circle)
    CombinationButton mBtReportCircle;
    @BindView(R.id.ll_permission_container)
    CombinationButton mLlPermissionContainer;
    @BindView(R.id.ll_black_container)
    CombinationButton mLlBlackContainer;
    @BindView(R.id.ll_report_container)
    CombinationButton mLlReportContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_navigation;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Needs the bound views, so it must run after the view is created; a null info throws.
     */
    public void setupData(CircleInfo info) {
        mLlMemberContainer.setRightText(String.valueOf(info.getUsers_count()) );
        mLlBlackContainer.setLeftText(
                String.format(Locale.getDefault(), getString(R.string.circle_blacklist_format),
                        info.getBlacklist_count()));

        boolean hasJoined = false;
        boolean isFounder = false;
        boolean isMember = false;
        boolean isAdmin = false;
        boolean isBlackList = false;

        if (info.getJoined() != null) {
            hasJoined = true;
            if ("founder".equals(info.getJoined().getRole())) {
                isFounder = true;
            }

        }

        // A disabled value of 1 rewrites the role to blacklist on the passed object itself, so
        // other holders of that CircleInfo see the new role; isFounder is already set, so a
        // disabled founder still counts as founder, while a disabled member or admin counts as
        // blacklist below.
        if (hasJoined && info.getJoined().getDisabled() == 1) {
            info.getJoined().setRole("blacklist");
        }

        mTvExitCircle.setVisibility(hasJoined ? View.VISIBLE : View.GONE);

        mTvExitCircle.setText(R.string.tuichushequ);
        // A founder with more than one member gets the transfer text; a founder alone has the
        // button hidden, e.g. users_count 1 with role founder hides it.
        if (isFounder && info.getUsers_count() > 1) {
            mTvExitCircle.setText(R.string.zhuanrangshequ);
        } else if (isFounder && info.getUsers_count() <= 1) {
            mTvExitCircle.setVisibility(View.GONE);
        }

        if (hasJoined && "member".equals(info.getJoined().getRole())) {
            isMember = true;
        }

        if (hasJoined && "blacklist".equals( info.getJoined().getRole())) {
            isBlackList = true;
        }

        if (hasJoined && "administrator".equals( info.getJoined().getRole())) {
            isAdmin = true;
        }

        // Earnings and permissions rows are for the founder only, the report-circle button for a
        // plain member only, and the report and blacklist rows for the founder or an admin; a
        // blacklisted user sees none of these.
        mLlEarningsContainer.setVisibility(isFounder ? View.VISIBLE : View.GONE);
        mBtReportCircle.setVisibility(isMember? View.VISIBLE : View.GONE);
        mLlPermissionContainer.setVisibility(isFounder ? View.VISIBLE : View.GONE);
        mLlReportContainer.setVisibility(isFounder || isAdmin ? View.VISIBLE : View.GONE);
        mLlBlackContainer.setVisibility(isFounder || isAdmin ? View.VISIBLE : View.GONE);
    }
}
