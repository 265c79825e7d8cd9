/*
 * Tests screens that no host in the app tree attaches: the old group-buy home, the ocean and
 * social Mine fragments, and the follow list. Each test logs in and hosts the fragment with
 * MainBackend.host, using BaseHost where a BaseActivity is required. It then waits for a value
 * that only the backend's answer provides before checking texts and taps. Every endpoint answer is
 * primed once in startBackend and shared by all tests; only the invite test primes one more.
 * Started screens are read from the application's queue through opened, which discards the intents
 * before the match, so each tap must be checked before the next one.
 */
package com.dradetix.android.main;

import static com.dradetix.android.StubBackend.waitFor;
import static com.dradetix.android.main.MainBackend.OC;
import static com.dradetix.android.main.MainBackend.REL;
import static com.dradetix.android.main.MainBackend.await;
import static com.dradetix.android.main.MainBackend.click;
import static com.dradetix.android.main.MainBackend.findText;
import static com.dradetix.android.main.MainBackend.ok;
import static com.dradetix.android.main.MainBackend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.ui.activity.user.FollowFansListActivity;
import com.dradetix.android.ui.fragment.aaocean.GroupBuyFragment;
import com.dradetix.android.ui.fragment.aaocean.MineFragment;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.BaseActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 树中没有宿主的旧页面：团购首页 GroupBuyFragment、海洋“我的” aaocean.MineFragment、社交“我的” account.MineFragment，
 * 以及从列表里关注/取关用户
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LegacyScreensTest {

    /**
     * Profile shared by the ocean screens: user_code INV42 is checked by the invite test,
     * today_income 12.5 appears as 12.50, and sea_point 55 and bean 66 appear on the ocean Mine
     * screen.
     */
    private static final String USER = "{\"user_id\": 42, \"name\": \"测试用户\", \"user_code\": \"INV42\", \"today_income\": 12.5, \"sea_point\": \"55\", \"bean\": \"66\"}";
    private static StubBackend backend;

    /** account.MineFragment 的检查更新要求宿主是 BaseActivity：一个什么都不放的 BaseActivity */
    public static class BaseHost extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.view_tab2;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = MainBackend.start();
        // OC and REL are path prefixes from MainBackend; every answer below stays in place for all
        // tests in the class.
        backend.answer(OC + "user/userinfo", ok(USER));
        // The group-buy goods row: price 100 and point 5 are checked in their labels; stock 9 is
        // not.
        backend.answer(OC + "groupGoods/index", ok("[{\"goods_id\": \"7\", \"goods_name\": \"帝王蟹\", \"price\": \"100\", \"point\": \"5\", \"stock\": \"9\"}]"));
        backend.answer("app.backend.example/api/News/newsList", ok("[{\"id\": \"31\", \"title\": \"停机公告\", \"content\": \"今晚维护\"}]"));
        backend.answer("app.backend.example/api/UserCertification/show_list", ok("[]"));
        // Voucher counts 3, 4, 5 and 6 map in order to the seafood, big, receive and product card
        // labels.
        backend.answer(OC + "group/userAssets", ok("{\"seafood_voucher\": \"3\", \"total_packages\": \"4\", \"adoption_voucher\": \"5\", \"product_voucher\": \"6\"}"));
        // Raw body without ok(). Id 42 is the userId expected by the publish entry, and the counts
        // 3, 5 and 8 feed the publish, follow and fans labels.
        backend.answer(REL + "user/v2", "{\"id\": 42, \"user_id\": 42, \"name\": \"社交用户\", \"grade\": \"1\", "
                + "\"extra\": {\"feeds_count\": 3, \"followings_count\": 5, \"followers_count\": 8}}");
        // max_credit is 0, so the bar falls back to its default maximum.
        backend.answer("task-api.example/userInfo/userCredit", ok("{\"user_credit\": 350, \"max_credit\": 0, \"credit_name\": \"信用良好\"}"));
        // With this answer the version check is expected to report the current version as the
        // latest.
        backend.answer(OC + "Apk/getNewVersions", ok("{\"version_code\": 101}"));
        // A single following, user 7, marked both follower and friend, which gives the followed
        // label and the chat button in the follow-list test.
        backend.answer(REL + "users/42/followings", "[{\"id\": 7, \"user_id\": 7, \"name\": \"阿七\", \"follower\": true, \"is_my_friend\": true}]");
        // Empty body used for both the unfollow and follow calls on user 7.
        backend.answer(REL + "user/followings/7", "{}");
        backend.answer(REL + "user/counts", "{}");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @After
    public void tearDown() {
        MainBackend.cleanup(backend);
    }

    /** 下一个打开的页面（按类的简单名字找，跳过其它），没有则为 null */
    private static Intent opened(String simpleName) {
        // Drains the started-activity queue until a match and drops everything before it; if
        // nothing matches, the queue is left empty and null is returned.
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Matching on "." plus the simple name keeps, for example, a class named MyWebActivity
            // from matching WebActivity.
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith("." + simpleName)) {
                return next;
            }
        }
        return null;
    }

    private static String text(Fragment fragment, int id) {
        // Casts without a check, so the id must belong to a TextView and the fragment must already
        // have a view.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static void tap(Fragment fragment, int id) {
        click(fragment.getView().findViewById(id));
    }

    @Test
    public void oldGroupBuyHomeShowsIncomeGoodsNoticesAndShortcuts() {
        MainBackend.login(backend);
        GroupBuyFragment home = new GroupBuyFragment();
        MainBackend.host(home);
        // row finds the list item holding the given text, so the two labels below are searched
        // only inside that item.
        View goods = row(home.getView().findViewById(R.id.recyclerView), "帝王蟹");
        assertTrue(findText(goods, "100金/银贝") != null);
        assertTrue(findText(goods, "未抽中获得5金贝") != null);
        // Polled because userinfo arrives after hosting; 12.5 must appear with two decimals.
        waitFor(() -> "12.50".equals(text(home, R.id.tv_today_income)));
        backend.awaitRequest(OC + "groupGoods/index");
        backend.awaitRequest(OC + "user/userinfo");

        View notices = home.getView().findViewById(R.id.text_switcher);
        await(() -> findText(notices, "停机公告"));
        click(notices);
        // The notice click passes the whole NewItemBean as the serializable extra "bean"; its
        // content is the primed notice content.
        assertEquals("今晚维护", ((NewItemBean) opened("ArticleDetailsActivity").getSerializableExtra("bean")).getContent());
        tap(home, R.id.itv_chwl);
        // The default of 0 makes a missing action fail the comparison instead of throwing; the
        // expected numbers are compared as given.
        assertEquals(11203, opened("WebActivity").getIntExtra("action", 0));
        tap(home, R.id.itv_wm);
        assertEquals(14000, opened("WebActivity").getIntExtra("action", 0));
        tap(home, R.id.iv_auto);
        assertTrue(opened("AutoGroupBuyActivity2") != null);
        tap(home, R.id.tv_invite);
        assertTrue(opened("InviteActivity") != null);
        tap(home, R.id.rl_today_income);
        assertTrue(opened("TodayIncomeRecordActivity") != null);
        tap(home, R.id.tv_travel);
        assertTrue(opened("FreeTravelActivity") != null);
    }

    private static MineFragment openOceanMine() {
        MainBackend.login(backend);
        MineFragment mine = new MineFragment();
        MainBackend.host(mine);
        // Waiting for product_voucher 6 means the userAssets answer has been applied before any
        // label is read.
        waitFor(() -> "6".equals(text(mine, R.id.tv_product_card_number)));
        return mine;
    }

    @Test
    public void oceanMineShowsProfileAndAssetCountsAndOpensItsEntries() {
        MineFragment mine = openOceanMine();
        assertEquals("测试用户", text(mine, R.id.tv_nickname));
        // From USER: sea_point 55 and bean 66; the three card numbers below come from the
        // userAssets answer.
        assertEquals("55", text(mine, R.id.tv_point));
        assertEquals("66", text(mine, R.id.tv_gold_bean));
        assertEquals("3", text(mine, R.id.tv_card_seafood_number));
        assertEquals("4", text(mine, R.id.tv_card_big_number));
        assertEquals("5", text(mine, R.id.tv_card_receive_number));
        backend.awaitRequest("app.backend.example/api/UserCertification/show_list");
        backend.awaitRequest(OC + "group/userAssets");

        // 没有认证记录：去实名认证
        tap(mine, R.id.tv_cert);
        // The certification list is answered with an empty array, which is why the tap leads to
        // RealUserCertificationActivity.
        assertTrue(opened("RealUserCertificationActivity") != null);
        tap(mine, R.id.tv_order_wait_pay);
        Intent orders = opened("WebActivity");
        // The pending-payment entry carries action 12002 and a url ending with order_status=0.
        assertEquals(12002, orders.getIntExtra("action", 0));
        assertTrue(orders.getStringExtra("url"), orders.getStringExtra("url").endsWith("orders?order_status=0"));
        tap(mine, R.id.tv_order_all1);
        assertEquals(16002, opened("WebActivity").getIntExtra("action", 0));
        tap(mine, R.id.ll_fan);
        // The default is true, so the fans entry must pass follow explicitly as false.
        assertEquals(false, opened("FollowFansListActivity").getBooleanExtra("follow", true));
        tap(mine, R.id.ll_gold_bean);
        assertTrue(opened("MineGoldBeanActivity") != null);
        tap(mine, R.id.ll_point);
        assertTrue(opened("PointWalletActivity") != null);
        tap(mine, R.id.ll_open_wallet);
        assertTrue(opened("WalletOceanActivity2") != null);
        tap(mine, R.id.fl_card_seafood);
        assertTrue(opened("SeafoodCardActivity") != null);
        tap(mine, R.id.fl_product_card);
        assertTrue(opened("ProductCardActivity") != null);
        tap(mine, R.id.cb_mine_team);
        assertTrue(opened("MineTeamActivity") != null);
        tap(mine, R.id.cb_invite_friend);
        assertTrue(opened("InviteFriendActivity") != null);
        tap(mine, R.id.cb_our_store);
        // The store entry opens article 3, while the grid's about entry below opens article 2.
        assertEquals(3, opened("ArticleDetailsActivity").getIntExtra("articleId", 0));
        tap(mine, R.id.cb_withdraw_manage);
        assertTrue(opened("BindPhoneActivity") != null);
        // 宫格：关于我们（文章 2）、联系客服（系统配置里的客服号 1）
        waitFor(() -> com.dradetix.android.http.HttpRepository.getSystemRepository().getSystemImHelperId() == 1);
        View grid = mine.getView().findViewById(R.id.rv_btns);
        click(row(grid, "关于我们"));
        assertEquals(2, opened("ArticleDetailsActivity").getIntExtra("articleId", 0));
        click(row(grid, "联系客服"));
        assertEquals("1", opened("ChatActivity").getStringExtra("userId"));
    }

    @Test
    public void safeExitLogsOutAndOpensTheLogin() {
        MineFragment mine = openOceanMine();
        tap(mine, R.id.tv_safe_exit);
        assertTrue(opened("LoginOceanActivity") != null);
        // Besides opening the login screen, logging out must leave no current auth.
        assertNull(AppUtils.getCurrentAuth());
    }

    private static com.dradetix.android.ui.fragment.account.MineFragment openSocialMine() {
        MainBackend.login(backend);
        com.dradetix.android.ui.fragment.account.MineFragment mine = new com.dradetix.android.ui.fragment.account.MineFragment();
        // Hosted in BaseHost because this fragment's version check needs a BaseActivity host.
        MainBackend.host(BaseHost.class, mine);
        // The credit name only appears once userCredit has answered, so the counts are read after
        // that.
        waitFor(() -> "信用良好".equals(text(mine, R.id.tv_credit)));
        return mine;
    }

    @Test
    public void socialMineShowsCountsAndTheCreditBar() {
        com.dradetix.android.ui.fragment.account.MineFragment mine = openSocialMine();
        assertEquals("社交用户", text(mine, R.id.tv_name));
        // Each label joins the count and its caption with a newline: feeds 3, followings 5,
        // followers 8.
        assertEquals("3\n发布", text(mine, R.id.tv_publish));
        assertEquals("5\n关注", text(mine, R.id.tv_follow));
        assertEquals("8\n粉丝", text(mine, R.id.tv_fans));
        // 350 / 默认上限 500
        assertEquals(70, ((ProgressBar) mine.getView().findViewById(R.id.pb_credit)).getProgress());
        backend.awaitRequest(REL + "user/v2");
        backend.awaitRequest("task-api.example/userInfo/userCredit");
    }

    @Test
    public void socialMineEntriesOpenTheirScreensAndCheckTheVersion() {
        com.dradetix.android.ui.fragment.account.MineFragment mine = openSocialMine();
        tap(mine, R.id.tv_publish);
        // The profile id 42 is passed as a long extra named userId.
        assertEquals(42L, opened("PersonalCenterActivity").getLongExtra("userId", 0));
        tap(mine, R.id.card_user);
        assertTrue(opened("UserInfoActivity") != null);
        tap(mine, R.id.cb_certification);
        assertTrue(opened("CertificationListActivity") != null);
        tap(mine, R.id.cb_wallet);
        assertTrue(opened("WalletActivity") != null);
        tap(mine, R.id.cb_settings);
        assertTrue(opened("SettingsActivity") != null);
        tap(mine, R.id.cb_option);
        assertEquals(10100, opened("WebActivity").getIntExtra("action", 0));

        // Counts version requests made before the tap, so checks sent during start cannot satisfy
        // the assertion below.
        long before = backend.requests().stream().filter(r -> r.contains("Apk/getNewVersions")).count();
        tap(mine, R.id.cb_version);
        waitFor(() -> ShadowToast.showedToast("当前是最新版本！"));
        // After the tap, the number of POST requests to the version endpoint must exceed the
        // earlier count.
        assertTrue(backend.requests().stream().filter(r -> r.contains("POST " + OC + "Apk/getNewVersions")).count() > before);
    }

    private static long followRequests() {
        // The trailing space ends the match at the id, so only requests for user 7 count and not,
        // for example, followings/70.
        return backend.requests().stream().filter(r -> r.contains(REL + "user/followings/7 ")).count();
    }

    /** 打开右上角菜单，点标题为 title 的一项 */
    private static void menuItem(com.dradetix.android.ui.fragment.account.MineFragment mine, String title) {
        // Opens the popup, then climbs from the matching text to the first ancestor with a click
        // listener, since the text view itself may have none.
        click(mine.getView().findViewById(R.id.tv_right_text));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View item = findText(menu, title);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        click(item);
    }

    @Test
    public void topMenuShowsMyQrCodeOrStartsTheScanner() {
        com.dradetix.android.ui.fragment.account.MineFragment mine = openSocialMine();
        menuItem(mine, "二维码");
        assertTrue(opened("UserCodeActivity") != null);

        // Camera and storage permissions are granted before the scan item is tapped, and the
        // capture intent is awaited instead of being read once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        menuItem(mine, "扫一扫");
        Intent scan = await(() -> opened("CaptureActivity"));
        assertTrue(scan.hasExtra("zxingConfig"));
    }

    @Test
    public void aUserInMyFollowListCanBeUnfollowedAndFollowedAgain() {
        com.dradetix.android.ui.fragment.account.MineFragment mine = openSocialMine();
        tap(mine, R.id.tv_follow);
        Intent intent = opened("FollowFansListActivity");
        // The list activity is built from the intent the follow label started, so it receives the
        // same extras.
        FollowFansListActivity lists = Robolectric.buildActivity(FollowFansListActivity.class, intent).setup().get();
        TextView follow = row(lists.findViewById(R.id.recyclerView), "阿七").findViewById(R.id.tv_follow);
        assertEquals("已关注", follow.getText().toString());

        // 取关（DELETE）与关注（PUT）到了后端都成了带 data 的 POST：按次数看
        click(follow);
        // Each click waits for both the label flip and the request count: one request after
        // unfollowing, two after following again.
        waitFor(() -> "+ 关注".equals(follow.getText().toString()) && followRequests() == 1);
        click(follow);
        waitFor(() -> "已关注".equals(follow.getText().toString()) && followRequests() == 2);
        // 已是好友：发消息进私聊
        click(row(lists.findViewById(R.id.recyclerView), "阿七").findViewById(R.id.tv_friend));
        // Friend rows offer chat, and the chat target is user 7 as a String.
        assertEquals("7", opened("ChatActivity").getStringExtra("userId"));
    }

    @Test
    public void invitePostersShowMyCodeAndShareTheShownPoster() {
        MainBackend.login(backend);
        // Primed only in this test; the sea_url carries the invite code.
        backend.answer(OC + "Apk/h5DownloadLink", ok("{\"sea_url\": \"http://h5.example/reg?code=INV42\"}"));
        // 启动后首页会刷新一次用户资料（带邀请码）
        com.dradetix.android.http.HttpOceanRepository.getUserRepository().getCurrentUserFromServer().subscribe(user -> { }, Throwable::printStackTrace);
        // Polled until the refreshed profile with code INV42 is stored, because the poster text
        // reads it.
        waitFor(() -> "INV42".equals(AppUtils.getCurrentUser().getUser_code()));
        android.app.Activity invite = Robolectric.buildActivity(com.dradetix.android.ui.activity.aaocean.InviteFriend2Activity.class).setup().get();
        // The poster is found by its code text and must also carry the nickname line and a QR
        // drawable.
        View poster = row(invite.findViewById(R.id.rv), "我的邀请码：INV42");
        assertTrue(findText(poster, "我是 测试用户，现在邀请你下载三生共富，一起共同富！") != null);
        assertTrue(((android.widget.ImageView) poster.findViewById(R.id.iv_qr)).getDrawable() != null);
        backend.awaitRequest(OC + "Apk/h5DownloadLink");
        // 分享：先把海报存进相册，再交给系统分享
        click(invite.findViewById(R.id.tv_share));
        // One-element array so the lambda can keep the chooser intent; other intents started
        // meanwhile are drained and ignored.
        Intent[] chooser = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) {
                chooser[0] = next;
            }
            return chooser[0] != null;
        });
        // The chooser wraps the share intent in EXTRA_INTENT, and its EXTRA_STREAM must be a child
        // of the MediaStore external images URI, showing the poster was saved before sharing.
        android.net.Uri saved = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(String.valueOf(saved), saved.toString().startsWith(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
    }
}
