/*
 * Shows two tabs listing who a user follows and who follows them. The user comes from the intent,
 * or from the logged-in user when none was passed. start() packs the user and a boolean that picks
 * which list is the first tab, and the fragments and titles are built in the same order from it.
 * initData also asks the server to clear the "following" message count and ignores the result.
 */
package com.dradetix.android.ui.activity.user;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.fragment.user.FollowFansListFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;

import java.util.Arrays;
import java.util.List;

/**
 * 粉丝和关注列表
 */
public class FollowFansListActivity extends ViewPagerActivity{

    /**
     * Extras are stored under "user" (Serializable bean) and "follow" (boolean); getTargetUser and
     * isFollow read them back with the same keys, so the keys must stay in step.
     */
    public static void start(Activity activity, UserInfoBean user, boolean isFollow) {
        Intent intent = new Intent(activity, FollowFansListActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("follow", isFollow);
        activity.startActivity(intent);
    }

    /**
     * Returns the "user" extra if present, otherwise the repository's current login user. That
     * fallback may also be null, which is why callers check for null before reading the id or
     * name.
     */
    private UserInfoBean getTargetUser() {
        UserInfoBean user = (UserInfoBean) getIntent().getSerializableExtra("user");
        return user == null
                ? RepositoryManager.getInstance(UserRepository.class).getCurrentLoginUser()
                : user;
    }

    private boolean isFollow() {
        return getIntent().getBooleanExtra("follow", false);
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Both fragments get the same id; with no user at all the id is 0.
                long userId = getTargetUser() == null ? 0 : getTargetUser().getUser_id();
                // Both tabs are the same fragment with opposite flags. For example, isFollow()
                // true gives tab 0 = (id, true) and tab 1 = (id, false). This order must match
                // setupTitles.
                return Arrays.asList(
                        FollowFansListFragment.newInstance(userId, isFollow()),
                        FollowFansListFragment.newInstance(userId, !isFollow())
                );
            }

            @Override
            public List<String> setupTitles() {
                // Mirrors setupFragments: isFollow() true gives "关注", "粉丝"; false gives "粉丝",
                // "关注".
                return Arrays.asList(
                        isFollow() ? "关注" : "粉丝",
                        isFollow() ? "粉丝" : "关注"
                );
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }
        };
    }

    @Override
    public String setCenterTitle() {
        // Falls back to "-" when neither the intent nor the repository yields a user.
        return getTargetUser() == null ? "-" : getTargetUser().getName();
    }

    @Override
    protected void initData() {
        // 清除通知中心的‘新增关注’消息数
        RepositoryManager.getInstance(UserRepository.class)
                .clearUserMessageCount("following")
                .subscribe(new BaseHandleSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object o) {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_fans_list;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }
}
