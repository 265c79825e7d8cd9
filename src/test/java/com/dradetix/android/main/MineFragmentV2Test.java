/*
 * Tests for the "Mine" tab. One stub backend serves the whole class, with extra answers for the
 * certification list and for points. openMine sets a grade-specific profile, logs in, builds
 * MainActivity, taps the fourth navigation child and waits for the points amount to render. The
 * tests then check the profile text, the clipboard, toasts and the activities started from each
 * entry. tearDown puts the default profile answer back, because openMine replaces it.
 */
package com.dradetix.android.main;

import static com.dradetix.android.StubBackend.waitFor;
import static com.dradetix.android.main.MainBackend.OC;
import static com.dradetix.android.main.MainBackend.await;
import static com.dradetix.android.main.MainBackend.click;
import static com.dradetix.android.main.MainBackend.findText;
import static com.dradetix.android.main.MainBackend.nextIntentOf;
import static com.dradetix.android.main.MainBackend.nextStartedOf;
import static com.dradetix.android.main.MainBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.MineTeamActivity;
import com.dradetix.android.ui.activity.aaocean.account.OceanSettingsActivity;
import com.dradetix.android.ui.activity.account.UserInfoActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.widget.view.MainTabView2;
import com.dradetix.android.ui2.activity.IntegralWalletActivity;
import com.dradetix.android.ui2.activity.PerformanceAppraisalActivity;
import com.dradetix.android.ui2.activity.ProxyWalletActivity;
import com.dradetix.android.ui2.activity.WalletSanShengActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 我的标签（MineFragmentV2）：资料、邀请码、钱包与订单入口、菜单宫格 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentV2Test {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = MainBackend.start();
        backend.answer("app.backend.example/api/UserCertification/show_list", ok("[]"));
        // team_num "7" is what the profile test expects in tv_proxy_amount.
        backend.answer("main.example/api/Points/get_point", ok("{\"amount\": 3, \"price\": 1.255, \"team_num\": \"7\"}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @After
    public void tearDown() {
        MainBackend.cleanup(backend);
        // openMine replaces the userinfo answer for each grade; this restores the grade "1"
        // profile for later tests.
        backend.answer(OC + "user/userinfo", ok(MainBackend.USER));
    }

    /** 登录（等级 grade），打开首页，切到“我的”，等资料刷新完 */
    private static MainActivity openMine(String grade) {
        // The "\"grade\": \"1\"" substring is replaced, so grade "2" gives "\"grade\": \"2\"" and
        // the rest of USER stays the same.
        backend.answer(OC + "user/userinfo", ok(MainBackend.USER.replace("\"grade\": \"1\"", "\"grade\": \"" + grade + "\"")));
        MainBackend.login(backend);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth child of the navigation view is the one tapped to reach this tab, so
        // reordering the tabs would change this index.
        click(((MainTabView2) main.findViewById(R.id.navigation)).getChildAt(3));
        TextView integral = main.findViewById(R.id.tv_integral_money);
        // 积分金额 = amount × price，四舍五入到 2 位：3 × 1.255 = 3.765 → 3.77
        waitFor(() -> "3.77".equals(integral.getText().toString()));
        return main;
    }

    @Test
    public void profileShowsNameInviteCodeBalanceIntegralAndTeam() {
        MainActivity main = openMine("1");
        assertEquals("测试用户", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("邀请码：INV42", ((TextView) main.findViewById(R.id.tv_invite_code)).getText().toString());
        // The balance 12.5 from USER is shown with two decimals.
        assertEquals("12.50", ((TextView) main.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("7", ((TextView) main.findViewById(R.id.tv_proxy_amount)).getText().toString());
        // Both endpoints added in startBackend must have been requested while the tab loaded.
        backend.awaitRequest("app.backend.example/api/UserCertification/show_list");
        backend.awaitRequest("main.example/api/Points/get_point");
    }

    @Test
    public void longPressCopiesTheInviteCode() {
        MainActivity main = openMine("1");
        // The clipboard gets only the code "INV42", not the "邀请码：INV42" label shown on screen.
        Tap.longTap(main.findViewById(R.id.tv_invite_code));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INV42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制邀请码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerOrdersAndWalletsOpenTheirScreens() {
        MainActivity main = openMine("1");
        click(main.findViewById(R.id.iv_avatar));
        // nextStartedOf uses up the intents up to its match, so each later check sees only what
        // the following click started.
        assertEquals(UserInfoActivity.class.getName(), nextStartedOf(UserInfoActivity.class));
        click(main.findViewById(R.id.iv_setting));
        assertEquals(OceanSettingsActivity.class.getName(), nextStartedOf(OceanSettingsActivity.class));
        click(main.findViewById(R.id.itv_dsh));
        // Order entries open WebActivity, and only the URL ending is checked; this entry passes
        // order_status=2.
        assertTrue(nextIntentOf(WebActivity.class).getStringExtra("url").endsWith("orders?order_status=2"));
        click(main.findViewById(R.id.itv_sh));
        assertTrue(nextIntentOf(WebActivity.class).getStringExtra("url").endsWith("afterSale"));
        click(main.findViewById(R.id.fl_point));
        assertEquals(IntegralWalletActivity.class.getName(), nextStartedOf(IntegralWalletActivity.class));
        click(main.findViewById(R.id.fl_balance));
        assertEquals(WalletSanShengActivity.class.getName(), nextStartedOf(WalletSanShengActivity.class));
    }

    @Test
    public void proxyWalletAndStatisticsNeedGradeTwo() {
        MainActivity main = openMine("1");
        click(main.findViewById(R.id.rl_proxy_wallet));
        // At grade "1" the proxy wallet shows a toast and starts nothing, and the statistics menu
        // item also starts nothing.
        assertEquals("您的等级不够，请努力升级后再来哦~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedOf(ProxyWalletActivity.class));
        click(menuItem(main, R.id.rv_more, "业绩统计"));
        assertNull(nextStartedOf(PerformanceAppraisalActivity.class));
        // The test logs out before opening the tab again, so the second login picks up the grade
        // "2" profile.
        TestSession.logout();

        main = openMine("2");
        click(main.findViewById(R.id.rl_proxy_wallet));
        assertEquals(ProxyWalletActivity.class.getName(), nextStartedOf(ProxyWalletActivity.class));
        click(menuItem(main, R.id.rv_more, "业绩统计"));
        assertEquals(PerformanceAppraisalActivity.class.getName(), nextStartedOf(PerformanceAppraisalActivity.class));
    }

    private static View menuItem(MainActivity main, int gridId, String title) {
        // menuItem waits for the title inside the grid, then climbs to the grid's direct child,
        // which is the item that takes the click.
        RecyclerView grid = main.findViewById(gridId);
        View text = await(() -> findText(grid, title));
        View item = text;
        while (item.getParent() != grid) {
            item = (View) item.getParent();
        }
        return item;
    }

    @Test
    public void menuGridOpensTeamAddressAndCustomerService() {
        MainActivity main = openMine("1");
        click(menuItem(main, R.id.rv_more, "我的团队"));
        assertEquals(MineTeamActivity.class.getName(), nextStartedOf(MineTeamActivity.class));
        click(menuItem(main, R.id.rv_more, "收货地址"));
        assertTrue(nextIntentOf(WebActivity.class).getStringExtra("url").endsWith("address"));
        // 客服：系统配置里的客服号 1
        waitFor(() -> com.dradetix.android.http.HttpRepository.getSystemRepository().getSystemImHelperId() == 1);
        // Customer service sits in the grid R.id.rv, not in rv_more like the other menu items.
        click(menuItem(main, R.id.rv, "客服"));
        // The helper id the wait above requires is passed to ChatActivity as the string extra
        // "userId".
        assertEquals("1", nextIntentOf(ChatActivity.class).getStringExtra("userId"));
    }
}
