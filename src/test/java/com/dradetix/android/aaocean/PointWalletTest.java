/*
 * Tests the asset wallet's convert and give pages and the gift backpack's purchase and sent or
 * received records, all driven by canned replies. openWallet sets up the balances and exchange
 * rates and waits until they are shown; every wallet test starts from it. The tap helper idles the
 * main looper after each tap, and choose picks a row in the account dialog that is open and then
 * confirms it. count tallies matching requests so a test can compare the number before and after
 * an action. Each test asserts both the request fields sent and the text the views show
 * afterwards.
 */
package com.dradetix.android.aaocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.Tap;
import com.dradetix.android.ui.activity.aaocean.AccountBookDetailActivity;
import com.dradetix.android.ui.activity.aaocean.MineGiftBackpackActivity;
import com.dradetix.android.ui.activity.aaocean.PointWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Gift records of the backpack, and 我的资产 (PointWalletActivity, opened from the 金贝 reward popup): converting and giving shells and beans. */
@RunWith(RobolectricTestRunner.class)
public class PointWalletTest extends AaoceanBase {

    /**
     * The balances are shells 55, task points 7 and beans 300. The rates are bean_to_point with
     * ratio 2 on platform 0 and point_to_integral with ratio 0.5 on platform 1. The wallet is
     * opened as if from the reward popup with argument 4, and it is returned only once all three
     * balances are shown.
     */
    private PointWalletActivity openWallet() {
        answer("api.ocean.example/api/user/userinfo", ok("{\"id\":42,\"name\":\"测试用户\",\"sea_point\":\"55\",\"task_point\":\"7\",\"bean\":\"300\"}"));
        answer("api.ocean.example/api/Exchange/config", ok("[{\"exchange\":\"bean_to_point\",\"ratio\":\"2\",\"platform\":\"0\"},"
                + "{\"exchange\":\"point_to_integral\",\"ratio\":\"0.5\",\"platform\":\"1\"}]"));
        PointWalletActivity wallet = open(PointWalletActivity.class, openFromRewardPopup(4, PointWalletActivity.class));
        waitFor(() -> "55".equals(text(wallet, R.id.tv_point)));
        assertEquals("7", text(wallet, R.id.tv_task_point));
        assertEquals("300", text(wallet, R.id.tv_bean));
        return wallet;
    }

    /** Taps a view of the page; ButterKnife drops a click until the main looper has run once after the last one. */
    private static void tap(View page, int id) {
        Tap.tap(page.findViewById(id));
        // Letting the looper run after each tap is what allows the next tap on the page to be
        // accepted.
        idle(50);
    }

    /**
     * The return type is inferred from the generic findViewById, so an id that is not a TextView
     * fails with a ClassCastException here rather than inside the test.
     */
    private static TextView view(View page, int id) {
        return page.findViewById(id);
    }

    /**
     * The count is over what newRequests returns; tests take it before an action and wait for it
     * to rise after.
     */
    private long count(String text) {
        return newRequests().stream().filter(r -> r.contains(text)).count();
    }

    /** Picks the row showing this text in the account dialog that is open, and confirms. */
    private static void choose(String row) {
        // The dialog is found by the recyclerView it contains, which makes this helper work for
        // any account picker built that way.
        Dialog dialog = awaitDialog(R.id.recyclerView);
        RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        // The looper is run once so the rows are laid out before the children are counted.
        idle(0);
        // Only attached children are checked. Every matching row is tapped, and if none match, the
        // confirm is still tapped with whatever row was already selected.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), row)) {
                Tap.tap(rows.getChildAt(i));
            }
        }
        Tap.tap(dialog.findViewById(R.id.tv_confirm));
        idle(50);
    }

    @Test
    public void convertingShellsIntoPointsSendsTheExchangeAndReloadsTheBalances() {
        // The reply is written out in full with code "200" and data null, so the toast text comes
        // from its message field.
        answer("api.ocean.example/api/Exchange/add", "{\"code\":\"200\",\"message\":\"兑换成功\",\"data\":null}");
        PointWalletActivity wallet = openWallet();
        // Page 0 of the wallet is the convert page.
        View convert = page(wallet, 0);
        waitFor(() -> "金豆账号：300".equals(view(convert, R.id.tv_account).getText().toString()));
        // A bean_to_point ratio of 2 is shown as 1 bean to 2 shells.
        assertEquals("1金豆 = 2金贝", view(convert, R.id.tv_transfer_rate).getText().toString());
        tap(convert, R.id.tv_confirm);
        // Confirming with no amount shows a toast instead of sending.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());

        tap(convert, R.id.rl_to_account);
        // Choosing this target switches the source to the shell balance of 55 and the rate to the
        // point_to_integral row.
        choose("我的一亩海");
        assertEquals("我的一亩海", view(convert, R.id.tv_to_account).getText().toString());
        assertEquals("金贝账号：55", view(convert, R.id.tv_account).getText().toString());
        assertEquals("1金贝 = 0.5积分", view(convert, R.id.tv_transfer_rate).getText().toString());
        view(convert, R.id.et_number).setText("10.5");
        // The preview is the amount times the ratio: 10.5 × 0.5 = 5.25.
        assertEquals("5.25", view(convert, R.id.tv_number_to).getText().toString());
        long reloads = count("user/userinfo");
        tap(convert, R.id.tv_confirm);
        // The request names the source and target assets, the amount as typed, and platform "1"
        // taken from the chosen config row.
        assertHas(awaitRequest("Exchange/add"), "\"asset_name\":\"point\"", "\"to_asset_name\":\"integral\"", "\"number\":\"10.5\"", "\"platform\":\"1\"");
        awaitToast("兑换成功");
        assertEquals("", view(convert, R.id.et_number).getText().toString());
        assertEquals("", view(convert, R.id.tv_number_to).getText().toString());
        // At least two more user info requests must follow the success; that is the balance
        // reload.
        waitFor(() -> count("user/userinfo") >= reloads + 2);
    }

    @Test
    public void givingBeansChecksTheFormLooksUpTheRecipientAndSendsTheTransfer() {
        // The recipient lookup returns the nickname that the give page shows next to the phone.
        answer("api.ocean.example/api/User/toUserInfo", ok("{\"id\":\"9\",\"name\":\"小李\"}"));
        answer("api.ocean.example/api/Transfer/add", "{\"code\":\"200\",\"message\":\"转赠成功\",\"data\":null}");
        PointWalletActivity wallet = openWallet();
        clickText(wallet.getWindow().getDecorView(), "转赠");
        // The 转赠 tab is page 1; by default it draws from the shell account of 55.
        View give = page(wallet, 1);
        waitFor(() -> "金贝账号：55".equals(view(give, R.id.tv_account).getText().toString()));
        tap(give, R.id.rl_choose_account);
        choose("金豆账号：300");
        // After the choice the source is the bean account of 300.
        assertEquals("金豆账号：300", view(give, R.id.tv_account).getText().toString());

        // each harmless mistake is named and nothing is sent
        tap(give, R.id.tv_confirm);
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        view(give, R.id.et_number).setText("0");
        tap(give, R.id.tv_confirm);
        assertEquals("数量不能小于0", ShadowToast.getTextOfLatestToast());
        view(give, R.id.et_number).setText("5");
        // The receive amount mirrors the typed amount one to one.
        assertEquals("5", view(give, R.id.tv_to_number).getText().toString());
        tap(give, R.id.tv_confirm);
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        view(give, R.id.et_password).setText("123456");
        tap(give, R.id.tv_confirm);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertNoRequest("Transfer/add");

        view(give, R.id.et_to_account).setText("13900000000");
        // Typing the phone alone starts the lookup; no tap is needed.
        assertHas(awaitRequest("User/toUserInfo"), "\"phone\":\"13900000000\"");
        waitFor(() -> "小李".equals(view(give, R.id.tv_to_account_nickname).getText().toString()));
        tap(give, R.id.tv_confirm);
        // The amount goes out as "5.0", not as the typed "5".
        assertHas(awaitRequest("Transfer/add"), "\"asset_name\":\"bean\"", "\"to_user\":\"13900000000\"", "\"number\":\"5.0\"", "\"pay_password\":\"123456\"");
        awaitToast("转赠成功");
        assertEquals("", view(give, R.id.et_number).getText().toString());
        assertEquals("", view(give, R.id.et_password).getText().toString());
        // After success the amount and password are cleared, while the recipient phone and
        // nickname stay.
        assertEquals("13900000000", view(give, R.id.et_to_account).getText().toString());
        assertTrue(shows(give, "小李"));
    }

    @Test
    public void giftRecordsShowWhatWasSentAndReceivedAndOpenTheEntry() {
        answer("app.backend.example/api/Gift/giftLog", ok("[{\"id\":\"l1\",\"name\":\"玫瑰\",\"number\":\"2\",\"to_user_name\":\"小王\",\"create_time\":\"2026-12-09\"}]"));
        // Extra type 1 opens the backpack on its purchase list. The sent records are a separate
        // tab, and their request carries type "2".
        MineGiftBackpackActivity backpack = open(MineGiftBackpackActivity.class, intent(MineGiftBackpackActivity.class).putExtra("type", 1));
        clickText(backpack.getWindow().getDecorView(), "赠送记录");
        assertHas(awaitRequest("Gift/giftLog"), "\"type\":\"2\"", "\"page\":\"1\"");
        // The recipient is shown after a 给 prefix.
        awaitShows(backpack, "给小王");
        View sent = page(backpack, 1);
        assertTrue(shows(sent, "赠送"));
        assertTrue(shows(sent, "x2"));
        assertTrue(shows(sent, "2026-12-09"));
        // Tapping the first row opens the entry detail, keyed by the log id l1.
        Tap.tap(((RecyclerView) sent.findViewById(R.id.recyclerView)).getChildAt(0));
        Intent entry = awaitStarted(AccountBookDetailActivity.class);
        assertEquals("GIFT_LOG_RECORD_DETAIL", entry.getStringExtra("type"));
        assertEquals("l1", entry.getStringExtra("orderId"));

        // Extra type 2 shows the same log reply in received form, with the 赠送您 label and the other
        // user's name.
        MineGiftBackpackActivity received = open(MineGiftBackpackActivity.class, intent(MineGiftBackpackActivity.class).putExtra("type", 2));
        awaitShows(received, "赠送您");
        awaitShows(received, "小王");
    }

    @Test
    public void giftPurchaseRecordsShowCountAndAmountAndOpenTheOrder() {
        // The single order has 3 items for 4.5.
        answer("app.backend.example/api/Gift/orderList", ok("[{\"id\":\"o7\",\"name\":\"玫瑰\",\"number\":\"3\",\"amount\":\"4.5\",\"create_time\":\"2026-12-10\"}]"));
        MineGiftBackpackActivity backpack = open(MineGiftBackpackActivity.class, intent(MineGiftBackpackActivity.class).putExtra("type", 1));
        assertHas(awaitRequest("Gift/orderList"), "\"page\":\"1\"");
        // The amount spent is shown negated as -4.5.
        awaitShows(backpack, "-4.5");
        View bought = page(backpack, 0);
        assertTrue(shows(bought, "x3"));
        assertTrue(shows(bought, "2026-12-10"));
        // Tapping the row opens the order detail with the order id o7.
        Tap.tap(((RecyclerView) bought.findViewById(R.id.recyclerView)).getChildAt(0));
        Intent order = awaitStarted(AccountBookDetailActivity.class);
        assertEquals("GIFT_ORDER_RECORD_DETAIL", order.getStringExtra("type"));
        assertEquals("o7", order.getStringExtra("orderId"));
    }
}
