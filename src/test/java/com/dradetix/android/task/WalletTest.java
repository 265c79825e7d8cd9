/*
 * Drives the wallet screens under Robolectric against a stub backend. Each test builds an
 * activity, types into its fields, taps through Ui.click, and then checks one of three things: the
 * request body the backend recorded, the latest toast, or the next started activity. One backend
 * is started for the whole class with the payout-account list and closed after the last test.
 * Before each test the user is logged in, started activities and recorded requests are cleared,
 * and the splash config is loaded. After each test open screens are closed and the session is
 * logged out. Amounts are typed in yuan and asserted in cents wherever the app converts them.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.wallet.way.BankListBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.task.ActionSuccessActivity;
import com.dradetix.android.ui.activity.wallet.WalletActivity;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui.activity.wallet.WalletWithdrawActivity;
import com.dradetix.android.ui.activity.wallet.way.AddIncomeWayActivity;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui2.activity.BankCardDetailActivity;
import com.dradetix.baseproject.widget.CombinationButton;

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

import java.util.Map;

/** Wallet (rows 38-43): wallet tabs, recharge, withdraw, payout accounts. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Payout-account fixture in the app's ok envelope: one WeChat entry with id 7, an empty Alipay
     * list and one bank card with id 9. The withdraw test expects the card's id 9 to be sent as
     * the account, and the list test expects the WeChat row before the card, so changing these ids
     * or their order changes those assertions.
     */
    private static final String INCOME_WAYS = Ui.ok("{\"wechat\": [{\"id\": \"7\", \"truename\": \"张三\", \"wechat\": \"wx_zhang\"}],"
            + " \"alipay\": [], \"bank\": [{\"id\": \"9\", \"truename\": \"张三\", \"name\": \"招商银行\", \"bankcard\": \"6225880012345678\"}]}");

    /**
     * Static because it is created in a BeforeClass method and closed in an AfterClass method,
     * which JUnit requires to be static; every test shares it.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Only the payout list is answered from the start; each test adds the other paths it needs
        // with backend.answer.
        backend = StubBackend.with(Map.of("social.example/api/v2/bank/getList", INCOME_WAYS));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        // Runs first: it logs in and then empties the request log, so each test sees only requests
        // made after this point.
        Ui.begin(backend);
        // Runs after begin, so its two bootstrap requests stay in the log; the assertions only
        // look for wallet paths, which do not match them. It blocks until the config request
        // succeeds, so the config is loaded before any screen is built.
        Ui.loadConfig(backend);
    }

    @After
    public void tearDown() {
        // AppManager outlives a Robolectric test, so without killAll one test's activities would
        // still be listed during the next.
        Ui.reset();
    }

    @Test
    public void walletListsTheBillsOpensBankCardsAndTheClosedTabsSaySo() {
        // Bill amounts arrive as cent strings. "1250" is shown as "+12.50" and "-500" as "-5.00":
        // the value is divided by 100, printed with two decimals, and a positive value gets a plus
        // sign.
        backend.answer("social.example/api/v2/plus-pay/orders", "[{\"id\": \"1\", \"title\": \"充值\", \"amount\": \"1250\","
                + " \"created_at\": \"2026-01-01\"}, {\"id\": \"2\", \"title\": \"提现\", \"amount\": \"-500\"}]");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Waits until the screen has fetched the bills, so the list has rows before item() scrolls
        // to them.
        backend.awaitRequest("plus-pay/orders");
        RecyclerView bills = wallet.findViewById(R.id.recyclerView);
        // Position 0 is the header, so the first bill is at adapter position 1 and the second at
        // 2.
        assertEquals("+12.50", Ui.text(Ui.item(bills, 1), R.id.tv_amount));
        assertEquals("-5.00", Ui.text(Ui.item(bills, 2), R.id.tv_amount));
        Ui.item(bills, 0);   // back up to the header's buttons
        Ui.click(wallet.findViewById(R.id.tv_withdraw));
        // Ui.started skips earlier started activities until one matches, so anything started
        // before the tap does not break the lookup.
        assertNotNull(Ui.started(WalletWithdrawActivity.class));
        Ui.click(wallet.findViewById(R.id.fl_bank));
        Intent bank = Ui.started(IncomeWayListActivity.class);
        assertNotNull(bank);
        // The default of false makes a missing "bank" extra fail this assertion.
        assertTrue(bank.getBooleanExtra("bank", false));
        Ui.click(wallet.findViewById(R.id.fl_exchange));
        // Exchange opens nothing here; the tap only shows the not-yet-open toast.
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeByAlipaySendsTheAmountInCents() {
        // No payment row is tapped before confirming, and the request is expected to carry the
        // Alipay order type. The data is only an order string, and the test checks only the
        // outgoing request.
        backend.answer("social.example/api/v2/walletRecharge/orders", Ui.ok("\"alipay_sdk=1&biz_content=x\""));
        WalletRechargeActivity recharge = Robolectric.buildActivity(WalletRechargeActivity.class).setup().get();
        ((EditText) recharge.findViewById(R.id.et_num)).setText("12.34");
        Ui.click(recharge.findViewById(R.id.tv_confirm));
        String request = backend.awaitRequest("walletRecharge/orders");
        // Worked example: the typed 12.34 is sent as "1234", that is, multiplied by 100 into whole
        // cents.
        assertTrue(request, request.contains("\"type\":\"AlipayOrder\"") && request.contains("\"amount\":\"1234\"")
                && request.contains("\"from\":\"4\""));
    }

    @Test
    public void rechargeByPaypalOpensTheReturnedPage() {
        backend.answer("app.backend.example/api/recharge/createOrder", Ui.ok("\"http://pay.example/paypal/1\""));
        WalletRechargeActivity recharge = Robolectric.buildActivity(WalletRechargeActivity.class).setup().get();
        // Tapping row 3 of the payment-method list makes confirm go to createOrder on another host
        // instead of walletRecharge/orders.
        Ui.click(Ui.item(recharge.findViewById(R.id.rv), 3).itemView);
        ((EditText) recharge.findViewById(R.id.et_num)).setText("5");
        Ui.click(recharge.findViewById(R.id.tv_confirm));
        String request = backend.awaitRequest("recharge/createOrder");
        // The typed "5" is sent as "500" cents, with the PayPal order type under pay_type.
        assertTrue(request, request.contains("\"pay_type\":\"PaypalOrder\"") && request.contains("\"amount\":\"500\""));
        // The web page is started only after the response arrives, so the test polls. peek leaves
        // the intent queued for Ui.started to take.
        waitFor(() -> shadowOf(recharge.getApplication()).peekNextStartedActivity() != null);
        Intent web = Ui.started(WebActivity.class);
        assertNotNull(web);
        // The URL in the response's data field is passed unchanged as the "url" extra.
        assertEquals("http://pay.example/paypal/1", web.getStringExtra("url"));
    }

    @Test
    public void rechargeIsRefusedWithoutTheAgreementOrWithAZeroAmount() {
        WalletRechargeActivity recharge = Robolectric.buildActivity(WalletRechargeActivity.class).setup().get();
        ((EditText) recharge.findViewById(R.id.et_num)).setText("0");
        Ui.click(recharge.findViewById(R.id.tv_confirm));
        // A zero amount is refused with the enter-a-correct-amount toast while the agreement box
        // is still untouched.
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.et_num)).setText("10");
        Ui.click(recharge.findViewById(R.id.iv_check));
        // After the agreement box has been tapped, a valid amount is refused with the
        // read-and-tick-the-agreement toast.
        Ui.click(recharge.findViewById(R.id.tv_confirm));
        assertEquals("请先阅读并勾选协议", ShadowToast.getTextOfLatestToast());
        // Waits 300 ms of wall time so that any request sent asynchronously would reach the log
        // before the test asserts that none was sent.
        Ui.idle(300);
        assertFalse(Ui.sent(backend, "walletRecharge") || Ui.sent(backend, "createOrder"));
    }

    @Test
    public void withdrawToAChosenBankCardSendsCentsAndShowsTheSuccessPage() {
        WalletWithdrawActivity withdraw = Robolectric.buildActivity(WalletWithdrawActivity.class).setup().get();
        Ui.click(withdraw.findViewById(R.id.bt_withdraw_account));
        // The account button starts the payout list for a result; the captured IntentForResult is
        // used later to route the list's answer back.
        ShadowActivity.IntentForResult pick = shadowOf(withdraw).getNextStartedActivityForResult();
        assertEquals(IncomeWayListActivity.class.getName(), pick.intent.getComponent().getClassName());

        // the payout list in choose mode (bank cards only): tapping the card returns it
        IncomeWayListActivity list = Robolectric.buildActivity(IncomeWayListActivity.class, pick.intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Ui.click(Ui.item(rv, 0).itemView);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Hands the list's result intent to the withdraw screen as if the list had returned; this
        // is how the chosen card reaches it.
        shadowOf(withdraw).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The button shows the bank name and the last four digits of the card number in spaced
        // parentheses.
        assertEquals("招商银行 ( 5678 )", ((CombinationButton) withdraw.findViewById(R.id.bt_withdraw_account)).getRightText().toString());

        // The body is plain "{}", not the ok envelope, and the screen still goes on to the success
        // page.
        backend.answer("social.example/api/v2/plus-pay/cashes", "{}");
        ((EditText) withdraw.findViewById(R.id.et_num)).setText("12.5");
        Ui.click(withdraw.findViewById(R.id.tv_confirm));
        String request = backend.awaitRequest("plus-pay/cashes");
        // Worked example: "12.5" is sent as "1250.0", so the amount is multiplied by 100 as a
        // floating-point number and keeps its ".0". The account is the card's id, not its number.
        assertTrue(request, request.contains("\"value\":\"1250.0\"") && request.contains("\"type\":\"bank\"")
                && request.contains("\"account\":\"9\""));
        // The screen finishes after the request and starts the success page, whose tip text comes
        // from the started intent.
        waitFor(withdraw::isFinishing);
        Intent success = Ui.started(ActionSuccessActivity.class);
        ActionSuccessActivity page = Robolectric.buildActivity(ActionSuccessActivity.class, success).setup().get();
        assertEquals("提现成功，等待审核！", ((TextView) page.findViewById(R.id.tv_tip)).getText().toString());
    }

    @Test
    public void withdrawRefusesAZeroAmountAndAMissingAccount() {
        WalletWithdrawActivity withdraw = Robolectric.buildActivity(WalletWithdrawActivity.class).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_num)).setText("0");
        Ui.click(withdraw.findViewById(R.id.tv_confirm));
        // The amount is checked before the account, so a zero amount gives the
        // must-be-greater-than-0 toast first.
        assertEquals("提现金额必须大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.et_num)).setText("3");
        Ui.click(withdraw.findViewById(R.id.tv_confirm));
        // With a valid amount but no account chosen, the choose-an-account toast appears instead.
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());
        Ui.idle(300);
        // Neither refusal may have sent a withdraw request.
        assertFalse(Ui.sent(backend, "plus-pay/cashes"));
    }

    @Test
    public void payoutAccountsListEveryTypeAndATapOpensTheCard() {
        // Built without an intent, so the list is not in choose mode and shows every account type.
        IncomeWayListActivity list = Robolectric.buildActivity(IncomeWayListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder wechat = Ui.item(rv, 0);
        // The WeChat row shows its type label and the account name from the fixture's "wechat"
        // field.
        assertEquals("微信", Ui.text(wechat, R.id.tv_type));
        assertEquals("wx_zhang", Ui.text(wechat, R.id.tv_account));
        // For a bank card, the type column shows the bank name.
        assertEquals("招商银行", Ui.text(Ui.item(rv, 1), R.id.tv_type));
        Ui.click(Ui.item(rv, 1).itemView);
        // Tapping a card opens its detail screen for a result.
        assertEquals(BankCardDetailActivity.class.getName(),
                shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void addingABankCardSendsTheFormAndReturnsOk() {
        backend.answer("social.example/api/v2/bank/addInfo", Ui.ok("{}"));
        // Type 2 selects the bank-card form, and the request then carries "type":"bank".
        Intent intent = new Intent().putExtra("type", 2);
        AddIncomeWayActivity add = Robolectric.buildActivity(AddIncomeWayActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.et1)).setText("张三");
        ((EditText) add.findViewById(R.id.et2)).setText("6225880012345678");
        ((EditText) add.findViewById(R.id.et_pwd)).setText("123456");
        Ui.click(add.findViewById(R.id.bt_bind));
        // With no bank picked, the form counts as incomplete even though name, number and password
        // are filled.
        assertEquals("请填写完整的信息！", ShadowToast.getTextOfLatestToast());

        // This row opens the bank picker for a result, and the picker's answer is faked below.
        Ui.click(add.findViewById(R.id.ll4));
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        BankListBean bank = new BankListBean("招商银行");
        bank.id = "3";
        // The screen takes the bank name from the "bank" extra and the id from the "bankBean"
        // object, so the request's bank_id is the bean's "3".
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("bank", "招商银行").putExtra("bankBean", bank));
        ((EditText) add.findViewById(R.id.et_bank_address)).setText("深圳分行");
        Ui.click(add.findViewById(R.id.bt_bind));
        String request = backend.awaitRequest("bank/addInfo");
        assertTrue(request, request.contains("\"type\":\"bank\"") && request.contains("\"truename\":\"张三\"")
                && request.contains("\"bank_id\":\"3\"") && request.contains("\"bankadd\":\"深圳分行\""));
        waitFor(add::isFinishing);
        // After the backend accepts the form, the screen finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }
}
