/*
 * Hosts two child pages in fl_fragment_container, a user task room and a shop task container, and
 * swaps them when the title bar's right image is tapped. The first switch to the shop page fetches
 * the task role and shows the shop page only for users who have a shop; other users are sent to
 * the shop upload screen. opFragment finds or creates the page by tag, shows or hides it, and puts
 * agreement overlays over it based on flags read from SPUtils. Resuming the fragment, or un-hiding
 * it, posts a refresh of the unread task message tip.
 */
package com.dradetix.android.ui.fragment.task;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.task.UserRoleBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.task.shop.TaskShopUploadActivity;
import com.dradetix.android.ui.fragment.agreement.TaskAgreementFragment;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.SPUtils;
import com.dradetix.baseproject.widget.TitleBar;

/**
 * 任务大厅 任务外层容器 切换用户 商家
 */

public class TaskContainerFragment extends BaseFragment {

    /**
     * The tags let the child fragment manager find existing children instead of adding duplicates.
     * The rule and agreement tags are also checked before an overlay is added.
     */
    private static final String FRAGMENT_TAG_USER_RULE = "user_rule";
    private static final String FRAGMENT_TAG_SHOP_RULE = "shop_rule";
    private static final String FRAGMENT_TAG_USER_AGREEMENT = "user_agreement";
    private static final String FRAGMENT_TAG_SHOP_AGREEMENT = "shop_agreement";
    private static final String FRAGMENT_TAG_SHOP = "shop";
    public static final String FRAGMENT_TAG_USER = "user";

    @BindView(R.id.titlebar) TitleBar mTitleBar;

    /**
     * Before the shop page exists, the role request decides whether to switch. After that, each
     * tap swaps the pages: the user page is shown if the shop page was visible, and the shop page
     * is shown if the user page was visible.
     */
    protected void setRightClick() {
        Fragment userFragment = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_USER);
        Fragment shopFragment = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_SHOP);
        if (shopFragment == null) {
            HttpRepository.getTaskRepository().getTaskRoleInfo().subscribe(new BaseHandleProgressSubscriber<UserRoleBean>(TaskContainerFragment.this, TaskContainerFragment.this) {
                @Override
                protected void onSuccess(UserRoleBean bean) {
                    if (bean.hasShop()) {
                        // Hides the user page and then shows the shop page, creating and adding it
                        // on this first call.
                        opFragment(false, true);
                        opFragment(true, false);
                    } else {
                        DradetixUtils.startActivity(TaskShopUploadActivity.class);
                    }
                }
            });
            return;
        }
        // Visibility is read before any transaction runs, so both calls act on the state from
        // before the tap.
        opFragment(shopFragment.isVisible(), true);
        opFragment(userFragment != null && userFragment.isVisible(), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_container;
    }

    @Override
    protected void initView(View view) {
        mTitleBar.setTitleText("任务大厅");
        mTitleBar.setRightImageAndClick(R.mipmap.ic_task_room_switch, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRightClick();
            }
        });
    }

    @Override
    protected void initData() {
        // The user page is the first one shown; this also adds its rule overlay while that flag is
        // unset.
        opFragment(true, true);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts only while attached and becoming visible, so hiding the fragment or a call after
        // detach does nothing.
        if (isAdded() && !hidden) {
            AppUtils.postRefreshUnreadTaskMessageTip();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.postRefreshUnreadTaskMessageTip();
    }

    /**
     * show picks show or hide, and isShow picks the page: true targets the user page
     * (TaskRoomFragment) and false targets the shop page (ShopTaskContainerFragment).
     */
    public void opFragment(boolean show, boolean isShow) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(isShow ? FRAGMENT_TAG_USER : FRAGMENT_TAG_SHOP);
        if (fragment == null) {
            if (isShow) {
                fragment = new TaskRoomFragment();
            } else {
                fragment = ShopTaskContainerFragment.newInstance();
            }
        }
        // Adds the page only once, under its tag, so later calls find it by tag instead of
        // stacking copies. commitAllowingStateLoss does not throw if the host's state is already
        // saved, as can happen when the role request returns late.
        if (!fragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_fragment_container, fragment, isShow ? FRAGMENT_TAG_USER : FRAGMENT_TAG_SHOP).commitAllowingStateLoss();
        }
        if (show) {
            getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
        // The flags are read again on each call and default to false, so overlays keep being
        // offered until those keys are set to true.
        boolean AgreeUserRule = SPUtils.getInstance().getBoolean("sp_agreed_task_user_rule", false);
        boolean AgreeShopAgreement = SPUtils.getInstance().getBoolean("sp_agreed_task_shop_agreement", false);
        boolean AgreeShopRule = SPUtils.getInstance().getBoolean("sp_agreed_task_shop_rule", false);
        // Each time a page is shown while its flag is unset and no overlay with its tag exists,
        // an agreement fragment is added to fl_agreement: type 6 for the user page, types 7 and
        // 5 for the shop page.
        if (show){
            if (isShow && !AgreeUserRule && getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_USER_RULE) == null) {
                TaskAgreementFragment taskAgreementFragment = TaskAgreementFragment.newInstance(6);
                getChildFragmentManager().beginTransaction().add(R.id.fl_agreement, taskAgreementFragment, FRAGMENT_TAG_USER_RULE).commitAllowingStateLoss();
            }
            if (!isShow && !AgreeShopRule && getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_SHOP_RULE) == null) {
                TaskAgreementFragment taskAgreementFragment = TaskAgreementFragment.newInstance(7);
                getChildFragmentManager().beginTransaction().add(R.id.fl_agreement, taskAgreementFragment, FRAGMENT_TAG_SHOP_RULE).commitAllowingStateLoss();
            }
            if (!isShow && !AgreeShopAgreement && getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_SHOP_AGREEMENT) == null) {
                TaskAgreementFragment taskAgreementFragment = TaskAgreementFragment.newInstance(5);
                getChildFragmentManager().beginTransaction().add(R.id.fl_agreement, taskAgreementFragment, FRAGMENT_TAG_SHOP_AGREEMENT).commitAllowingStateLoss();
            }
        }
    }
}
