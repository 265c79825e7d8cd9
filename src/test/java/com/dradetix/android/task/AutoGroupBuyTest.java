/*
 * Drives the auto group-buy dialog against a stub backend that answers the quota config, the
 * default address and the join call. Confirming is blocked until the agreement view is clicked.
 * After that, confirming leads to the password pad, and the join request must carry the goods id,
 * the address id, the password and the first quota of 12000 as the amount. The backend is started
 * once for the class, while Ui.begin and Ui.reset bracket each test.
 */
package com.dradetix.android.task;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.entity.groupby.GroupBuyListBean;
import com.dradetix.android.ui.dialog.AutoGroupBuyDialog;
import com.google.gson.Gson;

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

/** Joining an auto group-buy (row 64): quota, agreement, default address, payment password. */
@RunWith(RobolectricTestRunner.class)
public class AutoGroupBuyTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // These three canned replies are all the dialog calls here. In the join reply the quoted
        // ok is swapped for the success text, which the test later waits for as a toast.
        backend = StubBackend.with(Map.of(
                "api.ocean.example/api/Config/values", Ui.ok("{\"group_first_quota\": \"12000\", \"group_max_quota\": \"120000\"}"),
                "shop.ocean.example/api.php/member/address/default", Ui.ok("{\"id\": \"a1\", \"consigner\": \"张三\","
                        + " \"mobile\": \"13800000000\", \"address_info\": \"深圳市南山区\"}"),
                "api.ocean.example/api/groupRoom/join", Ui.ok("null").replace("\"ok\"", "\"加入成功\"")));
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

    @Test
    public void joiningNeedsTheAgreementThenSendsTheAmountAddressAndPassword() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        GroupBuyListBean goods = new Gson().fromJson("{\"goods_id\": \"301\", \"goods_name\": \"大闸蟹礼盒\"}", GroupBuyListBean.class);
        new AutoGroupBuyDialog(screen, goods).showDialog();
        Dialog dialog = Ui.awaitDialog(R.id.v_agreement);
        // Waiting for the config request makes sure the quota has been fetched before the tip is
        // read. The address arrives from a separate route, so its text is polled instead.
        backend.awaitRequest("api/Config/values");
        waitFor(() -> "深圳市南山区".equals(((TextView) dialog.findViewById(R.id.tv_user_address)).getText().toString()));
        assertEquals("当前未参加自动拼团", ((TextView) dialog.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString().contains("12000"));

        Ui.click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请先同意自动拼团用户协议", ShadowToast.getTextOfLatestToast());
        // The idle gives any stray join request time to arrive, so the negative check below does
        // not pass merely because nothing had run yet.
        Ui.idle(200);
        assertFalse(Ui.sent(backend, "groupRoom/join"));

        Ui.click(dialog.findViewById(R.id.v_agreement));
        Ui.click(dialog.findViewById(R.id.tv_confirm));
        // The password pad dialog is found by its dot row, and the typed password shows up as
        // 123456 in the request.
        Ui.typePassword(Ui.awaitDialog(R.id.ll_dot));
        String request = backend.awaitRequest("groupRoom/join");
        // The amount sent is group_first_quota from the config reply, 12000, not group_max_quota.
        assertTrue(request, request.contains("\"goods_id\":\"301\"") && request.contains("\"address_id\":\"a1\"")
                && request.contains("\"pay_password\":\"123456\"") && request.contains("\"pay_currency\":\"1\"")
                && request.contains("\"currency_num\":\"12000\"") && request.contains("\"is_auto\":\"1\""));
        waitFor(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful join closes the dialog once its toast is shown.
        assertFalse(dialog.isShowing());
    }
}
