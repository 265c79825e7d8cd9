/*
 * Drives the wallet balance, currency switching, trade net value, bill lists and withdraw screens
 * under Robolectric, checking both the request bodies sent to a StubBackend and the text that ends
 * up on screen. One backend serves the whole class. It starts with answers for user info, the rate
 * list and the last saved exchange, and each test adds answers for the extra paths it needs before
 * opening a screen, because screens request data as soon as they open. Every test runs signed in:
 * setUp clears the recorded requests and signs in, and tearDown logs out. Requests are checked by
 * substring matching on the recorded request strings.
 */
package com.dradetix.android.wallet;

import static com.dradetix.android.wallet.WalletKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui2.activity.BalanceActivityNoWebsocket;
import com.dradetix.android.ui2.activity.RecordActivity;
import com.dradetix.android.ui2.activity.WalletWithdrawActivity;
import com.dradetix.android.ui2.activity.WalletWithdrawWayActivity;
import com.dradetix.baseproject.utils.SPUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Rows 26–28, 31–33, 38–41: balance, currency, trade net value, bills, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    /**
     * Two rates in list order: USD at price 7 and HKD at price 0.5. The currency dialog therefore
     * shows HKD as row index 1, and each rate's mark is the symbol put in front of the converted
     * balance.
     */
    private static final String RATES = "[{\"symbol\":\"USDCNH\",\"name\":\"美元\",\"price\":\"7\",\"bid\":\"7\",\"ask\":\"7\","
            + "\"currency\":{\"icon\":\"\",\"currency_name_cn\":\"美元\",\"currency_name_en\":\"USD\",\"symbol\":\"USD\",\"mark\":\"$\",\"remark\":\"\"}},"
            + "{\"symbol\":\"HKDCNH\",\"name\":\"港币\",\"price\":\"0.5\",\"bid\":\"0.5\",\"ask\":\"0.5\","
            + "\"currency\":{\"icon\":\"\",\"currency_name_cn\":\"港币\",\"currency_name_en\":\"HKD\",\"symbol\":\"HKD\",\"mark\":\"HK$\",\"remark\":\"\"}}]";

    /**
     * Shared by every test in the class. Answers registered by one test are not reset here, which
     * is why setUp answers user info again.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Keys are host and path fragments. The default user info has a balance of 140, which the
        // balance and withdraw tests expect to see on screen.
        backend = StubBackend.with(Map.of(
                "api.ocean.example/api/user/userinfo", ok("{\"id\":42,\"balance\":140.0,\"withdraw_phone\":\"13800000000\"}"),
                "main.example/api/ApiTrader/get_rate_list", ok(RATES),
                "main.example/api/rate/lastExchange", ok("{\"exchange_name\":\"CNY\",\"currency_name_cn\":\"人民币\","
                        + "\"currency_name_en\":\"CNY\",\"mark\":\"¥\",\"price\":\"1\",\"bid\":\"1\",\"ask\":\"1\"}")));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        // Clears the recorded requests so that awaitRequest and request counts only see traffic
        // from the current test.
        backend.requests().clear();
        // Restores the default user info, with a balance of 140 and a withdraw phone.
        // withdrawThrough answers the same path with bound Alipay and WeChat flags and no phone,
        // and the unbound-Alipay test depends on those flags being absent again.
        backend.answer("api.ocean.example/api/user/userinfo", ok("{\"id\":42,\"balance\":140.0,\"withdraw_phone\":\"13800000000\"}"));
        // Signing in is needed before each test because tearDown logs the session out.
        signIn(backend);
    }

    @After
    public void tearDown() {
        TestSession.logout();
    }

    /**
     * Calls idle first so that work still queued for the views is applied before their texts are
     * collected from the whole window.
     */
    private static String screenText(Activity activity) {
        WalletKit.idle();
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void balanceShowsInTheSavedCurrencyWithTheRates() {
        // Without an intent extra, the screen opens on the wallet tab. It requests the last saved
        // exchange and the user info on its own.
        BalanceActivityNoWebsocket balance = open(BalanceActivityNoWebsocket.class);
        backend.awaitRequest("rate/lastExchange");
        backend.awaitRequest("user/userinfo");
        // Worked value: balance 140 at the saved CNY price of 1, shown with the mark ¥, gives
        // ¥140.
        awaitText(balance, "¥140");
        // The first screenText call only builds the failure message. The assertion needs both the
        // saved currency code and the HKD name from the rate list on screen.
        assertTrue(screenText(balance), screenText(balance).contains("CNY") && screenText(balance).contains("港币"));
    }

    @Test
    public void pickingACurrencySavesItAndShowsTheBalanceAgain() {
        // Registered before the screen opens so that the save request made after the pick gets an
        // empty success answer.
        backend.answer("main.example/api/rate/exchangeSave", ok("null"));
        BalanceActivityNoWebsocket balance = open(BalanceActivityNoWebsocket.class);
        awaitText(balance, "¥140");
        click(balance, R.id.ll_exchange);
        // Tapping ll_exchange shows a dialog whose list has one row per rate, in RATES order.
        RecyclerView list = dialog().findViewById(R.id.rv_content);
        View hkd = rows(list).get(1);
        assertTrue(texts(hkd).contains("HKD"));
        // The tap has to land on the row's rl_container, not on the row view itself.
        Tap.tap(hkd.findViewById(R.id.rl_container));

        // The save request carries the chosen rate's symbol under the key symbols.
        String save = backend.awaitRequest("rate/exchangeSave");
        assertTrue(save, save.contains("\"symbols\":\"HKDCNH\""));
        // Worked value: 140 divided by the HKD price of 0.5 gives 280, shown with the mark HK$.
        awaitText(balance, "HK$280");
        // The chosen rate is also stored under the wallet_rate key in SPUtils.
        assertEquals("HKDCNH", SPUtils.getInstance().getObject("wallet_rate", com.dradetix.android.ui2.bean.RateBean.class).getSymbol());
    }

    @Test
    public void tradeTabShowsTheNetValueAndRefreshesIt() {
        // Net value fields come back as strings. The screen is expected to show equity, 510.00,
        // rather than balance.
        backend.answer("main.example/api/ApiTrader/getNetValue", ok("{\"balance\":\"500.00\",\"equity\":\"510.00\",\"profit\":\"10.00\"}"));
        // The type extra set to 1 opens the screen on the trade tab instead of the wallet tab.
        BalanceActivityNoWebsocket balance = open(BalanceActivityNoWebsocket.class, new Intent().putExtra("type", 1));
        awaitText(balance, "510.00");
        // Counts the getNetValue requests made so far, so the wait below can detect a newer one.
        long before = backend.requests().stream().filter(r -> r.contains("getNetValue")).count();
        sleepWhileIdling(2000);
        // Together with the 2000 ms sleep, moving the clock forward 2100 ms passes a refresh
        // interval of about two seconds. The wait then succeeds only once another getNetValue
        // request has been recorded.
        advance(2100);
        StubBackend.waitFor(() -> backend.requests().stream().filter(r -> r.contains("getNetValue")).count() > before);
    }

    @Test
    public void walletBillsLoadTheTypesAndTheList() {
        // The bill types list and the bill list are answered from different hosts. The screen
        // requests the types first.
        backend.answer("main.example/api/wallet/orderType", ok("[{\"type\":\"3\",\"type_name\":\"转账\"}]"));
        backend.answer("api.shop.example/api/Wallet/walletOrder", ok("[{\"id\":\"9\",\"title\":\"转账\",\"amount\":\"5.00\",\"after\":\"135\",\"type\":\"2\",\"state\":1}]"));
        RecordActivity record = open(RecordActivity.class);
        backend.awaitRequest("wallet/orderType");
        assertTrue(screenText(record).contains("钱包账单(CNY)"));
        // The first page of bills is requested with page sent as the string "1".
        String bills = backend.awaitRequest("api.shop.example/api/Wallet/walletOrder");
        assertTrue(bills, bills.contains("\"page\":\"1\""));
        // The row's after value is expected with the CNY suffix, and the row of type "2" with its
        // amount signed as -5.00.
        awaitText(record, "135 CNY");
        awaitText(record, "-5.00");
        // 日期区间从日历页带回：先打开“全部日期”下拉
        clearStarted();
        // The date range is not typed. Tapping the filter text opens a drop-down, and tapping the
        // start field starts CalendarSelectActivity for a result.
        Tap.tap(withText(record.getWindow().getDecorView(), "全部日期"));
        Tap.tap(record.findViewById(R.id.tv_start_time));
        Intent calendar = shadowOf(record).getNextStartedActivityForResult().intent;
        assertEquals(com.dradetix.android.ui2.activity.CalendarSelectActivity.class.getName(), calendar.getComponent().getClassName());
        // Feeds the calendar result back through onActivityResult. Its startTime and endTime
        // extras are expected to fill the start and end fields unchanged.
        shadowOf(record).receiveResult(calendar, Activity.RESULT_OK,
                new Intent().putExtra("startTime", "2026-01-01").putExtra("endTime", "2026-01-15"));
        assertEquals("2026-01-01", text(record, R.id.tv_start_time));
        assertEquals("2026-01-15", text(record, R.id.tv_end_time));
    }

    @Test
    public void tradeBillsListTheHistoryAndOpenAnEntry() {
        // One closed trade. The row title is built from symbol and orderId.
        backend.answer("main.example/api/ApiTrader/get_user_trade_history", ok("[{\"orderId\":\"T100\",\"symbol\":\"EURUSD\",\"tradeType\":1,"
                + "\"profitLoss\":\"5.5\",\"balance\":\"505.5\",\"createTime\":\"1767600000\",\"closeTime\":\"1767603600\"}]"));
        RecordActivity record = open(RecordActivity.class, new Intent().putExtra("type", 1));
        String history = backend.awaitRequest("ApiTrader/get_user_trade_history");
        // Either form of page is accepted, as string or as number.
        assertTrue(history, history.contains("\"page\":\"1\"") || history.contains("\"page\":1"));
        awaitText(record, "EURUSD，平仓号：T100");
        clearStarted();
        // Starts from the shown trade description and climbs parents until the view is a direct
        // child of the RecyclerView, so the tap lands on the whole row item. This relies on the
        // text sitting inside a list row.
        View row = shown(record.getWindow().getDecorView(), R.id.tv_desc_trade);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Tap.tap(row);
        // Tapping a history row opens the trade detail activity.
        assertEquals(com.dradetix.android.ui2.activity.RecordTradeItemActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void withdrawToABankCardSendsTheCardAndShowsSuccess() {
        backend.answer("pay.example/api/bankcard/transfer", ok("null"));
        WalletWithdrawActivity withdraw = open(WalletWithdrawActivity.class);
        // 140 is the default user info balance shown as the withdrawable amount.
        awaitText(withdraw, "140");

        clearStarted();
        click(withdraw, R.id.rl_way);
        // Robolectric records the start of the way screen but does not run it. The way screen is
        // therefore opened separately with a copy of that intent, and its result is handed back by
        // hand.
        Intent way = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        assertEquals(WalletWithdrawWayActivity.class.getName(), way.getComponent().getClassName());
        WalletWithdrawWayActivity ways = open(WalletWithdrawWayActivity.class, new Intent(way));
        click(ways, R.id.rl_bank);
        // The bank row finishes the way screen with type 3 in its result.
        assertEquals(3, shadowOf(ways).getResultIntent().getIntExtra("type", -1));
        shadowOf(withdraw).receiveResult(way, Activity.RESULT_OK, shadowOf(ways).getResultIntent());

        type(withdraw, R.id.et_num, "50");
        click(withdraw, R.id.tv_confirm);
        // Confirming with an amount but no chosen account only shows this toast and sends nothing.
        assertTrue(ShadowToast.showedToast("请选择提现账户"));
        // The card is built from JSON with Gson, the same way a list screen would produce it, and
        // is passed back as the data extra.
        com.dradetix.android.entity.wallet.way.IncomeWayListBean card = new com.google.gson.Gson().fromJson(
                "{\"id\":\"1\",\"type\":2,\"truename\":\"张三\",\"bankcard\":\"6222000011112222\",\"name\":\"招商银行\",\"bankadd\":\"深圳分行\"}",
                com.dradetix.android.entity.wallet.way.IncomeWayListBean.class);
        clearStarted();
        click(withdraw, R.id.tv_bank_account);
        Intent choose = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        assertEquals(com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity.class.getName(), choose.getComponent().getClassName());
        shadowOf(withdraw).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("data", card));
        // Worked label: the bank name followed by the last four digits of 6222000011112222, which
        // is 2222, inside spaced brackets.
        assertEquals("招商银行 ( 2222 )", text(withdraw, R.id.tv_bank_account));
        click(withdraw, R.id.tv_confirm);
        // Confirming now opens the pay-password dialog, and the transfer is only sent once the six
        // digits are typed.
        typePayPwd("123456");

        String request = backend.awaitRequest("pay.example/api/bankcard/transfer");
        // The body carries the card holder as name, the full card number as account, the amount
        // exactly as typed, and currencyType "3".
        assertTrue(request, request.contains("\"name\":\"张三\"") && request.contains("\"account\":\"6222000011112222\"")
                && request.contains("\"amount\":\"50\"") && request.contains("\"currencyType\":\"3\""));
        // The success dialog appears only after the transfer answer arrives, so the test waits for
        // its tv_type view to exist.
        StubBackend.waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_type) != null);
        assertEquals("提现成功", dialogText(R.id.tv_type));
    }

    @Test
    public void aZeroAmountIsRefusedAndCancellingThePasswordClosesWithdraw() {
        WalletWithdrawActivity withdraw = open(WalletWithdrawActivity.class);
        type(withdraw, R.id.et_num, "0");
        // An amount of 0 is refused before any password dialog, so dialog() stays null.
        click(withdraw, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("提现金额必须大于0"));
        assertTrue(dialog() == null);
        type(withdraw, R.id.et_num, "5");
        click(withdraw, R.id.tv_confirm);
        // Closing the password dialog cancels the withdrawal, shows a toast and finishes the
        // screen without sending either withdraw request.
        Tap.tap(dialog().findViewById(R.id.iv_close));
        assertTrue(ShadowToast.showedToast("您取消了提现"));
        assertTrue(withdraw.isFinishing());
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("cashes") || r.contains("bankcard/transfer")));
    }

    @Test
    public void withdrawToABoundAlipaySendsTheAmountAndPassword() {
        // Alipay withdrawals go to the cashes path on the shop host.
        withdrawThrough(R.id.rl_alipay, "支付宝", "api.shop.example/api/Withdraw/cashes");
    }

    @Test
    public void withdrawToABoundWechatSendsTheAmountAndPassword() {
        // WeChat withdrawals use a different path on the same host. The rest of the flow is
        // shared.
        withdrawThrough(R.id.rl_wechat, "微信", "api.shop.example/api/withdraw/wechatCashes");
    }

    /**
     * Runs the withdraw flow for a bound account. wayRow is the row to tap, wayName is the label
     * expected on both screens, and hostPath is the endpoint expected to receive the request.
     */
    private void withdrawThrough(int wayRow, String wayName, String hostPath) {
        // Marks both Alipay and WeChat as bound, so tapping either row returns a result instead of
        // starting an authorisation.
        backend.answer("api.ocean.example/api/user/userinfo", ok("{\"id\":42,\"balance\":140.0,\"is_bind_alipay\":true,\"is_bind_wechat\":true}"));
        backend.answer(hostPath, ok("null"));
        WalletWithdrawActivity withdraw = open(WalletWithdrawActivity.class);
        awaitText(withdraw, "140");
        click(withdraw, R.id.rl_way);
        Intent way = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        WalletWithdrawWayActivity ways = open(WalletWithdrawWayActivity.class, new Intent(way));
        awaitText(ways, wayName);
        click(ways, wayRow);
        shadowOf(withdraw).receiveResult(way, Activity.RESULT_OK, shadowOf(ways).getResultIntent());
        // The chosen way's label is expected back on the withdraw screen.
        awaitText(withdraw, wayName);

        type(withdraw, R.id.et_num, "5");
        click(withdraw, R.id.tv_confirm);
        typePayPwd("123456");
        String request = backend.awaitRequest(hostPath);
        // Unlike the bank transfer, which sends the typed "50" unchanged, these paths send the
        // typed 5 as "5.0", together with the password.
        assertTrue(request, request.contains("\"amount\":\"5.0\"") && request.contains("\"pay_password\":\"123456\""));
        StubBackend.waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_type) != null);
        assertEquals("提现成功", dialogText(R.id.tv_type));
    }

    @Test
    public void anUnboundAlipayWayStartsTheAlipayAuthorisation() {
        // setUp's user info answer has no bind flags, so Alipay counts as unbound here.
        WalletWithdrawWayActivity ways = open(WalletWithdrawWayActivity.class);
        click(ways, R.id.rl_alipay);
        // 未绑定支付宝：走支付宝 SDK 授权（这里没有支付宝），页面不返回
        assertTrue(!ways.isFinishing());
    }
}
