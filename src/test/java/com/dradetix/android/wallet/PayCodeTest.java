/*
 * Drives the wallet hub, the scanner routing, receive and pay codes, paying a receive code,
 * collecting from a pay code, and paying merchant QR codes under Robolectric against a
 * StubBackend. The backend starts with no answers, so each test registers the paths its screens
 * will call before opening them. Screens started for a result are not run by Robolectric: tests
 * open them directly with a copy of the recorded intent, then feed results back through
 * receiveResult. Checks combine substring matches on recorded request bodies, toasts, started
 * intents, and whether image views hold a drawn bitmap.
 */
package com.dradetix.android.wallet;

import static com.dradetix.android.wallet.WalletKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.ui.activity.wallet.WalletRechargeActivity;
import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.android.ui.activity.aaocean.WithdrawRecordActivity;
import com.dradetix.android.ui2.activity.MoneyReceiveActivity;
import com.dradetix.android.ui2.activity.MoneySendActivity;
import com.dradetix.android.ui2.activity.MoneySendInfoActivity;
import com.dradetix.android.ui2.activity.SetAmountActivity;
import com.dradetix.android.ui2.activity.WalletReceiveActivity;
import com.dradetix.android.ui2.activity.WalletSanShengActivity;
import com.dradetix.android.ui2.activity.WalletSendActivity;
import com.dradetix.android.ui2.activity.WalletWithdrawActivity;
import com.dradetix.android.ui2.bean.PayCodeBean;
import com.dradetix.android.ui2.bean.ReceiveCodeBean;
import com.dradetix.android.ui2.bean.ScanResultBean;
import com.dradetix.android.ui2.dialog.ChoosePayTypeDialogNew;
import com.dradetix.baseproject.utils.SPUtils;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Rows 1, 4–15: the wallet hub, scanning, receive and pay codes, paying and collecting. */
@RunWith(RobolectricTestRunner.class)
public class PayCodeTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Every test adds its own answers, so none are registered up front.
        backend = StubBackend.with(Map.of());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() {
        backend.requests().clear();
        signIn(backend);
    }

    @After
    public void tearDown() {
        TestSession.logout();
    }

    /**
     * Counts recorded requests whose text contains path, counted since the last clear in setUp.
     */
    private long sent(String path) {
        return backend.requests().stream().filter(r -> r.contains(path)).count();
    }

    /**
     * True only when the image view holds a BitmapDrawable, which is how these tests tell that a
     * QR code or barcode has been drawn. An empty view gives false.
     */
    private static boolean hasImage(Activity activity, int id) {
        return ((ImageView) activity.findViewById(id)).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void walletHubOpensItsNotesAndEachOfItsActions() {
        WalletSanShengActivity hub = open(WalletSanShengActivity.class);
        clearStarted();
        // The notes link is the right-hand text of the screen's own title bar.
        android.widget.TextView notes = hub.findViewById(R.id.my_title_bar).findViewById(R.id.tv_right_text);
        assertEquals("提现说明", notes.getText().toString());
        Tap.tap(notes);
        assertEquals(ArticleDetailsActivity.class.getName(), nextStartedClass());
        // Each pair is a label shown on the hub and the activity class its tap is expected to
        // start.
        String[][] actions = {{"提现", WalletWithdrawActivity.class.getName()}, {"账单", WithdrawRecordActivity.class.getName()},
                {"银行卡", IncomeWayListActivity.class.getName()}, {"充值", WalletRechargeActivity.class.getName()}};
        for (String[] action : actions) {
            // The tap goes to the label's parent, the clickable container around the text.
            Tap.tap((android.view.View) withText(hub.getWindow().getDecorView(), action[0]).getParent());
            idle();
            // The label is the assertion message, so a failure names the action that started the
            // wrong screen.
            assertEquals(action[0], action[1], nextStartedClass());
        }
    }

    @Test
    public void scanningOpensTheScannerAndRoutesEachCodeType() {
        // Granting camera and storage up front lets the scan tap start the scanner directly
        // instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        WalletSanShengActivity hub = open(WalletSanShengActivity.class);
        clearStarted();
        click(hub, R.id.ll_scan);
        idle();
        Intent scan = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // A JSON code whose type is san_receive_qr_code is treated as a receive code. Its data
        // object becomes a ReceiveCodeBean passed to the payment screen as item.
        String receiveCode = "{\"type\":\"san_receive_qr_code\",\"data\":{\"uid\":\"7\",\"qr_token\":\"tk7\",\"money\":\"9.9\"}}";
        shadowOf(hub).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", receiveCode));
        Intent send = nextStarted();
        assertEquals(MoneySendActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("tk7", ((ReceiveCodeBean) send.getSerializableExtra("item")).getQr_token());

        // The same scan intent is reused for a second result. Any other content is passed
        // unchanged as scanResult to the amount screen with type 11.
        shadowOf(hub).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "wxp://f2f0abc"));
        Intent pay = nextStarted();
        assertEquals(SetAmountActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(11, pay.getIntExtra("type", 0));
        assertEquals("wxp://f2f0abc", pay.getStringExtra("scanResult"));
    }

    @Test
    public void payingAScannedReceiveCodeShowsTheShopAndSendsThePayment() {
        backend.answer("main.example/api/Wallet2/geTransferCode", ok("{\"shop_id\":\"s1\",\"shop_name\":\"小店\",\"pay_id\":\"p1\",\"t1\":\"a\",\"t2\":\"b\"}"));
        backend.answer("main.example/api/Wallet2/payQrCode", ok("null"));
        // Built with Gson from the same fields a scanned receive code carries.
        ReceiveCodeBean code = new Gson().fromJson("{\"uid\":\"7\",\"qr_token\":\"tk7\",\"money\":\"9.9\"}", ReceiveCodeBean.class);
        MoneySendActivity screen = open(MoneySendActivity.class, new Intent().putExtra("item", code));

        String info = backend.awaitRequest("Wallet2/geTransferCode");
        // The payee's uid, 7, is sent as shop_id along with the code's token.
        assertTrue(info, info.contains("\"shop_id\":\"7\"") && info.contains("\"qr_token\":\"tk7\""));
        // The shop name from the answer fills tv_name, and the code's money prefills the amount.
        StubBackend.waitFor(() -> text(screen, R.id.tv_name).equals("小店"));
        assertEquals("9.9", text(screen, R.id.et_amount));
        click(screen, R.id.tv_confirm);
        typePayPwd("123456");

        String pay = backend.awaitRequest("Wallet2/payQrCode");
        // The payment uses shop_id and pay_id from the transfer-code answer, not the uid from the
        // code, plus the money and the typed password.
        assertTrue(pay, pay.contains("\"shop_id\":\"s1\"") && pay.contains("\"pay_id\":\"p1\"") && pay.contains("\"money\":\"9.9\"")
                && pay.contains("\"pay_password\":\"123456\""));
        awaitToast("支付成功");
        // After success the screen shows a toast and finishes.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void collectingFromAScannedPayCodeSendsTheAmountAndCloses() {
        backend.answer("main.example/api/Wallet2/payPage", ok("{\"money\":\"3\",\"order_no\":\"o1\",\"status\":\"1\"}"));
        PayCodeBean code = new Gson().fromJson("{\"uid\":\"8\",\"phone\":\"13900000000\",\"qr_token\":\"tk8\",\"pay_code_number\":\"n8\"}", PayCodeBean.class);
        MoneyReceiveActivity screen = open(MoneyReceiveActivity.class, new Intent().putExtra("item", code));
        // The payer's phone comes from the code and is shown in front of the fixed suffix.
        assertEquals("13900000000向你付款", text(screen, R.id.tv_name_send));
        click(screen, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请输入金额"));
        // Moves the clock 300 ms so anything posted by the empty-amount tap runs before checking
        // that no payPage request went out.
        advance(300);
        assertEquals(0, sent("Wallet2/payPage"));

        type(screen, R.id.et_amount, "3");
        click(screen, R.id.tv_confirm);
        String request = backend.awaitRequest("Wallet2/payPage");
        // The payer's uid, 8, is sent as pay_id, together with the typed money and the code's
        // pay_code_number.
        assertTrue(request, request.contains("\"pay_id\":\"8\"") && request.contains("\"money\":\"3\"")
                && request.contains("\"pay_code_number\":\"n8\""));
        StubBackend.waitFor(screen::isFinishing);
    }

    @Test
    public void payingAMerchantQrSendsTheCodeAndCancellingClosesTheScreen() {
        // A raw body, so the message field is what the success toast shows.
        backend.answer("pay.example/api/scan/initiateTransfer", "{\"code\":\"200\",\"message\":\"付款成功\"}");
        // Type 12 makes the amount screen a payment screen for the scanned merchant QR passed as
        // scanResult.
        Intent intent = new Intent().putExtra("type", 12).putExtra("scanResult", "https://qr.alipay.com/abc");
        SetAmountActivity screen = open(SetAmountActivity.class, intent);
        assertEquals("付款金额", text(screen, R.id.tv_title));
        type(screen, R.id.et_amount, "15");
        click(screen, R.id.tv_remark);
        ((TextView) dialog().findViewById(R.id.et_text)).setText("午饭");
        Tap.tap(dialog().findViewById(R.id.tv_sure));
        click(screen, R.id.tv_confirm);
        typePayPwd("123456");
        String request = backend.awaitRequest("scan/initiateTransfer");
        // The body uses payAmount, qrCode, password and remark, each carrying the typed or scanned
        // value.
        assertTrue(request, request.contains("\"payAmount\":\"15\"") && request.contains("\"qrCode\":\"https://qr.alipay.com/abc\"")
                && request.contains("\"password\":\"123456\"") && request.contains("\"remark\":\"午饭\""));
        awaitToast("付款成功");
        assertTrue(screen.isFinishing());

        // A fresh screen from a copy of the same intent, used to check the cancel path.
        SetAmountActivity again = open(SetAmountActivity.class, new Intent(intent));
        type(again, R.id.et_amount, "15");
        click(again, R.id.tv_confirm);
        // Closing the password dialog cancels the payment, shows a toast and finishes the screen.
        Tap.tap(dialog().findViewById(R.id.iv_close));
        assertTrue(ShadowToast.showedToast("您取消了付款"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void settingAnAmountRedrawsTheReceiveCode() {
        backend.answer("main.example/api/Wallet2/getPayQrCode", ok("{\"uid\":\"42\",\"qr_token\":\"q42\"}"));
        WalletReceiveActivity receive = open(WalletReceiveActivity.class);
        backend.awaitRequest("Wallet2/getPayQrCode");
        clearStarted();
        // tv_set_amount starts the amount screen for a result.
        click(receive, R.id.tv_set_amount);
        Intent setAmount = shadowOf(receive).getNextStartedActivityForResult().intent;
        assertEquals(SetAmountActivity.class.getName(), setAmount.getComponent().getClassName());

        SetAmountActivity screen = open(SetAmountActivity.class, new Intent(setAmount));
        // An empty amount is refused with a toast, and the screen stays open with no result.
        type(screen, R.id.et_amount, "");
        click(screen, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请输入金额"));
        type(screen, R.id.et_amount, "50");
        click(screen, R.id.tv_confirm);
        // A valid amount finishes the screen with RESULT_OK and returns the text as the amount
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("50", result.getStringExtra("amount"));

        shadowOf(receive).receiveResult(setAmount, Activity.RESULT_OK, result);
        idle();
        // The window's texts are the failure message. The amount label is expected to include the
        // returned 50.
        assertTrue(texts(receive.getWindow().getDecorView()), text(receive, R.id.tv_amount).contains("50"));
        // Switching to the other code tab draws a QR code into iv_qr_code.
        Tap.tap(receive.findViewById(R.id.tv_sansheng));
        assertTrue(hasImage(receive, R.id.iv_qr_code));
    }

    @Test
    public void aNewAmountAndRemarkAreRequestedIntoBothReceiveCodes() {
        backend.answer("main.example/api/collection/code", ok("{\"url\":\"http://pay.example/c/42\"}"));
        backend.answer("main.example/api/Wallet2/getPayQrCode", ok("{\"uid\":\"42\",\"qr_token\":\"q42\"}"));
        WalletReceiveActivity receive = open(WalletReceiveActivity.class);
        // Switches tab and waits until the code is drawn, then switches back, so both codes have
        // been loaded before the amount changes.
        click(receive, R.id.tv_sansheng);
        StubBackend.waitFor(() -> hasImage(receive, R.id.iv_qr_code));
        click(receive, R.id.tv_aggregate);
        click(receive, R.id.tv_set_amount);
        Intent setAmount = shadowOf(receive).getNextStartedActivityForResult().intent;
        // The request count at this point. requestsAfter(mark) then only looks at requests made
        // after the new amount arrives.
        int mark = backend.requests().size();
        shadowOf(receive).receiveResult(setAmount, Activity.RESULT_OK, new Intent().putExtra("amount", "50").putExtra("remark", "午饭"));
        for (String path : new String[]{"collection/code", "Wallet2/getPayQrCode"}) {
            // Both endpoints must be requested again, each with the amount and the remark in the
            // body.
            StubBackend.waitFor(() -> backend.requestsAfter(mark).stream().anyMatch(r -> r.contains(path) && r.contains("50") && r.contains("午饭")));
        }
    }

    @Test
    public void clearingTheAmountRequestsTheAggregationCodeWithoutIt() {
        backend.answer("main.example/api/collection/code", ok("{\"url\":\"http://pay.example/c/42\"}"));
        WalletReceiveActivity receive = open(WalletReceiveActivity.class);
        click(receive, R.id.tv_set_amount);
        Intent setAmount = shadowOf(receive).getNextStartedActivityForResult().intent;
        shadowOf(receive).receiveResult(setAmount, Activity.RESULT_OK, new Intent().putExtra("amount", "50"));
        // Waits on a body fragment rather than a path, so it matches whichever request first
        // carries the new amount.
        backend.awaitRequest("\"amount\":\"50\"");
        int mark = backend.requests().size();
        // A second tap while an amount is set is expected to clear it rather than open the amount
        // screen. The aggregation code is then requested with amount "0".
        click(receive, R.id.tv_set_amount);
        StubBackend.waitFor(() -> backend.requestsAfter(mark).stream().anyMatch(r -> r.contains("collection/code") && r.contains("\"amount\":\"0\"")));
    }

    @Test
    public void receiveCodeShowsTheQrNicknameAndMaskedRealName() {
        UserInfoBean me = new Gson().fromJson("{\"id\":42,\"name\":\"小王\"}", UserInfoBean.class);
        // The saved user info supplies the nickname the receive card is expected to show.
        SPUtils.getInstance().saveObject("user_info", me);
        backend.answer("main.example/api/collection/code", ok("{\"url\":\"http://pay.example/c/42\"}"));
        backend.answer("main.example/api/Wallet2/getPayQrCode", ok("{\"uid\":\"42\",\"qr_token\":\"q42\"}"));
        backend.answer("app.backend.example/api/UserCertification/show_list",
                ok("[{\"id\":5,\"certification_name\":\"user\",\"status\":1,\"data\":{\"name\":\"王小明\",\"number\":\"1101\"}}]"));
        WalletReceiveActivity receive = open(WalletReceiveActivity.class);

        String code = backend.awaitRequest("collection/code");
        // With no amount set, the aggregation code is requested with amount "0".
        assertTrue(code, code.contains("\"amount\":\"0\""));
        StubBackend.waitFor(() -> hasImage(receive, R.id.iv_qr_code));
        backend.awaitRequest("UserCertification/show_list");
        // The certified name is expected masked: for a three-character name, two asterisks
        // followed by its last character.
        StubBackend.waitFor(() -> texts(receive.getWindow().getDecorView()).contains("收款人：**明"));
        assertTrue(texts(receive.getWindow().getDecorView()).contains("小王"));
    }

    @Test
    public void savingTheReceiveCardGoesToTheGallery() {
        WalletReceiveActivity receive = open(WalletReceiveActivity.class);
        click(receive, R.id.tv_save_picture);
        awaitToast("保存成功");
        // Saving inserts an image row under the external images content URI.
        assertTrue(shadowOf(receive.getContentResolver()).getInsertStatements().stream()
                .anyMatch(s -> android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(s.getUri())));
    }

    @Test
    public void savingAgainAfterSwitchingTheCodeSavesTheNewCard() {
        backend.answer("main.example/api/Wallet2/getPayQrCode", ok("{\"uid\":\"42\",\"qr_token\":\"q42\"}"));
        java.io.ByteArrayOutputStream[] saved = {new java.io.ByteArrayOutputStream(), new java.io.ByteArrayOutputStream()};
        for (int i = 0; i < 2; i++) {
            // Registers one output stream for each of the content URIs ending in 1 and 2. This
            // expects the first and second saves to be inserted with those ids, so each save's
            // bytes land in its own stream.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(i + 1)).build(), saved[i]);
        }
        WalletReceiveActivity receive = open(WalletReceiveActivity.class);
        click(receive, R.id.tv_save_picture);
        StubBackend.waitFor(() -> saved[0].size() > 0);
        click(receive, R.id.tv_sansheng);
        StubBackend.waitFor(() -> hasImage(receive, R.id.iv_qr_code));
        click(receive, R.id.tv_save_picture);
        StubBackend.waitFor(() -> saved[1].size() > 0);
        // The two saved images must differ, because the second save happens after switching to the
        // other code.
        assertTrue(!java.util.Arrays.equals(saved[0].toByteArray(), saved[1].toByteArray()));
    }

    @Test
    public void payCodeShowsTheCodesAndPollsUntilThePayeeScanned() {
        // getPayment answers with a bare JSON string holding the URL.
        backend.answer("pay.example/api/payment/getPayment", ok("\"http://pay.example/p/42\""));
        backend.answer("main.example/api/Wallet2/payCodeData", ok("{\"uid\":\"42\",\"qr_token\":\"q\",\"pay_code_number\":\"PC9\"}"));
        // A failed first answer means no payee has scanned yet, so the screen keeps polling with
        // the code's pay_code_number.
        backend.answer("main.example/api/Wallet2/waitOrder", fail("收款方未确认"));
        WalletSendActivity send = open(WalletSendActivity.class);
        backend.awaitRequest("payment/getPayment");
        // Both QR views and the barcode are checked for a drawn bitmap.
        StubBackend.waitFor(() -> hasImage(send, R.id.iv_qrcode_1));
        assertTrue(hasImage(send, R.id.iv_barcode) && hasImage(send, R.id.iv_qrcode));
        String poll = backend.awaitRequest("Wallet2/waitOrder");
        assertTrue(poll, poll.contains("\"pay_code_number\":\"PC9\""));

        // Replacing the answer lets the next poll succeed. The screen then opens the payment
        // confirmation with the answer as a ScanResultBean item.
        backend.answer("main.example/api/Wallet2/waitOrder", ok("{\"shop_id\":\"s2\",\"shop_phone\":\"13700000000\",\"pay_id\":\"p2\",\"money\":\"12.345\",\"pay_code_number\":\"PC9\"}"));
        StubBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent info = nextStarted();
        assertEquals(MoneySendInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("p2", ((ScanResultBean) info.getSerializableExtra("item")).getPay_id());
        // At least one failed poll and one successful poll were sent.
        assertTrue(sent("Wallet2/waitOrder") >= 2);
    }

    @Test
    public void confirmingAScannedPayCodeSendsThePaymentAndOpensTheWallet() {
        backend.answer("main.example/api/Wallet2/payQrCode", ok("null"));
        ScanResultBean item = new Gson().fromJson("{\"shop_id\":\"s2\",\"shop_phone\":\"13700000000\",\"pay_id\":\"p2\",\"money\":\"12.345\",\"pay_code_number\":\"PC9\"}", ScanResultBean.class);
        MoneySendInfoActivity screen = open(MoneySendInfoActivity.class, new Intent().putExtra("item", item));
        // Worked value: the money 12.345 is shown rounded to two decimals as 12.35.
        assertEquals("12.35", text(screen, R.id.et_amount));
        assertTrue(text(screen, R.id.tv_name_send).contains("13700000000"));
        click(screen, R.id.tv_confirm);
        typePayPwd("123456");
        String pay = backend.awaitRequest("Wallet2/payQrCode");
        // The payment carries the pay code number and pay_id taken from the item.
        assertTrue(pay, pay.contains("\"pay_code_number\":\"PC9\"") && pay.contains("\"pay_id\":\"p2\""));
        awaitToast("付款成功");
        // After success the wallet hub is started.
        assertEquals(WalletSanShengActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void aRefusedPaymentAsksForThePasswordAgain() {
        // A failed payment uses its message as the toast text.
        backend.answer("main.example/api/Wallet2/payQrCode", fail("支付密码错误"));
        ScanResultBean item = new Gson().fromJson("{\"shop_id\":\"s2\",\"pay_id\":\"p2\",\"money\":\"1\",\"pay_code_number\":\"PC9\"}", ScanResultBean.class);
        MoneySendInfoActivity screen = open(MoneySendInfoActivity.class, new Intent().putExtra("item", item));
        click(screen, R.id.tv_confirm);
        typePayPwd("000000");
        awaitToast("支付密码错误");
        // The password dialog, found by its rv list, is shown again, and the screen stays open.
        StubBackend.waitFor(() -> dialog() != null && dialog().findViewById(R.id.rv) != null);
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void anAlipayPersonalCodeAsksThePasswordAndShowsTheReturnedCode() {
        backend.answer("main.example/api/paymentCode/create", ok("{\"url\":\"https://qr.alipay.com/p1\"}"));
        // Type 1 with an amount opens the pay-password dialog as soon as the screen opens, without
        // any tap.
        WalletSendActivity send = open(WalletSendActivity.class, new Intent().putExtra("type", 1).putExtra("amount", "20"));
        typePayPwd("123456");
        String request = backend.awaitRequest("paymentCode/create");
        // The amount is sent as money, with the typed password.
        assertTrue(request, request.contains("\"money\":\"20\"") && request.contains("\"pay_password\":\"123456\""));
        android.widget.ImageView qr = send.findViewById(R.id.iv_qrcode);
        // The URL from the answer is drawn into iv_qrcode, and the view is expected to be visible.
        StubBackend.waitFor(() -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(qr.isShown());
    }

    @Test
    public void choosingAPayTypeOpensTheMatchingScreen() {
        WalletSanShengActivity host = open(WalletSanShengActivity.class);
        new ChoosePayTypeDialogNew(host).showDialog();
        // Confirming with no pay type chosen only shows a toast and starts nothing.
        Tap.tap(dialog().findViewById(R.id.tv_confirm));
        assertTrue(ShadowToast.showedToast("功能正在开发中"));
        clearStarted();
        new ChoosePayTypeDialogNew(host).showDialog();
        Tap.tap(dialog().findViewById(R.id.rl_alipay));
        idle();
        // After picking the Alipay row, confirm starts the amount screen with type 1.
        Tap.tap(dialog().findViewById(R.id.tv_confirm));
        Intent next = nextStarted();
        assertEquals(SetAmountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));
    }
}
