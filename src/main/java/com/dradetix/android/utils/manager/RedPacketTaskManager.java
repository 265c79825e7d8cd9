/*
 * Turns reward tasks into UI on the currently open activities. `showRedPacketIfAvailable` takes a
 * supplied batch of tasks, or fetches one with `winRedPacket` when the batch is null. Tasks of
 * type 2 become a floating `RedPacketView` added to each eligible activity, and every other task
 * opens a `RewardDialog`. When a batch contains no type-2 task, all floating views are removed.
 * The shared state is `redPacketTaskBean`, which holds the latest type-2 task, plus a fixed view
 * id that is used both to avoid adding a second view to an activity and to find the view again for
 * removal.
 */
package com.dradetix.android.utils.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.task.AllRedPacketTaskWrapperBean;
import com.dradetix.android.entity.task.RedPacketTaskBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.SplashActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.account.LoginOceanActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.GroupBuyDetailActivity2;
import com.dradetix.android.ui.dialog.RewardDialog;
import com.dradetix.android.ui.widget.RedPacketView;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.List;

import timber.log.Timber;

public class RedPacketTaskManager {

    private static RedPacketTaskManager instance;

    public static RedPacketTaskManager getInstance() {
        if (instance == null) {
            synchronized (RedPacketTaskManager.class) {
                if (instance == null) {
                    instance = new RedPacketTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the latest type-2 task. It is set before each `showRedPacket()` call and cleared by
     * `removeAllRedPacket`. Each new view stores it as its tag.
     */
    private RedPacketTaskBean redPacketTaskBean;

    /**
     * This id marks the floating view. `showRedPacket` skips activities that already hold a view
     * with it, and `removeAllRedPacket` uses it to find the view to remove.
     */
    private final int redPacketEveryAc = R.id.red_packet_every_ac;

    public RedPacketTaskManager() {

    }

    public void showRedPacketIfAvailable(List<AllRedPacketTaskWrapperBean> allRewardListBean) {
        Timber.d("通知刷新红包");
        Activity activity = AppManager.getAppManager().getTopActivity();
        // Does nothing when the user is logged out or when the top activity is not an
        // `IBaseDisposable`. The activity must be an `IBaseDisposable` because it is later passed
        // as the owner of the network subscription.
        if (!AppUtils.hasLogin() || !(activity instanceof IBaseDisposable)) {
            return;
        }
        // The same eligibility filter used per activity, so the splash and login pages never
        // trigger rewards.
        if (showRedPacket(activity)) {
            if (allRewardListBean != null) {
                boolean refreshRedPacket = false;
                for (AllRedPacketTaskWrapperBean wrapperBean : allRewardListBean) {
                    for (RedPacketTaskBean rewardBean : wrapperBean.getList()) {
                        if (rewardBean.getType() != 2) {
                            Timber.d("奖励弹窗数据：%s", rewardBean.toString());
                            showRewardDialog(activity, rewardBean);
                            // The finish flag is true unless the wrapper's status is 1 or 2. For
                            // example, status 3 makes a top `GroupBuyDetailActivity2` finish
                            // itself, while status 1 only refreshes the group room page.
                            closeGroupRoomDetail(rewardBean.getGoods_id(),
                                    wrapperBean.getStatus() == 1 || wrapperBean.getStatus() == 2 ? false : true);
                        } else {
                            Timber.d("显示小红包");
                            refreshRedPacket = true;
                            // Each type-2 task overwrites the field, so new views get the last one
                            // as their tag. Activities that already show a view keep their older
                            // tag, because `showRedPacket` skips them.
                            redPacketTaskBean = rewardBean;
                            showRedPacket();
                            closeGroupRoomDetail(redPacketTaskBean.getGoods_id(),
                                    wrapperBean.getStatus() == 1 || wrapperBean.getStatus() == 2 ? false : true);
                        }
                    }
                }
                // A batch with no type-2 task clears every floating view and resets
                // `redPacketTaskBean`.
                if (!refreshRedPacket) {
                    removeAllRedPacket();
                }
            } else {
                Timber.d("开始刷新红包");
                // The fetched path shows rewards the same way but never refreshes or closes
                // group-buy pages.
                HttpOceanRepository.getTaskRepository().winRedPacket()
                        .subscribe(new BaseHandleSubscriber<List<RedPacketTaskBean>>((IBaseDisposable) activity) {
                            @Override
                            protected void onSuccess(List<RedPacketTaskBean> list) {
                                boolean refreshRedPacket = false;
                                if (list.size() > 0) {
                                    for (RedPacketTaskBean rewardBean : list) {
                                        if (rewardBean.getType() != 2) {
                                            Timber.d("奖励弹窗数据：%s", rewardBean.toString());
                                            showRewardDialog(activity, rewardBean);
                                        } else {
                                            Timber.d("显示小红包");
                                            refreshRedPacket = true;
                                            redPacketTaskBean = rewardBean;
                                            showRedPacket();
                                        }
                                    }
                                }
                                if (!refreshRedPacket) {
                                    removeAllRedPacket();
                                }
                            }
                        });
            }
        }
    }


    /**
     * Only a `WebActivity` whose web action is 11102 is refreshed; any other web action is
     * ignored.
     */
    private void refreshGroupRoomDetail(String goods_id) {
        WebActivity webActivity = (WebActivity) AppManager.getAppManager().findActivity(WebActivity.class);
        if (webActivity != null && webActivity.getWebAction() == 11102) {
            webActivity.refreshGroupRoomDetail(goods_id);
        }
    }

    /**
     * The refresh always happens. Finishing happens only when `finish` is true and the top
     * activity is a `GroupBuyDetailActivity2`.
     */
    private void closeGroupRoomDetail(String goods_id, boolean finish) {
        refreshGroupRoomDetail(goods_id);
        if (finish) {
            Activity activity = AppManager.getAppManager().getTopActivity();
            if (activity != null && activity instanceof GroupBuyDetailActivity2) {
                ((GroupBuyDetailActivity2) activity).finishWhenGetAWard(goods_id);
            }
        }
    }

    /**
     * The dialog is hosted on the `WebActivity` with action 11102 when one exists, otherwise on
     * the given activity. It is skipped when the chosen host is finishing or destroyed.
     */
    private void showRewardDialog(Activity activity, RedPacketTaskBean data) {
        WebActivity webActivity = (WebActivity) AppManager.getAppManager().findActivity(WebActivity.class);
        if (webActivity != null && webActivity.getWebAction() == 11102) {
            activity = webActivity;
        }

        if (!activity.isFinishing() && !activity.isDestroyed()) {
            new RewardDialog(activity, data).showDialog();
        }
    }

    /**
     * Adds one view per eligible activity in the activity list, not just the top one, so the
     * packet stays visible when moving back through pages.
     */
    private void showRedPacket() {
        if (redPacketTaskBean == null) {
            return;
        }
        List<Activity> activityList = AppManager.getAppManager().getActivityList();
        for (Activity activity : activityList) {
            if (!showRedPacket(activity)) {
                continue;
            }
            if (activity.findViewById(redPacketEveryAc) != null) {
                continue;
            }
            //加载
            int size = DradetixUtils.dip2px(activity, 55);
            int height = DradetixUtils.dip2px(activity, 67);
            int marginBottom = DradetixUtils.dip2px(activity, 123);
            int marginRight = DradetixUtils.dip2px(activity, 3);

            RedPacketView redPacketView = new RedPacketView(activity);
            redPacketView.setId(redPacketEveryAc);
            redPacketView.setTag(redPacketTaskBean);
            View contentView = activity.findViewById(android.R.id.content);
            Timber.d(contentView.toString());
            // Nothing is added when the content view is not a `FrameLayout`, because the gravity
            // and margin layout params depend on it.
            if (contentView instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, height);
                layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
                layoutParams.bottomMargin = marginBottom;
                layoutParams.rightMargin = marginRight;
                ((FrameLayout) contentView).addView(redPacketView, layoutParams);
            }
        }
    }

    /**
     * Clears `redPacketTaskBean` even when no activity held a view, so the next `showRedPacket()`
     * call does nothing until a new type-2 task arrives.
     */
    public void removeAllRedPacket() {
        List<Activity> activityList = AppManager.getAppManager().getActivityList();
        for (Activity activity : activityList) {
            if (!showRedPacket(activity)) {
                continue;
            }
            if (activity.findViewById(redPacketEveryAc) == null) {
                continue;
            }
            View contentView = activity.findViewById(android.R.id.content);
            if (contentView instanceof ViewGroup) {
                ((ViewGroup) contentView).removeView(activity.findViewById(redPacketEveryAc));
            }
        }
        redPacketTaskBean = null;
    }

    /**
     * Eligible activities are those implementing `IBaseDisposable`, excluding the splash and login
     * pages.
     */
    private boolean showRedPacket(Activity activity) {
        if (!(activity instanceof IBaseDisposable)) {
            //如果不是页面就不需要动作
            return false;
        }
        if (activity instanceof SplashActivity) {
            //如果是启动页就不需要动作
            return false;
        }
        if (activity instanceof LoginOceanActivity) {
            //如果是登录页就不需要动作
            return false;
        }
        return true;
    }
}
