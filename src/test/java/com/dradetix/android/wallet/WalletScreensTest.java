/*
 * Robolectric tests that drive the wallet's smaller screens against one StubBackend shared by the
 * whole class: the bank list, card unbinding, function search, transfer and payment result pages,
 * fund transfer, the calendar picker, record lists, Alipay auth and the trade server picker. The
 * backend starts once with a user-info answer and a six-bank list. Before each test it forgets
 * recorded requests and the user signs in again, and the user logs out after. Tests needing other
 * endpoints register them with backend.answer before opening the screen. They then wait with
 * awaitRequest, awaitText or waitFor rather than assuming when replies arrive.
 */
package com.dradetix.android.wallet;

import static com.dradetix.android.wallet.WalletKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui2.activity.AliPayAuthActivity;
import com.dradetix.android.ui2.activity.BalanceActivityNoWebsocket;
import com.dradetix.android.ui2.activity.BankCardDetailActivity;
import com.dradetix.android.ui2.activity.BankListActivity;
import com.dradetix.android.ui2.activity.CalendarSelectActivity;
import com.dradetix.android.ui2.activity.ChooseTradeServerActivity;
import com.dradetix.android.ui2.activity.FundTransferActivity;
import com.dradetix.android.ui2.activity.LifeServiceActivity;
import com.dradetix.android.ui2.activity.OperateSearchActivity;
import com.dradetix.android.ui2.activity.PaySuccessActivity;
import com.dradetix.android.ui2.activity.ReceiveRecordActivity;
import com.dradetix.android.ui2.activity.TransferTradeSucceedActivity;
import com.dradetix.android.ui2.activity.WalletRecordActivity;
import com.dradetix.android.ui2.activity.WalletTransferActivity;
import com.dradetix.android.ui2.activity.WalletWithdrawActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Rows 21, 24, 25, 30, 33–37, 56, 58, 59, 62: bank cards, search, records and the smaller screens. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    /**
     * Shared by all tests in the class. setUp clears only its recorded requests, not the answers
     * that tests add with answer().
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The banks come out of alphabetical order by their initials, and the sorting test expects
        // the letters BGJQSZ from them. That lets the test show the screen sorts them itself
        // instead of keeping server order.
        backend = StubBackend.with(Map.of(
                "api.ocean.example/api/user/userinfo", ok("{\"id\":42,\"balance\":140.0}"),
                "social.example/api/v2/bank/banklist", ok("[{\"id\":\"1\",\"name\":\"招商银行\"},{\"id\":\"2\",\"name\":\"工商银行\"},"
                        + "{\"id\":\"3\",\"name\":\"盛京银行\"},{\"id\":\"4\",\"name\":\"齐鲁银行\"},"
                        + "{\"id\":\"5\",\"name\":\"锦州银行\"},{\"id\":\"6\",\"name\":\"包商银行\"}]")));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        // Cleared before signing in so requests left by an earlier test can't satisfy this test's
        // awaitRequest calls.
        backend.requests().clear();
        signIn(backend);
    }

    @After
    public void tearDown() {
        TestSession.logout();
    }

    /** The screen's view tree, once it has drawn. */
    private static View root(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Runs pending main-looper work so the decor view's tree is laid out before callers search
        // it.
        WalletKit.idle();
        return root;
    }

    /** A finger on the side bar's letter: the list jumps to that letter's banks. */
    private static void touchLetter(BankListActivity banks, String letter) {
        com.dradetix.android.ui2.view.LetterSideBar bar = banks.findViewById(R.id.letter_lv);
        // The letters appear only after the bank list has loaded, so touching earlier would have
        // no letter to hit.
        StubBackend.waitFor(() -> bar.getLetters().length > 0);
        int index = java.util.Arrays.asList(bar.getLetters()).indexOf(letter);
        // Aims at the middle of the letter's slot, taking the letters as evenly spread over the
        // bar. With 6 letters on a 600 px bar, "J" at index 2 gives (2 + 0.5) × 600 / 6 = 250.
        float y = (index + 0.5f) * bar.getHeight() / bar.getLetters().length;
        // until the list has drawn that letter's header (its rows may still be arriving)
        StubBackend.waitFor(() -> {
            // Touched again on each retry, because a touch made before the rows arrive can't move
            // the list to them.
            Tap.touch(bar, bar.getWidth() / 2f, y);
            WalletKit.idle();
            // texts joins entries with "|" (as the assertions below show), so wrapping in bars
            // matches the letter only as a whole header entry, not as part of another text.
            return ("|" + texts(banks.findViewById(R.id.recyclerView))).contains("|" + letter + "|");
        });
    }

    @Test
    public void pickingABankReturnsItsName() {
        BankListActivity banks = open(BankListActivity.class);
        // Waits for the bank list request so touchLetter works on loaded data.
        backend.awaitRequest("social.example/api/v2/bank/banklist");
        touchLetter(banks, "G");
        View row = withText(root(banks), "工商银行");
        // Climbs from the matched TextView to the RecyclerView's direct child, the row itself, so
        // the tap reaches the row's click handling.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        Tap.tap(row);
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        assertEquals("工商银行", shadowOf(banks).getResultIntent().getStringExtra("bank"));
        assertTrue(banks.isFinishing());
    }

    @Test
    public void banksAreSortedAndIndexedByTheirPinyin() {
        BankListActivity banks = open(BankListActivity.class);
        touchLetter(banks, "B");
        // One letter per distinct initial, in order, from the six banks served in startBackend.
        assertEquals("BGJQSZ", String.join("", ((com.dradetix.android.ui2.view.LetterSideBar) banks.findViewById(R.id.letter_lv)).getLetters()));
        String list = texts(banks.findViewById(R.id.recyclerView));
        // Section headers sit between the rows, so after jumping to B the list reads header, bank,
        // header, bank.
        assertTrue(list, list.startsWith("B|包商银行|G|工商银行|"));
        touchLetter(banks, "J");
        list = texts(banks.findViewById(R.id.recyclerView));
        assertTrue(list, list.startsWith("J|锦州银行|Q|齐鲁银行|"));
        touchLetter(banks, "S");
        list = texts(banks.findViewById(R.id.recyclerView));
        assertTrue(list, list.contains("S|盛京银行|Z|招商银行|"));
    }

    @Test
    public void unbindingABankCardAsksTwiceThenDeletesIt() {
        // Registered before the screen opens, so the delete call finds its answer.
        backend.answer("social.example/api/v2/bank/delete", "{\"code\":\"200\",\"message\":\"解绑成功\"}");
        // Built through Gson so the card carries the same fields the screen would get from JSON.
        IncomeWayListBean card = new Gson().fromJson("{\"id\":\"7\",\"type\":2,\"name\":\"招商银行\",\"bankcard\":\"6222000011112222\"}", IncomeWayListBean.class);
        BankCardDetailActivity detail = open(BankCardDetailActivity.class, new Intent().putExtra("item", card));
        awaitText(detail, "招商银行");
        // The first dialog offers removal. Tapping it leads to a second, confirming AlertDialog,
        // which is why two taps are needed before any request is sent.
        detail.setRightClick();
        Tap.tap(dialog().findViewById(R.id.tv_remove));
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) dialog();
        assertEquals("确定解除绑定吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        Tap.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        String request = backend.awaitRequest("bank/delete");
        // The card was given numeric type 2, but the request must name the type as the string
        // "bank" along with id 7.
        assertTrue(request, request.contains("\"id\":\"7\"") && request.contains("\"type\":\"bank\""));
        awaitToast("解绑成功");
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void searchingFindsAWalletFunctionRemembersTheWordAndOpensIt() {
        OperateSearchActivity search = open(OperateSearchActivity.class);
        type(search, R.id.et_keyword, "提现");
        click(search, R.id.tv_search);
        awaitText(search, "为用户提供提现服务");
        // Forgets earlier starts so nextStartedClass reports only the screen opened by tapping the
        // result.
        clearStarted();
        View result = withText(root(search), "为用户提供提现服务");
        // Same climb to the row as in pickingABankReturnsItsName, so the tap reaches the result
        // row rather than its text.
        while (!(result.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            result = (View) result.getParent();
        }
        Tap.tap(result);
        assertEquals(WalletWithdrawActivity.class.getName(), nextStartedClass());

        OperateSearchActivity again = open(OperateSearchActivity.class);
        // A fresh search screen lists the word searched before as history.
        assertTrue(texts(again.findViewById(R.id.flow_layout)).contains("提现"));
        Tap.tap(again.findViewById(R.id.iv_delete));
        // Clearing history needs the dialog's confirm, after which no history chips remain.
        Tap.tap(dialog().findViewById(R.id.bt_confirm));
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.flow_layout)).getChildCount());
    }

    @Test
    public void aHotTagSearchesAndAnUnknownWordShowsNoResult() {
        OperateSearchActivity search = open(OperateSearchActivity.class);
        // The fourth hot tag (index 3) is the one expected to fill in 生活服务 and search it.
        Tap.tap(((ViewGroup) search.findViewById(R.id.flow_layout_hot)).getChildAt(3));
        idle();
        assertEquals("生活服务", text(search, R.id.et_keyword));
        awaitText(search, "提供安全便捷的生活服务");
        type(search, R.id.et_keyword, "不存在的功能");
        click(search, R.id.tv_search);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_no_data).getVisibility());
        // Also checks that the life-service screen itself opens and shows its title.
        awaitText(open(LifeServiceActivity.class), "生活服务");
    }

    @Test
    public void transferSuccessPageShowsTheAmountAndOpensTheBalance() {
        TransferTradeSucceedActivity done = open(TransferTradeSucceedActivity.class, new Intent().putExtra("amount", "88.8"));
        assertEquals("88.8", text(done, R.id.tv_amount));
        clearStarted();
        // The record link must start the balance screen.
        click(done, R.id.tv_record);
        assertEquals(BalanceActivityNoWebsocket.class.getName(), nextStartedClass());
        // The title bar's right action must finish with RESULT_OK.
        done.setRightClick();
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
    }

    @Test
    public void theAgreementLinkOpensTheAgreementPage() {
        WalletTransferActivity transfer = open(WalletTransferActivity.class);
        // Clears starts from opening the screen so nextStarted returns the agreement page.
        clearStarted();
        click(transfer, R.id.tv_protocol);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void fundTransferSendsTheDirectionAndAmount() {
        backend.answer("main.example/api/ApiTrader/transfer_money", "{\"code\":\"200\",\"message\":\"划转成功\"}");
        FundTransferActivity fund = open(FundTransferActivity.class);
        // Waits for the user-info request, whose answer carries the 140.0 balance from
        // startBackend, before typing the amount.
        backend.awaitRequest("user/userinfo");
        type(fund, R.id.et_amount, "20");
        assertTrue(fund.findViewById(R.id.tv_confirm).isEnabled());
        click(fund, R.id.tv_confirm);
        String request = backend.awaitRequest("ApiTrader/transfer_money");
        // The default direction sends types "1", and the amount goes as the string typed.
        assertTrue(request, request.contains("\"types\":\"1\"") && request.contains("\"money\":\"20\""));
        awaitToast("划转成功");
    }

    @Test
    public void theDealSideOffersItsTradeAccountBalance() {
        // The trade account balance the deal side should offer as its maximum.
        backend.answer("main.example/api/ApiTrader/get_mtamount", ok("505.5"));
        FundTransferActivity fund = open(FundTransferActivity.class);
        backend.awaitRequest("ApiTrader/get_mtamount");
        click(fund, R.id.iv_switch);
        // The switch is polled until it is enabled again and the max label shows the trade
        // balance. Only then does "all" copy 505.5.
        StubBackend.waitFor(() -> fund.findViewById(R.id.iv_switch).isEnabled() && text(fund, R.id.tv_max).contains("505.5 CNY"));
        click(fund, R.id.tv_all);
        assertEquals("505.5", text(fund, R.id.et_amount));
    }

    @Test
    public void aZeroFundTransferCannotBeConfirmed() {
        FundTransferActivity fund = open(FundTransferActivity.class);
        type(fund, R.id.et_amount, "0");
        // An amount of 0 must leave confirm disabled.
        assertTrue(!fund.findViewById(R.id.tv_confirm).isEnabled());
    }

    @Test
    public void pickingTwoDaysReturnsTheRange() {
        CalendarSelectActivity calendar = open(CalendarSelectActivity.class);
        View list = calendar.findViewById(R.id.calendar_list);
        Tap.tap(withText(list, "<"));
        Tap.tap(withText(list, "1"));
        Tap.tap(withText(list, "15"));
        Intent result = shadowOf(calendar).getResultIntent();
        // Only the day is checked, because the month shown depends on today's date. Taps on 1 and
        // then 15 must give a range from day 01 to day 15.
        assertTrue(result.getStringExtra("startTime"), result.getStringExtra("startTime").endsWith("-01"));
        assertTrue(result.getStringExtra("endTime").endsWith("-15"));
        assertTrue(calendar.isFinishing());
    }

    @Test
    public void simpleBillListShowsTheWalletOrders() {
        backend.answer("api.shop.example/api/Wallet/walletOrder", ok("[{\"id\":\"9\",\"title\":\"红包\",\"amount\":\"5.00\",\"type\":\"1\",\"state\":1}]"));
        WalletRecordActivity records = open(WalletRecordActivity.class);
        String request = backend.awaitRequest("api.shop.example/api/Wallet/walletOrder");
        // The order request must carry the date 2000-01-01.
        assertTrue(request, request.contains("2000-01-01"));
        awaitText(records, "红包");
        // A type "1" order of 5.00 is shown with a plus sign, and state 1 reads as 成功.
        awaitText(records, "+5.00");
        awaitText(records, "成功");
    }

    @Test
    public void receiveRecordsAreGroupedByDay() {
        backend.answer("main.example/api/Wallet3/collectionOrder", ok("[{\"date\":\"2026-01-05\",\"total\":\"2\",\"totalAmount\":\"30.00\","
                + "\"list\":[{\"content\":\"扫码收款\",\"amount\":\"10.00\",\"buyer_account\":\"138****0000\",\"add_time\":\"10:00\"}]}]"));
        ReceiveRecordActivity records = open(ReceiveRecordActivity.class);
        backend.awaitRequest("Wallet3/collectionOrder");
        // Each group is headed by its date.
        awaitText(records, "2026-01-05");
        // Rows join the buyer account and the content with one space.
        awaitText(records, "138****0000 扫码收款");
    }

    @Test
    public void alipayAuthShowsTheTipsAndTheVerifiedState() {
        backend.answer("app.backend.example/api/News/newsList", ok("[{\"id\":1,\"title\":\"说明\",\"content\":\"<p>请用本人支付宝认证</p>\"}]"));
        backend.answer("app.backend.example/api/UserCertification/show_list",
                ok("[{\"id\":5,\"certification_name\":\"user\",\"status\":1,\"data\":{\"name\":\"王小明\",\"number\":\"1101\"}}]"));
        AliPayAuthActivity auth = open(AliPayAuthActivity.class);
        String news = backend.awaitRequest("News/newsList");
        // Accepts cate_id 15 sent either as a string or as a number.
        assertTrue(news, news.contains("\"cate_id\":\"15\"") || news.contains("\"cate_id\":15"));
        awaitText(auth, "请用本人支付宝认证");
        awaitText(auth, "您已完成实名认证");
        // With status 1 the verified text shows and the auth button is gone.
        assertEquals(View.GONE, auth.findViewById(R.id.tv_auth).getVisibility());
    }

    @Test
    public void paySuccessPageOpensMyOrders() {
        PaySuccessActivity paid = open(PaySuccessActivity.class);
        clearStarted();
        click(paid, R.id.tv_go_order);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Opening the orders page must also finish the success page.
        assertTrue(paid.isFinishing());
    }

    @Test
    public void tradeServerPickerShowsTheTenLogos() {
        ChooseTradeServerActivity servers = open(ChooseTradeServerActivity.class);
        androidx.recyclerview.widget.RecyclerView rv = servers.findViewById(R.id.recyclerView);
        // No answer is registered for this screen, yet its adapter must hold ten servers.
        assertEquals(10, rv.getAdapter().getItemCount());
        // At least one row must have been laid out.
        assertTrue(rows(rv).size() > 0);
    }
}
