/*
 * Tests the gift sheet as it opens for user 99, using a stub backend with a two-gift list and a
 * user balance of 88.5. Gift g1 has a balance of 3 and is sent once its count is above zero and
 * the password is typed. Gift g2 has a balance of 0: its confirm button leads to a balance payment
 * of 100 and then the buy request. The giftSheet helper opens the sheet, waits for the gift list
 * and binds the second row so that either gift can be picked.
 */
package com.dradetix.android.task;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui.dialog.SendGiftDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Sending a gift (rows 62-63): the gift list, sending one held, buying one first. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.with(Map.of(
                "app.backend.example/api/Gift/giftList", Ui.ok("[{\"id\": \"g1\", \"name\": \"玫瑰\", \"price\": \"2\", \"balance\": \"3\", \"point_num\": \"1\"},"
                        + " {\"id\": \"g2\", \"name\": \"游艇\", \"price\": \"100\", \"balance\": \"0\", \"point_num\": \"50\"}]"),
                "api.ocean.example/api/user/userinfo", Ui.ok("{\"id\": 42, \"user_id\": 42, \"balance\": \"88.5\"}")));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        Ui.begin(backend);
    }

    @After
    public void tearDown() {
        Ui.reset();
    }

    /** The gift sheet as a feed post opens it for user 99. */
    private static Dialog giftSheet(Activity screen) {
        new SendGiftDialog(screen, "99", false).showDialog();
        backend.awaitRequest("Gift/giftList");
        Dialog sheet = Ui.awaitDialog(R.id.tv_send);
        // Binding position 1 makes g2's row available to click.
        Ui.item(sheet.findViewById(R.id.recyclerView), 1);
        return sheet;
    }

    @Test
    public void aHeldGiftIsSentWithThePaymentPassword() {
        backend.answer("app.backend.example/api/Gift/presented", Ui.ok("null").replace("\"ok\"", "\"赠送成功\""));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog sheet = giftSheet(screen);
        // The balance comes from the userinfo reply rather than the gift list, so its text is
        // polled.
        waitFor(() -> ((TextView) sheet.findViewById(R.id.tv_balance)).getText().toString().startsWith("88.5"));
        Ui.click(sheet.findViewById(R.id.tv_send));
        Dialog confirm = Ui.awaitDialog(R.id.v_count_down);
        assertEquals("确认赠送", ((TextView) confirm.findViewById(R.id.tv_confirm)).getText().toString());
        // Confirming before any tap on add is refused with the count toast. One tap on add brings
        // the count to 1, the number the send request then carries.
        Ui.click(confirm.findViewById(R.id.tv_confirm));
        assertEquals(screen.getString(R.string.text_number_can_not_below_zero), ShadowToast.getTextOfLatestToast());
        Ui.click(confirm.findViewById(R.id.iv_add));
        Ui.click(confirm.findViewById(R.id.tv_confirm));
        Ui.typePassword(Ui.awaitDialog(R.id.ll_dot));
        // The send request carries the picked gift, the count, the target user as to_user_id and
        // the typed password.
        String request = backend.awaitRequest("Gift/presented");
        assertTrue(request, request.contains("\"id\":\"g1\"") && request.contains("\"number\":\"1\"")
                && request.contains("\"to_user_id\":\"99\"") && request.contains("\"pay_password\":\"123456\""));
        waitFor(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGiftNotHeldIsBoughtFirstAndRechargeIsOneTapAway() {
        backend.answer("app.backend.example/api/Gift/buy", Ui.ok("null").replace("\"ok\"", "\"购买成功\""));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog sheet = giftSheet(screen);
        Ui.click(Ui.item(sheet.findViewById(R.id.recyclerView), 1).itemView);
        Ui.click(sheet.findViewById(R.id.tv_send));
        Dialog confirm = Ui.awaitDialog(R.id.v_count_down);
        // For a gift with balance 0, the confirm button offers payment instead of sending.
        assertTrue(((TextView) confirm.findViewById(R.id.tv_confirm)).getText().toString().startsWith("去支付"));
        Ui.click(confirm.findViewById(R.id.iv_add));
        Ui.click(confirm.findViewById(R.id.tv_confirm));
        Dialog pay = Ui.awaitDialog(R.id.cb_pay_way);
        // The payment dialog shows 100, g2's price for one gift, and pays from the balance, as the
        // request's pay_type confirms.
        assertTrue(((TextView) pay.findViewById(R.id.tv_money)).getText().toString().startsWith("100"));
        Ui.click(pay.findViewById(R.id.tv_confirm));
        Ui.typePassword(Ui.awaitDialog(R.id.ll_dot));
        String request = backend.awaitRequest("Gift/buy");
        assertTrue(request, request.contains("\"id\":\"g2\"") && request.contains("\"pay_type\":\"balance\"")
                && request.contains("\"pay_password\":\"123456\""));
        waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening the sheet after the purchase reaches its recharge button, which starts the
        // wallet top-up screen.
        Dialog again = giftSheet(screen);
        Ui.click(again.findViewById(R.id.tv_recharge));
        assertNotNull(Ui.started(WalletRechargeActivity.class));
    }
}
