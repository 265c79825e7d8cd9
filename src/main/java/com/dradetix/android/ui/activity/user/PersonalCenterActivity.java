/*
 * Profile page for one user. The user is resolved from the intent in a fixed order: a Serializable
 * UserInfoBean, then a "userId" query parameter on the data Uri, then a "userId" long extra.
 * initView requires login and sets up a collapsing header whose toolbar fades in as the app bar
 * scrolls. initData first shows any bean passed in and then fetches fresh data, which setUserInfo
 * writes back into the intent so later id and info lookups see it. The chat and follow buttons act
 * on mUserInfoBean only once it has been set.
 */
package com.dradetix.android.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.fragment.dynamic.user.publish.UserDynamicPublishListFragment;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ConvertUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.TitleBar;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends ViewPagerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    public int getTitleBarBackgroundColor() {
        // Transparent title-bar background; the toolbar color is set instead by the offset
        // listener in initView.
        return 0;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    public static void start(UserInfoBean userInfoBean) {
        // Uses AppManager's top activity; if that is null, the overload below returns without
        // starting anything.
        start(AppManager.getAppManager().getTopActivity(), userInfoBean);
    }

    /**
     * Silently returns on a null activity or bean, toasts and returns on user id 0, and returns if
     * hasLogin(true) fails. It passes both the id and the full bean so the page can render before
     * the request finishes.
     */
    public static void start(Activity activity, UserInfoBean userInfoBean) {
        if (activity == null || userInfoBean == null) {
            return;
        }

        if (0 == userInfoBean.getUser_id()) {
            DradetixUtils.toast("用户id不能为空");
            return;
        }
        if (!AppUtils.hasLogin(true)) {
            return;
        }

        Intent intent = new Intent(activity, PersonalCenterActivity.class);
        intent.putExtra("userId", userInfoBean.getUser_id());
        intent.putExtra("userInfo", userInfoBean);
        activity.startActivity(intent);
    }

    /**
     * Performs none of the checks above and sends only the id. getUserInfo is then null, so the
     * header stays empty until the server responds.
     */
    public static void start(Activity activity, long userId) {
        Intent intent = new Intent(activity, PersonalCenterActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    public static void start(long userId) {
        Activity topAct = AppManager.getAppManager().getTopActivity();
        // Does nothing when there is no top activity.
        if (topAct == null) return;
        start(topAct, userId);
    }

    @Override
    public int setLeftImg() {
        return R.mipmap.topbar_back_white;
    }

    @Override
    public String setCenterTitle() {
        return "个人主页";
    }

    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tv_credit)
    TextView mTvCredit;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_intro)
    TextView mTvUserIntro;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_reward_count)
    TextView mTvRewardCount;
    @BindView(R.id.tv_like_count)
    TextView mTvLikeCount;
    @BindView(R.id.tv_forward_count)
    TextView mTvForwardCount;
    @BindView(R.id.tv_user_fans)
    TextView mTvUserFans;
    @BindView(R.id.tv_user_follow)
    TextView mTvUserFollow;
    @BindView(R.id.tv_user_click)
    TextView mTvUserClick;
    @BindView(R.id.tv_chat_container)
    TextView mTvChatContainer;
    @BindView(R.id.tv_follow_container)
    TextView mTvFollowContainer;
    @BindView(R.id.title_bar1)
    TitleBar mTitleBar1;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;

    private UserInfoBean mUserInfoBean;

    /**
     * Re-reads the extra on every call; after a server response, setUserInfo(…, true) replaces
     * this extra with the fresh bean.
     */
    private UserInfoBean getUserInfo() {
        return (UserInfoBean) getIntent().getSerializableExtra("userInfo");
    }

    /**
     * Precedence is bean, then Uri query, then long extra. Example: no bean and data "…?userId=42"
     * gives 42. A missing or non-numeric parameter makes parseLong throw; that is logged, and the
     * method falls through to the "userId" extra, which defaults to 0.
     */
    private long getTargetUserId() {
        if (getUserInfo() != null) {
            return getUserInfo().getUser_id();
        }

        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    return Long.parseLong(uri.getQueryParameter("userId"));
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }

        return getIntent().getLongExtra("userId", 0);
    }

    @Override
    protected void initView() {
        // Finishes before super.initView when not logged in, so no pager or header setup happens.
        if (!AppUtils.hasLogin(true)) {
            finish();
            return;
        }

        super.initView();
        // Points the inherited mTitleBar field at this layout's title_bar1 once the base setup has
        // run.
        mTitleBar = mTitleBar1;
        initToolbar();
        // With a translucent status bar, the toolbar is made status-bar height plus the normal
        // toolbar height so it also covers the status-bar area.
        mToolbar.getLayoutParams().height
                = DradetixUtils.getStatusBarHeight(this) + getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        // headerH is the scroll distance over which the toolbar fades. It depends on the height
        // set just above, so these two statements must stay in this order.
        int headerH
                = getResources().getDimensionPixelSize(R.dimen.personal_center_header_height) - mToolbar.getLayoutParams().height;
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // offset值是一个负数，数值范围为 0 ~（- headerH）
                Timber.d("**********" + verticalOffset + "************");
                // Alpha grows linearly with the scroll. Example: headerH 400 and offset -200 give
                // 0.5 × 255 = 127.5, truncated to 127; offset -400 gives 255, fully opaque.
                int alpha = (int) ((float) Math.abs(verticalOffset) / headerH * 255);
                // Fixed RGB color; only the alpha changes with the offset.
                mToolbar.setBackgroundColor(Color.argb(alpha, 0xff, 0x53, 0x02));
            }
        });
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                List<Fragment> fragments = new ArrayList<>();
                // Single tab holding the target user's published posts; the first argument is
                // passed as null.
                fragments.add(UserDynamicPublishListFragment.newInstance(null, getTargetUserId()));
                return fragments;
            }

            @Override
            public List<String> setupTitles() {
                List<String> mTitles = new ArrayList<>();
                mTitles.add("发布");
                return mTitles;
            }

            @Override
            public boolean isAdjustMode() {
                // Adjust mode is on only when viewing one's own profile.
                return getTargetUserId() == AppUtils.getCurrentUserId();
            }
        };
    }

    @Override
    protected void initData() {
        if (getTargetUserId() == AppUtils.getCurrentUserId()) {
            // INVISIBLE rather than GONE, so the chat button keeps its space on one's own profile.
            mTvChatContainer.setVisibility(View.INVISIBLE);
        } else {
            mTvChatContainer.setVisibility(View.VISIBLE);
        }

        if (getUserInfo() != null) {
            // Renders the passed-in bean immediately; false because the bean already came from the
            // intent.
            setUserInfo(getUserInfo(), false);
        }

        // Always refreshes from the server, even when a bean was passed in.
        requestUserInfoFromServer(getTargetUserId());
    }

    @OnClick({R.id.tv_chat_container, R.id.tv_follow_container})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_chat_container:
                // Ignored until setUserInfo has stored a bean, which for id-only launches means
                // after the server responds.
                if (mUserInfoBean == null) return;
                RepositoryManager.getInstance(IMRepository.class).handleUserAddFriend(mUserInfoBean, this, mTvChatContainer);
                break;
            case R.id.tv_follow_container:
                if (mUserInfoBean == null) return;
                RepositoryManager.getInstance(UserRepository.class).handleUserFollow(mUserInfoBean, this, mTvFollowContainer);
                break;
        }
    }

    /**
     * Stores the bean for the click handlers. With isUpdateIntent true it also writes the bean
     * into the intent, so getUserInfo and getTargetUserId return the fresh data afterwards. An
     * empty credit shows "--", and the counts go through numberConvert.
     */
    private void setUserInfo(UserInfoBean userInfo, boolean isUpdateIntent) {
        this.mUserInfoBean = userInfo;
        if (isUpdateIntent) {
            getIntent().putExtra("userInfo", userInfo);
        }
        ImageLoader.loadUserHead(mIvHeadIcon, userInfo.getAvatar());
        ImageLoader.loadUserSex(userInfo.getSex(), mTvUserName);
        mTvUserName.setText(userInfo.getName());
        mTvUserIntro.setText(getString(R.string.default_intro_format, userInfo.getIntro()));
        mTvCredit.setText(TextUtils.isEmpty(userInfo.getCredit()) ? "--" : userInfo.getCredit());
        mTvUserFollow.setText(ConvertUtils.numberConvert(userInfo.getFollowings_count()));
        mTvUserFans.setText(ConvertUtils.numberConvert(userInfo.getFollowers_count()));
        mTvUserClick.setText(ConvertUtils.numberConvert(userInfo.getLikes_count()));

        //处理用户关注
        AppUtils.setUserFollowState(mTvFollowContainer, userInfo);
        // The chat button's state is derived from the same bean as the follow button above.
        AppUtils.setUserFriendState(mTvChatContainer, userInfo);
    }

    /**
     * For one's own id it uses getCurrentUserFromServer; for anyone else it uses
     * getSpecifiedUserInfo. On success it refreshes the views and writes the bean back into the
     * intent.
     */
    private void requestUserInfoFromServer(long userId) {
        (userId == AppUtils.getCurrentUserId()
                ? RepositoryManager.getInstance(UserRepository.class).getCurrentUserFromServer()
                : RepositoryManager.getInstance(UserRepository.class).getSpecifiedUserInfo(userId))
                .subscribe(new BaseHandleSubscriber<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        setUserInfo(userInfoBean, true);
                    }
                });
    }

    //处理用户黑名单
    private void handleUserBlack(UserInfoBean user) {
        // Sends the inverse of the bean's current blacked flag, so each call toggles the blacklist
        // state.
        RepositoryManager.getInstance(UserRepository.class).handleUserToBlackList(user.getUser_id(), !user.isBlacked())
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object listBaseRespose) {
                        // The local flag is flipped only after the request succeeds, keeping it
                        // aligned with what was sent to the server.
                        user.setBlacked(!user.isBlacked());
                        DradetixUtils.toast("处理成功");
                    }
                });
    }
}
