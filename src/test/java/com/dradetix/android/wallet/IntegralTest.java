/*
 * Drives the integral wallet, its frozen log, integral-to-balance exchange, nodes, performance,
 * and the agent wallet with its withdraw flow, under Robolectric against a StubBackend. One
 * backend serves the class. It starts with a points summary and a wallet log, and several screens
 * read the same summary: amount, frozen amount, team amounts and address. Each test registers any
 * other answers before opening its screen, then waits for the request and the resulting text.
 * setUp clears the recorded requests and signs in, and tearDown logs out.
 */
package com.dradetix.android.wallet;

import static com.dradetix.android.wallet.WalletKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.ui2.activity.IntegralFreezeActivity;
import com.dradetix.android.ui2.activity.IntegralValueActivity;
import com.dradetix.android.ui2.activity.IntegralWalletActivity;
import com.dradetix.android.ui2.activity.MyNodeActivity;
import com.dradetix.android.ui2.activity.MyNodeIncomeActivity;
import com.dradetix.android.ui2.activity.PerformanceAppraisalActivity;
import com.dradetix.android.ui2.activity.PerformanceHistoryActivity;
import com.dradetix.android.ui2.activity.ProxyWalletActivity;
import com.dradetix.android.ui2.activity.ProxyWalletFreezeActivity;
import com.dradetix.android.ui2.activity.ProxyWalletWithdrawActivity;
import com.dradetix.android.ui2.activity.ProxyWalletWithdrawRecordActivity;
import com.dradetix.android.TestSession;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Rows 42–45, 47, 48, 50–55: integral wallet, nodes, performance and the agent wallet. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {

    /**
     * Shared across the class. Answers added by earlier tests may still be registered.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The points summary feeds several screens: 3.5 on the frozen screen, 88.00 and 12.00 on
        // the agent screens, and the address on the integral wallet.
        backend = StubBackend.with(Map.of(
                "main.example/api/Points/get_point", ok("{\"amount\":\"100.5\",\"frozen_amount\":\"3.5\",\"price\":\"0.5\","
                        + "\"team_num\":\"88.00\",\"team_frozen_num\":\"12.00\",\"agent_status\":\"1\",\"address\":\"0xabc42\"}"),
                "main.example/api/Points/get_points_wallet_log", ok("[{\"create_time\":\"2026-01-01\",\"before_amount\":\"0\",\"operate_amount\":\"5\","
                        + "\"after_amount\":\"5\",\"rmb_amount\":\"2.5\",\"integral_price\":\"0.5\",\"operate_name\":\"签到奖励\"}]")));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        // Unlike the balance tests, setUp does not replace any answer here. Each test sets the
        // paths it depends on itself.
        backend.requests().clear();
        signIn(backend);
    }

    @After
    public void tearDown() {
        TestSession.logout();
    }

    @Test
    public void integralWalletShowsTheHeaderAndLogAndCopiesTheAddress() {
        IntegralWalletActivity wallet = open(IntegralWalletActivity.class);
        String log = backend.awaitRequest("Points/get_points_wallet_log");
        // The main integral wallet asks for log_type "1". The frozen screen uses the same endpoint
        // with "2".
        assertTrue(log, log.contains("\"log_type\":\"1\""));
        awaitText(wallet, "签到奖励");
        awaitText(wallet, "0xabc42");
        click(wallet, R.id.tv_copy);
        assertTrue(ShadowToast.showedToast("复制成功"));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the shown address on the system clipboard as the first item of the primary
        // clip.
        assertEquals("0xabc42", clip.getPrimaryClip().getItemAt(0).getText().toString());
        clearStarted();
        click(wallet, R.id.tv_integral_freeze);
        assertEquals(IntegralFreezeActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void frozenIntegralAsksForTheFrozenLog() {
        IntegralFreezeActivity freeze = open(IntegralFreezeActivity.class);
        String log = backend.awaitRequest("Points/get_points_wallet_log");
        // Same log endpoint, distinguished only by log_type "2".
        assertTrue(log, log.contains("\"log_type\":\"2\""));
        // 3.5 is frozen_amount from the points summary.
        awaitText(freeze, "3.5");
    }

    @Test
    public void exchangingAnActiveItemSendsItsIdAndPassword() {
        // A single item with status 2, which the list is expected to label as active.
        backend.answer("main.example/api/Points/get_task_list", ok("[{\"integral\":\"50\",\"quit_item_pricing\":1.5,\"actual_exchange_price\":1,"
                + "\"status\":2,\"id\":\"9\",\"estimated_end_time\":\"2026-12-31\",\"integral_price\":\"0.5\",\"create_time\":\"2026-01-01\",\"now_value\":25}]"));
        backend.answer("main.example/api/Points/exchange_balance", ok("null"));
        IntegralValueActivity values = open(IntegralValueActivity.class);
        backend.awaitRequest("Points/get_task_list");
        awaitText(values, "生效中");
        View root = values.getWindow().getDecorView();
        // The exchange button only appears once the list row is bound after the response, so the
        // test waits for a shown instance before tapping it.
        StubBackend.waitFor(() -> shown(root, R.id.tv_exchange_balance) != null);
        Tap.tap(shown(root, R.id.tv_exchange_balance));
        // The tap opens a confirmation dialog, and its tv_exchange button leads on to the
        // pay-password dialog.
        Tap.tap(dialog().findViewById(R.id.tv_exchange));
        typePayPwd("123456");
        String request = backend.awaitRequest("Points/exchange_balance");
        // The request carries the item's id and the typed password under the key pwd.
        assertTrue(request, request.contains("\"id\":\"9\"") && request.contains("\"pwd\":\"123456\""));
        awaitToast("兑换成功");
    }

    @Test
    public void myNodesShowThePowerAndTheNodeIncome() {
        backend.answer("main.example/api/Node/get_node_info", ok("{\"my_power\":10,\"total_income\":20.5,\"yesterday\":1}"));
        backend.answer("main.example/api/Node/get_node_list", ok("[{\"node_id\":\"n1\",\"calculating_power\":10,\"amount\":5,\"status\":1,"
                + "\"node_quantity\":2,\"release_start_time\":\"2026-01-01\",\"release_end_time\":\"2026-12-31\"}]"));
        MyNodeActivity nodes = open(MyNodeActivity.class);
        backend.awaitRequest("Node/get_node_list");
        // 20.5 is total_income from the node info answer.
        awaitText(nodes, "20.5");

        backend.answer("main.example/api/Node/get_node_release_list", ok("[{\"operate_name\":\"节点释放\",\"operate_amount\":3,\"create_time\":\"2026-02-01\"}]"));
        // The node income screen takes the node id as the nodeId extra and sends it as node_id.
        MyNodeIncomeActivity income = open(MyNodeIncomeActivity.class, new Intent().putExtra("nodeId", "n1"));
        String request = backend.awaitRequest("Node/get_node_release_list");
        assertTrue(request, request.contains("\"node_id\":\"n1\""));
        awaitText(income, "节点释放");
    }

    @Test
    public void performanceShowsTheStatsAndTheHistory() {
        backend.answer("main.example/api/Performance/get_performance_info", ok("{\"start_date\":\"2026-01-01\",\"end_date\":\"2026-03-31\","
                + "\"now_performance\":1200,\"need_performance\":3000,\"last_performance\":500,\"last_need_performance\":3000,\"level_name\":\"银牌\"}"));
        backend.answer("main.example/api/Performance/get_performance_list", ok("[{\"goods_name\":\"套餐A\",\"goods_money\":\"199\",\"create_time\":\"2026-01-02\"}]"));
        PerformanceAppraisalActivity performance = open(PerformanceAppraisalActivity.class);
        backend.awaitRequest("Performance/get_performance_info");
        // The stats request comes first. The list answer's goods_name then appears on the same
        // screen.
        awaitText(performance, "套餐A");

        backend.answer("main.example/api/Performance/get_history_performance_list", ok("[{\"performance\":\"900\",\"need_performance\":\"3000\","
                + "\"start_date\":\"2025-10-01\",\"end_date\":\"2025-12-31\",\"is_standard\":0}]"));
        PerformanceHistoryActivity history = open(PerformanceHistoryActivity.class);
        backend.awaitRequest("get_history_performance_list");
        // 900 is the performance value of the single history entry.
        awaitText(history, "900");
    }

    @Test
    public void agentWalletShowsItsAmountsAndOpensWithdrawWhenTheCardIsThere() {
        backend.answer("main.example/api/wallet/teamWalletLog", ok("[{\"id\":\"1\",\"content\":\"团队分润\",\"number\":\"6.00\",\"create_time\":\"2026-01-03\"}]"));
        backend.answer("main.example/api/agent/bankcard", ok("{\"status\":1,\"account_name\":\"某公司\",\"bank_account\":\"6222\",\"bank_name\":\"招商银行\"}"));
        ProxyWalletActivity wallet = open(ProxyWalletActivity.class);
        // 88.00 is team_num from the shared points summary.
        awaitText(wallet, "88.00");
        awaitText(wallet, "团队分润");
        clearStarted();
        click(wallet, R.id.tv_withdraw);
        // Tapping withdraw first fetches the company bank card. The withdraw screen is started
        // only after that answer arrives, hence the wait for a started activity.
        backend.awaitRequest("agent/bankcard");
        StubBackend.waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ProxyWalletWithdrawActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void withoutACompanyCardTheAgentWalletAsksForAuthentication() {
        // A failed card lookup makes the wallet show a dialog telling the user to complete
        // enterprise certification, instead of opening withdraw.
        backend.answer("main.example/api/agent/bankcard", fail("未认证"));
        ProxyWalletActivity wallet = open(ProxyWalletActivity.class);
        click(wallet, R.id.tv_withdraw);
        StubBackend.waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("请前往企业认证并通过审核后来提现"));
    }

    @Test
    public void agentFrozenEntriesShowTheTotalAndTheList() {
        backend.answer("main.example/api/wallet/teamFrozenWalletLog", ok("[{\"id\":\"2\",\"content\":\"冻结分润\",\"number\":\"4.00\",\"create_time\":\"2026-01-04\"}]"));
        ProxyWalletFreezeActivity freeze = open(ProxyWalletFreezeActivity.class);
        // The frozen total comes from team_frozen_num, 12.00, and is expected as 12 beside its
        // label.
        awaitText(freeze, "冻结金额|12|");
        awaitText(freeze, "冻结分润");
    }

    @Test
    public void agentWithdrawSendsTheAmountAndClosesAndRefusesAnEmptyAmount() {
        backend.answer("main.example/api/agent/bankcard", ok("{\"status\":1,\"account_name\":\"某公司\",\"bank_account\":\"62220001\",\"bank_name\":\"招商银行\"}"));
        // Answered with a raw body, not wrapped by ok, so the message field becomes the toast text
        // on success.
        backend.answer("main.example/api/agent/cashes", "{\"code\":\"200\",\"message\":\"提现申请已提交\"}");
        ProxyWalletWithdrawActivity withdraw = open(ProxyWalletWithdrawActivity.class);
        awaitText(withdraw, "62220001");
        // Confirming with an empty amount only shows a toast and opens no password dialog.
        click(withdraw, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请输入金额"));
        assertTrue(dialog() == null);
        type(withdraw, R.id.et_num, "30");
        click(withdraw, R.id.tv_confirm);
        typePayPwd("123456");
        String request = backend.awaitRequest("agent/cashes");
        // The amount is sent exactly as typed, with the password under pay_password.
        assertTrue(request, request.contains("\"amount\":\"30\"") && request.contains("\"pay_password\":\"123456\""));
        awaitToast("提现申请已提交");
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void agentWithdrawRecordsAskForTheWithdrawType() {
        backend.answer("main.example/api/wallet/teamWalletLog", ok("[{\"id\":\"3\",\"content\":\"提现\",\"number\":\"-30.00\",\"create_time\":\"2026-01-05\"}]"));
        ProxyWalletWithdrawRecordActivity records = open(ProxyWalletWithdrawRecordActivity.class);
        String request = backend.awaitRequest("wallet/teamWalletLog");
        // Withdraw records reuse the team wallet log endpoint, filtered by type "2".
        assertTrue(request, request.contains("\"type\":\"2\""));
        awaitText(records, "-30.00");
    }
}
