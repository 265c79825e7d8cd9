/*
 * Robolectric tests for the task details screen. The screen is opened with the extra id 77, and
 * its details request is answered with the JSON task built by task(). Each test then drives
 * buttons and checks the labels, toasts, requests sent and activities started. The user_data
 * object spliced into that JSON selects the state under test: no order; an order with order_status
 * 1, 10 or 3; or a given publisher id. Each test sets its replies with backend.answer before
 * opening the screen, because the details request goes out during setup. open() then waits until
 * the title is filled or the screen is finishing.
 */
package com.dradetix.android.task;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.TestSession;
import com.dradetix.android.ui.activity.TaskVideoActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.certification.CertificationListActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.im.ForwardTaskToFriendActivity;
import com.dradetix.android.ui.activity.report.ReportMenuActivity;
import com.dradetix.android.ui.activity.task.TaskDetailsActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

/** Task details (rows 8-15): details, video, collect, claim, order number, cancel, share, report and chat. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailsTest {

    /**
     * Path of the details request; it serves both as the reply key and, in the cancel test, as the
     * filter for counting requests.
     */
    private static final String DETAILS = "task-api.example/task/taskGoodDetails";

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
        Ui.begin(backend);
    }

    @After
    public void tearDown() {
        Ui.reset();
    }

    /** A task with ten places, four taken; userData is the user's own state on it. */
    private static String task(String userData) {
        // number 10 and real_count 4 make the screen show 6/10 (10 minus 4) for the places, and
        // good_price 99 is shown with a yuan sign. userData is inserted as raw JSON, so callers
        // must pass an object literal.
        return Ui.ok("{\"id\": \"77\", \"title\": \"试用口红\", \"link\": \"http://shop.example/item/1\", \"good_price\": \"99\","
                + " \"number\": \"10\", \"real_count\": \"4\", \"user_award_number\": \"5\", \"description\": \"下单并好评\","
                + " \"platform_type\": \"2\", \"task_type\": \"1\", \"video\": \"http://video.example/1.mp4\","
                + " \"img\": [{\"img\": \"http://img.example/1.png\"}], \"step\": [{\"name\": \"下单\", \"image\": \"http://img.example/s.png\"}],"
                + " \"other_task\": [], \"user_data\": " + userData + "}");
    }

    private static TaskDetailsActivity open() {
        // The screen reads the task id from the id extra; 77 matches the id inside task().
        Intent intent = new Intent().putExtra("id", "77");
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        // Either condition ends the wait. A filled title means the details arrived; finishing
        // covers states where the screen hands off to another page instead, as with order_status
        // 3.
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_title)).getText().length() > 0 || details.isFinishing());
        return details;
    }

    private static String text(TaskDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowPriceRewardAndPlacesAndTheVideoPlays() {
        backend.answer(DETAILS, task("{\"is_order\": \"0\", \"is_collect\": \"0\", \"p_user_id\": \"99\"}"));
        TaskDetailsActivity details = open();
        // The id may be sent as a form field or inside a JSON body, so both forms are accepted;
        // note that awaitRequest is called a second time for the JSON check.
        assertTrue(backend.awaitRequest(DETAILS).contains("order_id=77") || backend.awaitRequest(DETAILS).contains("\"order_id\":\"77\""));
        assertEquals("试用口红", text(details, R.id.tv_title));
        assertEquals("商品价格：\u00a599", text(details, R.id.tv_price));
        // The 6 is number 10 minus real_count 4.
        assertEquals("人      数：6/10", text(details, R.id.tv_num));
        // With is_order 0 and is_collect 0, the two buttons offer collect and claim.
        assertEquals("收藏", text(details, R.id.tv_action1));
        assertEquals("领取", text(details, R.id.tv_action2));

        // start is called directly rather than through a click, and the intent it builds is
        // checked for the videoUrl extra.
        TaskVideoActivity.start(details, "http://video.example/1.mp4");
        Intent video = Ui.started(TaskVideoActivity.class);
        assertEquals("http://video.example/1.mp4", video.getStringExtra("videoUrl"));
        // no video decoding here: Robolectric's media player is told the clip's length
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/1.mp4"), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // With the clip's length known, the player screen completes setup and stays open.
        assertFalse(Robolectric.buildActivity(TaskVideoActivity.class, video).setup().get().isFinishing());
    }

    @Test
    public void theDetailsWithOtherTasksInAStateCanBeSavedWhenTheAppGoesToTheBackground() {
        // One other task with a nested status_data object replaces the empty other_task array, so
        // the lower list holds an entry with nested status fields.
        backend.answer(DETAILS, task("{\"is_order\": \"0\"}").replace("\"other_task\": []",
                "\"other_task\": [{\"id\": \"78\", \"title\": \"试用面霜\", \"good_price\": \"59\","
                        + " \"status_data\": {\"status_name\": \"进行中\", \"order_status\": \"1\"}}]"));
        ActivityController<TaskDetailsActivity> controller = Robolectric.buildActivity(TaskDetailsActivity.class,
                new Intent().putExtra("id", "77")).setup();
        TaskDetailsActivity details = controller.get();
        waitFor(() -> text(details, R.id.tv_title).length() > 0);
        RecyclerView others = details.findViewById(R.id.fl_fragment_container).findViewById(R.id.recyclerView);
        assertEquals("试用面霜", Ui.text(Ui.item(others, 0), R.id.tv_title));
        Bundle state = new Bundle();
        // Pausing and stopping before saveInstanceState follows the lifecycle order a screen goes
        // through when the app is sent to the background.
        controller.pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        // Writing the bundle to a Parcel fails if any saved value cannot be parcelled. Reaching
        // recycle without an exception is therefore the pass condition.
        state.writeToParcel(parcel, 0);
        parcel.recycle();
    }

    @Test
    public void collectingAndUncollectingToggleTheLabel() {
        backend.answer(DETAILS, task("{\"is_order\": \"0\", \"is_collect\": \"0\"}"));
        // Both collect endpoints reply with a null body; only the label change is checked.
        backend.answer("task-api.example/userTask/userCollect", Ui.ok("null"));
        backend.answer("task-api.example/userTask/userCancelCollect", Ui.ok("null"));
        TaskDetailsActivity details = open();
        Ui.click(details.findViewById(R.id.tv_action1));
        assertTrue(backend.awaitRequest("userTask/userCollect").contains("\"order_id\":\"77\""));
        // The label changes only after the reply is handled, so it is polled rather than read
        // once.
        waitFor(() -> "取消收藏".equals(text(details, R.id.tv_action1)));
        Ui.click(details.findViewById(R.id.tv_action1));
        assertTrue(backend.awaitRequest("userTask/userCancelCollect").contains("77"));
        waitFor(() -> "收藏".equals(text(details, R.id.tv_action1)));
    }

    @Test
    public void claimingAnUncertifiedPlatformAsksForCertificationAndACertifiedOneOpensTheClaimPage() {
        backend.answer(DETAILS, task("{\"is_order\": \"0\"}"));
        // Platform id 2 matches the task's platform_type 2. is_auth 0 marks it uncertified, so the
        // claim click shows the dialog leading to certification.
        backend.answer("upapi.example/userInfo/authenticationList", Ui.ok("[{\"id\": \"2\", \"name\": \"淘宝\", \"is_auth\": \"0\"}]"));
        TaskDetailsActivity details = open();
        Ui.click(details.findViewById(R.id.tv_action2));
        Dialog dialog = Ui.awaitDialog(R.id.bt_confirm);
        assertEquals("去认证", ((TextView) dialog.findViewById(R.id.bt_confirm)).getText().toString());
        Ui.click(dialog.findViewById(R.id.bt_confirm));
        assertNotNull(Ui.started(CertificationListActivity.class));

        // The same path is answered again with is_auth 1. The second click must fetch the list
        // again, which the wait for a second authenticationList request confirms.
        backend.answer("upapi.example/userInfo/authenticationList", Ui.ok("[{\"id\": \"2\", \"name\": \"淘宝\", \"is_auth\": \"1\"}]"));
        Ui.click(details.findViewById(R.id.tv_action2));
        waitFor(() -> backend.requests().stream().filter(r -> r.contains("authenticationList")).count() >= 2);
        // The idle gives the work after the reply time to finish before the started activity is
        // read.
        Ui.idle(200);
        Intent web = Ui.started(WebActivity.class);
        // The claim page URL must end with the lottery route for task 77; the URL is used as the
        // assertion message, so a failure shows it.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("#/lottery/77"));
    }

    @Test
    public void aTakenTaskTakesTheShopOrderNumberAndRefusesAnEmptyOne() {
        // is_order 1 with order_status 1 and receiving_id 555 is a taken task waiting for its shop
        // order number, so the claim button opens the input dialog.
        backend.answer(DETAILS, task("{\"is_order\": \"1\", \"order_status\": \"1\", \"receiving_id\": \"555\"}"));
        // The reply message ok is replaced so that the toast shown after submitting can be told
        // apart from others.
        backend.answer("task-api.example/UserTask/orderNumber", Ui.ok("null").replace("\"ok\"", "\"已提交\""));
        TaskDetailsActivity details = open();
        Ui.click(details.findViewById(R.id.tv_action2));
        Dialog dialog = Ui.awaitDialog(R.id.et_content);
        Ui.click(dialog.findViewById(R.id.bt_confirm));
        assertEquals("请输入订单编号", ShadowToast.getTextOfLatestToast());
        // After the empty-input toast, the idle lets any stray request arrive, and the next line
        // checks that no orderNumber request was sent.
        Ui.idle(200);
        assertFalse(Ui.sent(backend, "orderNumber"));

        ((EditText) dialog.findViewById(R.id.et_content)).setText("TB20260101");
        Ui.click(dialog.findViewById(R.id.bt_confirm));
        String request = backend.awaitRequest("UserTask/orderNumber");
        // The request must carry the order's receiving_id 555 and the typed number as
        // out_trade_no.
        assertTrue(request, request.contains("\"receiving_id\":\"555\"") && request.contains("\"out_trade_no\":\"TB20260101\""));
        waitFor(details::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // On success the screen finishes and a new TaskDetailsActivity is started in its place.
        assertNotNull(Ui.started(TaskDetailsActivity.class));
    }

    @Test
    public void cancellingATakenOrderSendsItAndReloads() {
        // order_status 10 with is_order 1 gives the first button the cancel action, which must be
        // confirmed in a dialog.
        backend.answer(DETAILS, task("{\"is_order\": \"1\", \"order_status\": \"10\", \"receiving_id\": \"556\"}"));
        backend.answer("task-api.example/UserTask/cancelTask", Ui.ok("null").replace("\"ok\"", "\"已取消\""));
        TaskDetailsActivity details = open();
        Ui.click(details.findViewById(R.id.tv_action1));
        Ui.click(Ui.awaitDialog(R.id.bt_confirm).findViewById(R.id.bt_confirm));
        assertTrue(backend.awaitRequest("UserTask/cancelTask").contains("\"receiving_id\":\"556\""));
        waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Opening the screen made the first details request, so a second one shows the screen
        // reloaded after cancelling.
        waitFor(() -> backend.requests().stream().filter(r -> r.contains(DETAILS)).count() >= 2);
    }

    @Test
    public void anOrderPastClaimingOpensItsPageInstead() {
        // With order_status 3 the screen finishes during setup and instead starts a WebActivity
        // for receiving_id 557 with action 1003.
        backend.answer(DETAILS, task("{\"is_order\": \"1\", \"order_status\": \"3\", \"receiving_id\": \"557\"}"));
        TaskDetailsActivity details = open();
        assertTrue(details.isFinishing());
        Intent web = Ui.started(WebActivity.class);
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("#/userDetail/557"));
        assertEquals(1003, web.getIntExtra("action", 0));
    }

    @Test
    public void shareReportAndChatFromTheDetails() {
        // p_user_id 42 leads to the refusal toast below, while 99 in the last test opens the chat;
        // 42 is thus treated as the current user's own id.
        backend.answer(DETAILS, task("{\"is_order\": \"0\", \"p_user_id\": \"42\"}"));
        // The share button fetches task/taskhall before the share dialog appears, so that path is
        // answered here and awaited after the click.
        backend.answer("task-api.example/task/taskhall", Ui.ok("{\"type_data\": [{\"id\": \"1\", \"name\": \"好评\"}]}"));
        TaskDetailsActivity details = open();
        Ui.click(details.findViewById(R.id.tv_chat));
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());

        Ui.click(details.findViewById(R.id.tv_right_text));
        Intent report = Ui.started(ReportMenuActivity.class);
        assertNotNull(report);

        Ui.click(details.findViewById(R.id.tv_right_sec_text));
        backend.awaitRequest("task/taskhall");
        Dialog share = Ui.awaitDialog(R.id.ll_app);
        Ui.click(share.findViewById(R.id.ll_app));
        Intent forward = Ui.started(ForwardTaskToFriendActivity.class);
        assertNotNull(forward);
    }

    @Test
    public void chattingWithThePublisherOpensTheChat() {
        backend.answer(DETAILS, task("{\"is_order\": \"0\", \"p_user_id\": \"99\"}"));
        TaskDetailsActivity details = open();
        Ui.click(details.findViewById(R.id.tv_chat));
        assertNotNull(Ui.started(ChatActivity.class));
    }
}
