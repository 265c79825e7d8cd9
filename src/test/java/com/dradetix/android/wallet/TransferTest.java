/*
 * Robolectric tests that drive each transfer screen against one stub backend shared by the class.
 * Each test opens a screen through WalletKit, types the form fields and taps confirm, then types
 * the pay password on the dialog's keyboard. It then checks the request body the backend received,
 * and either the success dialog or the toast and the closing of the screen. Tests that expect a
 * refusal check the validation toast, that no pay password dialog is open, and that sent finds no
 * request for that path. The backend is started once for the class, and a user is signed in before
 * each test and logged out after it.
 */
package com.dradetix.android.wallet;

import static com.dradetix.android.wallet.WalletKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui2.activity.BalanceActivityNoWebsocket;
import com.dradetix.android.ui2.activity.BankListActivity;
import com.dradetix.android.ui2.activity.TransferActivity;
import com.dradetix.android.ui2.activity.TransferAlipayActivity;
import com.dradetix.android.ui2.activity.TransferBankCardActivity;
import com.dradetix.android.ui2.activity.TransferTradeAccountActivity;
import com.dradetix.android.ui2.activity.TransferTradeOtherActivity;
import com.dradetix.android.ui2.activity.TransferWeixinActivity;
import com.dradetix.android.ui2.activity.WalletTransferActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Rows 16–23: the transfer menu and each way of transferring money. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts from an empty map, so each test registers the answers it needs with answer before
        // it opens a screen.
        backend = StubBackend.with(Map.of());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        // The request log outlives a single test, so it is cleared here; sent and the zero-request
        // checks then count only this test's traffic.
        backend.requests().clear();
        // Marks the agreement as accepted, runs the app's SDK setup and logs in, in that order,
        // before any screen is opened.
        signIn(backend);
    }

    @After
    public void tearDown() {
        // Ends the session that signIn opened, so the next test begins with its own login.
        TestSession.logout();
    }

    /**
     * Counts logged requests whose text contains the fragment, for example "bankcard/transfer".
     * The match is case-sensitive, so "Transfer/add" does not match "ApiTrader/transfer_to_user".
     */
    private long sent(String path) {
        return backend.requests().stream().filter(r -> r.contains(path)).count();
    }

    @Test
    public void transferMenuOpensEachWay() {
        TransferActivity menu = open(TransferActivity.class);
        // Drains the intents queued while the menu opened, so each nextStarted call below reads
        // only the intent from the click just before it.
        clearStarted();
        click(menu, R.id.ll_transfer_alipay);
        assertEquals(TransferAlipayActivity.class.getName(), nextStartedClass());
        click(menu, R.id.ll_transfer_bank_card_trade);
        Intent bank = nextStarted();
        assertEquals(TransferBankCardActivity.class.getName(), bank.getComponent().getClassName());
        // The bank card entry on the menu passes type "2"; the bank card test below starts the
        // screen with "1" and sees that value sent back as currencyType.
        assertEquals("2", bank.getStringExtra("type"));
    }

    @Test
    public void transferToAMemberSendsPhoneAmountAndPasswordAndShowsSuccess() {
        // Registered before the screen opens, so the request made after the password is typed gets
        // a code-200 reply whose data is null.
        backend.answer("main.example/api/Transfer/add", ok("null"));
        WalletTransferActivity screen = open(WalletTransferActivity.class);
        type(screen, R.id.et_phone, "13900000000");
        type(screen, R.id.et_amount, "12.5");
        click(screen, R.id.tv_confirm);
        // Confirm has opened the pay password dialog; typePayPwd taps one key per digit and then
        // advances the looper by 300 ms.
        typePayPwd("123456");

        String request = backend.awaitRequest("main.example/api/Transfer/add");
        // The request body is passed as the assertion message, so a failure prints what was
        // actually sent.
        assertTrue(request, request.contains("\"to_user\":\"13900000000\"") && request.contains("\"number\":\"12.5\"")
                && request.contains("\"pay_password\":\"123456\""));
        // Polls until the success dialog with its record button is showing; each dialog() call
        // idles the main looper first.
        StubBackend.waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_record) != null);
        assertEquals("12.5", dialogText(R.id.tv_amount));
        assertEquals("您已成功向13900000000用户转账", dialogText(R.id.tv_name));
        // Cleared again so that the intent read next is the one started by the record button.
        clearStarted();
        Tap.tap(dialog().findViewById(R.id.tv_record));
        assertEquals(BalanceActivityNoWebsocket.class.getName(), nextStartedClass());
    }

    @Test
    public void anEmptyAmountOrAnUntickedAgreementIsRefusedWithoutARequest() {
        WalletTransferActivity screen = open(WalletTransferActivity.class);
        type(screen, R.id.et_phone, "13900000000");
        click(screen, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请输入转账金额"));
        type(screen, R.id.et_amount, "1");
        // The tap on iv_check leaves the agreement unticked, as the toast that follows shows.
        click(screen, R.id.iv_check);
        click(screen, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请先阅读并勾选协议"));
        // A refusal must come before the pay password dialog opens.
        assertTrue(dialog() == null);
        // Runs any delayed posts for half a second, so a request sent late would still be counted.
        advance(500);
        assertEquals(0, sent("Transfer/add"));
    }

    @Test
    public void transferToATradeAccountSendsAccountAndAmount() {
        backend.answer("main.example/api/ApiTrader/transfer_to_user", ok("null"));
        TransferTradeAccountActivity screen = open(TransferTradeAccountActivity.class);
        type(screen, R.id.et_account, "800123");
        type(screen, R.id.et_amount, "30");
        click(screen, R.id.tv_confirm);
        typePayPwd("654321");

        String request = backend.awaitRequest("ApiTrader/transfer_to_user");
        assertTrue(request, request.contains("\"to\":\"800123\"") && request.contains("\"amount\":\"30\"")
                && request.contains("\"password\":\"654321\""));
        StubBackend.waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_record) != null);
        assertEquals("您已成功向800123用户转账", dialogText(R.id.tv_name));
    }

    @Test
    public void aTradeTransferFailingWithADataErrorIsRetriedAfterTwoSeconds() {
        // fail gives code 500 with this message, and the screen shows the message as a toast.
        backend.answer("main.example/api/ApiTrader/transfer_to_user", fail("获取数据异常"));
        TransferTradeAccountActivity screen = open(TransferTradeAccountActivity.class);
        type(screen, R.id.et_account, "800123");
        type(screen, R.id.et_amount, "30");
        click(screen, R.id.tv_confirm);
        typePayPwd("654321");
        backend.awaitRequest("ApiTrader/transfer_to_user");
        awaitToast("获取数据异常");
        // The answer is swapped to a success before the retry fires, so the second attempt ends in
        // the success dialog.
        backend.answer("main.example/api/ApiTrader/transfer_to_user", ok("null"));
        // 2100 ms is just past the two-second retry delay, which lets the delayed retry run on the
        // main looper.
        advance(2100);
        // Two requests in all: the one that failed and the retry.
        StubBackend.waitFor(() -> sent("ApiTrader/transfer_to_user") == 2);
        StubBackend.waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_record) != null);
    }

    @Test
    public void transferToAnotherMarketSendsAccountAddressAndAmount() {
        backend.answer("main.example/api/ApiTrader/transfer_to_other_market", ok("null"));
        TransferTradeOtherActivity screen = open(TransferTradeOtherActivity.class);
        type(screen, R.id.et_account, "900777");
        type(screen, R.id.et_address, "203.0.113.9");
        type(screen, R.id.et_amount, "8");
        click(screen, R.id.tv_confirm);
        typePayPwd("111111");

        String request = backend.awaitRequest("ApiTrader/transfer_to_other_market");
        assertTrue(request, request.contains("\"account\":\"900777\"") && request.contains("\"address\":\"203.0.113.9\"")
                && request.contains("\"amount\":\"8\"") && request.contains("\"password\":\"111111\""));
        StubBackend.waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_record) != null);
        assertEquals("8", dialogText(R.id.tv_amount));
    }

    @Test
    public void transferToABankCardSendsTheCardAndThePickedBank() {
        // This backend's reply carries code and message but no data field; on success the screen
        // shows the message and then finishes.
        backend.answer("pay.example/api/bankcard/transfer", "{\"code\":\"200\",\"message\":\"转账已提交\"}");
        // The type extra travels through to the request as currencyType, for example "1" becomes
        // "currencyType":"1".
        Intent intent = new Intent().putExtra("type", "1");
        TransferBankCardActivity screen = open(TransferBankCardActivity.class, intent);
        clearStarted();
        click(screen, R.id.tv_bank_card);
        Intent pick = nextStarted();
        assertEquals(BankListActivity.class.getName(), pick.getComponent().getClassName());
        // Feeds a RESULT_OK result to the screen as if the bank list had returned it, so the
        // picked bank name lands in tv_bank_card without that list running.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().putExtra("bank", "招商银行"));
        assertEquals("招商银行", text(screen, R.id.tv_bank_card));
        type(screen, R.id.et_name, "张三");
        type(screen, R.id.et_card_id, "6222000011112222");
        type(screen, R.id.et_subbranch, "深圳分行");
        type(screen, R.id.et_amount, "100");
        type(screen, R.id.et_phone, "13900000000");
        click(screen, R.id.tv_confirm);
        typePayPwd("123456");

        String request = backend.awaitRequest("pay.example/api/bankcard/transfer");
        assertTrue(request, request.contains("\"name\":\"张三\"") && request.contains("\"account\":\"6222000011112222\"")
                && request.contains("\"bankName\":\"招商银行\"") && request.contains("\"bankSubbranch\":\"深圳分行\"")
                && request.contains("\"amount\":\"100\"") && request.contains("\"currencyType\":\"1\""));
        awaitToast("转账已提交");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancellingTheBankCardPasswordClosesTheScreenWithoutARequest() {
        TransferBankCardActivity screen = open(TransferBankCardActivity.class, new Intent().putExtra("type", "2"));
        type(screen, R.id.et_name, "张三");
        type(screen, R.id.et_card_id, "6222000011112222");
        // Sets the bank text directly, since tv_bank_card is a TextView, instead of going through
        // the picker.
        type(screen, R.id.tv_bank_card, "招商银行");
        type(screen, R.id.et_subbranch, "深圳分行");
        click(screen, R.id.tv_confirm);
        // With every other field filled, the empty amount is the only reason for this refusal.
        assertTrue(ShadowToast.showedToast("请输入转账金额"));
        type(screen, R.id.et_amount, "100");
        click(screen, R.id.tv_confirm);
        // Closing the password dialog cancels the transfer; the screen shows a toast and finishes,
        // and no request is made.
        Tap.tap(dialog().findViewById(R.id.iv_close));
        assertTrue(ShadowToast.showedToast("您取消了转账"));
        assertTrue(screen.isFinishing());
        advance(500);
        assertEquals(0, sent("bankcard/transfer"));
    }

    @Test
    public void transferToAlipaySendsAccountNameAndAmount() {
        backend.answer("main.example/api/transfer2/submit", ok("null"));
        TransferAlipayActivity screen = open(TransferAlipayActivity.class);
        // The account field goes out under the "phone" key, as the assertion below shows.
        type(screen, R.id.et_account, "pay@example.com");
        type(screen, R.id.et_name, "李四");
        type(screen, R.id.et_amount, "66");
        click(screen, R.id.tv_confirm);
        typePayPwd("222222");

        String request = backend.awaitRequest("transfer2/submit");
        assertTrue(request, request.contains("\"phone\":\"pay@example.com\"") && request.contains("\"name\":\"李四\"")
                && request.contains("\"amount\":\"66\"") && request.contains("\"pay_password\":\"222222\""));
        StubBackend.waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_record) != null);
        assertEquals("您已成功向pay@example.com用户转账", dialogText(R.id.tv_name));
    }

    @Test
    public void transferToWechatSendsPhoneAmountAndRemarkAndCloses() {
        backend.answer("pay.example/api/phone/initiateTransfer", "{\"code\":\"200\",\"message\":\"转账成功\"}");
        TransferWeixinActivity screen = open(TransferWeixinActivity.class);
        type(screen, R.id.et_phone, "13900000000");
        type(screen, R.id.et_amount, "5");
        click(screen, R.id.tv_confirm);
        typePayPwd("333333");

        String request = backend.awaitRequest("phone/initiateTransfer");
        // The amount goes out under "payAmount" here, not "amount".
        assertTrue(request, request.contains("\"phone\":\"13900000000\"") && request.contains("\"payAmount\":\"5\"")
                && request.contains("\"password\":\"333333\""));
        awaitToast("转账成功");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongPhoneForWechatIsRefusedWithoutARequest() {
        TransferWeixinActivity screen = open(TransferWeixinActivity.class);
        // A five-digit number is refused before the pay password dialog opens.
        type(screen, R.id.et_phone, "12345");
        type(screen, R.id.et_amount, "5");
        click(screen, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请输入正确的手机号码"));
        assertTrue(dialog() == null);
        assertEquals(0, sent("phone/initiateTransfer"));
    }
}
