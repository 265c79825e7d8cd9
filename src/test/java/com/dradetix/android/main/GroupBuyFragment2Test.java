/*
 * Runs the home tab of MainActivity under Robolectric against one StubBackend shared by the whole
 * class. Each test primes canned answers, then logs in and builds the activity through openHome.
 * It then checks what the screen shows, which requests reached the backend, and which activity or
 * intent a click starts. The backend starts once before the class and closes after it. After each
 * test, tearDown calls MainBackend.cleanup and primes the goods and news endpoints with empty
 * lists again, so rows primed by one test do not appear in the next.
 */
package com.dradetix.android.main;

import static com.dradetix.android.StubBackend.waitFor;
import static com.dradetix.android.main.MainBackend.await;
import static com.dradetix.android.main.MainBackend.click;
import static com.dradetix.android.main.MainBackend.findText;
import static com.dradetix.android.main.MainBackend.nextIntentOf;
import static com.dradetix.android.main.MainBackend.nextStartedOf;
import static com.dradetix.android.main.MainBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.objectbox.UPAdvertListBean;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.NoticeListActivity;
import com.dradetix.android.ui.activity.aaocean.reward.RewardOceanActivity;
import com.dradetix.android.ui.activity.aaocean.shop.NShopCartActivity;
import com.dradetix.android.ui.activity.aaocean.shop.NShopClassifyActivity;
import com.dradetix.android.ui2.activity.NodeShopActivity;
import com.dradetix.baseproject.utils.SPUtils;
import com.dradetix.baseproject.widget.VerticalTextSwitcher;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 首页标签（GroupBuyFragment2）：商品流、公告、未读提示、快捷入口 */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyFragment2Test {

    /**
     * Endpoint key used both by backend.answer and backend.awaitRequest, so priming and waiting
     * must use exactly this string.
     */
    private static final String GOODS = "mall.backend.example/api.php/Goods/goodsTypeList";
    /**
     * Static because JUnit creates a new instance for every test method, while the backend lives
     * from startBackend to stopBackend.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = MainBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @After
    public void tearDown() {
        MainBackend.cleanup(backend);
        // Primed again after cleanup because several tests replace these answers; the empty
        // recommend array and empty news list leave the home tab without goods or notices unless a
        // test primes its own.
        backend.answer(GOODS, ok("{\"recommend\": []}"));
        backend.answer("app.backend.example/api/News/newsList", ok("[]"));
    }

    private static MainActivity openHome() {
        // Login must come before building the activity: MainActivityTest shows that building
        // MainActivity without a login starts LoginOceanActivity instead; setup() runs create,
        // start and resume so the tab is on screen.
        MainBackend.login(backend);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void goodsFeedShowsRowsAndOpensTheProductPage() {
        backend.answer(GOODS, ok("{\"recommend\": [{\"goods_id\": \"g7\", \"goods_name\": \"海苔礼盒\", "
                + "\"promotion_price\": \"9.90\", \"market_price\": \"19.90\", \"sales\": \"12\", \"purchase_num\": \"3\"}]}"));
        MainActivity main = openHome();

        androidx.recyclerview.widget.RecyclerView rv = main.findViewById(R.id.recyclerView);
        // Polled with await because the goods answer arrives after setup returns.
        TextView title = await(() -> findText(rv, "海苔礼盒"));
        View row = (View) title.getParent();
        // Climbs from the title to the view whose parent is the RecyclerView, so row is the whole
        // list item; the price and sales texts are looked up inside that item and the click
        // reaches the item itself.
        while (row.getParent() != main.findViewById(R.id.recyclerView)) {
            row = (View) row.getParent();
        }
        // Worked example: promotion_price 9.90 and market_price 19.90 from the primed row both
        // appear with a ¥ prefix, and sales 12 appears inside the sales label; purchase_num 3 is
        // primed but not checked.
        assertNotNull(findText(row, "¥9.90"));
        assertNotNull(findText(row, "¥19.90"));
        assertNotNull(findText(row, "热销12件"));
        String request = backend.awaitRequest(GOODS);
        // The first load must ask for page "1", sent as a JSON string; the request text is passed
        // as the failure message.
        assertTrue(request, request.contains("\"page\":\"1\""));

        click(row);
        // The row click must start WebActivity with a url carrying the primed goods_id g7.
        Intent web = nextIntentOf(WebActivity.class);
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("goodsDetails?goods_id=g7"));
    }

    @Test
    public void aFailedGoodsRequestShowsTheServerMessage() {
        // Raw body without ok(): code 500 with a message, and the test passes once a toast with
        // exactly that message has been shown.
        backend.answer(GOODS, "{\"code\": \"500\", \"message\": \"商城维护中\", \"data\": null}");
        openHome();
        waitFor(() -> ShadowToast.showedToast("商城维护中"));
    }

    @Test
    public void bannerShowsTheCachedAdverts() {
        UPAdvertListBean advert = new UPAdvertListBean();
        advert.setId(1);
        advert.setSpace_name("sea:shop:top");
        advert.setTitle("新品");
        // The advert goes straight into the ObCacheManager advert box before the activity is
        // built; no advert endpoint is primed, so the single banner page comes from this cached
        // entry.
        com.dradetix.android.utils.manager.ObCacheManager.getInstance().getAdvertBox().put(advert);
        MainActivity main = openHome();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        assertEquals(1, banner.getRealCount());
    }

    @Test
    public void noticesRotateAndOpenTheArticleOrTheNoticeList() {
        backend.answer("app.backend.example/api/News/newsList",
                ok("[{\"id\": \"5\", \"title\": \"停机公告\", \"content\": \"c\"}]"));
        MainActivity main = openHome();
        VerticalTextSwitcher switcher = main.findViewById(R.id.text_switcher);
        await(() -> findText(switcher, "停机公告"));
        String request = backend.awaitRequest("app.backend.example/api/News/newsList");
        // Both parameters are checked as JSON strings: category "1" and limit "5".
        assertTrue(request, request.contains("\"cate_id\":\"1\"") && request.contains("\"limit\":\"5\""));

        // The switcher itself opens the article, while the separate more-notice icon opens the
        // list; each is compared by class name.
        click(switcher);
        assertEquals(ArticleDetailsActivity.class.getName(), nextStartedOf(ArticleDetailsActivity.class));
        click(main.findViewById(R.id.iv_more_notice));
        assertEquals(NoticeListActivity.class.getName(), nextStartedOf(NoticeListActivity.class));
    }

    @Test
    public void unreadNotificationCountsAreSummedForTheTip() {
        // Worked example: unread counts 1 and 2 plus user counts 3, 0 and 4 give 1+2+3+0+4 = 10,
        // the total expected under sp_user_sys_message_count.
        backend.answer("social.example/api/v2/user/unread-count", "{\"counts\": {\"unread_forwarded\": 1, \"unread_friend\": 2}}");
        backend.answer("social.example/api/v2/user/counts", "{\"user\": {\"liked\": 3, \"commented\": 0, \"system\": 4}}");
        openHome();
        // The counts request is awaited first, then the stored total is polled, because it is
        // written only after both answers are handled.
        backend.awaitRequest("social.example/api/v2/user/counts");
        waitFor(() -> SPUtils.getInstance().getInterger("sp_user_sys_message_count") == 10);
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        MainActivity main = openHome();
        // Each click is followed at once by nextStartedOf for its target, so the clicks and
        // assertions stay in the order the screens are started.
        click(main.findViewById(R.id.itv_chwl));
        assertEquals(NodeShopActivity.class.getName(), nextStartedOf(NodeShopActivity.class));
        click(main.findViewById(R.id.itv_rw));
        assertEquals(RewardOceanActivity.class.getName(), nextStartedOf(RewardOceanActivity.class));
        click(main.findViewById(R.id.itv_dy));
        assertEquals(NShopCartActivity.class.getName(), nextStartedOf(NShopCartActivity.class));
        click(main.findViewById(R.id.itv_hf));
        assertEquals(NShopClassifyActivity.class.getName(), nextStartedOf(NShopClassifyActivity.class));
        click(main.findViewById(R.id.ll_search));
        assertTrue(nextIntentOf(WebActivity.class).getStringExtra("url").contains("search"));
        // 商户入驻：带上当前用户的申请状态
        click(main.findViewById(R.id.itv_wm));
        assertTrue(nextIntentOf(WebActivity.class).getStringExtra("url").contains("settled?shop_apply_state=0"));
    }
}
