/*
 * Shows the signed-in user's account page: a title bar with a drop-down menu, a profile card,
 * counts of posts, follows and fans, a credit bar, and a list of entry rows. When the fragment
 * resumes while visible, or is shown again while added, getUserInfoFromServer fetches the profile
 * and the credit info together. It then passes the profile to setUserInfo and puts the credit on
 * the progress bar and label. Taps on the annotated views all go through onClick, which opens the
 * matching screen. A scan started from the menu reports back through onActivityResult.
 */
package com.dradetix.android.ui.fragment.account;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.account.UserInfoExtraBean;
import com.dradetix.android.entity.task.UserCreditBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.account.UserInfoActivity;
import com.dradetix.android.ui.activity.certification.CertificationListActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.setting.FeedBackActivity;
import com.dradetix.android.ui.activity.setting.SettingsActivity;
import com.dradetix.android.ui.activity.user.FollowFansListActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.activity.user.UserCodeActivity;
import com.dradetix.android.ui.activity.wallet.WalletActivity;
import com.dradetix.android.ui2.utils.UserGradeUtils;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.QrCodeUtils;
import com.dradetix.android.utils.VersionCheckUtils;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.TitleBar;
import com.dradetix.baseproject.widget.righttopmenu.MenuItem;
import com.dradetix.baseproject.widget.righttopmenu.RightTopMenu;
import com.hyphenate.util.DensityUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户 - 账号
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level) //会员等级
    TextView mTvLevel;

    /**
     * Holds the credit as a whole-number percentage of the maximum, set in getUserInfoFromServer.
     */
    @BindView(R.id.pb_credit) //信用评分
    ProgressBar mPbCredit;
    @BindView(R.id.tv_credit)
    TextView mTvCredit;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.tv_credit_value)
    TextView mTvCreditValue;

    /**
     * The publish, follow and fans views each show a count above a label; setUserInfo fills them
     * and a tap opens the related list.
     */
    @BindView(R.id.tv_publish) //发布数
    TextView mTvPublish;
    @BindView(R.id.tv_follow) //关注数
    TextView mTvFollow;
    @BindView(R.id.tv_fans) //粉丝数
    TextView mTvFans;

    @BindView(R.id.cb_version)
    CombinationButton mCbVersion;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        //动态给TitleBar的布局参数增加状态栏高度的topMargin
        RelativeLayout.LayoutParams clParams = (RelativeLayout.LayoutParams) mTitleBar.getLayoutParams();
        // The cast above needs the title bar to sit in a RelativeLayout; a top margin equal to the
        // status bar height keeps the bar from being drawn under the status bar.
        clParams.topMargin = DradetixUtils.getStatusBarHeight(mActivity);

        mTitleBar.setTitleText(R.string.gerenzhuye);
        // The right icon opens the scan and code drop-down, anchored at the tapped icon.
        mTitleBar.setRightImageAndClick(R.mipmap.ic_more_horizontal_white, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRightTopMenu(v);
            }
        });
        // The version row shows a fixed label, and tapping it runs a version check.
        mCbVersion.setRightText("v1.0.1");
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden in a show and hide setup, so the refresh
        // runs only when it is visible; onHiddenChanged covers being shown again without a resume.
        if(isVisible()) {
            getUserInfoFromServer();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes each time the fragment is shown again; isAdded skips the request when the
        // fragment is not attached to an activity.
        if(!hidden && isAdded()) {
            getUserInfoFromServer();
        }
    }

    @OnClick({R.id.tv_publish, R.id.tv_follow, R.id.tv_fans, R.id.card_user, R.id.cb_version, R.id.cb_settings,
            R.id.cb_certification, R.id.cb_wallet, R.id.cb_feedback, R.id.cb_invite, R.id.cb_option})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id without a case here reaches default and does
        // nothing.
        switch(view.getId()) {
            case R.id.tv_publish: //发布数
                // Opens the personal center of the current user, not of another user.
                PersonalCenterActivity.start(mActivity, AppUtils.getCurrentUserId());
                break;
            case R.id.tv_follow: //关注数
                // The follow and fans taps differ only in this boolean, true here and false for
                // fans.
                FollowFansListActivity.start(mActivity, null, true);
                break;
            case R.id.tv_fans: //粉丝数
                FollowFansListActivity.start(mActivity, null, false);
                break;
            case R.id.card_user: //用户信息
                DradetixUtils.startActivity(UserInfoActivity.class);
                break;

            case R.id.cb_certification: //实名认证
                DradetixUtils.startActivity(CertificationListActivity.class);
                break;
            case R.id.cb_wallet:
                DradetixUtils.startActivity(WalletActivity.class);
                break;
            case R.id.cb_feedback: //意见反馈
                //有客服账号时打开客服单聊会话，否则进入反馈页面
                long systemImHelperId = HttpRepository.getSystemRepository().getSystemImHelperId();
                // A helper id of 0 means there is no support account, so the plain feedback screen
                // opens instead of a chat.
                if(0 != systemImHelperId) {
                    ChatActivity.startSingleChat(mActivity, systemImHelperId);
                } else {
                    DradetixUtils.startActivity(FeedBackActivity.class);
                }
                break;
            case R.id.cb_option:
                WebActivity.start(mActivity, 10100);
                break;
            case R.id.cb_settings:
                DradetixUtils.startActivity(SettingsActivity.class);
                break;

            case R.id.cb_version:
                // The cast needs the host activity to be a BaseActivity, otherwise a
                // ClassCastException is thrown on tap.
                VersionCheckUtils.startCheck((BaseActivity) mActivity, true);
                break;
            default:break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scan is started with this fragment as the caller, so its result arrives here and
        // QrCodeUtils acts on it.
        super.onActivityResult(requestCode, resultCode, data);
        //处理二维码扫描结果
        QrCodeUtils.handleQrCodeResultWithAction(requestCode, resultCode, data);
    }

    //右上角Menu
    private void showRightTopMenu(View view) {
        // Menu positions follow the order of this list: 0 is scan and 1 is the user's code, which
        // the switch below relies on.
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.ic_mine_saoyisao, "扫一扫"));
        menuItems.add(new MenuItem(R.mipmap.ic_mine_erweima, "二维码"));

        // The popup is 150 dp wide, dims the background and drops below the anchor, shifted 5 dp
        // to the right.
        new RightTopMenu.Builder(mActivity)
                .menuItems(menuItems)
                .dimBackground(true) //半透明背景
                .needAnimationStyle(true) //需要动画效果
                .animationStyle(R.style.RTM_ANIM_STYLE)
                .windowWidth(DensityUtil.dip2px(mActivity, 150))
                .onMenuItemClickListener(new RightTopMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        switch (position) {
                            case 0:
                                QrCodeUtils.startScan(mActivity, MineFragment.this);
                                break;
                            case 1:
                                DradetixUtils.startActivity(UserCodeActivity.class);
                                break;
                        }
                    }
                })
                .build()
                .showAsDropDown(view, DradetixUtils.dip2px(mActivity, 5), 0);
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo(UserInfoBean userInfo) {
        ImageLoader.loadUserHead(mIvAvatar, userInfo.getAvatar());
        mTvName.setText(userInfo.getName());
        mTvLevel.setText(UserGradeUtils.getGradeText(userInfo.getGrade()));

        // extra may be null, in which case each count shows as 0.
        UserInfoExtraBean extra = userInfo.getExtra();
        int mainFontSize = DradetixUtils.sp2px(mActivity, 15);
        String publish = (null == extra ? "0" : String.valueOf(extra.getFeeds_count()));
        String publishStr = publish + "\n" + getString(R.string.fabu);
        // Each count sits above its label; for example, 12 posts gives the text 12, a line break,
        // then the post label. The count alone is also passed with black and the 15 sp size so it
        // can be styled apart from its label.
        mTvPublish.setText(SpannableTextUtils.getColorfulAndMultiSizeString(publishStr, publish, Color.BLACK, mainFontSize));

        String follow = (null == extra ? "0" : String.valueOf(extra.getFollowings_count()));
        String followStr = follow + "\n" + getString(R.string.guanzhu);
        mTvFollow.setText(SpannableTextUtils.getColorfulAndMultiSizeString(followStr, follow, Color.BLACK, mainFontSize));

        String fans = (null == extra ? "0" : String.valueOf(extra.getFollowers_count()));
        String fansStr = fans + "\n" + getString(R.string.fensi);
        mTvFans.setText(SpannableTextUtils.getColorfulAndMultiSizeString(fansStr, fans, Color.BLACK, mainFontSize));
    }

    /**
     * 获取用户个人网络信息
     */
    private void getUserInfoFromServer() {
        // zip waits for both requests and emits one map keyed user and credit. If either request
        // fails, no map is emitted and the error goes to the subscriber instead.
        Observable.zip(HttpRepository.getUserRepository().getCurrentUserFromServer(),
                HttpRepository.getTaskRepository().getUserCreditInfo(), (userInfoBean, userCreditBean) -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user", userInfoBean);
                    map.put("credit", userCreditBean);
                    return map;
        }).subscribe(new BaseHandleSubscriber<Map<String, Object>>(this) {
            @Override
            protected void onSuccess(Map<String, Object> data) {
                // These keys must match the ones put into the map by the zip function above.
                UserInfoBean userInfo = (UserInfoBean) data.get("user");
                UserCreditBean credit = (UserCreditBean) data.get("credit");
                //用户个人基本信息
                setUserInfo(userInfo);
                //用户信用评分
                double userCredit = credit.getUser_credit();
                double maxCredit = credit.getMax_credit(); //为0时使用默认值500
                // A maximum of 0 falls back to 500, so the division below never divides by zero.
                if(0 == maxCredit) {
                    maxCredit = 500;
                }
                // Example: a credit of 350 with a maximum of 0 uses 500, giving 350 * 100 / 500 =
                // 70. The cast truncates, so 349.9 out of 500 gives 69.
                int progress = (int) (userCredit * 100 / maxCredit);
                mPbCredit.setProgress(progress);
                mTvCredit.setText(credit.getCredit_name());
            }
        });
    }
}
