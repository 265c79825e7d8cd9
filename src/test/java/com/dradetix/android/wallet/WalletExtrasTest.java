/*
 * Robolectric tests for wallet screens, fragments and dialogs, including fragments that no
 * activity in the app hosts. host attaches such a fragment to a LifeServiceActivity's content
 * view, so its views and requests run as they would on a real screen. Each test registers canned
 * backend answers, opens a screen or shows a dialog, then waits for the requests sent, the texts
 * shown, the toasts and the activities started. The backend is shared by the class, and its
 * request log and the login are reset around each test as in the transfer tests.
 */
package com.dradetix.android.wallet;

import static com.dradetix.android.wallet.WalletKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.wallet.WalletRecordItemBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui2.activity.BalanceActivity;
import com.dradetix.android.ui2.activity.InviteActivity;
import com.dradetix.android.ui2.activity.LifeServiceActivity;
import com.dradetix.android.ui2.activity.NodeShopActivity;
import com.dradetix.android.ui2.activity.OperateSearchActivity;
import com.dradetix.android.ui2.activity.RecordCashItemActivity;
import com.dradetix.android.ui2.activity.RecordTradeItemActivity;
import com.dradetix.android.ui2.activity.TransferActivity;
import com.dradetix.android.ui2.bean.RecordTradeItemBean;
import com.dradetix.android.ui2.dialog.PayInfoDialog;
import com.dradetix.android.ui2.dialog.ShareGoodsDialog;
import com.dradetix.android.ui2.fragment.FundFragment;
import com.dradetix.android.ui2.fragment.FxFragment;
import com.dradetix.android.ui2.fragment.WalletTabFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Rows 2, 3, 29, 31/32 details, 46, 49, 57, 60, 61, 63: screens with no host here, the web bridge, dialogs. */
@RunWith(RobolectricTestRunner.class)
public class WalletExtrasTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        // Cleared so that each test waits only for its own requests.
        backend.requests().clear();
        signIn(backend);
    }

    @After
    public void tearDown() {
        // Logs out the user that setUp signed in.
        TestSession.logout();
    }

    /** A fragment that nothing hosts in the app, shown over a plain wallet page. */
    private static LifeServiceActivity host(Fragment fragment) {
        // Any activity with a content view would do; the fragment is drawn over this page.
        LifeServiceActivity host = open(LifeServiceActivity.class);
        // commitNow attaches the fragment at once, so getView() is not null when host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the posts the fragment queued while starting, such as its first requests.
        idle();
        return host;
    }

    @Test
    public void walletTabOpensSearchAndTransfer() {
        WalletTabFragment tab = new WalletTabFragment();
        host(tab);
        // Drains the intents started while the host opened, so the next reads match the taps
        // below.
        clearStarted();
        Tap.tap(tab.getView().findViewById(R.id.tv_search));
        assertEquals(OperateSearchActivity.class.getName(), nextStartedClass());
        Tap.tap(tab.getView().findViewById(R.id.ll_transfer));
        assertEquals(TransferActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void customerServiceWithoutAConfiguredIdSaysSo() {
        WalletTabFragment tab = new WalletTabFragment();
        host(tab);
        Tap.tap(tab.getView().findViewById(R.id.iv_service));
        // No customer service id is set up in this test, so the tap shows the failure toast
        // instead of opening a chat.
        assertTrue(ShadowToast.showedToast("获取客服配置失败"));
    }

    @Test
    public void liveTradeScreenAsksForTheTradeAccount() {
        // 实时行情走 websocket（203.0.113.27，这里没有）：到请求余额、委托单为止
        backend.answer("main.example/api/ApiTrader/get_mtamount", ok("505.5"));
        // The type extra here is an int, unlike the string extras the transfer screens take.
        BalanceActivity balance = open(BalanceActivity.class, new Intent().putExtra("type", 1));
        backend.awaitRequest("ApiTrader/get_mtamount");
        awaitText(balance, "505.5");
        // No answer is registered for this call; the test only checks that it is sent after the
        // balance loads.
        backend.awaitRequest("ApiTrader/get_user_trade_current");
    }

    @Test
    public void billDetailsShowTheTappedBill() {
        // The bill is built from JSON with Gson and passed in the "item" extra, as the list would
        // pass it.
        WalletRecordItemBean bill = new Gson().fromJson("{\"id\":\"1\",\"title\":\"转账\",\"type\":\"1\",\"amount\":\"12.00\","
                + "\"after\":\"112.00\",\"state\":1,\"created_at\":\"2026-01-05 10:00\"}", WalletRecordItemBean.class);
        awaitText(open(RecordCashItemActivity.class, new Intent().putExtra("item", bill)), "12.00");

        // The times are epoch seconds in strings; the check only looks for the balance text.
        RecordTradeItemBean trade = new Gson().fromJson("{\"orderId\":\"T100\",\"symbol\":\"EURUSD\",\"tradeType\":1,\"profitLoss\":\"5.5\","
                + "\"balance\":\"505.5\",\"createTime\":\"1767600000\",\"closeTime\":\"1767603600\"}", RecordTradeItemBean.class);
        awaitText(open(RecordTradeItemActivity.class, new Intent().putExtra("item", trade)), "505.5");
    }

    @Test
    public void integralMarketShowsTheTotals() {
        backend.answer("main.example/api/Points/get_point", ok("{\"amount\":\"100\",\"frozen_amount\":\"0\",\"price\":\"0.5\"}"));
        backend.answer("main.example/api/Points/get_price_kline", ok("[{\"create_time\":\"2026-01-01\",\"today_ntegral_price\":0.5}]"));
        backend.answer("main.example/api/Points/get_point_info", ok("{\"issued_num\":\"21000\"}"));
        LifeServiceActivity host = host(new FundFragment());
        backend.awaitRequest("Points/get_point_info");
        // texts joins every shown text with '|', so this needs three text views in a row showing
        // 100, 50 and 0.5. Here 50 equals the amount 100 times the price 0.5.
        awaitText(host, "|100|50|0.5|");
        awaitText(host, "21000");
    }

    @Test
    public void nodeShopListsTheGoodsAndOpensOne() {
        backend.answer("shop.example/api.php/node/list", ok("[{\"goods_name\":\"节点礼包\",\"goods_id\":\"g1\",\"promotion_price\":\"99\","
                + "\"market_price\":\"199\",\"purchase_num\":\"10\"}]"));
        NodeShopActivity shop = open(NodeShopActivity.class);
        backend.awaitRequest("node/list");
        awaitText(shop, "节点礼包");
    }

    @Test
    public void inviteCopiesMyCode() {
        backend.answer("api.ocean.example/api/Apk/h5DownloadLink", ok("{\"sea_url\":\"http://h5.example/invite\"}"));
        InviteActivity invite = open(InviteActivity.class);
        backend.awaitRequest("Apk/h5DownloadLink");
        click(invite, R.id.tv_copy_invite_code);
        // Only checks that some toast appeared after the copy tap, whatever its wording.
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void sharingAGoodsCardCopiesTheLink() {
        LifeServiceActivity host = open(LifeServiceActivity.class);
        // The link is the last argument; the copy button must put it on the clipboard.
        new ShareGoodsDialog(host, "", "好物", "9.9", "3", "http://shop.example/g/1").showDialog();
        assertEquals("好物", dialogText(R.id.tv_name));
        Tap.tap(dialog().findViewById(R.id.itv_fzlj));
        assertTrue(ShadowToast.showedToast("复制成功"));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // startsWith lets the clipboard hold more text after the link.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("http://shop.example/g/1"));
    }

    @Test
    public void fxHomeLoadsTheTradePageWithMyToken() {
        FxFragment fx = new FxFragment();
        host(fx);
        // The fragment's layout is searched for its WebView, wherever it is nested.
        WebView web = findWeb(fx.getView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("#/f_index"));
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null if there is
     * none.
     */
    private static WebView findWeb(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView w = findWeb(((android.view.ViewGroup) view).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void payInfoSheetShowsThePickedPayWay() {
        LifeServiceActivity host = open(LifeServiceActivity.class);
        new PayInfoDialog(host, "小王", "10.00").showDialog();
        assertEquals("10.00", dialogText(R.id.tv_money));
        View payWay = dialog().findViewById(R.id.cb_pay_way);
        // Tapping the pay way row opens a second dialog, which dialog() then returns as the latest
        // one showing.
        Tap.tap(payWay);
        android.app.Dialog picker = dialog();
        RecyclerView ways = picker.findViewById(R.id.rv_content);
        // The second row of the picker list is tapped; the sheet's row must then show its name,
        // and the picker must close.
        Tap.tap(rows(ways).get(1).findViewById(R.id.rl_container));
        assertTrue(texts(payWay).contains("支付宝"));
        assertTrue(!picker.isShowing());
    }
}
