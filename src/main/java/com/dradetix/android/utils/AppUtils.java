/*
 * Static helpers in a class that cannot be instantiated. Login state is read through the user
 * repository. exitLogin and the badge refreshers move their work onto the main thread through one
 * shared main-looper Handler before touching activities or views. The other helpers stand alone:
 * caching of dynamic lists in SPUtils, keyed by list type and current user id; follow and friend
 * button state; a verification-code countdown built on an RxJava interval; duration formatting;
 * WebView settings; and a two-stage flip animation between two views.
 */
package com.dradetix.android.utils;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dradetix.android.entity.account.OceanAuthBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.interfaces.AnimatorEndListener;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.aaocean.account.LoginOceanActivity;
import com.dradetix.android.ui.fragment.task.TaskRoomFragment;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.SPUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 应用级工具：登录状态与当前用户、退出登录、回到首页、未读提示、常用视图处理
 */
public class AppUtils {

    /**
     * 验证码倒计时秒数
     */
    private static final int VERIFY_CODE_COUNT_DOWN = 60;

    /**
     * 翻转动画时长
     */
    private static final long REVERSE_DURATION = 200;

    /**
     * Bound to the main looper, so work posted here runs on the UI thread whichever thread posts
     * it.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private AppUtils() {
    }

    ///////////////////////////////////////////////////////////////////////////
    // 登录状态
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 当前登录的授权信息（token 等），未登录为 null
     */
    public static OceanAuthBean getCurrentAuth() {
        return HttpOceanRepository.getUserRepository().getAuthBean();
    }

    /**
     * 当前登录的用户，未登录为 null
     */
    public static UserInfoBean getCurrentUser() {
        return HttpOceanRepository.getUserRepository().getCurrentLoginUser();
    }

    /**
     * 当前登录用户的 id，未登录为 0
     */
    public static long getCurrentUserId() {
        UserInfoBean user = getCurrentUser();
        return user == null ? 0 : user.getUser_id();
    }

    /**
     * 是否已登录（保存有 token）
     */
    public static boolean hasLogin() {
        OceanAuthBean auth = getCurrentAuth();
        // Requires a non-empty token; an auth object whose token is null or empty counts as logged
        // out.
        return auth != null && !TextUtils.isEmpty(auth.getToken());
    }

    /**
     * @param jumpToLogin 未登录时是否打开登录页
     */
    public static boolean hasLogin(boolean jumpToLogin) {
        boolean hasLogin = hasLogin();
        if (!hasLogin && jumpToLogin) {
            // The login page is opened, but the result stays false, so callers must still stop
            // their own flow, as goSeaRanch does.
            DradetixUtils.startActivity(LoginOceanActivity.class);
        }
        return hasLogin;
    }

    /**
     * 退出登录：清除授权与用户数据，退出环信，关闭所有页面并打开登录页。可在任意线程调用。
     */
    public static void exitLogin() {
        // Off the main thread it re-posts itself and returns, so the clearing and activity changes
        // happen once, on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sMainHandler.post(AppUtils::exitLogin);
            return;
        }
        // Auth data is cleared before the login page is started, so hasLogin() already returns
        // false by the time any screen checks it.
        HttpOceanRepository.getUserRepository().clearAuthData();
        SPUtils.getInstance().remove("user_info_uping");
        try {
            // 环信账号是用户 id，不退出的话下一个账号登录时会被当作帐号错误
            EMClient.getInstance().logout(true);
        } catch (Throwable e) {
            // A failed chat logout is only logged, so the local logout and the jump to the login
            // page still happen.
            Timber.e(e);
        }
        DradetixUtils.startActivity(LoginOceanActivity.class);
        AppManager.getAppManager().killAll(LoginOceanActivity.class);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 页面跳转
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 回到首页，停留在首页当前的标签
     */
    public static void toMainPage() {
        Activity mainActivity = AppManager.getAppManager().findActivity(MainActivity.class);
        // Falls back to tab 0 when no MainActivity is found among the open activities.
        int position = mainActivity instanceof MainActivity
                ? ((MainActivity) mainActivity).getNavigationPosition() : 0;
        toMainPage(position);
    }

    /**
     * 回到首页并切换到第 position 个标签（0 首页、1 聊天、2 购物车、3 我的）
     */
    public static void toMainPage(int position) {
        Intent intent = new Intent(AppManager.getAppManager().getApplication(), MainActivity.class);
        intent.putExtra("position", position);
        // CLEAR_TOP closes the activities above an existing MainActivity, and SINGLE_TOP delivers
        // the intent to that instance through onNewIntent instead of recreating it, so the
        // position extra reaches the live page.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        DradetixUtils.startActivity(intent);
    }

    /**
     * 回到首页第 position 个标签，再以 eventTag 发出事件（如 EVENT_GO_TO_CHAT），由该标签内的页面切换到对应的子页
     */
    public static void toMainPage(int position, String eventTag) {
        toMainPage(position);
        if (!TextUtils.isEmpty(eventTag)) {
            // Posted right after the start request returns, without waiting for MainActivity to
            // come to the front. The tag string serves as both the event and its tag.
            EventBus.getDefault().post(eventTag, eventTag);
        }
    }

    /**
     * 去海洋牧场（领养）：牧场在首页第一个标签
     */
    public static void goSeaRanch(Activity activity) {
        // hasLogin(true) opens the login page and returns false when no one is logged in, so the
        // jump to tab 0 only happens for a logged-in user.
        if (!hasLogin(true)) {
            return;
        }
        toMainPage(0);
    }

    /**
     * 站内路径转分享链接，如 "/users/42"
     */
    public static String convert2ShareUrl(String path) {
        // The path passes through ConvertUtils.urlencode before it is appended as the target query
        // value.
        return "http://share.example/redirect?target=" + ConvertUtils.urlencode(path);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 未读提示
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 刷新首页消息角标：环信未读消息数加上系统通知未读数（getNotificationList 存入 SP）
     */
    public static void postRefreshUnreadMessageTip() {
        sMainHandler.post(() -> {
            // Starts from the stored system-notification count and adds each chat conversation's
            // unread count. For example, 2 notifications plus conversations with 3 and 0 unread
            // gives 5; the badge only reflects whether the total is above 0.
            int unreadCount = SPUtils.getInstance().getInterger("sp_user_sys_message_count");
            try {
                for (EMConversation conversation : EMClient.getInstance().chatManager()
                        .getAllConversations().values()) {
                    unreadCount += conversation.getUnreadMsgCount();
                }
            } catch (Throwable e) {
                Timber.e(e);
            }
            Activity activity = AppManager.getAppManager().findActivity(MainActivity.class);
            // Nothing happens when MainActivity is not open or is finishing.
            if (activity instanceof MainActivity && !activity.isFinishing()) {
                ((MainActivity) activity).refreshMessageBadge(unreadCount > 0);
            }
        });
    }

    /**
     * 刷新任务大厅"任务"入口的角标：收到的任务消息晚于上次打开"任务"的时间时显示
     */
    public static void postRefreshUnreadTaskMessageTip() {
        sMainHandler.post(() -> {
            long newMessageTime = SPUtils.getInstance().getLong("sp_task_new_message_time");
            long sawMessageTime = SPUtils.getInstance().getLong("sp_task_saw_message_time");
            // Shown only when the newest task message is strictly later than the last time the
            // task entry was opened; equal times hide it.
            boolean showBadge = newMessageTime > sawMessageTime;
            // Every open, non-finishing FragmentActivity is searched, since no one activity is
            // singled out as the host of the task room fragment.
            for (Activity activity : AppManager.getAppManager().getActivityList()) {
                if (activity instanceof FragmentActivity && !activity.isFinishing()) {
                    refreshTaskBadge(((FragmentActivity) activity).getSupportFragmentManager(), showBadge);
                }
            }
        });
    }

    private static void refreshTaskBadge(FragmentManager fragmentManager, boolean showBadge) {
        // Recurses into child fragment managers so a TaskRoomFragment is found at any nesting
        // depth. Only added fragments are descended into, because getChildFragmentManager throws
        // for a fragment that is not attached to a host.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof TaskRoomFragment
                    && ((TaskRoomFragment) fragment).getTaskRoomHeaderView() != null) {
                ((TaskRoomFragment) fragment).getTaskRoomHeaderView().refreshTaskBadge(showBadge);
            }
            if (fragment.isAdded()) {
                refreshTaskBadge(fragment.getChildFragmentManager(), showBadge);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 缓存
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 缓存某类动态列表的第一页
     */
    public static void saveDynamicList(Object type, List<DynamicListBean> list) {
        SPUtils.getInstance().saveList(getDynamicListKey(type), list);
    }

    /**
     * 读取缓存的动态列表，没有时为 null
     */
    public static List<DynamicListBean> getDynamicList(Object type) {
        return SPUtils.getInstance().getList(getDynamicListKey(type), DynamicListBean.class);
    }

    private static String getDynamicListKey(Object type) {
        // The key includes the current user id, so a list cached under one account is not read
        // back under another. For example, type 1 for user 42 uses sp_dynamic_list_1_42, and a
        // logged-out user uses id 0.
        return "sp_dynamic_list" + "_" + type + "_" + getCurrentUserId();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 视图
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 关注按钮：互相关注 / 已关注 / 关注（follower 表示我已关注对方）
     */
    public static void setUserFollowState(TextView textView, UserInfoBean user) {
        if (textView == null || user == null) {
            return;
        }
        // follower is checked first: both flags true gives the mutual label, follower alone gives
        // the followed label, and following alone falls through to the plain follow label.
        if (user.isFollower() && user.isFollowing()) {
            textView.setText("互相关注");
        } else if (user.isFollower()) {
            textView.setText("已关注");
        } else {
            textView.setText("+ 关注");
        }
        textView.setSelected(user.isFollower());
        // 自己不能关注自己
        textView.setVisibility(user.getUser_id() == getCurrentUserId() ? View.GONE : View.VISIBLE);
    }

    /**
     * 好友按钮：是好友显示"发消息"，否则"加好友"
     */
    public static void setUserFriendState(TextView textView, UserInfoBean user) {
        if (textView == null || user == null) {
            return;
        }
        textView.setText(user.isIs_my_friend() ? "发消息" : "加好友");
        textView.setSelected(user.isIs_my_friend());
        // Hidden on the current user's own profile, as the follow button is. When logged out the
        // current id is 0, so a user whose id is 0 would also be hidden.
        textView.setVisibility(user.getUser_id() == getCurrentUserId() ? View.GONE : View.VISIBLE);
    }

    /**
     * 发送验证码后的倒计时：按钮不可点，显示剩余秒数，结束后恢复为"重新获取"
     *
     * @param activity 实现 IBaseDisposable 时，页面销毁会停止倒计时
     */
    public static void timing(final TextView textView, Activity activity) {
        if (textView == null) {
            return;
        }
        textView.setEnabled(false);
        // interval(0, 1s) emits 0 at once and then once per second, and take(61) stops after the
        // value 60. left runs 60, 59 … 1 as seconds text; at tick 60 left is 0, so the button is
        // re-enabled with the retry label. interval emits off the main thread, hence observeOn
        // before touching the view.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(VERIFY_CODE_COUNT_DOWN + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long left = VERIFY_CODE_COUNT_DOWN - aLong;
                    if (left > 0) {
                        textView.setText(String.format(Locale.getDefault(), "%ds", left));
                    } else {
                        textView.setEnabled(true);
                        textView.setText("重新获取");
                    }
                }, throwable -> {
                    textView.setEnabled(true);
                    textView.setText("重新获取");
                });
        // Otherwise nothing disposes the subscription, and it runs all 61 ticks even if the page
        // closes.
        if (activity instanceof IBaseDisposable) {
            ((IBaseDisposable) activity).addDisposable(disposable);
        }
    }

    /**
     * 倒计时文字，时间单位为秒：不足一天 "HH:mm:ss"，否则 "n天 HH:mm:ss"
     */
    public static String formatDuration(long startTime, long endTime) {
        // A negative span clamps to 0. For example, 90061 seconds is 1 day, 1 hour, 1 minute and 1
        // second, giving "1天 01:01:01"; a span under a day returns only the HH:mm:ss part.
        long duration = Math.max(0, endTime - startTime);
        long days = duration / (24 * 3600);
        long hours = duration % (24 * 3600) / 3600;
        long minutes = duration % 3600 / 60;
        long seconds = duration % 60;
        String hms = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        return days > 0 ? days + "天 " + hms : hms;
    }

    /**
     * 倒计时的时、分、秒（两位数字），时间单位为秒，时数可超过 24
     */
    public static String[] formatDuration2(long startTime, long endTime, Context context) {
        // Hours do not wrap at 24: 90061 seconds gives "25", "01", "01". %02d pads to at least two
        // digits, so 100 hours shows as "100".
        long duration = Math.max(0, endTime - startTime);
        return new String[]{
                String.format(Locale.getDefault(), "%02d", duration / 3600),
                String.format(Locale.getDefault(), "%02d", duration % 3600 / 60),
                String.format(Locale.getDefault(), "%02d", duration % 60)
        };
    }

    /**
     * 文章等 H5 页面的 WebView 设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebViewSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled for page scripts. The wide viewport plus overview
        // mode fit the page width to the screen, and a text zoom of 100 keeps text at the page's
        // own size rather than the system font scale.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setTextZoom(100);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Mixed-content mode exists only from API 21 (LOLLIPOP), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * 翻转显示背面（如动态的耳语）：正面绕 Y 轴转走，背面转入
     */
    public static void reverseView(final View front, final View back) {
        // Passes front as the outgoing view; unReverseView swaps the two roles.
        flip(front, back);
    }

    /**
     * 翻回正面
     */
    public static void unReverseView(final View front, final View back) {
        flip(back, front);
    }

    /**
     * 无动画地显示正面（列表复用时复位）
     */
    public static void unReverseViewWithoutAnim(View front, View back) {
        front.animate().cancel();
        back.animate().cancel();
        front.setRotationY(0);
        back.setRotationY(0);
        // INVISIBLE rather than GONE keeps the back face's space in the layout, the same
        // visibility flip uses for a hidden face.
        front.setVisibility(View.VISIBLE);
        back.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs in two stages of REVERSE_DURATION each, 400 ms in total. The outgoing view turns from 0
     * to 90 degrees until it is edge-on; its end listener then hides and resets it, and the
     * incoming view starts at -90 and turns to 0.
     */
    private static void flip(final View out, final View in) {
        out.animate().cancel();
        in.animate().cancel();
        out.setRotationY(0);
        out.animate().rotationY(90).setDuration(REVERSE_DURATION)
                .setListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Each view reuses one ViewPropertyAnimator, so the listener must be
                        // cleared here, or a later animation on out would run this end callback
                        // again.
                        out.animate().setListener(null);
                        out.setVisibility(View.INVISIBLE);
                        out.setRotationY(0);
                        in.setRotationY(-90);
                        in.setVisibility(View.VISIBLE);
                        // setListener(null) drops any listener left on in's animator from an
                        // earlier flip in which it was the outgoing view.
                        in.animate().rotationY(0).setDuration(REVERSE_DURATION).setListener(null).start();
                    }
                }).start();
    }
}
