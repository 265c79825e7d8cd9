/*
 * The top-level social screen: three tabs (messages, contacts, moments), search and "more"
 * buttons, and a dropdown menu that opens the add-friend, join-group, create-group, QR-scan,
 * invite and post screens. Each resume, and each time the fragment is shown again, hands the
 * messages tab to IMHelper or re-counts unread system notifications. That count is pushed into the
 * messages tab's badge. ucDisposable tracks the latest notification request, so a newer refresh
 * cancels the older one. QR scans start with this fragment as caller, and their results return
 * through onActivityResult.
 */
package com.dradetix.android.ui.fragment.chat;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.notification.NotificationBean;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.activity.aaocean.InviteFriendActivity;
import com.dradetix.android.ui.activity.chat.group.CreateChatGroupActivity;
import com.dradetix.android.ui.activity.chat.group.SearchChatGroupActivity;
import com.dradetix.android.ui.activity.social.FindSomeOneActivity;
import com.dradetix.android.ui.activity.social.SendDynamicActivity;
import com.dradetix.android.ui.fragment.dynamic.FriendCircleDynamicFragment;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.ui.widget.navigator.MainNavigatorAdapter;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.QrCodeUtils;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.righttopmenu.MenuItem;
import com.dradetix.baseproject.widget.righttopmenu.RightTopMenu;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.util.DensityUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * 社交界面
 */
public class SocialFragment extends ViewPagerFragment {

    @OnClick({R.id.iv_more,R.id.iv_search})
    public void onClick(View view) {
        // Both buttons are wired to this method through the view binding, and they are told apart
        // here by view id.
        switch (view.getId()) {
            case R.id.iv_search:
                DradetixUtils.startActivity(FindSomeOneActivity.class);
                break;
            case R.id.iv_more:
                // The menu drops down from the tapped view, shifted 5 dp horizontally with no
                // vertical offset.
                createSocialRightTopMenu().showAsDropDown(view, DradetixUtils.dip2px(mActivity, 5),0);
                break;
        }
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {

            @Override
            public List<Fragment> setupFragments() {
                // onResume and refreshSystemMessageCount both read index 0 as the messages tab, so
                // changing this order breaks them.
                return Arrays.asList(
                        new MessageListFragment(), new SocialContactFragment(),
                        new FriendCircleDynamicFragment());
            }

            @Override
            public List<String> setupTitles() {
                // Titles are listed in the same order as the fragments above.
                return Arrays.asList("消息", "通讯录", "朋友圈");
            }

            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                return new MainNavigatorAdapter(mTitleList, mViewPager);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();


        // This is an unguarded cast. If index 0 is not an EaseConversationListFragment, it throws
        // ClassCastException on every resume.
        IMHelper.getInstance().setConversationListFragment(
                (EaseConversationListFragment)mViewPagerDelegate.getFragmentList().get(0));

        refreshSystemMessageCount();
    }

    /**
     * Holds the subscription of the most recent notification request, set in onSubscribe.
     */
    private Disposable ucDisposable;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // A fragment switched by show or hide does not get onResume, so the count is refreshed
        // here when it becomes visible again.
        if(!hidden) {
            refreshSystemMessageCount();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded so that a scan started in the menu with this fragment as caller is handled
        // when it returns.
        QrCodeUtils.handleQrCodeResultWithAction(
                requestCode, resultCode, data);
    }




    /**
     * A new menu is built on every tap. The item order defines the positions 0 to 5 that
     * onMenuItemClick switches on, so reordering the items needs matching changes there.
     */
    private RightTopMenu createSocialRightTopMenu() {
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.ic_tianjiahaoyou,"添加好友"));
        menuItems.add(new MenuItem(R.mipmap.ic_jiaruqunliao,"加入群聊"));
        menuItems.add(new MenuItem(R.mipmap.ic_chuangjianqunliao,"创建群聊"));
        menuItems.add(new MenuItem(R.mipmap.ic_saoyisao,"扫一扫"));
        menuItems.add(new MenuItem(R.mipmap.ic_yaoqingfenxiang,"邀请分享"));
        menuItems.add(new MenuItem(R.mipmap.ic_fapengyouquan,"发朋友圈"));


        return new RightTopMenu.Builder(mActivity)
                .textColor(Color.WHITE)
                .backgroundDrawable(R.mipmap.bg_pop_gray)
                .dimBackground(true)
                .needAnimationStyle(true)
                .animationStyle(R.style.RTM_ANIM_STYLE)
                .menuItems(menuItems)
                .windowWidth(DensityUtil.dip2px(mActivity, 150))
                .onMenuItemClickListener(new RightTopMenu.OnMenuItemClickListener(){

                    @Override
                    public void onMenuItemClick(int position) {
                        switch (position) {
                            case 0:
                                // 添加好友
                                DradetixUtils.startActivity(FindSomeOneActivity.class);
                                break;
                            case 1:
                                // 加入群聊
                                DradetixUtils.startActivity(SearchChatGroupActivity.class);
                                break;
                            case 2:
                                // 创建群聊
                                DradetixUtils.startActivity(CreateChatGroupActivity.class);
                                break;
                            case 3:
                                // 扫一扫
                                QrCodeUtils.startScan(mActivity, SocialFragment.this);
                                break;
                            case 4:
                                // 邀请分享
                                DradetixUtils.startActivity(InviteFriendActivity.class);
                                break;
                            case 5:
                                // 发朋友圈
                                DradetixUtils.startActivity(SendDynamicActivity.class);
                                break;
                        }
                    }

                }).build();
    }

    private void refreshSystemMessageCount() {
        // An unfinished earlier request is cancelled, so only the latest result updates the badge.
        if (ucDisposable != null && !ucDisposable.isDisposed()) {
            ucDisposable.dispose();
        }
        RepositoryManager.getInstance(UserRepository.class)
                .getNotificationList().subscribe(
                new BaseHandleSubscriber<List<NotificationBean>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The disposable is stored as soon as the subscription starts, so the next
                        // refresh can cancel it.
                        ucDisposable = d;
                    }

                    @Override
                    protected void onSuccess(List<NotificationBean> list) {
                        // The unread counts of all notification types are summed. An empty list
                        // gives 0, which hides the badge.
                        int totalUnreadCount = 0;
                        for (NotificationBean notificationBean : list) {

                            totalUnreadCount += notificationBean.getUnreadCount();
                        }
                        MessageListFragment messageListFragment = null;
                        // If index 0 is missing or is not a MessageListFragment, the exception is
                        // logged, the reference stays null, and the badge update is skipped.
                        try {
                            messageListFragment = (MessageListFragment)
                                    mViewPagerDelegate.getFragmentList().get(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(messageListFragment != null) {
                            messageListFragment.refreshSystemMsgUnreadCount(totalUnreadCount);
                        }

                        //刷新标签
                        AppUtils.postRefreshUnreadMessageTip();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppUtils.postRefreshUnreadMessageTip();
                    }
                }
        );

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social;
    }
}
