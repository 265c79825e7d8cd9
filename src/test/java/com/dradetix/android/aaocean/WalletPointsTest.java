/*
 * Robolectric tests for the wallet, ledger, bean, shell, consumption, income-account and gift
 * screens. Each test registers canned JSON replies for backend paths with answer(...), opens one
 * screen, and waits for loaded values, started activities or requests. It then checks the rendered
 * text, the toasts and the request bodies. Replies must be registered before open(...), because
 * the screens request data while they start. The paging test registers the same path again to
 * change what later requests receive.
 */
package com.dradetix.android.aaocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.Scroll;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.activity.aaocean.AccountBookDetailActivity;
import com.dradetix.android.ui.activity.aaocean.AddIncomeWayActivity;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.IncomeWayListActivity;
import com.dradetix.android.ui.activity.aaocean.MineGiftBackpackActivity;
import com.dradetix.android.ui.activity.aaocean.MineGoldBeanActivity;
import com.dradetix.android.ui.activity.aaocean.MinePointActivity;
import com.dradetix.android.ui.activity.aaocean.MineTaskPointActivity;
import com.dradetix.android.ui.activity.aaocean.PointTransferActivity;
import com.dradetix.android.ui.activity.aaocean.WalletOceanActivity;
import com.dradetix.android.ui.activity.aaocean.WalletOceanActivity2;
import com.dradetix.android.ui.activity.aaocean.WithdrawRecordActivity;
import com.dradetix.android.ui.activity.aaocean.group_buy.ConsumptionLimitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Wallet, ledger entries, gold beans / shells, consumption balance, income accounts, gifts.
 * The wallet host (api.shop.example) is https, reached through the stand-in's tunnel.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPointsTest extends AaoceanBase {

    /** one income record sent by 小王, as the point / bean / task-point lists return it */
    private static final String RECORD = ok("[{\"id\":\"r1\",\"content\":\"转入\",\"number\":\"20\",\"number_type\":\"1\",\"to_user_name\":\"小王\"}]");
    /**
     * Two exchange ratios that the screens read back: bean_to_point 2 shows as "1金豆=2金贝", and
     * point_to_cny 0.1 shows as "1金贝=0.1人民币". The transfer screen uses it to turn 20 shells into
     * 2.
     */
    private static final String EXCHANGE = ok("[{\"exchange\":\"point_to_cny\",\"ratio\":\"0.1\"},{\"exchange\":\"bean_to_point\",\"ratio\":\"2\"}]");

    /**
     * Profile reply with a fixed id 42 and name. A comma is always placed before the spliced
     * fields, so callers must pass at least one valid JSON member.
     */
    private void userInfo(String fields) {
        answer("api.ocean.example/api/user/userinfo", ok("{\"id\":42,\"name\":\"测试用户\"," + fields + "}"));
    }

    @Test
    public void walletShowsTotalAndAvailableAndOpensItsHelpAndWithdrawForm() {
        // The total of 120.5 is expected as "120.50" and the balance of 80 as "80.00", which
        // checks two-decimal formatting on this screen.
        userInfo("\"total\":120.5,\"balance\":80");
        WalletOceanActivity2 wallet = open(WalletOceanActivity2.class);
        // The profile loads asynchronously, so the test waits on the total before reading the
        // available amount from the same reply.
        waitFor(() -> "120.50".equals(text(wallet, R.id.tv_total)));
        assertEquals("80.00", text(wallet, R.id.tv_available));
        click(wallet, R.id.tv_right_text);
        // The title-bar help link carries article id 4. A missing extra would read as the default
        // 0 and fail the check.
        assertEquals(4, awaitStarted(ArticleDetailsActivity.class).getIntExtra("articleId", 0));
        click(wallet, R.id.tv_withdraw_alipay);
        awaitStarted(WalletOceanActivity.class);
    }

    @Test
    public void withdrawFormChecksPhoneNameAndAmountAndSendsNothing() {
        // An empty withdraw_phone counts as unbound, so confirming stops at the binding toast.
        userInfo("\"balance\":80,\"withdraw_phone\":\"\"");
        answer("app.backend.example/api/News/newsList", ok("[{\"id\":\"5\",\"title\":\"提现说明\",\"content\":\"每日限提一次\"}]"));
        WalletOceanActivity withdraw = open(WalletOceanActivity.class);
        awaitShows(withdraw, "每日限提一次");
        // This form renders the same balance of 80 as "80.0", unlike the wallet's "80.00".
        waitFor(() -> "80.0".equals(text(withdraw, R.id.tv_total)));
        click(withdraw, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请先绑定提现手机号"));

        // The profile is registered again with a phone, and a fresh instance is opened so it loads
        // the new reply.
        userInfo("\"balance\":80,\"withdraw_phone\":\"13500000000\"");
        WalletOceanActivity again = open(WalletOceanActivity.class);
        waitFor(() -> "13500000000".equals(text(again, R.id.et_account)));
        type(again, R.id.et_name, "张三");
        // An amount of 0 is rejected even with the phone and name filled in.
        type(again, R.id.et_num, "0");
        click(again, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("金额不能低于0"));
        // Neither attempt reached the withdraw endpoint.
        assertNoRequest("Withdraw/cashes");
    }

    @Test
    public void billHistoryListsTheWalletOrders() {
        // One order of type "2" with state 0. The list is expected to render it as "-12.50" with
        // the waiting label.
        answer("api.shop.example/api/Wallet/walletOrder", ok("[{\"id\":\"9\",\"title\":\"提现\",\"amount\":\"12.50\",\"type\":\"2\",\"state\":0}]"));
        WithdrawRecordActivity records = open(WithdrawRecordActivity.class);
        assertEquals("钱包账单", text(records, R.id.tv_center_text));
        // The list query sends a fixed lower bound of 2000-01-01 as start_time.
        assertHas(awaitRequest("Wallet/walletOrder"), "\"start_time\":\"2000-01-01\"");
        awaitShows(records, "-12.50");
        assertTrue(shows(records.getWindow().getDecorView(), "等待中"));
    }

    @Test
    public void aFailedLoadMoreOfTheBillHistoryAsksForTheSamePageAgain() {
        StringBuilder orders = new StringBuilder();
        // Fifteen rows give the list enough content for scrolling to reach its end and trigger a
        // load-more.
        for (int i = 1; i <= 15; i++) {
            orders.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"title\":\"提现").append(i)
                    .append("\",\"amount\":\"1.00\",\"type\":\"2\",\"state\":1}");
        }
        answer("api.shop.example/api/Wallet/walletOrder", ok("[" + orders + "]"));
        WithdrawRecordActivity records = open(WithdrawRecordActivity.class);
        awaitShows(records, "提现1");
        View list = records.findViewById(R.id.recyclerView);
        // The reply switches to a failure before scrolling, so the page-2 request fails.
        answer("api.shop.example/api/Wallet/walletOrder", fail("500", "服务繁忙"));
        // Scrolls until a second walletOrder request has been recorded; the first one is the
        // initial load.
        Scroll.until(list, () -> newRequests().stream().filter(r -> r.contains("Wallet/walletOrder")).count() >= 2);
        awaitToast("服务繁忙");
        // Success is restored, then the test scrolls again until a third request is made.
        answer("api.shop.example/api/Wallet/walletOrder", ok("[" + orders + "]"));
        Scroll.until(list, () -> newRequests().stream().filter(r -> r.contains("Wallet/walletOrder")).count() >= 3);
        java.util.List<String> asked = newRequests().stream().filter(r -> r.contains("Wallet/walletOrder")).collect(java.util.stream.Collectors.toList());
        // The second and third requests both ask for page 2, so a failed load-more must not
        // advance the page counter.
        assertHas(asked.get(1), "\"page\":\"2\"");
        assertHas(asked.get(2), "\"page\":\"2\"");
    }

    @Test
    public void ledgerEntryDetailShowsTheSignedAmountAndState() {
        // Type "1" renders as income with a plus sign ("+￥12.50"), and state "0" renders as
        // waiting.
        answer("api.shop.example/api/AccountBook/walletDetails", ok("{\"title\":\"红包\",\"type\":\"1\",\"amount\":\"12.50\",\"state\":\"0\",\"order_no\":\"N9\"}"));
        AccountBookDetailActivity detail = open(AccountBookDetailActivity.class, intent(AccountBookDetailActivity.class)
                .putExtra("type", "WALLET_ORDER_RECORD_DETAIL").putExtra("orderId", "9"));
        // The orderId extra is sent to the backend under the key id.
        assertHas(awaitRequest("AccountBook/walletDetails"), "\"id\":\"9\"");
        awaitShows(detail, "+￥12.50");
        assertTrue(shows(detail.getWindow().getDecorView(), "入账"));
        assertTrue(shows(detail.getWindow().getDecorView(), "等待"));
    }

    @Test
    public void goldBeansShowTheBalanceAndTheBeanToShellRatio() {
        userInfo("\"bean\":\"300\"");
        answer("api.ocean.example/api/Exchange/config", EXCHANGE);
        answer("api.shop.example/api/Bean/BeanList", RECORD);
        MineGoldBeanActivity beans = open(MineGoldBeanActivity.class);
        // The record's number 20 is shown as "+20" in the first tab page.
        awaitShows(beans, "+20");
        assertTrue(shows(page(beans, 0), "小王"));
        // Tapping the first row opens the detail screen with the bean detail type and the record
        // id r1.
        openFirstRow(page(beans, 0), "GOLD_BEAN_RECORD_DETAIL", "r1");
        waitFor(() -> "300".equals(text(beans, R.id.tv_number)));
        waitFor(() -> text(beans, R.id.tv_tip).contains("1金豆=2金贝"));
        assertTrue(shows(beans.getWindow().getDecorView(), "金豆收益"));
        click(beans, R.id.tv_income_description);
        // The income description link opens article 6.
        assertEquals(6, awaitStarted(ArticleDetailsActivity.class).getIntExtra("articleId", 0));
    }

    @Test
    public void goldShellsShowBalanceRatiosAskForLogTypesAndLeadToTheTransfer() {
        // sea_point of "55.5" is shown exactly as received.
        userInfo("\"sea_point\":\"55.5\"");
        answer("api.ocean.example/api/Exchange/config", EXCHANGE);
        answer("api.shop.example/api/Point/PointList", RECORD);
        MinePointActivity points = open(MinePointActivity.class);
        waitFor(() -> "55.5".equals(text(points, R.id.tv_number)));
        waitFor(() -> text(points, R.id.tv_tip).contains("1金贝=0.1人民币"));
        // The log-type request is made, and the record list starts at page "1".
        awaitRequest("point/logType");
        assertHas(awaitRequest("Point/PointList"), "\"page\":\"1\"");
        awaitShows(points, "+20");
        openFirstRow(page(points, 0), "POINT_RECORD_DETAIL", "r1");
        click(points, R.id.tv_withdraw_to_wallet);
        awaitStarted(PointTransferActivity.class);
    }

    @Test
    public void transferringMoreShellsThanHeldIsRefusedWithoutARequest() {
        userInfo("\"sea_point\":\"10\"");
        answer("api.ocean.example/api/Exchange/config", EXCHANGE);
        PointTransferActivity transfer = open(PointTransferActivity.class);
        waitFor(() -> "10".equals(text(transfer, R.id.tv_number)));
        waitFor(() -> text(transfer, R.id.tv_transfer_rate).contains("0.1"));
        // 20 shells × ratio 0.1 gives "2", which is shown as soon as the text is typed.
        type(transfer, R.id.et_number, "20");
        assertEquals("2", text(transfer, R.id.tv_number_to));
        // 20 exceeds the balance of 10, so confirm shows the shortage toast and no exchange
        // request is sent.
        click(transfer, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("金贝余额不足"));
        assertNoRequest("Exchange/add");
    }

    @Test
    public void silverShellsShowTheTaskPointBalance() {
        userInfo("\"task_point\":\"77\"");
        answer("api.ocean.example/api/Exchange/config", EXCHANGE);
        answer("api.shop.example/api/TaskPoint/TaskPointList", RECORD);
        MineTaskPointActivity points = open(MineTaskPointActivity.class);
        waitFor(() -> "77".equals(text(points, R.id.tv_number)));
        // The task-point screen also asks for the exchange config.
        awaitRequest("Exchange/config");
        awaitShows(points, "+20");
        openFirstRow(page(points, 0), "TASK_POINT_RECORD_DETAIL", "r1");
    }

    @Test
    public void consumptionBalanceShowsAndActivatingIsNotOpenYet() {
        userInfo("\"consumption\":12.3");
        ConsumptionLimitActivity consumption = open(ConsumptionLimitActivity.class);
        // A consumption of 12.3 is formatted as "¥12.30".
        waitFor(() -> "¥12.30".equals(text(consumption, R.id.tv_value)));
        click(consumption, R.id.tv_action);
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        click(consumption, R.id.tv_right);
        // The right title link opens article 14.
        assertEquals(14, awaitStarted(ArticleDetailsActivity.class).getIntExtra("articleId", 0));
    }

    @Test
    public void incomeAccountsListIsEmptyAndAddingOffersWeChatAndAlipay() {
        // No replies are registered here, so the list has nothing to show.
        IncomeWayListActivity list = open(IncomeWayListActivity.class);
        click(list, R.id.tv_right_text);
        // Type 1 selects the Alipay variant, which is checked through the title.
        AddIncomeWayActivity add = open(AddIncomeWayActivity.class, intent(AddIncomeWayActivity.class).putExtra("type", 1));
        assertEquals("添加支付宝", text(add, R.id.tv_center_text));
        click(add, R.id.tv_get_sms);
        click(add, R.id.tv_bind);
        // Every host used in these tests contains "example", so this asserts that tapping SMS and
        // bind with empty fields sent no request at all.
        assertNoRequest("example");
    }

    @Test
    public void buyingAGiftWithTheBalanceSendsItAndRefreshesTheBackpack() {
        answer("app.backend.example/api/Gift/asset", ok("{\"total_num\":\"3\",\"list\":[{\"id\":\"g1\",\"name\":\"玫瑰\",\"price\":\"1.5\",\"number\":\"3\",\"point_num\":\"1\"}]}"));
        // The buy reply is written out in full rather than through ok(), with code "200" as a
        // string and empty data.
        answer("app.backend.example/api/Gift/buy", "{\"code\":\"200\",\"message\":\"购买成功\",\"data\":\"\"}");
        MineGiftBackpackActivity backpack = open(MineGiftBackpackActivity.class, intent(MineGiftBackpackActivity.class).putExtra("type", 1));
        assertEquals("礼品背包", text(backpack, R.id.tv_center_text));
        assertHas(awaitRequest("Gift/asset"), "\"type\":\"1\"");
        // total_num 3 goes into the header, and the item's number 3 shows as "x3".
        awaitShows(backpack, "我的礼物（3）");
        awaitShows(backpack, "x3");
        RecyclerView grid = backpack.findViewById(R.id.rv);
        Tap.tap(grid.getChildAt(0));
        // The count dialog starts at 0, so confirming at once shows the minimum-count toast, and
        // iv_add raises the count to 1.
        Dialog confirm = awaitDialog(R.id.v_count_down);
        Tap.tap(confirm.findViewById(R.id.tv_confirm));
        assertTrue(ShadowToast.showedToast("数量不能小于0"));
        Tap.tap(confirm.findViewById(R.id.iv_add));
        Tap.tap(confirm.findViewById(R.id.tv_confirm));
        // Confirming the count leads to the payment-method dialog and then the password pad.
        Dialog pay = awaitDialog(R.id.cb_pay_way);
        Tap.tap(pay.findViewById(R.id.tv_confirm));
        typePayPassword(awaitDialog(R.id.ll_dot), "123456");
        // The purchase carries the gift id, count 1, the balance pay type and the typed password.
        assertHas(awaitRequest("Gift/buy"), "\"id\":\"g1\"", "\"number\":\"1\"", "\"pay_type\":\"balance\"", "\"pay_password\":\"123456\"");
        awaitToast("购买成功");
        // A second Gift/asset request shows that the backpack reloaded after the purchase.
        waitFor(() -> newRequests().stream().filter(r -> r.contains("Gift/asset")).count() >= 2);
    }

    @Test
    public void receivedGiftsShowTheirTotalAndRecords() {
        answer("app.backend.example/api/Gift/asset", ok("{\"total_num\":\"2\",\"list\":[{\"id\":\"g2\",\"name\":\"游艇\",\"price\":\"9\",\"number\":\"2\"}]}"));
        // Type 2 selects the received-gifts variant, which asks for assets with type "2".
        MineGiftBackpackActivity received = open(MineGiftBackpackActivity.class, intent(MineGiftBackpackActivity.class).putExtra("type", 2));
        assertEquals("收到的礼物", text(received, R.id.tv_center_text));
        assertHas(awaitRequest("Gift/asset"), "\"type\":\"2\"");
        awaitShows(received, "收到的礼物（2）");
        // The received variant also loads the gift log, with type "3".
        assertHas(awaitRequest("Gift/giftLog"), "\"type\":\"3\"");
    }

    /**
     * Taps the first laid-out row of the recyclerView inside the given page. getChildAt(0) is null
     * until a row exists, so callers wait for the row to show first. The helper then checks the
     * detail type and orderId extras on the started detail screen.
     */
    private static void openFirstRow(View list, String detailType, String id) {
        Tap.tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0));
        Intent detail = awaitStarted(AccountBookDetailActivity.class);
        assertEquals(detailType, detail.getStringExtra("type"));
        assertEquals(id, detail.getStringExtra("orderId"));
    }
}
