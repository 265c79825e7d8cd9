/*
 * Runs MainActivity as a whole under Robolectric: the bottom tabs and the fragment each shows, the
 * requests sent at start, the floating buttons, the handling of an incoming IM message, and the ad
 * reward view. A single backend answers for the whole class. Its userinfo answer is USER with
 * sound and vibrate flags added, so the message test can expect both notifications. Each test
 * except the login one calls MainBackend.login before building the activity; tearDown calls
 * MainBackend.cleanup.
 */
package com.dradetix.android.main;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.aaocean.account.LoginOceanActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.AutoGroupBuyActivity2;
import com.dradetix.android.ui.activity.aaocean.shop.NShopCartActivity;
import com.dradetix.android.ui.fragment.TestFragment;
import com.dradetix.android.ui.fragment.aaocean.GroupBuyFragment2;
import com.dradetix.android.ui.fragment.chat.SocialFragment;
import com.dradetix.android.ui.fragment.v2.MineFragmentV2;
import com.dradetix.android.ui.widget.AdRewardView;
import com.dradetix.android.ui.widget.CircleProgressView;
import com.dradetix.android.ui.widget.view.MainTabView2;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 首页：底部标签、启动时的请求、悬浮按钮 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = MainBackend.start();
        // Adds sound and vibrate set to 1 by replacing the closing brace of USER.
        backend.answer(MainBackend.OC + "user/userinfo", MainBackend.ok(MainBackend.USER.replace("}", ", \"sound\": 1, \"vibrate\": 1}")));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @After
    public void tearDown() {
        MainBackend.cleanup(backend);
    }

    /**
     * Returns the first fragment that is added and not hidden, or null; the tab checks rely on
     * this being the fragment of the selected tab.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsShowTheirFragmentsAndStartRefreshesUserImAndVersion() {
        MainBackend.login(backend);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // After setup the first tab is selected.
        assertTrue(shown(main) instanceof GroupBuyFragment2);

        MainTabView2 tabs = main.findViewById(R.id.navigation);
        // Children of MainTabView2 are taken by index 0 to 3; clicking index 3 also sets
        // getNavigationPosition to 3.
        MainBackend.click(tabs.getChildAt(1));
        assertTrue(shown(main) instanceof SocialFragment);
        MainBackend.click(tabs.getChildAt(2));
        assertTrue(shown(main) instanceof TestFragment);
        MainBackend.click(tabs.getChildAt(3));
        assertTrue(shown(main) instanceof MineFragmentV2);
        assertEquals(3, main.getNavigationPosition());

        // 从别处带 position 回到首页
        controller.newIntent(new Intent().putExtra("position", 0));
        // Runs work waiting on the main looper, so the tab switch triggered by the new intent has
        // happened before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof GroupBuyFragment2);

        backend.awaitRequest("api.ocean.example/api/user/userinfo");
        backend.awaitRequest("api.ocean.example/api/Apk/getNewVersions");
        // 环信：用户 id 登录（已登录过则不再取密码）
        waitFor(() -> "42".equals(com.hyphenate.chat.EMClient.getInstance().getCurrentUser()));
        // The friend id list is requested after the IM login, so it is awaited last.
        backend.awaitRequest("social.example/api/v2/user/friends/idListInfo");
    }

    @Test
    public void withoutLoginTheLoginScreenOpens() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no login the activity starts the login screen; nothing is primed or awaited.
        assertEquals(LoginOceanActivity.class.getName(), MainBackend.nextStartedOf(LoginOceanActivity.class));
    }

    @Test
    public void floatingButtonsOpenAutoGroupBuyAndTheCart() {
        MainBackend.login(backend);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainBackend.click(main.findViewById(R.id.v_auto));
        assertEquals(AutoGroupBuyActivity2.class.getName(), MainBackend.nextStartedOf(AutoGroupBuyActivity2.class));
        MainBackend.click(main.findViewById(R.id.shop_car));
        assertEquals(NShopCartActivity.class.getName(), MainBackend.nextStartedOf(NShopCartActivity.class));
    }

    @Test
    public void anIncomingMessageVibratesPlaysTheToneAndRefreshesTheChatList() {
        MainBackend.login(backend);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 用户设置里开着振动和提示音（资料刷新后写进 IM 设置）
        waitFor(() -> "42".equals(EMClient.getInstance().getCurrentUser())
                && IMHelper.getInstance().getImSettings().getSettingMsgVibrate() && IMHelper.getInstance().getImSettings().getSettingMsgSound());
        MainBackend.click(((MainTabView2) main.findViewById(R.id.navigation)).getChildAt(1));
        ListView list = MainBackend.await(() -> main.findViewById(R.id.ease_list));
        // Baseline: the text must be absent before the message is received, otherwise the later
        // wait would pass at once.
        assertFalse(showsMessage(list, "在吗"));

        // A received text message from user 8 to user 42 carrying a nick attribute, delivered
        // through simulateReceive as if it came from the IM server.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody("在吗"));
        message.setFrom("8");
        message.setTo("42");
        message.setAttribute("ts_attr_user_nick", "用户8");
        EMClient.getInstance().chatManager().simulateReceive(java.util.List.of(message));
        waitFor(() -> showsMessage(list, "在吗"));
        java.util.List<String> tones = EaseUI.getInstance().getNotifier().getTones();
        // The notifier records entries as "vibrate:" or "tone:" followed by the message id; both
        // must be present for this message.
        assertTrue(tones.toString(), tones.contains("vibrate:" + message.getMsgId()) && tones.contains("tone:" + message.getMsgId()));
        IMHelper.getInstance().unListenMessageToRCList();
    }

    @Test
    public void theAdRewardViewCountsWhileTheThirdTabIsShown() {
        MainBackend.login(backend);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainBackend.click(((MainTabView2) main.findViewById(R.id.navigation)).getChildAt(2));
        // 位置 2 的标签页上，挂上窗口的广告浏览视图一直计数
        AdRewardView reward = new AdRewardView(main);
        main.addContentView(reward, new android.view.ViewGroup.LayoutParams(100, 100));
        // Polled until the progress rises above zero, showing the view counts while the tab at
        // index 2 is selected.
        waitFor(() -> ((CircleProgressView) reward.findViewById(R.id.progress)).getProgress() > 0);
    }

    private static boolean showsMessage(ListView list, String text) {
        // Builds every row through getView(i, null, list) instead of reading the attached
        // children, so rows that are not laid out also count; each row must hold an R.id.message
        // TextView.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((android.widget.TextView) row.findViewById(R.id.message)).getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
