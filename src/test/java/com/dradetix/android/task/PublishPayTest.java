/*
 * Drives the merchant publish form and the task payment screen under Robolectric against a stub
 * backend. The class-wide backend answers the platform and type lists, the picture upload config,
 * the publish call (with ORDER) and the payment types. A filled form therefore flows from publish
 * through the upload and taskpay requests into PayTaskOrderActivity. filledForm waits for the
 * platform list before typing, and a picture is supplied by feeding a crop result into
 * onActivityResult. payScreen rebuilds the order that the publish step hands over, so the payment
 * tests start from the same ORDER without publishing first.
 */
package com.dradetix.android.task;

import static com.dradetix.android.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.entity.task.TaskPayOrderBean;
import com.dradetix.android.ui.activity.task.ActionSuccessActivity;
import com.dradetix.android.ui.activity.task.shop.PayTaskOrderActivity;
import com.dradetix.android.ui.activity.task.shop.PublishTaskActivity;
import com.google.gson.Gson;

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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Publishing a task as a merchant and paying for it (rows 27, 28, 38). */
@RunWith(RobolectricTestRunner.class)
public class PublishPayTest {

    /**
     * Order reply for a task of 10 items at 99 each. principal_all 990 = 10 × 99, award_all 50 =
     * 10 × 5, and all_number 1040 = 990 + 50. The pay screen shows principal_all as ¥ 990.
     */
    private static final String ORDER = "{\"order_code\": \"task2026\", \"number\": \"10\", \"good_price\": \"99\", \"principal_all\": \"990\","
            + " \"award_number\": \"5\", \"award_all\": \"50\", \"all_number\": \"1040\", \"select_pay\": \"1\"}";

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The publish request must echo platform ids 1 and 2 and type id 5. file_name
        // task/cover.png is why the task body is expected to contain cover.png.
        backend = StubBackend.with(Map.of(
                "task-api.example/task/taskhall", Ui.ok("{\"platform_data\": [{\"id\": \"1\", \"name\": \"淘宝\"}, {\"id\": \"2\", \"name\": \"京东\"}],"
                        + " \"type_data\": [{\"id\": \"5\", \"name\": \"好评\"}]}"),
                "main-api.example/api/files/getStsConfig", Ui.ok("{\"is_exist\": 1, \"file_name\": \"task/cover.png\"}"),
                "task-api.example/task/taskpay", Ui.ok(ORDER),
                "payment.example/payment/payType", Ui.ok("[{\"pay_type\": \"balance\", \"name\": \"余额支付\"}, {\"pay_type\": \"alipay\", \"name\": \"支付宝\"}]")));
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

    private static PublishTaskActivity filledForm() {
        PublishTaskActivity publish = Robolectric.buildActivity(PublishTaskActivity.class).setup().get();
        // The first platform name appearing means taskhall has answered and the form has its
        // default platform, so the fields can be filled.
        waitFor(() -> "淘宝".equals(((TextView) publish.findViewById(R.id.tv_platform)).getText().toString()));
        ((EditText) publish.findViewById(R.id.et_title)).setText("试用口红");
        ((EditText) publish.findViewById(R.id.et_link)).setText("http://shop.example/1");
        ((EditText) publish.findViewById(R.id.et_price)).setText("99");
        ((EditText) publish.findViewById(R.id.et_reward)).setText("5");
        ((EditText) publish.findViewById(R.id.et_num)).setText("10");
        ((EditText) publish.findViewById(R.id.et_content)).setText("下单并好评");
        return publish;
    }

    @Test
    public void publishingUploadsThePictureSendsTheTaskAndOpensItsPayment() throws Exception {
        PublishTaskActivity publish = filledForm();
        // Choosing this pay type is what puts select_pay 1 into the publish request.
        Ui.click(publish.findViewById(R.id.ll_pay_type_capital));
        Ui.click(publish.findViewById(R.id.tv_platform));
        LinearLayout options = Ui.awaitDialog(R.id.ll_action_container).findViewById(R.id.ll_action_container);
        // Options sit at even child indexes in this dialog: index 0 is the first choice and index
        // 2 the second, here 京东 with platform id 2.
        Ui.click(options.getChildAt(2));
        assertEquals("京东", ((TextView) publish.findViewById(R.id.tv_platform)).getText().toString());

        File picture = File.createTempFile("cover", ".png");
        // A small file with a .png name; the upload request is checked for file_type png and an
        // md5 field.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> cropped = new ArrayList<>(List.of(picture.getAbsolutePath()));
        // Delivers the file path as if the crop screen had returned it under the data key; the
        // form then has the one picture it requires.
        shadowOf(publish).callOnActivityResult(PublishTaskActivity.REQ_CODE_FOR_CROP_IMAGES, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", cropped));
        Ui.click(publish.findViewById(R.id.tv_confirm));

        // The task body below includes cover.png, the file_name taken from this upload reply.
        String upload = backend.awaitRequest("api/files/getStsConfig");
        assertTrue(upload, upload.contains("\"file_type\":\"png\"") && upload.contains("\"md5\""));
        String task = backend.awaitRequest("task/taskpay");
        assertTrue(task, task.contains("\"title\":\"试用口红\"") && task.contains("\"platform_type\":\"2\"")
                && task.contains("\"task_type\":\"5\"") && task.contains("\"select_pay\":\"1\"") && task.contains("cover.png"));
        // Publishing closes the form and starts the payment screen for a result, passing the
        // parsed order under the order extra.
        waitFor(publish::isFinishing);
        ShadowActivity.IntentForResult pay = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(PayTaskOrderActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals("task2026", ((TaskPayOrderBean) pay.intent.getSerializableExtra("order")).getOrder_code());
    }

    @Test
    public void anIncompleteFormAZeroPriceOrNoPictureIsRefused() {
        PublishTaskActivity publish = filledForm();
        ((EditText) publish.findViewById(R.id.et_content)).setText("");
        // Validation is checked one rule at a time: each correction lets the next rule fire, from
        // missing fields, to a zero price, to a missing picture.
        Ui.click(publish.findViewById(R.id.tv_confirm));
        assertEquals("请输入完整的信息", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_content)).setText("下单并好评");
        ((EditText) publish.findViewById(R.id.et_price)).setText("0");
        Ui.click(publish.findViewById(R.id.tv_confirm));
        assertEquals("商品价格不能低于0", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_price)).setText("99");
        Ui.click(publish.findViewById(R.id.tv_confirm));
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());
        // After a short idle, neither the upload nor the publish request has been sent for any of
        // the refused attempts.
        Ui.idle(200);
        assertFalse(Ui.sent(backend, "getStsConfig") || Ui.sent(backend, "taskpay"));
    }

    @Test
    public void aPriceOfOnlyAPointShowsAToastAndSendsNothing() throws Exception {
        PublishTaskActivity publish = filledForm();
        File picture = File.createTempFile("cover", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(publish).callOnActivityResult(PublishTaskActivity.REQ_CODE_FOR_CROP_IMAGES, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", new ArrayList<>(List.of(picture.getAbsolutePath()))));
        ((EditText) publish.findViewById(R.id.et_price)).setText(".");
        // A lone point passes the empty-field check but fails the amount check, so the amount
        // toast appears even though a picture is attached.
        Ui.click(publish.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        Ui.idle(500);
        assertFalse(Ui.sent(backend, "getStsConfig") || Ui.sent(backend, "taskpay"));
    }

    private static PayTaskOrderActivity payScreen() {
        // Gson parses ORDER into the same bean type that the publish screen passes, under the same
        // order extra key.
        TaskPayOrderBean order = new Gson().fromJson(ORDER, TaskPayOrderBean.class);
        Intent intent = new Intent().putExtra("order", order);
        return Robolectric.buildActivity(PayTaskOrderActivity.class, intent).setup().get();
    }

    @Test
    public void payingByBalanceNeedsThePasswordAndShowsTheSuccessPage() {
        backend.answer("payment.example/payment/payment", Ui.ok("null"));
        PayTaskOrderActivity pay = payScreen();
        assertEquals("¥ 990", ((TextView) pay.findViewById(R.id.tv_total_bj)).getText().toString());
        // Confirm first fetches the payment types and then lists them in a dialog.
        Ui.click(pay.findViewById(R.id.tv_confirm));
        backend.awaitRequest("payment/payType");
        LinearLayout ways = Ui.awaitDialog(R.id.ll_action_container).findViewById(R.id.ll_action_container);
        assertEquals("余额支付", ((TextView) ways.getChildAt(0)).getText().toString());
        // Balance payment asks for the password; out_trade_no is the order_code task2026.
        Ui.click(ways.getChildAt(0));
        Ui.typePassword(Ui.awaitDialog(R.id.rv));
        String request = backend.awaitRequest("payment/payment");
        assertTrue(request, request.contains("\"out_trade_no\":\"task2026\"") && request.contains("\"pay_type\":\"balance\"")
                && request.contains("\"pay_password\":\"123456\""));
        // On success the screen finishes with RESULT_OK and starts the success page. Building that
        // page from the started intent shows its tip text.
        waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        Intent success = Ui.started(ActionSuccessActivity.class);
        ActionSuccessActivity page = Robolectric.buildActivity(ActionSuccessActivity.class, success).setup().get();
        assertEquals("支付成功，等待审核！", ((TextView) page.findViewById(R.id.tv_tip)).getText().toString());
    }

    @Test
    public void payingByAlipayAsksForTheOrderStringThenGoesToAlipay() {
        // For Alipay the payment reply is a quoted order string instead of null.
        backend.answer("payment.example/payment/payment", Ui.ok("\"alipay_sdk=test&biz_content=x\""));
        PayTaskOrderActivity pay = payScreen();
        Ui.click(pay.findViewById(R.id.tv_confirm));
        LinearLayout ways = Ui.awaitDialog(R.id.ll_action_container).findViewById(R.id.ll_action_container);
        // Index 2 is the second option, alipay.
        Ui.click(ways.getChildAt(2));
        String request = backend.awaitRequest("payment/payment");
        assertTrue(request, request.contains("\"pay_type\":\"alipay\"") && request.contains("\"out_trade_no\":\"task2026\""));
        // the order string now goes to the Alipay SDK, whose host is absent here
        assertFalse(pay.isFinishing());
    }
}
