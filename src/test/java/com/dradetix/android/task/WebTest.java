/*
 * Exercises WebActivity and the JavaScript bridge it registers as "apps" without loading a real
 * page. open() starts the screen the way WebActivity.start does. js() calls a bridge method by
 * reflection and then runs the main looper. lastUrl reads what the shadow WebView loaded last. The
 * tests then follow the effects: backend requests for payment and task submission, pay and
 * password dialogs, EventBus posts, activities started for results, dial intents and toasts. The
 * backend starts once with a payment-type list. Each test begins logged in with an empty log and
 * ends with screens closed and the session logged out.
 */
package com.dradetix.android.task;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.entity.event.ChooseAddressEvent;
import com.dradetix.android.entity.location.CustomLocation;
import com.dradetix.android.ui.activity.LocationActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.aaocean.account.LoginOceanActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.nshop.PayWayActivity;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.utils.AppUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.lang.reflect.Method;
import java.util.Map;

/** In-app web pages and their JS bridge (rows 54-61): URLs and cookies, task pay, address, location, native screens. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Balance is listed first, so the pay dialog's first action is the balance option.
        backend = StubBackend.with(Map.of(
                "payment.example/payment/payType", Ui.ok("[{\"pay_type\": \"balance\", \"name\": \"余额支付\"}, {\"pay_type\": \"alipay\", \"name\": \"支付宝\"}]")));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        // Unlike the wallet tests, no config is loaded here; these tests do not depend on it.
        Ui.begin(backend);
    }

    @After
    public void tearDown() {
        Ui.reset();
    }

    /** Opens the page the way WebActivity.start(action, args) does, from a screen that is open. */
    private static WebActivity open(int action, String... args) {
        // A plain activity stands in as the caller, because start needs a context from which it
        // launches the page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(from, action, args);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Building the screen from the intent that start produced gives it exactly the extras
        // start put in, including the URL.
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** What the page's script calls: the object registered as "apps". */
    private static void js(WebActivity web, String method, Object... args) throws Exception {
        WebView view = web.findViewById(R.id.web);
        // The object the screen added as a JavaScript interface under the name the page's scripts
        // use.
        Object bridge = shadowOf(view).getJavascriptInterface("apps");
        for (Method m : bridge.getClass().getMethods()) {
            // Methods are matched by name and argument count only, and the first match wins.
            // Arguments go in as given, so every bridge argument in these tests is a String.
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                // Bridge calls can post work to the main thread; idling runs it before the test
                // checks effects.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // Thrown when no public method has that name and count, so a misspelled bridge name fails
        // the test instead of passing silently.
        throw new NoSuchMethodException(method);
    }

    private static String lastUrl(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
    }

    @Test
    public void aTaskPageLoadsWithATimestampAndTheLoginCookies() {
        // The URL is built from the task host, a numeric timestamp query, and a fragment ending in
        // the lottery id, here 77.
        WebActivity web = open(WebActivity.WEB_SHOP_LOTTERY, "77");
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url, url.matches("http://api\\.task-host\\.example/task/\\?timestamp=\\d+/#/lottery/77"));
        // the claim page reloads itself whenever the screen comes back
        assertEquals("javascript:reload()", lastUrl(web));
        // The login cookies are set for that URL: the three session tokens plus platform=android.
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies, cookies.contains("token=sns-42") && cookies.contains("access_token=tok-42")
                && cookies.contains("shop_token=shop-42") && cookies.contains("platform=android"));
    }

    @Test
    public void payingATaskFromThePageByBalanceSubmitsItAndCloses() throws Exception {
        backend.answer("payment.example/payment/payment", Ui.ok("null"));
        // The message is swapped so the toast after submission can be traced to this response's
        // message field.
        backend.answer("task-api.example/UserTask/submitTaskGood", Ui.ok("null").replace("\"ok\"", "\"已提交\""));
        WebActivity web = open(WebActivity.WEB_SHOP_LOTTERY, "77");
        // Arguments are the order id, the trade number, and an empty third value. The call first
        // loads the payment types.
        js(web, "goToPay", "77", "task2026", "");
        backend.awaitRequest("payment/payType");
        // The action dialog may be covered by a loading dialog, so the dialog is found by the view
        // it holds. Child 0 is balance, from the fixture order.
        LinearLayout ways = Ui.awaitDialog(R.id.ll_action_container).findViewById(R.id.ll_action_container);
        Ui.click(ways.getChildAt(0));
        // Choosing balance opens a password dialog whose key list is rv; typePassword taps keys 0
        // to 5, giving 123456.
        Ui.typePassword(Ui.awaitDialog(R.id.rv));
        String pay = backend.awaitRequest("payment/payment");
        assertTrue(pay, pay.contains("\"out_trade_no\":\"task2026\"") && pay.contains("\"pay_type\":\"balance\""));
        // The task is submitted after payment, and its order_id is goToPay's first argument.
        assertTrue(backend.awaitRequest("UserTask/submitTaskGood").contains("\"order_id\":\"77\""));
        waitFor(web::isFinishing);
        // The toast carries the submission response's message.
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMallOrderGoesToTheCheckoutWhichPaysByBalance() throws Exception {
        backend.answer("mall.backend.example/api.php/pay/payOrder", Ui.ok("null"));
        WebActivity web = open(WebActivity.WEB_NSHOP_GOODS_DETAILS, "g1");
        // The bridge closes the page and starts the checkout with type 2, passing the trade number
        // and the price along.
        js(web, "gotoPay", "NS2026", "12.50", "2");
        assertTrue(web.isFinishing());
        Intent checkout = Ui.started(PayWayActivity.class);
        assertEquals(2, checkout.getIntExtra("type", 0));
        PayWayActivity pay = Robolectric.buildActivity(PayWayActivity.class, checkout).setup().get();
        // The label is the method name followed by ￥ and the price string exactly as the page
        // passed it.
        assertEquals("余额支付￥12.50", ((TextView) pay.findViewById(R.id.tv_pay)).getText().toString());
        Ui.click(pay.findViewById(R.id.tv_pay));
        Ui.typePassword(Ui.awaitDialog(R.id.rv));
        String request = backend.awaitRequest("api.php/pay/payOrder");
        // Balance is sent as balance_pay, with the six typed digits as pay_password.
        assertTrue(request, request.contains("\"out_trade_no\":\"NS2026\"") && request.contains("\"pay_type\":\"balance_pay\"")
                && request.contains("\"pay_password\":\"123456\"") && request.contains("\"num\":\"2\""));
        waitFor(pay::isFinishing);
        assertNotNull(Ui.started(com.dradetix.android.ui2.activity.PaySuccessActivity.class));
    }

    @Test
    public void theCheckoutSendsAlipayWithoutAPasswordAndShowsThePrice() {
        backend.answer("mall.backend.example/api.php/pay/payOrder", Ui.ok("\"alipay_sdk=test\""));
        // Opens the checkout directly, with the extras it reads: type, trade code, money and
        // discountNum.
        Intent intent = new Intent().putExtra("type", 2).putExtra("out_trade_code", "NS2027").putExtra("money", "9.90").putExtra("discountNum", "1");
        PayWayActivity pay = Robolectric.buildActivity(PayWayActivity.class, intent).setup().get();
        Ui.click(pay.findViewById(R.id.cb_alipay));
        // Ticking Alipay changes both the label and the price prefix.
        assertEquals("支付宝支付￥9.90", ((TextView) pay.findViewById(R.id.tv_pay)).getText().toString());
        Ui.click(pay.findViewById(R.id.tv_pay));
        String request = backend.awaitRequest("api.php/pay/payOrder");
        // Alipay goes out without a password dialog, with an empty pay_password.
        assertTrue(request, request.contains("\"pay_type\":\"alipay_pay\"") && request.contains("\"pay_password\":\"\""));
    }

    /**
     * Public, with a public subscriber method, so EventBus can find and call it; it keeps the last
     * event posted under the address tag.
     */
    public static class AddressCatcher {
        ChooseAddressEvent chosen;

        @Subscriber(tag = "EVENT_CHOOSE_ADDRESS")
        public void onChosen(ChooseAddressEvent event) {
            chosen = event;
        }
    }

    @Test
    public void choosingAnAddressPostsItAndClosesThePage() throws Exception {
        AddressCatcher catcher = new AddressCatcher();
        // Unregistered in finally, so a failing test does not leave the catcher on the shared
        // default bus.
        EventBus.getDefault().register(catcher);
        try {
            WebActivity web = open(WebActivity.WEB_CHOOSE_ADDRESS);
            assertEquals("http://www.web-mall.example/shop/#/address", lastUrl(web));
            // Arguments are id, name, phone and address; the address becomes the event's
            // address_info.
            js(web, "onChooseAddress", "a1", "张三", "13800000000", "深圳市南山区");
            waitFor(() -> catcher.chosen != null);
            assertEquals("深圳市南山区", catcher.chosen.getAddress_info());
            // Posting the address also closes the page.
            assertTrue(web.isFinishing());
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }

    @Test
    public void aPickedPlaceGoesBackToThePage() throws Exception {
        WebActivity web = open(WebActivity.WEB_FUND_COMMON, "map");
        // selectLocation starts the location picker for a result.
        js(web, "selectLocation");
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The place is given a title, a snippet and province, city and district names; the
        // assertions look for the title and the city.
        PoiItem poi = new PoiItem("p1", new LatLonPoint(22.5, 113.9), "科技园", "南山区");
        poi.setProvinceName("广东省");
        poi.setCityName("深圳市");
        poi.setAdName("南山区");
        // The picked place comes back under "data"; the screen answers by loading a javascript:
        // URL that calls getAddressInfo.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", new CustomLocation(poi)));
        String url = lastUrl(web);
        assertTrue(url, url.startsWith("javascript:getAddressInfo(") && url.contains("科技园") && url.contains("深圳市"));
    }

    @Test
    public void bridgesOpenNativeScreens() throws Exception {
        WebActivity web = open(WebActivity.WEB_FUND_COMMON, "fund");
        js(web, "bindBank");
        assertNotNull(Ui.started(IncomeWayListActivity.class));
        // A numeric service id opens a chat; a non-numeric one gives the invalid-id toast.
        js(web, "goCustomerService", "7");
        assertNotNull(Ui.started(ChatActivity.class));
        js(web, "goCustomerService", "客服");
        assertEquals("客服id不合法", ShadowToast.getTextOfLatestToast());
        js(web, "gotoNodePay", "n1", "", "");
        // gotoNodePay only shows the still-in-development toast.
        assertEquals("积分商城正在开发中", ShadowToast.getTextOfLatestToast());
        js(web, "goAnotherActivity", "fundstransfer");
        // goAnotherActivity opens another web page whose URL ends in the given fragment.
        assertTrue(Ui.started(WebActivity.class).getStringExtra("url").endsWith("#/fundstransfer"));
        js(web, "call", "10086");
        // Read directly, because a dial intent has no component, and Ui.started skips intents
        // without one.
        Intent dial = shadowOf(web.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        js(web, "goLogin");
        // Logout happens after the bridge call returns, so the test waits for it before looking
        // for the login screen.
        waitFor(() -> !AppUtils.hasLogin());
        assertNotNull(Ui.started(LoginOceanActivity.class));
        assertFalse(AppUtils.hasLogin());
    }

    @Test
    public void anAlipayStringFromThePageGoesToAlipayWhichIsAbsentSoThePageHearsItFailed() throws Exception {
        WebActivity web = open(WebActivity.WEB_FUND_COMMON, "pay");
        js(web, "alipay", "alipay_sdk=test&biz_content=%7B%7D");
        // No Alipay app exists under Robolectric, so the payment fails and the page is told
        // through payinfo(false).
        waitFor(() -> "javascript:payinfo(false)".equals(lastUrl(web)));
        // The SDK may report either failure or cancel, so either toast is accepted.
        assertTrue(ShadowToast.getTextOfLatestToast(), "支付失败".equals(ShadowToast.getTextOfLatestToast())
                || "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment leaves the page open.
        assertFalse(web.isFinishing());
    }

    @Test
    public void anImageOfThePageIsSavedToTheGallery() throws Exception {
        // The stub serves these bytes as the image at that host and path.
        Ui.answerBytes(backend, "img.example/poster.png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        // Granted up front, so saving is not held up by a permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebActivity web = open(WebActivity.WEB_FUND_COMMON, "poster");
        js(web, "downloadImage", "http://img.example/poster.png");
        backend.awaitRequest("img.example/poster.png");
        // A successful save is reported by a toast beginning with the storage-path label.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("存储路径:"));
    }
}
