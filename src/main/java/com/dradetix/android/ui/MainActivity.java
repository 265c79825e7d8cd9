/*
 * Main screen that hosts the tab fragments in one container, switched by the MainTabView2 bar.
 * initView builds the fragment list and the tab arrays, whose indexes must line up. onTabSelected
 * hides the other fragments and shows or adds the chosen one. initData and onRestart fetch the
 * current user from the server. initData also signs in the share library, checks for a new version
 * and starts IM. onResume restarts message listening and updates mDynamicView. The click handler
 * opens auto group buy, a separate trade app or the shop cart.
 */
package com.dradetix.android.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.aaocean.group_buy.AutoGroupBuyActivity2;
import com.dradetix.android.ui.activity.aaocean.shop.NShopCartActivity;
import com.dradetix.android.ui.fragment.TestFragment;
import com.dradetix.android.ui.fragment.aaocean.GroupBuyFragment2;
import com.dradetix.android.ui.fragment.chat.SocialFragment;
import com.dradetix.android.ui.fragment.v2.MineFragmentV2;
import com.dradetix.android.ui.widget.FloatDragLayout;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.ui.widget.view.MainTabView2;
import com.dradetix.android.ui.widget.view.SendDynamicProgressView;
import com.dradetix.android.ui2.fragment.FxFragment;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.VersionCheckUtils;
import com.dradetix.android.work.SendDynamicManager;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.statusbar.StatusBarCompat;
import com.dradetix.sharelib.ShareLib;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements MainTabView2.OnTabSelectedListener {

    @BindView(R.id.navigation)
    MainTabView2 mNavigationBar;

    @BindView(R.id.fl_fragment_container)
    FrameLayout mFlFragmentContainer;

    @BindView(R.id.view_dynamic)
    SendDynamicProgressView mDynamicView;

    @BindView(R.id.v_auto)
    FloatDragLayout vAuto;

    @BindView(R.id.v_middle1)
    View vMiddle;
    @BindView(R.id.v_middle2)
    View vMiddle2;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    @BindView(R.id.v_trade)
    View vTrade;

    @BindView(R.id.shop_car)
    View vShopCar;

    /**
     * Positions here must match the titles and tab images set in initView, because onTabSelected,
     * refreshMessageBadge and selectClassifyTab look fragments up by index.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private int[] tabNormalImgs = {R.mipmap.ic_tab_home_normal, R.mipmap.ic_tab_fx_normal,
            R.mipmap.ic_tab_shop_normal, R.mipmap.ic_tab_chat_normal,
            R.mipmap.ic_tab_mine_normal};
    private int[] tabImgs = {R.mipmap.ic_tab_home, R.mipmap.ic_tab_fx,
            R.mipmap.ic_tab_shop, R.mipmap.ic_tab_chat,
            R.mipmap.ic_tab_mine};
    private String[] titles = {"首页", "交易", "大市场", "聊天", "我的"};

    @Override
    protected void initView() {
        AppUtils.hasLogin(true);
        vAuto.setNearScreenEdge(true);
        vMiddle.setVisibility(View.GONE);
        vTrade.setVisibility(View.GONE);

        mFragmentList.add(new GroupBuyFragment2());
        mFragmentList.add(new SocialFragment());
        mFragmentList.add(new TestFragment());
        mFragmentList.add(new MineFragmentV2());

        // Replaces the five-entry field defaults, so that images and titles line up with the four
        // fragments: 0 home, 1 chat, 2 shopping cart, 3 mine.
        tabNormalImgs = new int[]{R.mipmap.ic_tab_home_normal,
                R.mipmap.ic_tab_chat_normal,
                R.mipmap.ic_tab_shop_normal,
                R.mipmap.ic_tab_mine_normal};
        tabImgs = new int[]{R.mipmap.ic_tab_home,
                R.mipmap.ic_tab_chat,
                R.mipmap.ic_tab_shop,
                R.mipmap.ic_tab_mine};
        titles = new String[]{"首页", "聊天", "购物车", "我的"};
        // Set before setupData, so that if setupData selects a tab, the selection already reaches
        // onTabSelected.
        mNavigationBar.setTabSelectedListener(this);
        mNavigationBar.setupData(titles, tabNormalImgs, tabImgs,
                getResources().getColor(R.color.tab_inactive_text_color),
                getResources().getColor(R.color.tab_active_text_color));
    }

    @Override
    protected void initData() {
        ShareLib.onUserSignIn(AppUtils.getCurrentUserId() + "");
        VersionCheckUtils.startCheck(this, false);
        // Subscribed only to trigger the request; onSuccess does nothing with the returned user.
        HttpOceanRepository.getUserRepository()
                .getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {}
                });
        HttpRepository.getImRepository().loginIM();
        // Subscribed only to trigger the request as well; the returned friend list is not used
        // here.
        HttpRepository.getImRepository().getAllFriendInfoList()
                .subscribe(new BaseHandleSubscriber<List<FriendInfoBean>>(this) {
                    @Override
                    protected void onSuccess(List<FriendInfoBean> friendInfoBeans) {}
                });

    }

    @Override
    protected boolean isStatusBarLightMode() {
        // onTabSelected changes the status bar style per tab after this.
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not only on the first start.
        IMHelper.getInstance().listenMessageToRCList();
        // The view's state is taken from SendDynamicManager.start() each time the activity
        // resumes.
        mDynamicView.setState(SendDynamicManager.start());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to 0, so an intent without "position" switches to the first tab. The bar is
        // only told to select a tab when it differs from the current one.
        int position = intent.getIntExtra("position", 0);
        if (position != mNavigationBar.getCurrentSelectedPosition()) {
            mNavigationBar.selectTab(position);
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Hides every added, visible fragment except the chosen one, each in its own transaction.
        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment fragment = mFragmentList.get(i);
            if (position == i) {
                continue;
            }
            if (fragment.isAdded() && fragment.isVisible()) {
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
        // A fragment is added to the container the first time its tab is picked and afterwards
        // only shown or hidden, so each one keeps its view state between switches.
        if (mFragmentList.get(position).isAdded()) {
            // commitAllowingStateLoss lets these transactions run after the activity state has
            // been saved, at the cost of the change being lost if that state is restored.
            getSupportFragmentManager().beginTransaction().show(mFragmentList.get(position))
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, mFragmentList.get(position))
                    .commitAllowingStateLoss();
        }

        // Tab 0 gets the light status bar style, and every other tab cancels it.
        if (position == 0) {
            StatusBarCompat.changeToLightStatusBar(this);
        } else {
            StatusBarCompat.cancelLightStatusBar(this);
        }
        if (position == 1 && mFragmentList.get(position) instanceof FxFragment) {
            ((FxFragment) mFragmentList.get(position)).reload();
        }
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mFragmentList.get(1) != null && mFragmentList.get(1) instanceof FxFragment) {
            ((FxFragment) mFragmentList.get(1)).reload();
        }
        // Refreshes the current user each time the activity comes back from being stopped; as in
        // initData, the result is not used here.
        HttpOceanRepository.getUserRepository()
                .getCurrentUserFromServer()
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {}
                });
    }

    /**
     * 刷新消息角标
     */
    public void refreshMessageBadge(boolean isVisible) {
        // Index 0 holds GroupBuyFragment2. The badge is only set once that fragment has been
        // added, so a call made before tab 0 is first shown has no effect.
        Fragment fragment = mFragmentList.get(0);
        if (fragment != null && fragment.isAdded() && fragment instanceof GroupBuyFragment2) {
            ((GroupBuyFragment2) fragment).setBadgeVisible(isVisible);
        }
    }

    public int getNavigationPosition() {
        return mNavigationBar.getCurrentSelectedPosition();
    }

    public void selectClassifyTab() {
        // Index 2 in the list from initView is the TestFragment tab titled shopping cart.
        mNavigationBar.selectTab(2);
    }

    @OnClick({R.id.v_auto, R.id.v_trade, R.id.shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_auto:
                DradetixUtils.startActivity(AutoGroupBuyActivity2.class);
                break;
            case R.id.v_trade:
                // If the trade app is installed, its main activity is launched through an explicit
                // component, with the current auth token in the "token" extra.
                String packageName = "com.ssgf.trade";
                if (DradetixUtils.isPackageExist(this, packageName)) {
                    ComponentName name = new ComponentName(packageName,
                            "com.dradetix.android.ui.MainActivity");
                    // Failures here, such as the target activity being missing or not exported, or
                    // a null auth bean, are caught and shown as a toast.
                    try {
                        Intent intent = new Intent();
                        intent.putExtra("token", HttpOceanRepository.getUserRepository().getAuthBean().getToken());
                        intent.setComponent(name);
                        startActivity(intent);
                    } catch (Exception e) {
                        DradetixUtils.toast("跳转异常，请检查跳转配置、包名及Activity访问权限");
                    }
                } else {
                    // The app is not installed, so VersionCheckUtils starts downloading its APK
                    // instead.
                    VersionCheckUtils.downloadTradeApk(this);
                }
                break;
            case R.id.shop_car:
                DradetixUtils.startActivity(NShopCartActivity.class);
                break;
        }
    }

    @Override
    protected boolean isUseCustomDensity() {
        return true;
    }

}
